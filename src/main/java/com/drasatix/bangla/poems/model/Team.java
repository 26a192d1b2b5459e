/*
 * Keeps one team's record: identifiers, name, pool, ranking, counts of finals, titles and
 * runner-up places, and the matching years as text. getTextForShare turns a subset of this into a
 * readable summary, while toString lists every field.
 */
package com.drasatix.bangla.poems.model;

public class Team {
	int id;
	int no;
	String name;
	String pool;
	int ranking;
	/**
	 * atFinal, champion and runnersup are counts, while wonYears and runnersupYears keep their
	 * years as free text.
	 */
	int atFinal;
	int champion;
	int runnersup;
	String wonYears;
	String runnersupYears;
	public Team() {
		
	}
	/**
	 * Sets all ten fields; the no-arg constructor leaves the ints at 0 and the strings null.
	 */
	public Team(int id, int no, String name, String pool, int ranking,
			int atFinal, int champion, int runnersup, String wonYears,
			String runnersupYears) {
		super();
		this.id = id;
		this.no = no;
		this.name = name;
		this.pool = pool;
		this.ranking = ranking;
		this.atFinal = atFinal;
		this.champion = champion;
		this.runnersup = runnersup;
		this.wonYears = wonYears;
		this.runnersupYears = runnersupYears;
	}

	/**
	 * Builds eight lines joined by \n, with no trailing newline; id and no are left out, and a
	 * null string prints as "null".
	 */
	public String getTextForShare() {
		return 	"Team: " + name + "\n" +	
				"Pool: " + pool + "\n" +	
				"Ranking: " + ranking + "\n" +	
				"At Final: " + atFinal + "\n" +
				"Champion: " + champion + "\n" +
				"Runnersup: " + runnersup + "\n" +
				"Won Years: " + wonYears + "\n" +
				"Runnersup Years: " + runnersupYears ;	
	}
	@Override
	public String toString() {
		return "Team [id=" + id + ", no=" + no + ", name=" + name + ", pool="
				+ pool + ", ranking=" + ranking + ", atFinal=" + atFinal
				+ ", champion=" + champion + ", runnersup=" + runnersup
				+ ", wonYears=" + wonYears + ", runnersupYears="
				+ runnersupYears + "]";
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
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPool() {
		return pool;
	}
	public void setPool(String pool) {
		this.pool = pool;
	}
	public int getRanking() {
		return ranking;
	}
	public void setRanking(int ranking) {
		this.ranking = ranking;
	}
	public int getAtFinal() {
		return atFinal;
	}
	public void setAtFinal(int atFinal) {
		this.atFinal = atFinal;
	}
	public int getChampion() {
		return champion;
	}
	public void setChampion(int champion) {
		this.champion = champion;
	}
	public int getRunnersup() {
		return runnersup;
	}
	public void setRunnersup(int runnersup) {
		this.runnersup = runnersup;
	}
	public String getWonYears() {
		return wonYears;
	}
	public void setWonYears(String wonYears) {
		this.wonYears = wonYears;
	}
	public String getRunnersupYears() {
		return runnersupYears;
	}
	public void setRunnersupYears(String runnersupYears) {
		this.runnersupYears = runnersupYears;
	}
	

	
}
