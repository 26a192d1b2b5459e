package com.drasatix.bangla.poems.model;

/**
 * One row of a list: its text and the index of its page in the table.
 */
public class ListItem {
	private int position;
	private String data;

	public ListItem(int position, String data) {
		this.position = position;
		this.data = data;
	}

	public int getPosition() {
		return position;
	}

	public String getData() {
		return data;
	}
}
