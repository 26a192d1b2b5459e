/*
 * Loads every title of one table from the poems or rhymes database once in onCreate and keeps each
 * with its row index. Each edit of the search field rebuilds the list adapter from that kept copy.
 * A tapped row sends its stored index, not its place in the filtered list, to the matching text
 * screen, together with the table, title and database name this screen was started with. The
 * database is open only while the titles are read.
 */
package com.drasatix.bangla.poems;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.drasatix.bangla.poems.adapter.CustomListAdapter;
import com.drasatix.bangla.poems.adapter.DbHelper;
import com.drasatix.bangla.poems.adapter.DbHelperPoem;
import com.drasatix.bangla.poems.adapter.DbHelperRhymes;
import com.drasatix.bangla.poems.model.ListItem;

import java.util.ArrayList;

import xplo.library.ekush.MyBanglaSupport;

/**
 * Lists the titles of one table, narrowed by the search field. Tapping a title opens the text
 * screen at that row's page.
 */
public class ListMakerSearchable extends Activity {

	String tableName, titleBar, dbName;
	/**
	 * Unfiltered titles in table order; each item keeps the index it had here, and showList never
	 * changes it.
	 */
	ArrayList<ListItem> allItems = new ArrayList<ListItem>();
	ListView lv;
	Typeface tf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The up arrow this enables is answered in onOptionsItemSelected.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_list_searchable);

		Bundle bundle = getIntent().getExtras();
		tableName = bundle.getString("tableName");
		titleBar = bundle.getString("titleBar");
		dbName = bundle.getString("dbName");

		Typeface font = Typeface.createFromAsset(getAssets(), getString(R.string.font_action_bar));
		setTitle(MyBanglaSupport.getBanglaSpnString(titleBar, font));
		tf = Typeface.createFromAsset(getAssets(), getString(R.string.font_gv));

		// The same helper that the grid picks for this dbName.
		DbHelper helper = dbName.equals("poems.db") ? new DbHelperPoem(this) : new DbHelperRhymes(this);
		// Opened before the try so the finally only closes a helper that was opened; closing there
		// releases the database even if reading throws.
		helper.openDataBase();
		try {
			String[] titles = helper.getListItem(tableName, 1);
			for (int i = 0; i < titles.length; i++) {
				// i is the title's index in the table: the third title keeps 2 however the list is
				// filtered later.
				allItems.add(new ListItem(i, titles[i]));
			}
		} finally {
			helper.close();
		}

		lv = (ListView) findViewById(R.id.lvList);
		// Fills the list before the watcher is attached, so the screen starts with every title.
		showList("");

		EditText etSearch = (EditText) findViewById(R.id.etSearch);
		etSearch.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				showList(s.toString());
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The item comes from the current filtered adapter, so after a search row 0 may
				// hold a title whose stored position is 1; that stored value is what the intent
				// carries.
				ListItem item = (ListItem) parent.getItemAtPosition(position);
				Class<?> screen = dbName.equals("poems.db") ? TextScreenSlidePoems.class : TextScreenSlideRhymes.class;

				Intent intent = new Intent(ListMakerSearchable.this, screen);
				intent.putExtra("tableName", tableName);
				intent.putExtra("position", item.getPosition());
				intent.putExtra("titleBar", titleBar);
				intent.putExtra("dbName", dbName);
				startActivity(intent);
			}
		});
	}

	/**
	 * Shows the titles that contain the query, ignoring case; an empty query shows all.
	 */
	private void showList(String query) {
		ArrayList<ListItem> shown = new ArrayList<ListItem>();
		for (ListItem item : allItems) {
			// Both sides are lower-cased, so "WINTER" finds "Winter Morning"; an empty query is
			// contained in every title, so all are shown.
			if (item.getData().toLowerCase().contains(query.toLowerCase())) {
				shown.add(item);
			}
		}
		// A fresh adapter per query replaces the old one and gets the shared typeface.
		lv.setAdapter(new CustomListAdapter(this, shown, tf));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
