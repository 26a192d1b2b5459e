/*
 * Reads app identity and developer details from string resources and the package manager through
 * the given Context. It combines them into an about text and a share message. Most getters replace
 * a null value with "ERROR", and getAboutTextExtra uses an empty string instead. getAboutInfo and
 * getTextToShareApp call the other getters, so each call reads the resources again.
 */
package com.drasatix.bangla.poems.tools;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.drasatix.bangla.poems.R;

public class AppInfo {
	Context mContext;

	public AppInfo(Context mContext) {
		this.mContext = mContext;
	}

	public String getPackageName() {
		return mContext.getPackageName();
	}

	public String getAppName() {
		String value = mContext.getResources().getString(R.string.app_name);
		if (value == null)
			value = "ERROR";
		return value;
	}

	public String getAppTitle() {
		String value = mContext.getResources().getString(R.string.app_title);
		if (value == null)
			value = "ERROR";
		return value;
	}

	public String getAppTitleBangla() {
		String value = mContext.getResources().getString(R.string.bn_app_title);
		if (value == null)
			value = "ERROR";
		return value;
	}

	/**
	 * A value of two characters or fewer counts as unset and gives null, so callers must handle
	 * null.
	 */
	public String getAppShortLink() {
		String appLink = mContext.getResources().getString(
				R.string.app_short_link);
		if (appLink == null || (! (appLink.length() > 2)) ) {
			appLink = null;
		}
		return appLink;
	}
	
	/**
	 * Reads the same resource as getAppShortLink, but when it is null or two characters or fewer,
	 * it builds a store details address from the package name instead, so the result is never
	 * null.
	 */
	public String getAppLink() {
		String appLink = mContext.getResources().getString(
				R.string.app_short_link);
		if (appLink == null || (! (appLink.length() > 2)) ) {
			appLink = "https://play.google.com/store/apps/details?id="
				+ mContext.getPackageName();
		}
		return appLink;
	}

	public String getDev() {
		String value = mContext.getResources()
				.getString(R.string.app_developer);
		if (value == null)
			value = "ERROR";
		return value;
	}

	public String getDevName() {
		String value = mContext.getResources().getString(
				R.string.app_developer_name);
		if (value == null)
			value = "ERROR";
		return value;
	}

	public String getDevEmail() {
		String value = mContext.getResources().getString(
				R.string.app_developer_email);
		if (value == null)
			value = "ERROR";
		return value;
	}

	public String getPromoText() {
		String value = mContext.getResources().getString(
				R.string.app_promo_text);
		if (value == null)
			value = "ERROR";
		return value;
	}

	public String getAboutTextExtra() {
		String value = mContext.getResources().getString(
				R.string.app_about_text_extra);
		if (value == null)
			value = "";
		return value;
	}

	/**
	 * Returns 0 when the package lookup throws, because the exception is only printed.
	 */
	public int getAppVersionCode() {
		int versionCode = 0;
		try {
			PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(
					getPackageName(), 0);
			versionCode = pInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * A failed lookup or a null versionName both give "ERROR".
	 */
	public String getAppVersionName() {
		String versionName = null;
		try {
			PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(
					getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (versionName == null)
			versionName = "ERROR";
		return versionName;
	}

	/**
	 * Each part is on its own line and the text ends with a newline, so an empty extra text leaves
	 * an empty line at the end.
	 */
	public String getAboutInfo() {
		return 	getAppTitle() + 
				"\n" + "Version : " + getAppVersionName() +
				"\n" + "Copyright © 2014, Example Studio" +
				"\n" + "Developer : " + getDev() +
				"\n" + "Contact : " + getDevEmail() +
				"\n" + getAboutTextExtra() +
				"\n" ;

	}
	
	/**
	 * Uses getAppLink rather than getAppShortLink, so the third line always holds a link.
	 */
	public String getTextToShareApp(){
		return ( getAppTitle() + "\n" + getPromoText() + "\n" + getAppLink() );
		
	}
	

}
