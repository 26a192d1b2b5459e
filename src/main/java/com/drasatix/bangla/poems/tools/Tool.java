/*
 * Static helpers with no shared state: one picks two non-answer ids to disable, two draw random
 * numbers from 1 to a maximum, one shortens country names, and one looks up a drawable resource id
 * by name.
 */
package com.drasatix.bangla.poems.tools;

import android.content.Context;

import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;

public class Tool {
	
	/**
	 * Keeps every id other than ansId, then removes one by index, so at least three non-answer ids
	 * are needed. For example, ids {10,11,12,13} with ansId 12 leave [10,11,13], and rand 6
	 * removes index 2 to return {10,11}.
	 */
	public static int[] getTwoIdtoDeactivate(int[] fullResIds,int ansId){
		
		ArrayList<Integer> arrayListIdsForDeactivation = new ArrayList<Integer>();
		
		for(int i=0;i<fullResIds.length;i++){
			if (fullResIds[i] != ansId) {
				arrayListIdsForDeactivation.add(fullResIds[i]);
			}
		}
		
		Random rd = new Random();
		
		// nextInt() may be negative; a negative remainder fails both equality tests and falls
		// through to remove index 0.
		int rand = rd.nextInt();
		
		// drop one of the wrong ids at random so that two remain
		if(rand%3 == 0){
			arrayListIdsForDeactivation.remove(2);
		}
		else{
			if(rand%2 == 0){
				arrayListIdsForDeactivation.remove(1);
			}
			else{
				arrayListIdsForDeactivation.remove(0);
			}
		}
		
		return new int[] {arrayListIdsForDeactivation.get(0),arrayListIdsForDeactivation.get(1)};
	}
	
	/**
	 * Never ends if numberOfNumber exceeds maxNumber, because no new distinct value exists.
	 * maxNumber must be positive or nextInt throws.
	 */
	public static Stack getSomeRandomNumber(int numberOfNumber,int maxNumber){
		
		int rand;
		Stack <Integer>numbers = new Stack<Integer>();
		Random rd = new Random();
		
		// collect distinct numbers in the range 1..maxNumber
		for(int i=1;i<=numberOfNumber;){
			rand = rd.nextInt(maxNumber) + 1;
			if(!numbers.contains(rand)){				
				numbers.push(rand);
				i++;
			}
		}
		
		return numbers;
	}
	
	public static int getARandomNumber(int maxNumber){
		
		Random rd = new Random();
		
		// Adding 1 shifts the range from 0..maxNumber-1 to 1..maxNumber.
		return rd.nextInt(maxNumber) + 1;
	}
	
	public static String getShorterFormOfCountry(String fullName){
		
		// Names of three characters or fewer come back unchanged.
		if(fullName.length()>3){
			
			if(fullName.equals("South Africa")){
				fullName = "RSA";
			}
			else if(fullName.equals("New Zealand")){
				fullName = "NZ";
			}
			else if(fullName.equals("Sri Lanka")){
				fullName = "SL";
			}
			else if(fullName.equals("United Arab Emirates")){
				fullName = "UAE";
			}
			else if(fullName.equals("West Indies")){
				fullName = "WI";
			}
			else{
				ArrayList<String> countryList = new ArrayList<String>();
				countryList.add("Afghanistan");
				countryList.add("Australia");
				countryList.add("Bangladesh");
				countryList.add("England");
				countryList.add("India");
				countryList.add("Ireland");
				countryList.add("Pakistan");
				countryList.add("Scotland");
				countryList.add("Zimbabwe");
				
				// known countries use their first three letters, anything else is an error
				for(int i=0;i<countryList.size();i++){					
					if(fullName.equals(countryList.get(i))){
						// For example, "Bangladesh" becomes "BAN".
						fullName = fullName.substring(0, 3).toUpperCase();
						break;
					}
					// Checked after the match test, so a match on the last entry breaks before
					// ERROR is set.
					if(i==(countryList.size()-1)){
						fullName = "ERROR";
					}
				}
			}
		}
		return fullName;
	}
	
	public static int getImageId(Context context,String imageName){
		
		// The type sits in the name, so defType is null. getIdentifier returns 0 when no drawable
		// has that name.
		return context.getResources().getIdentifier("drawable/"+imageName, null,context.getPackageName());
	}

}
