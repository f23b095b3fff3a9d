/*
 * Converts an angle between degrees, radians, arcminutes and arcseconds, judged by the factors
 * used: the sto field holds degrees, and any of the four EditTexts can be the source. Focus picks
 * the source. Gaining focus clears all four fields and attaches only that field's TextWatcher,
 * which removes stray dots and then calls sto, rad, min or sek to fill the other three through
 * parseToCientificNotation. Each of two buttons sets the shared popup size from the density ekran
 * measured and starts a 1 ms AsyncTask. Its onPostExecute opens either the popup_ogolny popup or
 * the settings popup. The settings popup switches language by saving the code in shared
 * preferences, updating the resources' locale and running onCreate again.
 */
package com.lorverio.unitconverter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Implements TextWatcher itself, but its own three TextWatcher methods are empty and never
 * registered here; text changes go through the four watcher fields below.
 */
public class Przelicznik_kat extends Activity implements TextWatcher, View.OnFocusChangeListener {
	/**
	 * Popup size in pixels, written by rozmiar_popupu or rozmiar_popupu2 right before a popup is
	 * shown, and read when it opens.
	 */
	int popupWidth, popupHeight;
	/**
	 * Dot count shared by all four watchers. Each beforeTextChanged resets it to 0, so every
	 * onTextChanged pass, nested ones included, counts from scratch.
	 */
	int counter_kropek;
	EditText sto, rad, min, sek;
	boolean hasFocus = true;
	public static String filename = "MySharedString";
	/**
	 * Language code in use: the saved one, or the device language when none is saved. showPopup2
	 * ticks the matching box from it.
	 */
	String dataReturned;
	SharedPreferences someData;
	/**
	 * Starts at 0 in each new instance, so every fresh instance runs its onCreate setup twice.
	 */
	int recreateCount = 0;
	/**
	 * Screen size in pixels and display density, filled by ekran and used to size and place both
	 * popups.
	 */
	int measuredHeight;
	int measuredWidth;
	double gestosc_pix;
	boolean mamy_fokusa;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_przelicznik_kat);

		// Must run before any popup is sized. Until it sets gestosc_pix, the density is 0 and
		// falls into the smallest bucket.
		ekran();
		Typeface myCustomFont = Typeface.createFromAsset(getAssets(),
				"odstemplikBold.ttf");

		AdView mAdView = (AdView) findViewById(R.id.adView7);
		AdRequest adRequest = new AdRequest.Builder().build();
		// Runs on each onCreate pass, so an ad request is made twice on first creation and again
		// after each language change.
		mAdView.loadAd(adRequest);

		// The preferences file and the key "sharedString" are shared with zmien_jezyk, which
		// writes the chosen language code. With nothing saved yet, the device's language reaches
		// zaladuj_jezyk and the settings popup.
		someData = getSharedPreferences(filename, MODE_PRIVATE);
		dataReturned = someData.getString("sharedString",
				Locale.getDefault().getLanguage());
		Log.d("", dataReturned);
		zaladuj_jezyk(dataReturned);

		sto = (EditText) findViewById(R.id.editText1);
		rad = (EditText) findViewById(R.id.editText2);
		min = (EditText) findViewById(R.id.editText3);
		sek = (EditText) findViewById(R.id.editText4);

		sto.setTypeface(myCustomFont);
		rad.setTypeface(myCustomFont);
		min.setTypeface(myCustomFont);
		sek.setTypeface(myCustomFont);

		TextView textView1 = (TextView) findViewById(R.id.textView1b);
		TextView textView2 = (TextView) findViewById(R.id.textView2b);
		TextView textView3 = (TextView) findViewById(R.id.textView3b);
		TextView textView4 = (TextView) findViewById(R.id.textView4b);
		TextView headerView = (TextView) findViewById(R.id.konwerter_naglowek);
		TextView j1View = (TextView) findViewById(R.id.j1);
		TextView j2View = (TextView) findViewById(R.id.j2);
		TextView j3View = (TextView) findViewById(R.id.j3);
		TextView j4View = (TextView) findViewById(R.id.j4);
		textView1.setTypeface(myCustomFont);
		textView2.setTypeface(myCustomFont);
		textView3.setTypeface(myCustomFont);
		textView4.setTypeface(myCustomFont);
		headerView.setTypeface(myCustomFont);
		j1View.setTypeface(myCustomFont);
		j2View.setTypeface(myCustomFont);
		j3View.setTypeface(myCustomFont);
		j4View.setTypeface(myCustomFont);

		// Gives the j1 label a superscript "o" as a degree mark.
		j1View.setText(Html.fromHtml("<sup>o </sup>"));

		Button show_settings = (Button) findViewById(R.id.show_settings);
		show_settings.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Both buttons write the same size fields, so each sets them just before starting
				// its task; the popup reads them later in onPostExecute.
				rozmiar_popupu();
				new OsobnyWatek2().execute();
			}
		});
		Button show_hint = (Button) findViewById(R.id.show_hint);
		show_hint.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				rozmiar_popupu2();
				new OsobnyWatek().execute();
			}
		});

		// Only focus listeners are set here. A field's TextWatcher is attached when that field
		// gains focus.
		sto.setOnFocusChangeListener(this);
		rad.setOnFocusChangeListener(this);
		min.setOnFocusChangeListener(this);
		sek.setOnFocusChangeListener(this);

		// The first pass calls onCreate once more with a null bundle, and recreateCount is then 1,
		// so the second pass stops here. The second setContentView inflates the layout after
		// zaladuj_jezyk has already set the saved locale, so its strings come from that locale.
		// The later call from zmien_jezyk runs a single pass.
		if (recreateCount < 1) {
			recreateCount++;
			this.onCreate(null);
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v.equals(findViewById(R.id.editText1))) {
			if (hasFocus) {

				sto.setText("");
				rad.setText("");
				min.setText("");
				sek.setText("");
				sto.addTextChangedListener(tw_sto);
			} else {
				sto.removeTextChangedListener(tw_sto);
			}
		} else if (v.equals(findViewById(R.id.editText2))) {
			if (hasFocus) {

				rad.setText("");
				sto.setText("");
				min.setText("");
				sek.setText("");
				rad.addTextChangedListener(tw_rad);
			} else {
				rad.removeTextChangedListener(tw_rad);
			}
		} else if (v.equals(findViewById(R.id.editText3))) {
			if (hasFocus) {

				rad.setText("");
				sto.setText("");
				min.setText("");
				sek.setText("");
				min.addTextChangedListener(tw_min);
			} else {
				min.removeTextChangedListener(tw_min);
			}

		} else if (v.equals(findViewById(R.id.editText4))) {
			if (hasFocus) {

				rad.setText("");
				sto.setText("");
				min.setText("");
				sek.setText("");
				sek.addTextChangedListener(tw_sek);
			} else {
				sek.removeTextChangedListener(tw_sek);
			}
		}
	}

	/**
	 * Allows one dot that is not first. When a second dot appears or the text starts with one, the
	 * character just typed, or the last one after a deletion, is deleted. Any exception in this
	 * check is ignored.
	 */
	private TextWatcher tw_sto = new TextWatcher() {

		// Example: typing "." at the end of "1.5" gives start 3 and count 1. The second dot raises
		// the count to 2, so delete(3, 4) removes it and leaves "1.5". Editing the Editable here
		// notifies its watchers again, so a nested pass checks the shortened text.
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);
					if (n == '.') {
						counter_kropek++;
						if (counter_kropek > 1 || s.charAt(0) == '.') {
							// A count above 0 means text was inserted, so the last inserted
							// character goes; otherwise the last character of the text goes.
							// Example: deleting the "1" of "1.5" leaves ".5" with count 0, so "5"
							// goes. The nested pass then removes the remaining leading dot,
							// leaving the field empty.
							s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
							counter_kropek = 0;
						}
					}

				}
			} catch (Exception e) {
			}

			// An empty field clears the others; any other value is converted.
			if (sto.getText().length() == 0) {

				rad.setText("");
				min.setText("");
				sek.setText("");
			} else {

				// Parses the field text again, after any dot removal above.
				sto();
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			counter_kropek = 0;
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

	};

	/**
	 * Same dot rule and empty-field handling as tw_sto, for radians.
	 */
	private TextWatcher tw_rad = new TextWatcher() {

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			try {
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);
					if (n == '.') {
						counter_kropek++;
						if (counter_kropek > 1 || s.charAt(0) == '.') {
							s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
							counter_kropek = 0;
						}
					}

				}
			} catch (Exception e) {
			}

			if (rad.getText().length() == 0) {

				sto.setText("");
				min.setText("");
				sek.setText("");
			} else {

				rad();
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

			counter_kropek = 0;
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

	};

	/**
	 * Same dot rule and empty-field handling as tw_sto, for arcminutes.
	 */
	private TextWatcher tw_min = new TextWatcher() {

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			try {
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);
					if (n == '.') {
						counter_kropek++;
						if (counter_kropek > 1 || s.charAt(0) == '.') {
							s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
							counter_kropek = 0;
						}
					}

				}
			} catch (Exception e) {
			}

			if (min.getText().length() == 0) {

				sto.setText("");
				rad.setText("");
				sek.setText("");
			} else {

				min();
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

			counter_kropek = 0;
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

	};

	/**
	 * Same dot rule and empty-field handling as tw_sto, for arcseconds.
	 */
	private TextWatcher tw_sek = new TextWatcher() {

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);
					if (n == '.') {
						counter_kropek++;
						if (counter_kropek > 1 || s.charAt(0) == '.') {
							s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
							counter_kropek = 0;
						}
					}

				}
			} catch (Exception e) {
			}

			if (sek.getText().length() == 0) {

				sto.setText("");
				rad.setText("");
				min.setText("");
			} else {

				sek();
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

			counter_kropek = 0;
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

	};

	/**
	 * Each result is parsed again from the degree text rather than chained. Example: 90 gives
	 * minutes "5400.0", radians "1.57079633" and seconds "324000.0".
	 */
	public void sto() {

		double katy = Double.parseDouble(sto.getText().toString());
		katy = katy * 60;
		min.setText(parseToCientificNotation(katy));
		katy = Double.parseDouble(sto.getText().toString()) / (180 / Math.PI);
		rad.setText(parseToCientificNotation(katy));
		katy = Double.parseDouble(sto.getText().toString()) * 3600;
		sek.setText(parseToCientificNotation(katy));
	}

	/**
	 * Degrees come first, minutes are degrees × 60 and seconds are minutes × 60, each step chained
	 * from the last. Example: 1 gives degrees "57.29577951" and minutes "3437.74677078".
	 */
	public void rad() {

		double katy = Double.parseDouble(rad.getText().toString());
		katy = katy * (180 / Math.PI);
		double d = katy;
		sto.setText(parseToCientificNotation(d));
		d = d * 60;
		min.setText(parseToCientificNotation(d));
		d = d * 60;
		sek.setText(parseToCientificNotation(d));

	}

	/**
	 * Degrees are minutes / 60 and radians come from those degrees, while seconds are 60 × the
	 * reparsed minutes. Example: 30 gives "0.5", "0.00872665" and "1800.0".
	 */
	public void min() {

		double katy = Double.parseDouble(min.getText().toString());
		katy = katy / 60;
		double d = katy;
		sto.setText(parseToCientificNotation(d));
		d = d / (180 / Math.PI);
		rad.setText(parseToCientificNotation(d));
		d = 60 * Double.parseDouble(min.getText().toString());
		sek.setText(parseToCientificNotation(d));

	}

	/**
	 * Degrees are seconds / 3600 and minutes are seconds / 60, and radians come from the degree
	 * value. Example: 3600 gives "1.0", "60.0" and "0.01745329".
	 */
	public void sek() {

		double stopnie = Double.parseDouble(sek.getText().toString());
		stopnie = stopnie / 3600;
		double d = stopnie;
		sto.setText(parseToCientificNotation(d));
		d = Double.parseDouble(sek.getText().toString()) / 60;
		min.setText(parseToCientificNotation(d));
		d = stopnie / (180 / Math.PI);
		rad.setText(parseToCientificNotation(d));

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * Formats a value as a plain decimal rounded to 8 places when its exponent o lies between -3
	 * and 6. Otherwise it gives "mantissa *10^exp" with up to three mantissa decimals. Example:
	 * 5400 gives "5400.0", 12345678 gives "1.235 *10^7", 0.0005 gives "5 *10^-4", 0 gives "0.0".
	 */
	public static String parseToCientificNotation(double liczba) {
		// Power of ten found by the loops: up one per division by 10 for values above 1, down one
		// per multiplication by 10 for the others.
		int o = 0;
		// working copy, the original value is rounded at the end
		double skalowana = liczba;
		String wynik = null;
		// "0.###" keeps up to three decimals with no grouping. The replace turns a comma
		// separator, which the default locale set by the language choice may give, into a dot.
		DecimalFormat DECIMAL_FORMATER = new DecimalFormat("0.###");

		// Values of 1 or less, including 0 and every negative value, take the second branch.
		if (skalowana > 1) {
			while ((int) skalowana != 0) {
				skalowana = (skalowana / 10);

				o = o + 1;
				// wynik is rebuilt on each pass, so the last pass stands: its mantissa, skalowana
				// × 10, lies from 1 to under 10, with exponent o - 1.
				wynik = DECIMAL_FORMATER.format((skalowana * 10)).replace(",", ".")
						+ " *10^" + (o - 1);
			}

		} else {
			// Stops at the first product with a nonzero integer part; 0 skips the loop. A value of
			// -1 or below also skips it, so o stays 0 and such a value is always printed plain by
			// String.valueOf.
			while ((int) skalowana == 0 && skalowana != 0) {
				skalowana = (skalowana * 10);

				o = o - 1;
				wynik = DECIMAL_FORMATER.format((skalowana)).replace(",", ".")
						+ " *10^" + (o);
			}
		}

		if (o < 7 && o > -4) {
			wynik = String.valueOf(Math.round(liczba * 1e8) / 1e8);

		}

		return wynik;
	}

	/**
	 * Sleeps 1 ms off the main thread. onPostExecute then opens the popup_ogolny popup on the main
	 * thread, after the click handler has returned.
	 */
	private class OsobnyWatek extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... params) {
			// Ten fragment wykona się w osobnym watku,
			// tu akurat 1 ms

			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			// Wykonywane po wykonaniu "doInBackground"
			showPopup(Przelicznik_kat.this);
		}
	}

	/**
	 * With a non-null root, inflate attaches popup_ogolny to the R.id.popup container and returns
	 * that container, so layout and the textView1 lookup refer to it. The popup takes the size
	 * from rozmiar_popupu2 and sits at x = width / 56, y = height / 7 in pixels: a 1080 x 1920
	 * screen gives 19, 274.
	 */
	private void showPopup(final Activity context) {

		Log.d("", "123");
		FrameLayout viewGroup = (FrameLayout) context
				.findViewById(R.id.popup);

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater
				.inflate(R.layout.popup_ogolny, viewGroup);
		Typeface myCustomFont = Typeface.createFromAsset(getAssets(),
				"odstemplikBold.ttf");

		TextView t1 = (TextView) layout.findViewById(R.id.textView1);
		t1.setTypeface(myCustomFont);
		final PopupWindow popup = new PopupWindow(context);
		popup.setContentView(layout);
		Log.d("", "12123");
		popup.setWidth(popupWidth);
		popup.setHeight(popupHeight);
		popup.setFocusable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.showAtLocation(layout, Gravity.NO_GRAVITY,
				measuredWidth / 56, measuredHeight / 7);

		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				popup.dismiss();

			}
		});

	}

	/**
	 * Same 1 ms delay as OsobnyWatek, ending in the settings popup.
	 */
	private class OsobnyWatek2 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {

			showPopup2(Przelicznik_kat.this);
		}
	}

	private void showPopup2(final Activity context) {
		Log.d("", "123");
		FrameLayout viewGroup = (FrameLayout) context
				.findViewById(R.id.popup);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(
				R.layout.activity_popup_settings, viewGroup);

		Typeface.createFromAsset(getAssets(), "odstemplikBold.ttf");
		Log.d("", "123");

		final CheckBox en = (CheckBox) layout.findViewById(R.id.checkBox1);
		final CheckBox pl = (CheckBox) layout.findViewById(R.id.checkBox2);
		final CheckBox de = (CheckBox) layout.findViewById(R.id.checkBox3);
		final CheckBox pt = (CheckBox) layout.findViewById(R.id.checkBox4);
		final CheckBox rate = (CheckBox) layout.findViewById(R.id.rate);

		Log.d("da", dataReturned);
		// Ticks the box that matches dataReturned. Any other code, such as "fr" taken from the
		// device with nothing saved, leaves all four boxes clear.
		if (dataReturned.equals("en")) {
			en.setChecked(true);
			pl.setChecked(false);
			de.setChecked(false);
			pt.setChecked(false);
		} else if (dataReturned.equals("pl")) {
			en.setChecked(false);
			pl.setChecked(true);
			de.setChecked(false);
			pt.setChecked(false);
		} else if (dataReturned.equals("de")) {
			en.setChecked(false);
			pl.setChecked(false);
			de.setChecked(true);
			pt.setChecked(false);
		} else if (dataReturned.equals("pt")) {
			en.setChecked(false);
			pl.setChecked(false);
			de.setChecked(false);
			pt.setChecked(true);
		} else {
			en.setChecked(false);
			pl.setChecked(false);
			de.setChecked(false);
			pt.setChecked(false);
		}

		// Each language box acts as a single choice: ticking it clears the other three and calls
		// zmien_jezyk, which rebuilds the screen. Clicking a ticked box unticks it and changes
		// nothing else, so no box stays ticked.
		en.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (en.isChecked()) {
					pl.setChecked(false);
					de.setChecked(false);
					pt.setChecked(false);

					zmien_jezyk("en");

				}

			}
		});
		pl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (pl.isChecked()) {
					en.setChecked(false);
					de.setChecked(false);
					pt.setChecked(false);
					zmien_jezyk("pl");

				}

			}
		});
		de.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (de.isChecked()) {
					pl.setChecked(false);
					en.setChecked(false);
					pt.setChecked(false);
					zmien_jezyk("de");

				}
			}
		});
		pt.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (pt.isChecked()) {

					pl.setChecked(false);
					de.setChecked(false);
					en.setChecked(false);
					zmien_jezyk("pt");
				}
			}
		});
		rate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the app's store page through the market scheme. When no app handles that
				// scheme, ActivityNotFoundException falls back to the Google Play web page for the
				// same package.
				Uri uri = Uri.parse("market://details?id="
						+ context.getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ context.getPackageName())));
				}
			}
		});

		final PopupWindow popup = new PopupWindow(context);
		popup.setContentView(layout);
		Log.d("", "12123");
		popup.setWidth(popupWidth);
		popup.setHeight(popupHeight);
		popup.setFocusable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());
		// Uses the size from rozmiar_popupu, placed at x = width / 7, y = height / 7: a 1080 x
		// 1920 screen gives 154, 274.
		popup.showAtLocation(layout, Gravity.NO_GRAVITY, measuredWidth / 7,
				measuredHeight / 7);

		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				popup.dismiss();

			}
		});

	}

	/**
	 * Sets the code as Locale's default and in the base context's resources, stores it under
	 * "sharedString" with a synchronous commit and reads it back into dataReturned. It then reruns
	 * onCreate so setContentView inflates in the new language. recreateCount is already 1 by then,
	 * so that onCreate runs a single pass, which also repeats ekran, the ad load and all listener
	 * setup.
	 */
	private void zmien_jezyk(String jezyk) {
		Locale locale = new Locale(jezyk);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext()
				.getResources()
				.updateConfiguration(
						config,
						getBaseContext().getResources().getDisplayMetrics());

		SharedPreferences.Editor editor = someData.edit();
		editor.putString("sharedString", jezyk);
		editor.commit();
		dataReturned = someData.getString("sharedString",
				"Couldnt load data");

		onCreate(null);
	}

	/**
	 * Applies a language without saving it or rebuilding the screen. Views inflated after this
	 * call use that locale's resources.
	 */
	private void zaladuj_jezyk(String jezyk) {
		Locale locale = new Locale(jezyk);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext()
				.getResources()
				.updateConfiguration(
						config,
						getBaseContext().getResources().getDisplayMetrics());

	}

	/**
	 * Settings popup size in pixels per density bucket, each lower bound inclusive. Density below
	 * 1.0 takes the first bucket. Density 2.75 gives 649 x 1217.
	 */
	private void rozmiar_popupu() {
		if (gestosc_pix < 1.5) {
			popupWidth = 260;
			popupHeight = 400;
		} else if (gestosc_pix >= 1.5 && gestosc_pix < 2.0) {
			popupWidth = 390;
			popupHeight = 730;
		} else if (gestosc_pix >= 2.0 && gestosc_pix < 2.5) {
			popupWidth = 519;
			popupHeight = 973;
		} else if (gestosc_pix >= 2.5 && gestosc_pix < 3.0) {
			popupWidth = 649;
			popupHeight = 1217;
		} else if (gestosc_pix >= 3.0 && gestosc_pix < 3.5) {
			popupWidth = 779;
			popupHeight = 1460;
		} else if (gestosc_pix >= 3.5 && gestosc_pix < 4.0) {
			popupWidth = 909;
			popupHeight = 1703;
		} else if (gestosc_pix >= 4.0) {
			popupWidth = 1038;
			popupHeight = 1946;
		}
	}

	/**
	 * Size for the popup_ogolny popup, with the same density buckets and inclusive lower bounds.
	 * Density 3.0 gives 1038 x 1100; below 1.5, including an unset 0, gives 346 x 367.
	 */
	private void rozmiar_popupu2() {
		if (gestosc_pix < 1.5) {
			popupWidth = 346;
			popupHeight = 367;
		} else if (gestosc_pix >= 1.5 && gestosc_pix < 2.0) {
			popupWidth = 490;
			popupHeight = 520;
		} else if (gestosc_pix >= 2.0 && gestosc_pix < 2.5) {
			popupWidth = 692;
			popupHeight = 734;
		} else if (gestosc_pix >= 2.5 && gestosc_pix < 3.0) {
			popupWidth = 865;
			popupHeight = 918;
		} else if (gestosc_pix >= 3.0 && gestosc_pix < 3.5) {
			popupWidth = 1038;
			popupHeight = 1100;
		} else if (gestosc_pix >= 3.5 && gestosc_pix < 4.0) {
			popupWidth = 1211;
			popupHeight = 1285;
		} else if (gestosc_pix >= 4.0) {
			popupWidth = 1384;
			popupHeight = 1468;
		}
	}

	/**
	 * Reads the display size in pixels with getSize on API 13 and later, or with the older
	 * getWidth and getHeight before that. It stores the density scale, 1.0 on a baseline screen
	 * and 2.0 on an xhdpi one; onCreate ignores the returned value.
	 */
	@SuppressLint("NewApi")
	public double ekran() {
		getResources().getConfiguration();
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		WindowManager wm = getWindowManager();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			wm.getDefaultDisplay().getSize(size);
			measuredWidth = size.x;
			measuredHeight = size.y;
		} else {
			Display d = wm.getDefaultDisplay();
			measuredWidth = d.getWidth();
			measuredHeight = d.getHeight();
		}

		gestosc_pix = metrics.density;

		return gestosc_pix;
	}
}
