/*
 * Counts launches in a private preferences file and shows a rating dialog once both thresholds are
 * met. app_launched must run on each start to advance the counter. The rate and decline buttons
 * set the dontshowagain flag, which stops all later counting. The remind button only closes the
 * dialog, so a later launch can prompt again.
 */
package com.drasatix.bangla.poems.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drasatix.bangla.poems.R;

public class AppRaterMine {
	/**
	 * Both must be reached: at least 7 launches and 3 days since the first recorded launch.
	 */
	private final static int DAYS_UNTIL_PROMPT = 3;
	private final static int LAUNCHES_UNTIL_PROMPT = 7;

	private static String appTitle;
	private static String appPackage;

	public static void app_launched(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means no first launch is stored yet, so the current time starts the waiting period.
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Wait at least n days before opening
		if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
			// Three days is 259,200,000 ms, which fits in an int, so this product does not
			// overflow.
			if (System.currentTimeMillis() >= date_firstLaunch
					+ (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
				showRateDialog(mContext, editor);
			}
		}

		// Commits after the dialog is shown, so the new count and first-launch date are saved
		// whether or not the prompt appears.
		editor.commit();
	}

	public static void showRateDialog(final Context mContext,
			final SharedPreferences.Editor editor) {

		// Stored in static fields that the click listeners read, and overwritten by each call.
		appTitle = mContext.getString(R.string.app_title);
		appPackage = mContext.getPackageName();

		final Dialog dialog = new Dialog(mContext, R.style.my_dialog);
		dialog.setContentView(R.layout.app_rater);
		dialog.setTitle("Rate " + appTitle);

		Button bRate = (Button) dialog.findViewById(R.id.bRate);
		Button bRemind = (Button) dialog.findViewById(R.id.bRemind);
		Button bThanks = (Button) dialog.findViewById(R.id.bThanks);

		TextView tvBody = (TextView) dialog.findViewById(R.id.tvBody);
		tvBody.setText("If you enjoy using " + appTitle
				+ ", please take a moment to rate it. Thanks for your support!");

		bRate.setText("Rate " + appTitle);

		bRemind.setText("Remind me later");

		bThanks.setText("No, thanks");

		bRate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With a null editor the flag is not saved, so the dialog can appear again on a
				// later launch.
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				// Opens this package's store page through a market: URI built from appPackage.
				mContext.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + appPackage)));
				dialog.dismiss();
			}
		});

		bRemind.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		bThanks.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});

		dialog.show();
	}
}
