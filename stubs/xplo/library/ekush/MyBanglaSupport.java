/*
 * Stand-in for the Bangla support library. getBanglaSpnString really spans the given font over
 * the text; the device check and the old-device text conversion are plain stand-ins that take
 * every device as one that renders Bangla and hand the text on unchanged.
 */
package xplo.library.ekush;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class MyBanglaSupport {

	public static SpannableString getBanglaSpnString(String text, final Typeface tf) {
		SpannableString spannable = new SpannableString(text);
		spannable.setSpan(new MetricAffectingSpan() {
			@Override
			public void updateMeasureState(TextPaint paint) {
				paint.setTypeface(tf);
			}

			@Override
			public void updateDrawState(TextPaint paint) {
				paint.setTypeface(tf);
			}
		}, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	public static boolean isDeviceSupportBangla() {
		return true;
	}

	public static String getBanglaString(String text) {
		return text;
	}
}
