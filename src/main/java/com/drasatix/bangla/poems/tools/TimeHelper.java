package com.drasatix.bangla.poems.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeHelper {
	
	/**
	 * Parses "dd-MMM-yyyy HH:mm:ss" as GMT and prints it in the device zone as "hh:mm a | dd". On
	 * a parse error the exception is printed and null is returned.
	 */
	public static String getLocalTimeFromUTC(String inputDate) {
		SimpleDateFormat dfInput = new SimpleDateFormat(
				"dd-MMM-yyyy HH:mm:ss");
		dfInput.setTimeZone(TimeZone.getTimeZone("GMT"));
		SimpleDateFormat dfOutput = new SimpleDateFormat("hh:mm a | dd");
		dfOutput.setTimeZone(TimeZone.getDefault());

		Date mDate = null;
		try {
			mDate = dfInput.parse(inputDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		return dfOutput.format(mDate);
	}

	/**
	 * Builds the input for getLocalTimeFromUTC. For example, date "15-Feb", time "14:30:00" and
	 * dayVar 0 give "15-Feb-2015 14:30:00". Only dayVar -1 changes the date, giving "14-Feb-2015
	 * 14:30:00"; only the day number changes, not the month.
	 */
	public static String makeFullTime(String date, String time, int dayVar) {
		String fullDate;
		if (dayVar == -1) { // shift the day back by one
			String[] dateParts = date.split("-");
			int day = Integer.valueOf(dateParts[0]);
			String mon = dateParts[1];
			day = day + dayVar;
			fullDate = day + "-" + mon + "-2015";
		} else {
			fullDate = date + "-2015"; // keep date as it is
		}
		// time must have at least 5 characters.
		String timePart = time.substring(0, 5) + ":00"; // get 00:00 from 00:00:00 and add seconds
		return fullDate + " " + timePart; // combining both date and time
	}

	// to get 2 digit time part.
	public static String[] get2DigitRep(String s) {
		// Example: "9:5" becomes ["09", "05"].
		String[] parts = s.split(":");
		for (int i = 0; i < parts.length; i++) {
			if (parts[i].length() == 1) {
				parts[i] = "0" + parts[i];
			}
		}
		return parts;
	}

	/**
	 * currentTimeMillis is already zone-free.
	 */
	public static long getCurrentUTCinMilli() {
		return System.currentTimeMillis();
	}
	public static long get24FebUTCinMilli() {
		
		// Fixed instant in epoch milliseconds.
		return 1423864800000L;
	}
	
	/**
	 * No zero padding. For example, 90,061,000 ms gives "1:1:1:1".
	 */
	public static String getTotalDayFromMill(long mill){
		long seconds = mill / 1000;
		long minutes = seconds / 60;
		// 60 because (0-59)
		long hours = minutes / 60;
		// 24 because (0-23)
		long days = hours / 24;
		return days + ":" + hours % 24 + ":" + minutes % 60 + ":" + seconds % 60;
	}
}
