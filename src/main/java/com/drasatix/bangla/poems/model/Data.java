/*
 * Holds an item with an id, two titles and a body text. The shorter constructors leave body null,
 * and those without an id leave it 0, so callers can't assume every field is set. Accessor names
 * keep the lowercase letter after get and set, as in geteTitle.
 */
package com.drasatix.bangla.poems.model;

public class Data {
	private int id;
	private String eTitle;
	private String bTitle;
	private String body;

	public Data() {		
	}
	public Data(int id, String eTitle, String bTitle, String body) {
		this.id = id;
		this.eTitle = eTitle;
		this.bTitle = bTitle;
		this.body = body;
	}	
	public Data(int id, String eTitle, String bTitle) {
		this.id = id;
		this.eTitle = eTitle;
		this.bTitle = bTitle;
	}

	public Data(String eTitle, String bTitle, String body) {
		this.eTitle = eTitle;
		this.bTitle = bTitle;
		this.body = body;
	}

	public Data(String eTitle, String bTitle) {
		this.eTitle = eTitle;
		this.bTitle = bTitle;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String geteTitle() {
		return eTitle;
	}

	public void seteTitle(String eTitle) {
		this.eTitle = eTitle;
	}

	public String getbTitle() {
		return bTitle;
	}

	public void setbTitle(String bTitle) {
		this.bTitle = bTitle;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}	
	
}
