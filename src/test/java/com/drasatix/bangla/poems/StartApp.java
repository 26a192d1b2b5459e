/*
 * Runs the app as a scripted session: main hands the steps to a Robolectric test, which builds the
 * launcher, applies each step to the screen in view and prints that screen after it. A tap
 * replaces the current screen with one built from the intent the tap would have started, so later
 * steps act on the new screen. An up step prints the parent screen and ends the session. The exit
 * code is 0 only when the run had no failures.
 */
package com.drasatix.bangla.poems;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.drasatix.bangla.poems.frag.PageFragment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints what each screen shows. The arguments are the
 * user's steps, in order: rhymes | poems (launcher menu), tap=N (grid cell), search=TEXT,
 * open=N (list row), next | pre | share | up (menu of the screen in view).
 */
public class StartApp {

	public static void main(String[] args) {
		// The test runs in Robolectric's own class loader: the steps go over as a property.
		System.setProperty("app.steps", String.join("\n", args));
		// JUnitCore collects failures instead of throwing them, so their traces are printed here.
		Result result = JUnitCore.runClasses(Run.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Run {
		Activity screen;

		@Test
		public void run() {
			screen = Robolectric.buildActivity(MainActivity.class).setup().get();
			print();
			// Splits the newline-joined steps back apart; with no arguments the property is empty,
			// the single empty step is skipped, and only the launcher is printed.
			for (String arg : System.getProperty("app.steps", "").split("\n")) {
				if (arg.isEmpty()) {
					continue;
				}
				System.out.println("> " + arg);
				// The step name is the text before the first equals sign and the value is
				// everything after it, so "search=a=b" gives step "search" and value "a=b"; a step
				// without a value gets an empty one.
				String step = arg.split("=")[0];
				String value = arg.substring(step.length()).replaceFirst("=", "");
				if (step.equals("poems") || step.equals("rhymes")) {
					shadowOf(screen).clickMenuItem(step.equals("poems") ? R.id.mPoems : R.id.mRhymes);
				} else if (step.equals("tap") || step.equals("open")) {
					AdapterView<?> view = (AdapterView<?>) screen.findViewById(step.equals("tap") ? R.id.myGridView : R.id.lvList);
					// A value that is not a number makes parseInt throw, and the run is reported
					// as a failure.
					int i = Integer.parseInt(value);
					view.performItemClick(null, i, view.getItemIdAtPosition(i));
					Intent intent = shadowOf(screen).getNextStartedActivity();
					// The old screen is no longer used after this; a tap that starts nothing
					// leaves intent null, and classOf then throws.
					screen = (Activity) Robolectric.buildActivity(classOf(intent), intent).setup().get();
				} else if (step.equals("search")) {
					((EditText) screen.findViewById(R.id.etSearch)).setText(value);
				} else {
					// Any other step word, misspelt ones included, is treated as the up arrow.
					int id = step.equals("next") ? R.id.mNext : step.equals("pre") ? R.id.mPre : step.equals("share") ? R.id.mShare : android.R.id.home;
					shadowOf(screen).clickMenuItem(id);
					if (id == R.id.mShare) {
						ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
						System.out.println("clipboard: " + cm.getPrimaryClip().getItemAt(0).getText());
						Intent chooser = shadowOf(screen).getNextStartedActivity();
						Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
						System.out.println("share: " + send.getStringExtra(Intent.EXTRA_TEXT));
					} else if (id == android.R.id.home) {
						Intent up = NavUtils.getParentActivityIntent(screen);
						System.out.println("up to: " + up.getComponent().getShortClassName());
						// Ends the session, so steps after up are ignored and no screen is
						// printed.
						return;
					}
				}
				print();
			}
		}

		@SuppressWarnings("unchecked")
		static Class<? extends Activity> classOf(Intent intent) {
			try {
				// The class name comes from the started intent's component; the cast is unchecked
				// because forName returns a plain Class.
				return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}

		void print() {
			// Idles first so posted fragment and pager work is done before views are read.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
			Menu menu = shadowOf(screen).getOptionsMenu();
			// The null check lets a screen without an options menu print no menu lines.
			for (int i = 0; menu != null && i < menu.size(); i++) {
				System.out.println("[menu] " + menu.getItem(i).getTitle());
			}
			// The launcher's rows are its grid cells and other screens' rows are in lvList; a
			// screen without that view gets null and prints no rows.
			AdapterView<?> list = (AdapterView<?>) screen.findViewById(screen instanceof MainActivity ? R.id.myGridView : R.id.lvList);
			if (list != null) {
				ListAdapter adapter = (ListAdapter) list.getAdapter();
				for (int i = 0; i < adapter.getCount(); i++) {
					System.out.println(i + ": " + ((TextView) adapter.getView(i, null, list)).getText());
				}
			}
			ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
			if (pager != null) {
				// Page numbers are printed one-based: current item 0 of 3 shows "page 1/3".
				System.out.println("page " + (pager.getCurrentItem() + 1) + "/" + pager.getAdapter().getCount());
				for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
					// Only the page in view is printed, not the neighbours the pager keeps.
					if (f instanceof PageFragment && ((PageFragment) f).getPageNumber() == pager.getCurrentItem()) {
						System.out.println(((TextView) f.getView().findViewById(R.id.tvHeader)).getText());
						System.out.println(((TextView) f.getView().findViewById(R.id.tvBody)).getText());
					}
				}
				// Every screen with a pager is expected to have an ad view as well.
				System.out.println("ad view shown: " + (screen.findViewById(R.id.adView).getVisibility() == View.VISIBLE));
			}
		}
	}
}
