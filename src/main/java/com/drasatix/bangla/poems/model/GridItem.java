/*
 * Holds a title, a table string and an id, with package access and no methods.
 */
package com.drasatix.bangla.poems.model;

public class GridItem {
	String title;
	String table;
	int id;

}
