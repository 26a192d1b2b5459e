package com.drasatix.bangla.poems.model;

/**
 * Title and body of one row of a text table.
 */
public class ScreenData {
	private String title;
	private String body;

	public ScreenData(String title, String body) {
		this.title = title;
		this.body = body;
	}

	public String getTitle() {
		return title;
	}

	public String getBody() {
		return body;
	}
}
