package com.drasatix.bangla.poems.model;

/**
 * A question, its answer and four options.
 */
public class QuizItem {
	String que;
	String ans;
	String a;
	String b;
	String c;
	String d;

	public QuizItem(String que, String ans, String a, String b, String c, String d) {
		this.que = que;
		this.ans = ans;
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}
}
