/*
 * Drives the app under Robolectric from the launcher through a grid and a searchable list to the
 * text screens. It checks the intents each tap would start, the titles and page texts shown, what
 * sharing puts on the clipboard and in the chooser, and whether the ad view follows the network
 * state. Robolectric records started activities instead of launching them, so each step reads the
 * next recorded intent, and later screens are built directly from intents of the same shape. The
 * static helpers share one rule: run the main looper before reading views, because fragment
 * commits and pager pages are posted.
 */
package com.drasatix.bangla.poems;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.drasatix.bangla.poems.frag.PageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

	MainActivity main;

	@Before
	public void launch() {
		// setup runs create, start and resume; the idle that follows lets the grid fragment's
		// pending commit run so its view can be found.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
	}

	static void idle() {
		// Runs every task queued on the main looper, such as fragment transactions and pager page
		// creation.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static List<String> shown(AdapterView<?> view) {
		ListAdapter adapter = (ListAdapter) view.getAdapter();
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Builds each row with no view to recycle and reads its text, which requires every row
			// view to be a TextView.
			texts.add(((TextView) adapter.getView(i, null, view)).getText().toString());
		}
		return texts;
	}

	static Intent tap(Activity screen, int viewId, int position) {
		AdapterView<?> view = (AdapterView<?>) screen.findViewById(viewId);
		// A null view is passed, as the list handler reads only the parent and the position; the
		// started intent is then taken from the shadow's record.
		view.performItemClick(null, position, view.getItemIdAtPosition(position));
		return shadowOf(screen).getNextStartedActivity();
	}

	static Intent screenIntent(Class<?> screen, String dbName, String tableName, String titleBar, int position) {
		// Carries the same four extras the list screen puts on its intent.
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("dbName", dbName)
				.putExtra("tableName", tableName).putExtra("titleBar", titleBar).putExtra("position", position);
	}

	static ListMakerSearchable list(String dbName, String tableName, String titleBar) {
		// The list screen reads dbName, tableName and titleBar but not position, so the 0 has no
		// effect there.
		Intent intent = screenIntent(ListMakerSearchable.class, dbName, tableName, titleBar, 0);
		return Robolectric.buildActivity(ListMakerSearchable.class, intent).setup().get();
	}

	/**
	 * Setting the text fires the list's TextWatcher, whose afterTextChanged refilters at once.
	 */
	static void search(ListMakerSearchable list, String text) {
		((EditText) list.findViewById(R.id.etSearch)).setText(text);
	}

	/** The title and body of the page in view. */
	static List<String> page(FragmentActivity screen) {
		// Pages are added through a posted transaction, so they exist only after the looper runs.
		idle();
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
		for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
			// The pager also keeps neighbouring pages alive, so the page in view is picked by its
			// page number, not by list order.
			if (f instanceof PageFragment && ((PageFragment) f).getPageNumber() == pager.getCurrentItem()) {
				return asList(((TextView) f.getView().findViewById(R.id.tvHeader)).getText().toString(),
						((TextView) f.getView().findViewById(R.id.tvBody)).getText().toString());
			}
		}
		// Null means no page fragment matched the current item.
		return null;
	}

	static String clipboard() {
		ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		// Reads the text of the clip's first item, so something must have been copied before this
		// is called.
		return cm.getPrimaryClip().getItemAt(0).getText().toString();
	}

	static String shared(Activity screen) {
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		// Sharing is expected to wrap its send intent in a chooser; the text is read from the
		// wrapped intent.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void launchCopiesTheDatabasesCountsTheLaunchAndShowsBothGrids() {
		// Each of the three helpers copies its bundled file to its database path at launch, so all
		// three files must exist and be non-empty.
		for (String db : asList("monofont.ttf", "poems.db", "rhymes.db")) {
			assertTrue(db, main.getDatabasePath(db).length() > 0);
		}
		// One launch so far, as counted in the rate prompt's preferences.
		assertEquals(1, main.getSharedPreferences("apprater", 0).getLong("launch_count", 0));

		AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.myGridView);
		assertEquals(asList("নদী", "Seasons"), shown(grid));

		shadowOf(main).clickMenuItem(R.id.mRhymes);
		// The menu's fragment replace is committed asynchronously, so the grid is looked up again
		// after idling.
		idle();
		grid = (AdapterView<?>) main.findViewById(R.id.myGridView);
		assertEquals(asList("খেলার ছড়া", "Animal Rhymes"), shown(grid));
	}

	@Test
	public void gridCellOpensTheListOfItsTable() {
		// Cell 1 of the poems grid is the Seasons table.
		Intent intent = tap(main, R.id.myGridView, 1);

		assertEquals(ListMakerSearchable.class.getName(), intent.getComponent().getClassName());
		assertEquals("seasons", intent.getStringExtra("tableName"));
		assertEquals("Seasons", intent.getStringExtra("titleBar"));
		assertEquals("poems.db", intent.getStringExtra("dbName"));
		// The grid sends position as a long extra, which the list screen does not read.
		assertEquals(1L, intent.getLongExtra("position", -1));
	}

	@Test
	public void searchNarrowsTheListAndClearingBringsAllBack() {
		ListMakerSearchable list = list("poems.db", "seasons", "Seasons");
		AdapterView<?> lv = (AdapterView<?>) list.findViewById(R.id.lvList);

		assertEquals("Seasons", list.getTitle().toString());
		assertEquals(asList("বর্ষা", "Winter Morning", "বসন্ত"), shown(lv));
		// An upper-case query against a mixed-case title checks that matching ignores case.
		search(list, "WINTER");
		assertEquals(asList("Winter Morning"), shown(lv));
		// A query that matches no title empties the adapter rather than leaving the old rows.
		search(list, "নো মিল");
		assertEquals(0, lv.getAdapter().getCount());
		search(list, "");
		assertEquals(3, lv.getAdapter().getCount());

		// Up from the list resolves to the launcher through the declared parent.
		assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(list).getComponent().getClassName());
	}

	@Test
	public void rowOpensTheTextScreenOfItsBookAtItsPageAlsoAfterASearch() {
		ListMakerSearchable rhymes = list("rhymes.db", "animals", "Animal Rhymes");
		// Filtering makes the duck rhyme row 0 while it is title 1 of the table, so the intent
		// must carry 1.
		search(rhymes, "duck");
		Intent intent = tap(rhymes, R.id.lvList, 0);

		assertEquals(TextScreenSlideRhymes.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("position", -1));
		assertEquals("animals", intent.getStringExtra("tableName"));
		assertEquals("Animal Rhymes", intent.getStringExtra("titleBar"));
		assertEquals("rhymes.db", intent.getStringExtra("dbName"));

		// Without a search the row index and the stored position agree.
		intent = tap(list("poems.db", "nodi", "নদী"), R.id.lvList, 2);
		assertEquals(TextScreenSlidePoems.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("position", -1));
	}

	@Test
	public void textScreenShowsPagesMovesSharesAndGoesUpToItsList() throws PackageManager.NameNotFoundException {
		// Opens the text screen directly at the second title of seasons.
		Intent intent = screenIntent(TextScreenSlidePoems.class, "poems.db", "seasons", "Seasons", 1);
		TextScreenSlidePoems screen = Robolectric.buildActivity(TextScreenSlidePoems.class, intent).setup().get();
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
		String winter = "Fog upon the paddy field,\nthe sun is slow to rise,\ndate-palm juice in clay pots\nand steam before our eyes.";

		// The pager holds one page per title, three here, and starts at the requested one.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(asList("Winter Morning", winter), page(screen));

		shadowOf(screen).clickMenuItem(R.id.mShare);
		// The clipboard gets the title, a blank line, the body, a blank line and the app name; the
		// shared text is the same with a link line added.
		assertEquals("Winter Morning\n\n" + winter + "\n\nBangla Poems and Rhymes\n", clipboard());
		assertEquals("Winter Morning\n\n" + winter + "\n\nBangla Poems and Rhymes\nhttp://app.example/bangla-poems\n", shared(screen));

		// Next moves one page on, and sharing then uses the new page.
		shadowOf(screen).clickMenuItem(R.id.mNext);
		assertEquals("বসন্ত", page(screen).get(0));
		shadowOf(screen).clickMenuItem(R.id.mShare);
		assertTrue(clipboard().startsWith("বসন্ত\n\nকোকিল"));

		// Reads the declared parent's activity info so that both its class and its launch mode can
		// be checked.
		ActivityInfo parent = screen.getPackageManager().getActivityInfo(NavUtils.getParentActivityIntent(screen).getComponent(), 0);
		assertEquals(ListMakerSearchable.class.getName(), parent.name);
		// A single-top parent is brought back as it was, with the extras it was started with.
		assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, parent.launchMode);
	}

	@Test
	public void previousAndNextStayPutAtTheEnds() {
		Intent intent = screenIntent(TextScreenSlideRhymes.class, "rhymes.db", "khela", "খেলার ছড়া", 0);
		TextScreenSlideRhymes screen = Robolectric.buildActivity(TextScreenSlideRhymes.class, intent).setup().get();

		assertEquals("বল খেলা", page(screen).get(0));
		shadowOf(screen).clickMenuItem(R.id.mPre);
		// Previous on the first page leaves that page in view.
		assertEquals("বল খেলা", page(screen).get(0));
		shadowOf(screen).clickMenuItem(R.id.mShare);
		assertTrue(clipboard().startsWith("বল খেলা\n\nবল গড়ায়"));

		shadowOf(screen).clickMenuItem(R.id.mNext);
		shadowOf(screen).clickMenuItem(R.id.mNext);
		shadowOf(screen).clickMenuItem(R.id.mNext);
		// Three next steps from the first page are expected to end on this title, with next
		// staying put once the end is reached.
		assertEquals("লুকোচুরি", page(screen).get(0));
	}

	@Test
	public void adViewIsShownOnlineAndGoneOffline() {
		Intent intent = screenIntent(TextScreenSlidePoems.class, "poems.db", "nodi", "নদী", 0);
		Activity screen = Robolectric.buildActivity(TextScreenSlidePoems.class, intent).setup().get();
		// The emulated device starts with a connected network, so the ad view is shown.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.adView).getVisibility());

		ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the connection check reports offline; a new screen is built after
		// the change and its ad view is expected to be gone.
		shadowOf(cm).setActiveNetworkInfo(null);
		intent = screenIntent(TextScreenSlideRhymes.class, "rhymes.db", "khela", "খেলার ছড়া", 0);
		screen = Robolectric.buildActivity(TextScreenSlideRhymes.class, intent).setup().get();
		assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void plainTextScreenCountsItsPagesAndSharesThePromo() {
		// The plain text screen is started with a null dbName.
		Intent intent = screenIntent(TextScreenSlide.class, null, "jokes", "Jokes", 1);
		TextScreenSlide screen = Robolectric.buildActivity(TextScreenSlide.class, intent).setup().get();
		String body = "শিক্ষক: বলো তো, সবচেয়ে দ্রুত কী চলে?\nছাত্র: ছুটির ঘণ্টা শুনলে আমরা, স্যার!";

		// The header shows the title with a one-based page over the count: position 1 of 3 gives
		// "Jokes: 2/3".
		assertEquals(asList("Jokes: 2/3", body), page(screen));
		shadowOf(screen).clickMenuItem(R.id.mShare);
		// This screen shares only the body, not the header, followed by the app name; the chooser
		// text adds a promo line and a link.
		assertEquals(body + "\n\nBangla Poems\n", clipboard());
		assertEquals(body + "\n\nBangla Poems\nCool Bangla Jokes App. Check it guys.\nhttp://app.example/bangla\n", shared(screen));
	}
}
