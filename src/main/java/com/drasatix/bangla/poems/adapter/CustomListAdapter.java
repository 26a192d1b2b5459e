/*
 * Shows a list of ListItem rows in cell_lv_image, putting each item's getData text into
 * tvListText. An optional typeface is applied. On platforms below Jelly Bean whose device
 * MyBanglaSupport reports as lacking Bangla support, the text is converted through MyBanglaSupport
 * first.
 */
package com.drasatix.bangla.poems.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drasatix.bangla.poems.R;
import com.drasatix.bangla.poems.model.ListItem;

import java.util.ArrayList;

import xplo.library.ekush.MyBanglaSupport;

	public class CustomListAdapter extends ArrayAdapter<ListItem>{
		
		private final Activity context;
		/**
		 * Null when the two-argument constructor is used, leaving the layout's font.
		 */
		Typeface tf=null;
		public CustomListAdapter(Activity context, ArrayList<ListItem> mList) {
			super(context, R.layout.cell_lv_image, mList);
			this.context = context;
		}
		
		public CustomListAdapter(Activity context, ArrayList<ListItem> mList, Typeface tf) {
			super(context, R.layout.cell_lv_image, mList);
			this.context = context;
			this.tf=tf;
		}
		
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Each call inflates a new row and ignores the recycled view.
			View rowView=context.getLayoutInflater().inflate(R.layout.cell_lv_image, null, true);
			TextView txtTitle = (TextView) rowView.findViewById(R.id.tvListText);
			if(tf!=null) txtTitle.setTypeface(tf);			
			ListItem mItem = getItem(position);
			String text=mItem.getData();
			if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN){
				if(!MyBanglaSupport.isDeviceSupportBangla()) text=MyBanglaSupport.getBanglaString(text);
			}			
			txtTitle.setText(text);
			return rowView;
		}
	}
