/*
 * Builds fixed label lists for spinners, and each call returns a new ArrayList that the caller may
 * change.
 */
package com.drasatix.bangla.poems.tools;

import java.util.ArrayList;

public class ArrayStore {
	/**
	 * The first five entries are filters: all, two pools, day, and day/night. Then come 14 team
	 * names in alphabetical order, so a spinner position maps to a label by index.
	 */
	public static ArrayList<String> getTeamsForSpinner(){
		
		ArrayList<String> al = new ArrayList<String>();
		al.add("All Matches");
		al.add("Pool A");
		al.add("Pool B");
		al.add("Day");
		al.add("Day/Night");
		al.add("Afghanistan");
		al.add("Australia");
		al.add("Bangladesh");
		al.add("England");
		al.add("India");
		al.add("Ireland");
		al.add("New Zealand");
		al.add("Pakistan");
		al.add("Scotland");
		al.add("South Africa");
		al.add("Sri Lanka");
		al.add("United Arab Emirates");
		al.add("West Indies");
		al.add("Zimbabwe");
		return al;
		
	}
	
	/**
	 * Starts with an all-venues entry and two countries, followed by 13 grounds sorted by name.
	 */
	public static ArrayList<String> getVenuesForSpinner(){
		
		ArrayList<String> al = new ArrayList<String>();
		al.add("All Venues");
		al.add("Australia");
		al.add("New Zealand");
		al.add("Adelaide Oval");
		al.add("Bellerive Oval");
		al.add("Brisbane Cricket Ground");
		al.add("Eden Park");
		al.add("Hagley Oval");
		al.add("McLean Park");
		al.add("Melbourne Cricket Ground");
		al.add("Saxton Oval");
		al.add("Seddon Park");
		al.add("Sydney Cricket Ground");
		al.add("University Oval");
		al.add("WACA Ground");
		al.add("Westpac Stadium");
		return al;
		
	}
	

}
