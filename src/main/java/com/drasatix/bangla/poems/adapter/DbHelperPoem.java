package com.drasatix.bangla.poems.adapter;

import android.content.Context;

/**
 * DbHelper over the bundled poems.db.
 */
public class DbHelperPoem extends DbHelper {

	public DbHelperPoem(Context context) {
		super(context, "poems.db");
	}
}
