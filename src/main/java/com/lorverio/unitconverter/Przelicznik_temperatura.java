/*
 * Converts a temperature typed into any one of four fields into the other three, reading the
 * formulas in cal(), far(), kel() and ran() as Celsius, Fahrenheit, Kelvin and Rankine. Focusing a
 * field clears all four and attaches only that field's TextWatcher; losing focus detaches it. The
 * fields being written to therefore have no watcher and nothing echoes back. Each watcher filters
 * stray dots and minus signs, then calls the matching conversion method, which formats its results
 * through parseToCientificNotation. The settings and hint buttons size a popup from the density
 * measured by ekran and show it from an AsyncTask's onPostExecute. The language code is kept in
 * SharedPreferences and applied as the default locale; picking a new one reruns onCreate.
 */
package com.lorverio.unitconverter;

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

public class Przelicznik_temperatura extends Activity implements
		android.text.TextWatcher, View.OnFocusChangeListener {
	EditText kel;
	EditText ran;
	EditText cal;
	EditText far;

	/**
	 * Dot count for the text being scanned, shared by all four watchers; each watcher's
	 * beforeTextChanged resets it so every scan starts from zero.
	 */
	int counter_kropek;
	int counter_minusuow;
	boolean hasFocus = true;
	boolean mamy_fokusa;

	SharedPreferences someData;
	/**
	 * Name of the private preferences file that holds the chosen language code under the key
	 * sharedString.
	 */
	public static String filename = "MySharedString";
	/**
	 * Language code in use: read at start-up, rewritten by zmien_jezyk, and used by showPopup2 to
	 * tick the matching checkbox.
	 */
	String dataReturned;
	/**
	 * Display density from ekran; selects the popup size bucket.
	 */
	double gestosc_pix;
	/**
	 * Display size in pixels from ekran; the popups are placed at fractions of it.
	 */
	int measuredWidth;
	int measuredHeight;
	/**
	 * Set by rozmiar_popupu or rozmiar_popupu2 just before each popup is built, so the size
	 * matches the button that was pressed.
	 */
	int popupWidth;
	int popupHeight;
	/**
	 * Limits the self-call at the end of onCreate to one extra pass per instance.
	 */
	int recreateCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_przelicznik_temperatura);
		// Runs first so that density and display size are known before any button can size a
		// popup.
		ekran();

		// CZCIONKA
		Typeface myCustomFont = Typeface.createFromAsset(getAssets(),
				"odstemplikBold.ttf");

		// AD
		AdView mAdView = (AdView) findViewById(R.id.adView8);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// OPEN SHARED PREFERENCES
		someData = getSharedPreferences(filename, MODE_PRIVATE);
		// With no language saved, the device's language goes to zaladuj_jezyk and the settings
		// checkboxes.
		dataReturned = someData.getString("sharedString", Locale.getDefault().getLanguage());
		Log.d("", dataReturned);

		// LANGUAGE
		zaladuj_jezyk(dataReturned);

		// ZAMIANA XML
		cal = (EditText) findViewById(R.id.editText1);
		far = (EditText) findViewById(R.id.editText2);
		kel = (EditText) findViewById(R.id.editText3);
		ran = (EditText) findViewById(R.id.editText4);
		cal.setTypeface(myCustomFont);
		far.setTypeface(myCustomFont);
		kel.setTypeface(myCustomFont);
		ran.setTypeface(myCustomFont);
		TextView n1 = (TextView) findViewById(R.id.textView1b);
		TextView n2 = (TextView) findViewById(R.id.textView2b);
		TextView n3 = (TextView) findViewById(R.id.textView3b);
		TextView n4 = (TextView) findViewById(R.id.textView4b);
		TextView n5 = (TextView) findViewById(R.id.konwerter_naglowek);
		TextView n6 = (TextView) findViewById(R.id.j1);
		TextView n7 = (TextView) findViewById(R.id.j2);
		TextView n8 = (TextView) findViewById(R.id.j3);
		TextView n9 = (TextView) findViewById(R.id.j4);
		n1.setTypeface(myCustomFont);
		n2.setTypeface(myCustomFont);
		n3.setTypeface(myCustomFont);
		n4.setTypeface(myCustomFont);
		n5.setTypeface(myCustomFont);
		n6.setTypeface(myCustomFont);
		n7.setTypeface(myCustomFont);
		n8.setTypeface(myCustomFont);
		n9.setTypeface(myCustomFont);
		// Html.fromHtml renders a raised o as the degree mark in these two unit labels.
		n6.setText(Html.fromHtml("<sup>o</sup>C"));
		n9.setText(Html.fromHtml("<sup>o</sup>R"));

		// POPUPY
		// settings
		Button show_settings = (Button) findViewById(R.id.show_settings);
		// Sizes the popup first, then shows it from the task's onPostExecute, which runs on the
		// main thread after a short background sleep.
		show_settings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				rozmiar_popupu();
				new OsobnyWatek2().execute();
			}
		});
		// hint
		Button show_hint = (Button) findViewById(R.id.show_hint);
		show_hint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				rozmiar_popupu2();
				new OsobnyWatek().execute();
			}
		});

		// Conversions are wired only through focus; see onFocusChange for when each watcher is
		// attached.
		cal.setOnFocusChangeListener(this);
		far.setOnFocusChangeListener(this);
		kel.setOnFocusChangeListener(this);
		ran.setOnFocusChangeListener(this);

		// RELOAD
		if (recreateCount < 1) {
			recreateCount++;
			onCreate(null);
		}
	}

	/**
	 * A field that gains focus clears all four texts and only then attaches its own watcher, so
	 * the clearing does not start a conversion from it. A field that loses focus detaches its
	 * watcher. A view matching none of the four ids is ignored.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v.equals(findViewById(R.id.editText1))) {
			if (hasFocus) {
				cal.setText("");
				far.setText("");
				kel.setText("");
				ran.setText("");

				cal.addTextChangedListener(tw_cal);
			} else {
				cal.removeTextChangedListener(tw_cal);
			}
		} else if (v.equals(findViewById(R.id.editText2))) {
			if (hasFocus) {
				far.setText("");
				cal.setText("");
				kel.setText("");
				ran.setText("");

				far.addTextChangedListener(tw_far);
			} else {
				far.removeTextChangedListener(tw_far);
			}
		} else if (v.equals(findViewById(R.id.editText3))) {
			if (hasFocus) {
				far.setText("");
				cal.setText("");
				kel.setText("");
				ran.setText("");

				kel.addTextChangedListener(tw_kel);
			} else {
				kel.removeTextChangedListener(tw_kel);
			}
		} else if (v.equals(findViewById(R.id.editText4))) {
			if (hasFocus) {
				far.setText("");
				cal.setText("");
				kel.setText("");
				ran.setText("");

				ran.addTextChangedListener(tw_ran);
			} else {
				ran.removeTextChangedListener(tw_ran);
			}
		}
	}

	/**
	 * Watcher for the Celsius field: filters the edit, then clears the other three fields or fills
	 * them from its text.
	 */
	private TextWatcher tw_cal = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);

					if (n == '.') {
						counter_kropek++;

						// A second dot, or a leading dot, removes the character just typed, or the
						// last one after a deletion.
						// Deleting edits the field and reports a new change to the watcher.
						if (counter_kropek > 1 || s.charAt(0) == '.') {
							// For example, typing a second dot at the end of 1.5 gives start 3 and
							// count 1, so delete(3, 4) removes it.
							s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
							counter_kropek = 0;
						}
					}
					// A minus after the first position causes the last character of the text to be
					// deleted.
					if (n == '-' && i > 0) {
						s = ((Editable) s).delete(s.length() - 1, s.length());
					}
					// For example, the text -. loses its dot and becomes -.
					if (s.length() >= 1) {
						if (s.charAt(0) == '-' && s.charAt(1) == '.') {
							s = ((Editable) s).delete(s.length() - 1, s.length());
						}
					}
				}
			} catch (Exception e) {
			}
			// Reads the field rather than s, so any deletions above are already reflected. A lone
			// minus is not converted, because Double.parseDouble would reject it.
			if (cal.getText().length() == 0) {
				far.setText("");
				kel.setText("");
				ran.setText("");
			} else if (cal.getText().length() != 0
					&& !cal.getText().toString().equals("-")) {
				cal();
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// Clears the shared dot count before each change so the scan in onTextChanged counts
			// from zero.
			counter_kropek = 0;
		}

		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Uses the same filtering as the Celsius watcher and converts through far().
	 */
	private TextWatcher tw_far = new TextWatcher() {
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
					if (n == '-' && i > 0) {
						s = ((Editable) s).delete(s.length() - 1, s.length());
					}
					if (s.length() >= 1) {
						if (s.charAt(0) == '-' && s.charAt(1) == '.') {
							s = ((Editable) s).delete(s.length() - 1, s.length());
						}
					}
				}
			} catch (Exception e) {
			}
			if (far.getText().length() == 0) {
				cal.setText("");
				kel.setText("");
				ran.setText("");
			} else if (far.getText().length() != 0
					&& !far.getText().toString().equals("-")) {
				far();
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			counter_kropek = 0;
		}

		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Kelvin watcher: its scan checks dots only, not minus signs.
	 */
	private TextWatcher tw_kel = new TextWatcher() {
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
			if (kel.getText().length() == 0) {
				cal.setText("");
				far.setText("");
				ran.setText("");
			} else if (kel.getText().toString().equals("0")) {
				cal.setText("-273.15");
				far.setText("-459.67");
				ran.setText("0");
			} else if (kel.getText().length() != 0
					&& !kel.getText().toString().equals("-")) {
				kel();
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			counter_kropek = 0;
		}

		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Rankine watcher: its scan checks dots only; zero gets the same fixed absolute-zero strings.
	 */
	private TextWatcher tw_ran = new TextWatcher() {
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
			if (ran.getText().length() == 0) {
				cal.setText("");
				far.setText("");
				kel.setText("");
			} else if (ran.getText().toString().equals("0")) {
				cal.setText("-273.15");
				far.setText("-459.67");
				kel.setText("0");
			} else if (ran.getText().length() != 0
					&& !ran.getText().toString().equals("-")) {
				ran();
			}
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			counter_kropek = 0;
		}

		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Computes K = C + 273.15, F = C * 1.8 + 32 and R = (C + 273.15) * 1.8. For example, 100 gives
	 * 373.15, 212.0 and 671.67. The text -273.15 sets Kelvin and Rankine to a literal 0 instead of
	 * a computed value.
	 */
	public void cal() {
		double a, b, c;
		if (cal.getText().toString().equals("-273.15")) {
			kel.setText("0");
		} else {
			a = Double.parseDouble(cal.getText().toString()) + 273.15;
			kel.setText(parseToCientificNotation(a));
		}

		b = (Double.parseDouble(cal.getText().toString()) * 1.8) + 32;
		far.setText(parseToCientificNotation(b));
		
		if (cal.getText().toString().equals("-273.15")) {
			ran.setText("0");
		} else {
			c = 1.8 * (Double.parseDouble(cal.getText().toString()) + 273.15);
			ran.setText(parseToCientificNotation(c));
		}
	}

	/**
	 * Computes C = (F - 32) / 1.8 and R = F + 459.67. The texts 32 and -459.67 map to fixed
	 * strings for the freezing point and absolute zero. For example, 212 gives 100.0 and 671.67.
	 */
	public void far() {
		double a, b, c;
		if (far.getText().toString().equals("32")) {
			cal.setText("0");
		} else {
			a = (Double.parseDouble(far.getText().toString()) - 32) / 1.8;
			cal.setText(parseToCientificNotation(a));
		}

		if (far.getText().toString().equals("32")) {
			kel.setText("273.15");
		} else if(far.getText().toString().equals("-459.67")){
			kel.setText("0");
		}
		else {
			
			// For example, 212 gives 180 / 1.8 + 273.15 = 373.15.
			b = ((Double.parseDouble(far.getText().toString()) - 32) / 1.8) + 273.15;
			kel.setText(parseToCientificNotation(b));
		}
		
		if (far.getText().toString().equals("-459.67")) {
			ran.setText("0");
		} else {
			c = Double.parseDouble(far.getText().toString()) + 459.67;
			ran.setText(parseToCientificNotation(c));
		}
		
	}

	/**
	 * Computes C = K - 273.15, F = (K - 273.15) * 1.8 + 32 and R = 1.8 * K. For example, 300 gives
	 * 26.85, 80.33 and 540.0. The text 273.15 is pinned to 0 and 32.
	 */
	public void kel() {
		double a, b, c;
		if (kel.getText().toString().equals("273.15")) {
			cal.setText("0");
		}else if(kel.getText().toString().equals("0")){
			cal.setText("-273.15");
		}
		else {
			a = Double.parseDouble(kel.getText().toString()) - 273.15;
			cal.setText(parseToCientificNotation(a));
		}

		if (kel.getText().toString().equals("273.15")) {
			far.setText("32");
		} else {
			b = (Double.parseDouble(kel.getText().toString()) - 273.15) * 1.8
					+ 32;
			far.setText(parseToCientificNotation(b));
		}

		c=1.8 * Double.parseDouble(kel.getText().toString());
		ran.setText(parseToCientificNotation(c));
	}

	/**
	 * Computes K = R / 1.8 and F = R - 459.67, with 459.67 giving a literal 0 for Fahrenheit. For
	 * example, 540 gives 300.0 and 80.33.
	 */
	public void ran() {
		double a, b, c;
		// 491.67 degrees Rankine is the freezing point of water (0 degrees Celsius)
		if (ran.getText().toString().equals("491.67")) {
			cal.setText("0");
		} else {
			// For example, 540 gives 540 / 1.8 - 273.15 = 26.85.
			a = (Double.parseDouble(ran.getText().toString()) / 1.8)
					- 273.15;
			cal.setText(parseToCientificNotation(a));
		}

		b=Double.parseDouble(ran.getText().toString()) / 1.8;
		kel.setText(parseToCientificNotation(b));
		
		if (ran.getText().toString().equals("459.67")) {
			far.setText("0");
		} else {
			c = (Double.parseDouble(ran.getText().toString()) - 459.67);
			far.setText(parseToCientificNotation(c));
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
	}

	/**
	 * Divides or multiplies by ten until one digit stands before the point, counting the exponent
	 * in cont, and keeps 0.### text with that power of ten. Exponents from -3 to 6 are then
	 * replaced by the plain value rounded to eight decimals. For example, 12345678 gives 1.235
	 * *10^7, 100 gives 100.0 and 0.0005 gives 5 *10^-4.
	 */
	public static String parseToCientificNotation(double value) {
		double a = value;
		int cont = 0;
		String wynik = null;
		final DecimalFormat DECIMAL_FORMATER = new DecimalFormat("0.###");

		// Values above 1 shrink until the integer part is zero, and each step records the previous
		// scale. For example, 100 ends with cont 3 and the text 1 *10^2.
		if (a > 1) {
			while ((int) a != 0) {
				a = a / 10;
				cont++;
				// The comma swap keeps a dot as the decimal mark even when the current locale
				// formats with a comma.
				wynik = DECIMAL_FORMATER.format(a * 10).replace(",", ".")
						+ " *10^" + (cont - 1);
			}
		} else {
			// zero can never be scaled to a non-zero integer part
			while (a != 0 && (int) a == 0) {
				a = a * 10;
				cont--;
				wynik = DECIMAL_FORMATER.format(a).replace(",", ".") + " *10^"
						+ cont;
			}
		}

		// Multiplying by 10^8, rounding and dividing back removes floating-point noise; for
		// example, 26.850000000000023 becomes 26.85.
		if (cont < 7 && cont > -4) {
			value *= 100000000;
			long a1 = Math.round(value);
			double b = ((double) a1) / 100000000;
			wynik = String.valueOf(b);
		}

		return wynik;
	}

	// LANGUAGE
	private void zaladuj_jezyk(String jezyk) {
		// Makes the code the default locale and pushes it into the base context's resources, so
		// views inflated afterwards use the matching strings. Nothing is saved here.
		Locale locale = new Locale(jezyk);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	// POPUPS
	private void showPopup(final Activity context) {
		// Shows the hint popup, sized by rozmiar_popupu2 from the click handler. Its top-left
		// corner sits at 1/56 of the display width and 1/7 of its height, for example 19, 274 on a
		// 1080 x 1920 display.
		Log.d("", "123");
		FrameLayout viewGroup = (FrameLayout) context
				.findViewById(R.id.popup);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.popup_ogolny, viewGroup);

		// CZCIONKA
		Typeface myCustomFont = Typeface.createFromAsset(getAssets(),
				"odstemplikBold.ttf");

		// ZAMIANA XML
		TextView t1 = (TextView) layout.findViewById(R.id.textView1);
		t1.setTypeface(myCustomFont);

		final PopupWindow popup = new PopupWindow(context);
		popup.setContentView(layout);
		Log.d("", "12123");
		popup.setWidth(popupWidth);
		popup.setHeight(popupHeight);
		popup.setFocusable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.showAtLocation(layout, Gravity.NO_GRAVITY, measuredWidth / 56,
				measuredHeight / 7);

		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				popup.dismiss();
			}
		});
	}

	/**
	 * Shows the settings popup: four language checkboxes ticked from dataReturned and a rate box.
	 * It is placed at 1/7 of the display width and height, for example 154, 274 on 1080 x 1920.
	 */
	private void showPopup2(final Activity context) {
		Log.d("", "123");
		FrameLayout viewGroup = (FrameLayout) context
				.findViewById(R.id.popup);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		final View layout = layoutInflater.inflate(R.layout.activity_popup_settings,
				viewGroup);

		// CZCIONKA
		Typeface myCustomFont = Typeface.createFromAsset(getAssets(),
				"odstemplikBold.ttf");
		
		Log.d("", "123");
		// ZAMIANA XML
		final CheckBox en = (CheckBox) layout.findViewById(R.id.checkBox1);
		final CheckBox pl = (CheckBox) layout.findViewById(R.id.checkBox2);
		final CheckBox de = (CheckBox) layout.findViewById(R.id.checkBox3);
		final CheckBox pt = (CheckBox) layout.findViewById(R.id.checkBox4);
		CheckBox rate = (CheckBox) layout.findViewById(R.id.rate);

		Log.d("da", dataReturned);
		
		// Any code other than these four leaves every box unchecked.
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

		// Each language box acts like a radio button: ticking it unticks the other three and
		// switches the language. Unticking the current box does nothing, leaving no box ticked.
		en.setOnClickListener(new View.OnClickListener() {
			@Override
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
			@Override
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
			@Override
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
			@Override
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
			@Override
			public void onClick(View v) {
				// Opens the store app for this package; if no app handles market links, the
				// ActivityNotFoundException handler opens the store's web page instead.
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
	 * Applies the code the same way as zaladuj_jezyk, saves it with a blocking commit and reads it
	 * back into dataReturned. It then reruns onCreate so the layout is rebuilt in the new
	 * language; recreateCount is already 1, so no extra pass follows.
	 */
	private void zmien_jezyk(String jezyk) {
		Locale locale = new Locale(jezyk);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		
		SharedPreferences.Editor editor = someData.edit();
		editor.putString("sharedString", jezyk);
		editor.commit();
		
		dataReturned = someData.getString("sharedString", "Couldnt load data");
		onCreate(null);
	}

	/**
	 * Sleeps 1 ms off the main thread, then shows the settings popup from onPostExecute on the
	 * main thread.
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
		protected void onPostExecute(Void execute) {
			showPopup2(Przelicznik_temperatura.this);
		}
	}

	/**
	 * Sleeps 1 ms off the main thread, then shows the hint popup from onPostExecute on the main
	 * thread.
	 */
	private class OsobnyWatek extends AsyncTask<Void, Void, Void> {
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
		protected void onPostExecute(Void execute) {
			showPopup(Przelicznik_temperatura.this);
		}
	}

	/**
	 * Sets fixed pixel sizes for the settings popup by density bucket. For example, density 2.0
	 * gives 519 x 973. Density below 1 takes the 1.0 size.
	 */
	private void rozmiar_popupu() {
		// POPUP
		if (gestosc_pix < 1.5) {
			popupWidth = 260;
			popupHeight = 400;
		} else if ((gestosc_pix >= 1.5) && (gestosc_pix < 2)) {
			popupWidth = 390;
			popupHeight = 730;
		} else if ((gestosc_pix >= 2) && (gestosc_pix < 2.5)) {
			popupWidth = 519;
			popupHeight = 973;
		} else if ((gestosc_pix >= 2.5) && (gestosc_pix < 3)) {
			popupWidth = 649;
			popupHeight = 1217;
		} else if ((gestosc_pix >= 3) && (gestosc_pix < 3.5)) {
			popupWidth = 779;
			popupHeight = 1460;
		} else if ((gestosc_pix >= 3.5) && (gestosc_pix < 4)) {
			popupWidth = 909;
			popupHeight = 1703;
		} else if ((gestosc_pix >= 4)) {
			popupWidth = 1038;
			popupHeight = 1946;
		}
	}

	/**
	 * Hint popup sizes use the same density cut-offs as rozmiar_popupu. For example, density 3.0
	 * gives 1038 x 1100, and anything below 1.5 gives 346 x 367.
	 */
	private void rozmiar_popupu2() {
		// POPUP
		if (gestosc_pix < 1.5) {
			popupWidth = 346;
			popupHeight = 367;
		} else if ((gestosc_pix >= 1.5) && (gestosc_pix < 2)) {
			popupWidth = 490;
			popupHeight = 520;
		} else if ((gestosc_pix >= 2) && (gestosc_pix < 2.5)) {
			popupWidth = 692;
			popupHeight = 734;
		} else if ((gestosc_pix >= 2.5) && (gestosc_pix < 3)) {
			popupWidth = 865;
			popupHeight = 918;
		} else if ((gestosc_pix >= 3) && (gestosc_pix < 3.5)) {
			popupWidth = 1038;
			popupHeight = 1100;
		} else if ((gestosc_pix >= 3.5) && (gestosc_pix < 4)) {
			popupWidth = 1211;
			popupHeight = 1285;
		} else if ((gestosc_pix >= 4)) {
			popupWidth = 1384;
			popupHeight = 1468;
		}
	}

	// ROZMIAR EKRANU
	public double ekran() {
		// Both branches store density and display size the same way, so the large-screen check
		// does not change the result. API 13 and up uses getSize; older versions use getWidth and
		// getHeight. onCreate ignores the returned density.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			WindowManager w = getWindowManager();

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				Point size = new Point();
				w.getDefaultDisplay().getSize(size);
				measuredWidth = size.x;
				measuredHeight = size.y;
			} else {
				Display d = w.getDefaultDisplay();
				measuredWidth = d.getWidth();
				measuredHeight = d.getHeight();
			}
			gestosc_pix = metrics.density;
		} else {
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			WindowManager w = getWindowManager();

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
				Point size = new Point();
				w.getDefaultDisplay().getSize(size);
				measuredWidth = size.x;
				measuredHeight = size.y;
			} else {
				Display d = w.getDefaultDisplay();
				measuredWidth = d.getWidth();
				measuredHeight = d.getHeight();
			}
			gestosc_pix = metrics.density;
		}

		return gestosc_pix;
	}
}
