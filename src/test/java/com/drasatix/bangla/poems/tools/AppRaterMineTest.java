/*
 * Checks when the rate prompt appears by launching the real launcher repeatedly and inspecting the
 * last dialog Robolectric saw. The launch count and the first-launch time live in the apprater
 * preferences, which persist across launches within a test, so elapsed days are simulated by
 * moving the stored first-launch time back.
 */
package com.drasatix.bangla.poems.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.drasatix.bangla.poems.MainActivity;
import com.drasatix.bangla.poems.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterMineTest {

	static MainActivity launch() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	static Dialog promptAfter(int launches) {
		// Clears dialogs from earlier launches, so a null result means none of these launches
		// showed one.
		ShadowDialog.reset();
		for (int i = 0; i < launches; i++) {
			launch();
		}
		return ShadowDialog.getLatestDialog();
	}

	/** Moves the stored first launch back, as if the days had passed. */
	static void waitDays(int days) {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
		long first = prefs.getLong("date_firstlaunch", 0);
		// The last factor is long, so the millisecond product is computed in long: 3 days subtract
		// 259,200,000.
		prefs.edit().putLong("date_firstlaunch", first - days * 24 * 60 * 60 * 1000L).commit();
	}

	@Test
	public void promptShowsFromTheSeventhLaunchThreeDaysAfterTheFirst() {
		// Seven launches alone are not enough while fewer than three days have passed.
		assertNull(promptAfter(7));
		waitDays(3);
		// The eighth launch, three days after the first, is the first to show the prompt.
		Dialog dialog = promptAfter(1);

		assertTrue(dialog.isShowing());
		assertEquals("Rate Bangla Poems and Rhymes", ((TextView) dialog.findViewById(R.id.bRate)).getText().toString());
		assertTrue(((TextView) dialog.findViewById(R.id.tvBody)).getText().toString().startsWith("If you enjoy using Bangla Poems and Rhymes"));
	}

	@Test
	public void launchesAfterThreeDaysStillWaitForTheSeventh() {
		launch();
		waitDays(3);
		// Launches two to six still show nothing even though the days have passed.
		assertNull(promptAfter(5));
		assertTrue(promptAfter(1).isShowing());
	}

	@Test
	public void rateOpensTheStoreAndNeverAsksAgain() {
		launch();
		waitDays(3);
		Dialog dialog = promptAfter(6);
		dialog.findViewById(R.id.bRate).performClick();

		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("market://details?id=com.drasatix.bangla.poems", store.getDataString());
		assertFalse(dialog.isShowing());
		// After rating, later launches no longer prompt.
		assertNull(promptAfter(3));
	}

	@Test
	public void remindLaterAsksAgainNextLaunchAndNoThanksNeverAgain() {
		launch();
		waitDays(3);
		Dialog dialog = promptAfter(6);
		dialog.findViewById(R.id.bRemind).performClick();
		assertFalse(dialog.isShowing());

		// Remind later makes the very next launch prompt again.
		dialog = promptAfter(1);
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.bThanks).performClick();
		assertFalse(dialog.isShowing());
		// No thanks stops the prompt for later launches.
		assertNull(promptAfter(3));
	}
}
