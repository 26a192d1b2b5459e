/*
 * Score record whose private fields are set only by the constructor; with getters and no setters
 * it never changes after it is built.
 */
package com.drasatix.bangla.poems.model;

public class Score {
	private int id;
	private String name;
	private double score;
	private int position;

	public Score(int id, String name, double score, int position) {
		this.id = id;
		this.name = name;
		this.score = score;
		this.position = position;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public double getScore() {
		return score;
	}

	public int getPosition() {
		return position;
	}
}
