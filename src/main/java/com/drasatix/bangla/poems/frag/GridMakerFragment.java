/*
 * Shows a grid of titles read from the "alltable" table of either poems.db or, for any other
 * dbName, the rhymes database, and opens ListMakerSearchable for the tapped item. onCreate
 * restores dbName and tableName after recreation, onActivityCreated then fills the paired
 * tableArray and titleArray before building the adapter, and the click listener reads both arrays
 * at the tapped index.
 */
package com.drasatix.bangla.poems.frag;

import android.app.Fragment;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.drasatix.bangla.poems.ListMakerSearchable;
import com.drasatix.bangla.poems.R;
import com.drasatix.bangla.poems.adapter.CustomGridAdapter;
import com.drasatix.bangla.poems.adapter.DbHelperPoem;
import com.drasatix.bangla.poems.adapter.DbHelperRhymes;

public class GridMakerFragment extends Fragment {

	String tableName, titleBar, dbName;
	String[] titleArray, tableArray;

	GridView gv;
	Typeface tf;
	
	public GridMakerFragment(){}

    /**
     * The platform recreates fragments through the no-argument constructor, so after recreation
     * dbName and tableName come back only from the state saved in onSaveInstanceState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         if (savedInstanceState != null) {
             dbName = savedInstanceState.getString("dbName");
             tableName = savedInstanceState.getString("tableName");
         }
     }
    
	public GridMakerFragment(String tableName) {
		this.tableName = tableName;
	}
	
	public GridMakerFragment(String dbName, String tableName) {
		this.dbName = dbName;
		this.tableName = tableName;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.activity_grid_view_text,
				container, false);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Must run before the adapter is built, since the adapter takes titleArray; dbName must be
		// non-null here because fetchDataForArray calls equals on it.
		fetchDataForArray(dbName);
		
		gv = (GridView) getActivity().findViewById(R.id.myGridView);

		Typeface tfGV = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_gv));

		CustomGridAdapter customGridAdapter = new CustomGridAdapter(getActivity(), titleArray, tfGV);
		gv.setAdapter(customGridAdapter);

		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// Both arrays are read from the same table and indexed alike, so position 3 opens
				// the fourth listed table together with its fourth title.
				String table = tableArray[position];
				String title = titleArray[position];

				Intent intent = new Intent(getActivity(), ListMakerSearchable.class);
				intent.putExtra("tableName", table);
				intent.putExtra("position", id);
				intent.putExtra("titleBar", title);
				intent.putExtra("dbName", dbName);
				
				startActivity(intent);
			}
		});
	}
	
	private void fetchDataForArray(String dbName) {
		
		// Only the exact string "poems.db" selects DbHelperPoem; every other name goes to
		// DbHelperRhymes.
		if (dbName.equals("poems.db")) {

			DbHelperPoem mDbHelperPoem = new DbHelperPoem(getActivity());
			try {
				mDbHelperPoem.openDataBase();
			} catch (SQLException sqle) {
				throw sqle;
			}
			try {
				tableArray = mDbHelperPoem.getListItem("alltable", 2);
				titleArray = mDbHelperPoem.getListItem("alltable", 1);
			} catch (Exception e) {
				// On a read error the arrays keep whatever they held before, and the finally block
				// still closes the helper.
				return;
			} finally {
				mDbHelperPoem.close();
			}
		} else {

			DbHelperRhymes mDbHelperRhymes = new DbHelperRhymes(getActivity());
			try {
				mDbHelperRhymes.openDataBase();
			} catch (SQLException sqle) {
				throw sqle;
			}
			try {
				tableArray = mDbHelperRhymes.getListItem("alltable", 2);
				titleArray = mDbHelperRhymes.getListItem("alltable", 1);
			} catch (Exception e) {
				return;
			} finally {
				mDbHelperRhymes.close();
			}
		}
	}
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("dbName", dbName);
        outState.putString("tableName", tableName);
        super.onSaveInstanceState(outState);
    }
	
	private void pToast(String message) {
		Toast.makeText(getActivity(), message,
				Toast.LENGTH_SHORT).show();
	}

}
