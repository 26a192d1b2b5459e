/*
 * Holds one squad row in package-private fields set by the constructor; with no getters,
 * same-package code reads them directly.
 */
package com.drasatix.bangla.poems.model;

/**
 * One row of a squad table.
 */
public class Player {
	int no;
	String name;
	String birthDate;
	int age;
	int odi;
	String batStyle;
	String bowlStyle;

	public Player(int no, String name, String birthDate, int age, int odi,
			String batStyle, String bowlStyle) {
		this.no = no;
		this.name = name;
		this.birthDate = birthDate;
		this.age = age;
		this.odi = odi;
		this.batStyle = batStyle;
		this.bowlStyle = bowlStyle;
	}
}
