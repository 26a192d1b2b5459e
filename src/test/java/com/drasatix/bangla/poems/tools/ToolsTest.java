/*
 * Robolectric tests check the helper classes in the tools package, and their twins in the parent
 * package's Tool, against fixed inputs and the app's resources. The tests share only the
 * application context, and each test is independent. The time zone test swaps the process-wide
 * default zone and restores it in a finally block.
 */
package com.drasatix.bangla.poems.tools;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.widget.EditText;

import com.drasatix.bangla.poems.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Stack;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	/**
	 * Application context used by the tests that read resources, drawables and secure settings.
	 */
	Context app = RuntimeEnvironment.getApplication();

	@Test
	public void userNameDialogStoresTheTypedNameForTheNextCall() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		// The first call is expected to return an empty string while it shows the name dialog,
		// which the test then takes as the latest dialog.
		assertEquals("", GetUserInfo.getUserName(activity));

		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText name = (EditText) dialog.findViewById(R.id.etName);
		assertEquals("NAME", name.getText().toString());
		name.setText("Rahim");
		// Clicking start must close the dialog and store the typed name, so the second call
		// returns it without asking again.
		dialog.findViewById(R.id.bStart).performClick();

		assertFalse(dialog.isShowing());
		assertEquals("Rahim", GetUserInfo.getUserName(activity));
	}

	@Test
	public void appInfoBuildsAboutAndShareTextsFromTheAppsResources() {
		AppInfo info = new AppInfo(app);

		// These exact strings come from the app's resources, so editing any of those resources
		// breaks this assertion.
		assertEquals("Bangla Poems and Rhymes\nVersion : 1.0\nCopyright © 2014, Example Studio\nDeveloper : Example Studio\n"
				+ "Contact : studio@app.example\nSample texts for this edition.\n", info.getAboutInfo());
		assertEquals("Bangla Poems and Rhymes\nBangla poems and rhymes to read and share.\nhttp://app.example/bangla-poems",
				info.getTextToShareApp());
		assertEquals("http://app.example/bangla-poems", info.getAppShortLink());
		assertEquals("বাংলা কবিতা ও ছড়া", info.getAppTitleBangla());
		assertEquals(1, info.getAppVersionCode());
	}

	@Test
	public void quizToolsDrawDistinctNumbersAndKeepTheAnswer() {
		int[] ids = { 11, 12, 13, 14 };
		// The helpers are random, so 30 rounds make a rare wrong draw more likely to show up.
		for (int i = 0; i < 30; i++) {
			// For ids 11 to 14 with answer 13, the two picked ids must differ and neither may be
			// 13.
			for (int[] two : asList(Tool.getTwoIdtoDeactivate(ids, 13), com.drasatix.bangla.poems.Tool.getTwoIdtoDeactivate(ids, 13))) {
				assertEquals(2, two.length);
				assertNotEquals(two[0], two[1]);
				assertFalse(two[0] == 13 || two[1] == 13);
			}
			for (Stack<?> drawn : asList(Tool.getSomeRandomNumber(4, 4), com.drasatix.bangla.poems.Tool.getSomeRandomNumber(4, 4))) {
				// Drawing 4 numbers from 1 to 4 must give each value once, so comparing as sets
				// checks both range and distinctness.
				assertEquals(new HashSet<Object>(asList(1, 2, 3, 4)), new HashSet<Object>(drawn));
			}
			for (int n : new int[] { Tool.getARandomNumber(4), com.drasatix.bangla.poems.Tool.getARandomNumber(4) }) {
				assertTrue(n >= 1 && n <= 4);
			}
		}
	}

	@Test
	public void countryShortFormsForKnownSpecialShortAndUnknownNames() {
		ArrayList<String> spinner = ArrayStore.getTeamsForSpinner();
		assertEquals("All Matches", spinner.get(0));
		// Every team from index 5 onward must have a known short form rather than ERROR.
		for (String team : spinner.subList(5, spinner.size())) {
			assertNotEquals(team, "ERROR", Tool.getShorterFormOfCountry(team));
		}
		assertEquals("BAN", Tool.getShorterFormOfCountry("Bangladesh"));
		assertEquals("UAE", Tool.getShorterFormOfCountry("United Arab Emirates"));
		assertEquals("USA", Tool.getShorterFormOfCountry("USA"));
		assertEquals("ERROR", Tool.getShorterFormOfCountry("Atlantis"));
		assertEquals("All Venues", ArrayStore.getVenuesForSpinner().get(0));
	}

	@Test
	public void timeHelperMakesTheFullTimeAndShowsItInTheLocalZone() {
		// An offset of -1 moves the date back a day, so 14-Feb becomes 13-Feb in 2015.
		assertEquals("13-Feb-2015 22:00:00", TimeHelper.makeFullTime("14-Feb", "22:00:00", -1));
		assertEquals("14-Feb-2015 03:30:00", TimeHelper.makeFullTime("14-Feb", "03:30:00", 0));

		TimeZone zone = TimeZone.getDefault();
		// Dhaka is UTC+6, so 22:00 UTC on the 13th shows as 04:00 AM on the 14th.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dhaka"));
		try {
			assertEquals("04:00 AM | 14", TimeHelper.getLocalTimeFromUTC("13-Feb-2015 22:00:00"));
			// A time without year and seconds does not parse and yields null.
			assertNull(TimeHelper.getLocalTimeFromUTC("13-Feb 22:00"));
		} finally {
			TimeZone.setDefault(zone);
		}
		assertArrayEquals(new String[] { "09", "05" }, TimeHelper.get2DigitRep("9:5"));
		// 90061000 ms is 86400000 + 3600000 + 60000 + 1000, so one day, one hour, one minute and
		// one second.
		assertEquals("1:1:1:1", TimeHelper.getTotalDayFromMill(90061000L));
	}

	@Test
	public void deviceHelpersHashTheDeviceIdAndFindDrawables() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", com.drasatix.bangla.poems.Tool.md5("abc"));
		// The device id is read from ANDROID_ID, set here to "abc", so the expected result is the
		// upper-case MD5 of "abc".
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
		assertEquals("900150983CD24FB0D6963F7D28E17F72", com.drasatix.bangla.poems.Tool.getDeviceIdForAdd(app));

		assertEquals(R.drawable.ic_launcher, com.drasatix.bangla.poems.Tool.getImageId(app, "ic_launcher"));
		assertEquals(R.drawable.ic_launcher, Tool.getImageId(app, "ic_launcher"));
		// An unknown drawable name yields 0, not an exception.
		assertEquals(0, Tool.getImageId(app, "no_such_image"));
	}
}
