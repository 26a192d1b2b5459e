/*
 * Shows one page whose title and body come from fragment arguments set by create, in a font loaded
 * from the app's assets. onCreate copies the arguments into fields, and onCreateView puts them
 * into the two text views, first converting them on older devices that lack Bangla support.
 */
package com.drasatix.bangla.poems.frag;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasatix.bangla.poems.R;

import xplo.library.ekush.MyBanglaSupport;

public class PageFragment extends Fragment {

	private String title;
	private String body;
	private int fragPageNumber;
	public static final String ARG_PAGE_NUMBER = "pageNumber";

	/**
	 * Values go into the arguments bundle rather than constructor parameters because the framework
	 * keeps that bundle when it recreates the fragment, and onCreate reads from it.
	 */
	public static PageFragment create(int pageNumber, String title, String body) {
		PageFragment fragment = new PageFragment();
		Bundle mBundle = new Bundle();
		mBundle.putInt(ARG_PAGE_NUMBER, pageNumber);
		mBundle.putString("title", title);
		mBundle.putString("body", body);
        fragment.setArguments(mBundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments is null when the fragment was not built through create, in which case this
		// line throws.
		fragPageNumber = getArguments().getInt(ARG_PAGE_NUMBER);
		
		try {
			title = getArguments().getString("title");
			body = getArguments().getString("body");
		} catch (Exception e) {}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		ViewGroup vg = (ViewGroup) inflater.inflate(R.layout.page_fragment_rt,
				container, false);

		TextView tvTitle = (TextView) vg.findViewById(R.id.tvHeader);
		TextView tvBody = (TextView) vg.findViewById(R.id.tvBody);
		
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), getString(R.string.font_text_screen));
		
		if (tf != null) {
			tvTitle.setTypeface(tf);
			tvBody.setTypeface(tf);
		}
		
		// Only before Jelly Bean, and on devices without Bangla support, is the text converted
		// through MyBanglaSupport and text selection turned off. The conversion starts from the
		// arguments each time, as this runs again whenever the page's view is rebuilt.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN && 
                !MyBanglaSupport.isDeviceSupportBangla()){

			tvTitle.setTextIsSelectable(false);
			tvBody.setTextIsSelectable(false);

			title = MyBanglaSupport.getBanglaString(getArguments().getString("title"));
			body = MyBanglaSupport.getBanglaString(getArguments().getString("body"));
		}
		
		tvTitle.setText(title);
		tvBody.setText(body);
		
		return vg;
	}

	/**
	 * Returns the page number passed to create, read once in onCreate.
	 */
	public int getPageNumber() {
		return fragPageNumber;
	}
}
