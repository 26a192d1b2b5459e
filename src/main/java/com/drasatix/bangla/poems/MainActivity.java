package com.drasatix.bangla.poems;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.drasatix.bangla.poems.adapter.DbHelper;
import com.drasatix.bangla.poems.adapter.DbHelperPoem;
import com.drasatix.bangla.poems.adapter.DbHelperRhymes;
import com.drasatix.bangla.poems.frag.GridMakerFragment;
import com.drasatix.bangla.poems.tools.AppRaterMine;

import java.io.IOException;

/**
 * The launcher: copies the bundled databases, counts the launch for the rate prompt and shows the
 * poems grid. The menu switches between the poems and the rhymes grid.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DbHelper[] helpers = { new DbHelper(this), new DbHelperPoem(this), new DbHelperRhymes(this) };
		for (DbHelper helper : helpers) {
			try {
				helper.createDataBase();
			} catch (IOException e) {
				throw new RuntimeException(e);
			} finally {
				helper.close();
			}
		}

		// A re-created activity keeps its grid and is not a new launch.
		if (savedInstanceState == null) {
			AppRaterMine.app_launched(this);
			showGrid("poems.db");
		}
	}

	private void showGrid(String dbName) {
		getFragmentManager().beginTransaction()
				.replace(android.R.id.content, new GridMakerFragment(dbName, "alltable"))
				.commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.mPoems:
			showGrid("poems.db");
			return true;
		case R.id.mRhymes:
			showGrid("rhymes.db");
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
