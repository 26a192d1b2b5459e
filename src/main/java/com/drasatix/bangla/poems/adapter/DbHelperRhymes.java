package com.drasatix.bangla.poems.adapter;

import android.content.Context;

/**
 * DbHelper over the bundled rhymes.db.
 */
public class DbHelperRhymes extends DbHelper {

	public DbHelperRhymes(Context context) {
		super(context, "rhymes.db");
	}
}
