/*
 * Stand-in: the texts in this edition's databases are stored plain, so decrypt hands the stored
 * text on unchanged. No decoder is written here.
 */
package com.drasatix.bangla.poems.tools;

public class MyEncryption {

	public static String decrypt(String text) {
		return text;
	}
}
