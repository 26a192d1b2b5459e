/*
 * Fills a grid with one cell_gv cell per string, applying an optional typeface. Below Jelly Bean,
 * on devices that MyBanglaSupport reports as lacking Bangla support, the text is converted by
 * MyBanglaSupport before it is shown.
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

import xplo.library.ekush.MyBanglaSupport;

public class CustomGridAdapter extends ArrayAdapter<String>{
	
	private final Activity context;
	/**
	 * Stays null with the two-argument constructor, so the layout's own font is kept.
	 */
	Typeface tf=null;
	public CustomGridAdapter(Activity context, String[] data) {
		super(context, R.layout.cell_gv, data);
		this.context = context;
	}
	
	public CustomGridAdapter(Activity context, String[] data, Typeface tf) {
		super(context, R.layout.cell_gv, data);
		this.context = context;
		this.tf=tf;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A fresh cell is inflated on every call; the recycled view argument is not used.
		View rowView=context.getLayoutInflater().inflate(R.layout.cell_gv, null, true);
		TextView bGridItem = (TextView) rowView.findViewById(R.id.bGridItem);
		if(tf!=null) bGridItem.setTypeface(tf);
		String text=getItem(position);
		if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN){
			if(!MyBanglaSupport.isDeviceSupportBangla()) text=MyBanglaSupport.getBanglaString(text);
		}		
		bGridItem.setText(text);		
		return rowView;
	}
}
