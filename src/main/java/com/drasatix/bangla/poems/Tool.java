/*
 * Static, stateless helpers for random answer-option choices, drawable lookup by name, device
 * identifiers and MD5 hex hashing. Each random helper makes its own Random on every call.
 */
package com.drasatix.bangla.poems;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;

public class Tool {
	
	/**
	 * Collects every id other than ansId, drops one of them at random and returns the remaining
	 * first two. With four ids that include the answer, two wrong ids come back. Fewer than three
	 * non-answer ids makes the remove or the get throw IndexOutOfBoundsException.
	 */
	public static int[] getTwoIdtoDeactivate(int[] ids,int ansId ){
		
		ArrayList<Integer> al=new ArrayList<Integer>();
		for(int i=0;i<ids.length;i++){
			if(ids[i]!=ansId){				
				al.add(ids[i]);
			}
		} //now ArrayList "al" containes 3 Id which are not corrected answer ID
		
		//Now remove one randomly
		
		Random rnd=new Random();
		// nextInt() may be negative. n%3 and n%2 are then 0 or negative, so each branch can
		// still be taken.
		int n= rnd.nextInt();
				
		if(n%3==0) al.remove(2);
		else if(n%2==0) al.remove(1);
		else al.remove(0);
			
		return new int[] {al.get(0),al.get(1)};
	}
	
	/**
	 * Returns total distinct values in 1..max in draw order. A repeated draw is redrawn without
	 * counting, so total must not exceed max or the loop never ends.
	 */
	public static Stack getSomeRandomNumber(int total,int max){
		
		Stack st=new Stack();
		Random rnd=new Random();
		
		for(int i=1;i<=total;){
			int n =rnd.nextInt(max);
			n++;
			if(!st.contains(n)){
				st.push(n);
				i++;
			}			
		}		
		return st;
	}
	
	/**
	 * Returns a value in 1..max inclusive. max must be positive or nextInt throws.
	 */
	public static int getARandomNumber(int max){
		Random rnd=new Random();
		return rnd.nextInt(max)+1;
	}
	
	/**
	 * getIdentifier returns 0 when no drawable of that name exists in this package.
	 */
	public static int getImageId (Context c, String imageName)
    {
		return c.getResources().getIdentifier("drawable/"+imageName, null, c.getPackageName());            
    }
	
	public static String getLanguage(String text){
		return null;
	}
		
	public static String getDeviceId(Context c){
		TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
	
	public static String getDeviceIdForAdd(Context c){
		String TAG="getDeviceIDforAdd";
		String android_id = Settings.Secure.getString(c.getContentResolver(),Settings.Secure.ANDROID_ID); 
		String deviceId= md5(android_id).toUpperCase();
		Log.v(TAG, "Device ID :"+deviceId);
		return deviceId;
	}
	
	public final static String md5(final String s) {
	    final String MD5 = "MD5";	    
	    
	        // Create MD5 Hash
		try {
	       
	        MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
	        digest.update(s.getBytes());
	        byte messageDigest[] = digest.digest();
	 
	        // Create Hex String
	        StringBuffer hexString = new StringBuffer();
	        for (int i = 0; i < messageDigest.length; i++) {
				// Masking turns a negative byte into 0..255, and the padding keeps two digits, so
				// 0x0A gives "0a" and the 16-byte digest becomes 32 hex characters.
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
				    h = "0" + h;
				hexString.append(h);
	        }
	        return hexString.toString();
	 
		} catch (NoSuchAlgorithmException e) {
			
		}
		// Reached only when no MD5 provider is available.
		return "";
	}

}
