/*
 * Shows a dialog asking for a name, prefilled with "NAME", and stores the entered text in a static
 * field when the start button is pressed.
 */
package com.drasatix.bangla.poems.tools;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.drasatix.bangla.poems.R;

public class GetUserInfo {
	static String userName = "";

	public static String getUserName(Context mContext) {
		final Dialog dialog = new Dialog(mContext, R.style.my_dialog);
		dialog.setContentView(R.layout.user_info_dialouge);
		dialog.setTitle("User Info");

		Button bStart = (Button) dialog.findViewById(R.id.bStart);
		final EditText etName = (EditText) dialog.findViewById(R.id.etName);
		etName.setText("NAME");
		bStart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				userName = etName.getText().toString();
				dialog.dismiss();
			}
		});
		dialog.show();
		// show() returns without waiting for input, so this returns the value stored by an earlier
		// press, or an empty string before any press.
		return userName;
	}

}
