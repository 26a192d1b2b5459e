/*
 * Holds one schedule row in package-private fields set once by the constructor; there are no
 * getters, so code in the same package, such as the data tests, reads the fields directly.
 */
package com.drasatix.bangla.poems.model;

/**
 * One row of the match schedule.
 */
public class Match {
	int id;
	int no;
	String teamA;
	String teamB;
	String group;
	String dayNight;
	String date;
	int dayVar;
	String day;
	String timeUTC;
	String timeLocal;
	String timeVenue;
	String venue;
	String city;
	String country;
	String stage;

	/**
	 * Stores all sixteen arguments as given, in field order, with no checks or conversions.
	 */
	public Match(int id, int no, String teamA, String teamB, String group,
			String dayNight, String date, int dayVar, String day,
			String timeUTC, String timeLocal, String timeVenue, String venue,
			String city, String country, String stage) {
		this.id = id;
		this.no = no;
		this.teamA = teamA;
		this.teamB = teamB;
		this.group = group;
		this.dayNight = dayNight;
		this.date = date;
		this.dayVar = dayVar;
		this.day = day;
		this.timeUTC = timeUTC;
		this.timeLocal = timeLocal;
		this.timeVenue = timeVenue;
		this.venue = venue;
		this.city = city;
		this.country = country;
		this.stage = stage;
	}
}
