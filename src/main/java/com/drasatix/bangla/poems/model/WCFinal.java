/*
 * Stores one final match: year, the two sides, result, player of the match, each side's score as
 * text, venue and host. getTextForShare builds a share summary from these, and toString lists
 * every field.
 */
package com.drasatix.bangla.poems.model;

public class WCFinal {
	int id;
	int no;
	int year;
	String champion;
	String runnersup;
	String result;
	String manOfMatch;
	/**
	 * Scores are strings, so they print exactly as stored.
	 */
	String scoreChampion;
	String scoreRunnersup;
	String venue;
	String host;

	/**
	 * Builds eight lines with no trailing newline. The champion name appears in three of them: the
	 * pairing line, the champion line and its score line, so a null champion shows "null" in each.
	 * result, id and no are not included.
	 */
	public String getTextForShare() {
		return 	"World Final: " + year + "\n" +	
				champion + " Vs " + runnersup + "\n" +	
				"Champion: " + champion + "\n" +	
				"Man of The Match: " + manOfMatch + "\n" +
				champion + ": " + scoreChampion + "\n" +
				runnersup + ": " + scoreRunnersup + "\n" +
				"Venu: " + venue + "\n" +
				"Host: " + host ;
	}

	public WCFinal() {

	}

	/**
	 * Takes all eleven fields in declaration order; the no-arg constructor leaves the ints at 0
	 * and every string null.
	 */
	public WCFinal(int id, int no, int year, String champion,
			String runnersup, String result, String manOfMatch,
			String scoreChampion, String scoreRunnersup, String venue,
			String host) {
		super();
		this.id = id;
		this.no = no;
		this.year = year;
		this.champion = champion;
		this.runnersup = runnersup;
		this.result = result;
		this.manOfMatch = manOfMatch;
		this.scoreChampion = scoreChampion;
		this.scoreRunnersup = scoreRunnersup;
		this.venue = venue;
		this.host = host;
	}

	@Override
	public String toString() {
		return "WCFinal [id=" + id + ", no=" + no + ", year=" + year + ", champion=" + champion + ", runnersup=" + runnersup + ", result=" + result + ", manOfMatch=" + manOfMatch
				+ ", scoreChampion=" + scoreChampion + ", scoreRunnersup=" + scoreRunnersup + ", venue=" + venue + ", host=" + host + "]";
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public String getChampion() {
		return champion;
	}

	public void setChampion(String champion) {
		this.champion = champion;
	}

	public String getRunnersup() {
		return runnersup;
	}

	public void setRunnersup(String runnersup) {
		this.runnersup = runnersup;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getManOfMatch() {
		return manOfMatch;
	}

	public void setManOfMatch(String manOfMatch) {
		this.manOfMatch = manOfMatch;
	}

	public String getScoreChampion() {
		return scoreChampion;
	}

	public void setScoreChampion(String scoreChampion) {
		this.scoreChampion = scoreChampion;
	}

	public String getScoreRunnersup() {
		return scoreRunnersup;
	}

	public void setScoreRunnersup(String scoreRunnersup) {
		this.scoreRunnersup = scoreRunnersup;
	}

	public String getVenue() {
		return venue;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

}
