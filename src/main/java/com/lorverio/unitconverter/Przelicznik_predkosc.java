/*
 * Converts a speed typed into any one of ten EditText fields into the other nine. It also shows a
 * hint popup and a settings popup whose checkboxes switch the UI language. A field that gains
 * focus clears all ten and gets its own TextWatcher, which strips a second or leading dot and
 * calls the conversion method named after that field. Each conversion method works out the value
 * for kmh (or uses it directly), derives the rest and writes each one through
 * parseToCientificNotation. The language code is kept in SharedPreferences and applied to the
 * default Locale during onCreate; choosing another one reruns onCreate. Popup size and position
 * come from fields filled by ekran and rozmiar_popupu/rozmiar_popupu2, which must have run before
 * an AsyncTask shows the popup.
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
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Its own three TextWatcher callbacks are empty; input is handled by the ten per-field watcher
 * objects below. As OnFocusChangeListener, one onFocusChange serves all ten fields.
 */
public class Przelicznik_predkosc extends Activity implements TextWatcher, OnFocusChangeListener{

	/**
	 * The ten fields all show the same speed: the focused one holds the typed value and the other
	 * nine the converted results. They are reassigned on every onCreate pass, so they refer to the
	 * views of the current content view.
	 */
	EditText kmh, ms,mh,milh,kmmin,sts, minkm, minmil, prsw, knot;
	/**
	 * Language code read from preferences during onCreate and reread by zmien_jezyk; showPopup2
	 * compares it with "en", "pl", "de" and "pt" to tick a box.
	 */
	String dataReturned;
	/**
	 * Screen size in pixels, filled by ekran and used only to place the popups.
	 */
	int measuredHeight, measuredWidth;
	/**
	 * Pixel size of the next popup, set by rozmiar_popupu or rozmiar_popupu2 just before it is
	 * shown; both popups share these fields.
	 */
	int popupWidth, popupHeight;
	/**
	 * Display density from ekran, for example 2.0 on a 2x screen; selects the popup size bucket.
	 */
	double gestosc_pix;
	/**
	 * Dot counter shared by all ten watchers; each watcher's beforeTextChanged resets it so every
	 * onTextChanged counts from zero.
	 */
	int counter_kropek;
	/**
	 * Name of the SharedPreferences file that holds the language under the key "sharedString".
	 */
	public static String filename = "MySharedString";
	SharedPreferences someData;
	boolean hasFocus = true;
	/**
	 * Limits the self-call at the end of onCreate to one extra pass.
	 */
	int recreateCount = 0;
	
	/**
	 * Measures the display, loads a banner ad, applies the stored language, sets the font on
	 * fields and labels, and wires the buttons and focus listeners. It is also called directly
	 * with null, from its own end and from zmien_jezyk, to rebuild the screen; each call sets the
	 * content view again and rebinds every field.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_przelicznik_predkosc);

		// Runs first so density and screen size are known before either popup button can be
		// pressed.
		ekran();
		
		AdView mAdView = (AdView) findViewById(R.id.adView6);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
		
		// MODE_PRIVATE keeps the preferences file to this app.
		someData = getSharedPreferences(filename, MODE_PRIVATE);
		dataReturned = someData.getString("sharedString", Locale.getDefault().getLanguage());
		
		Log.d("", dataReturned);
		
		// On the first pass the layout was already inflated before this locale took effect; the
		// extra pass at the end of onCreate inflates it again with the locale in force.
		zaladuj_jezyk(dataReturned);
		
		// One Typeface is shared by the ten fields, their ten labels and the eleven headings
		// below.
		Typeface myCustomFont = Typeface.createFromAsset(getAssets(),
				"odstemplikBold.ttf");
		
		kmh = (EditText) findViewById(R.id.editText1);
		ms = (EditText) findViewById(R.id.editText2);
		mh = (EditText) findViewById(R.id.editText3);
		milh = (EditText) findViewById(R.id.editText4);
		kmmin = (EditText) findViewById(R.id.editText5);
		sts = (EditText) findViewById(R.id.editText6);
		minkm = (EditText) findViewById(R.id.editText7);
		minmil = (EditText) findViewById(R.id.editText8);
		prsw = (EditText) findViewById(R.id.editText9);
		knot = (EditText) findViewById(R.id.editText10);

		kmh.setTypeface(myCustomFont);
		ms.setTypeface(myCustomFont);
		mh.setTypeface(myCustomFont);
		milh.setTypeface(myCustomFont);
		kmmin.setTypeface(myCustomFont);
		sts.setTypeface(myCustomFont);
		minkm.setTypeface(myCustomFont);
		minmil.setTypeface(myCustomFont);
		prsw.setTypeface(myCustomFont);
		knot.setTypeface(myCustomFont);

		TextView n1 = (TextView) findViewById(R.id.textView1b);
		TextView n2 = (TextView) findViewById(R.id.textView2b);
		TextView n3 = (TextView) findViewById(R.id.textView3b);
		TextView n4 = (TextView) findViewById(R.id.textView4b);
		TextView n5 = (TextView) findViewById(R.id.textView5b);
		TextView n6 = (TextView) findViewById(R.id.textView6b);
		TextView n7 = (TextView) findViewById(R.id.textView7b);
		TextView n8 = (TextView) findViewById(R.id.textView8b);
		TextView n9 = (TextView) findViewById(R.id.textView9b);
		TextView n10 = (TextView) findViewById(R.id.textView10b);

		n1.setTypeface(myCustomFont);
		n2.setTypeface(myCustomFont);
		n3.setTypeface(myCustomFont);
		n4.setTypeface(myCustomFont);
		n5.setTypeface(myCustomFont);
		n6.setTypeface(myCustomFont);
		n7.setTypeface(myCustomFont);
		n8.setTypeface(myCustomFont);
		n9.setTypeface(myCustomFont);
		n10.setTypeface(myCustomFont);

		TextView n15 = (TextView) findViewById(R.id.konwerter_naglowek);
		TextView n16 = (TextView) findViewById(R.id.j1);
		TextView n17 = (TextView) findViewById(R.id.j2);
		TextView n18 = (TextView) findViewById(R.id.j3);
		TextView n19 = (TextView) findViewById(R.id.j4);
		TextView n20 = (TextView) findViewById(R.id.j5);
		TextView n21 = (TextView) findViewById(R.id.j6);
		TextView n22 = (TextView) findViewById(R.id.j7);
		TextView n23 = (TextView) findViewById(R.id.j8);
		TextView n24 = (TextView) findViewById(R.id.j9);
		TextView n25 = (TextView) findViewById(R.id.j10);

		n15.setTypeface(myCustomFont);
		n16.setTypeface(myCustomFont);
		n17.setTypeface(myCustomFont);
		n18.setTypeface(myCustomFont);
		n19.setTypeface(myCustomFont);
		n20.setTypeface(myCustomFont);
		n21.setTypeface(myCustomFont);
		n22.setTypeface(myCustomFont);
		n23.setTypeface(myCustomFont);
		n24.setTypeface(myCustomFont);
		n25.setTypeface(myCustomFont);

		// Sizing must come before the task starts, because showPopup2 reads popupWidth and
		// popupHeight when it runs.
		final Button show_settings = (Button) findViewById(R.id.show_settings);
		show_settings.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				rozmiar_popupu();
				new OsobnyWatek2().execute();
			}

		});
		
		// Same order for the hint popup: rozmiar_popupu2 fills the shared size fields before
		// OsobnyWatek shows it.
		final Button show_hint = (Button) findViewById(R.id.show_hint);
		show_hint.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				rozmiar_popupu2();
				new OsobnyWatek().execute();
			}

		});
		// No watcher is added here; onFocusChange attaches a field's watcher only while that field
		// has focus.
		kmh.setOnFocusChangeListener(this);
		ms.setOnFocusChangeListener(this);
		mh.setOnFocusChangeListener(this);
		milh.setOnFocusChangeListener(this);
		kmmin.setOnFocusChangeListener(this);
		sts.setOnFocusChangeListener(this);
		minkm.setOnFocusChangeListener(this);
		minmil.setOnFocusChangeListener(this);
		prsw.setOnFocusChangeListener(this);
		knot.setOnFocusChangeListener(this);
		
		// On the first creation the whole body, setContentView included, runs a second time with
		// the stored locale already applied. recreateCount then stays at 1, so the later call from
		// zmien_jezyk runs the body only once.
		if(recreateCount < 1){
			recreateCount++;
		onCreate(null);
		}
	}
	
	/**
	 * Gaining focus clears all ten fields and attaches only that field's watcher; losing focus
	 * removes it. Clearing happens before the watcher is added, so it triggers no conversion. A
	 * watcher is added only on focus gain and removed on focus loss, so the results a conversion
	 * writes into the other fields start no further conversions. A field showing a result such as
	 * "3.6 *10^4" is always emptied before it can be typed into. The parameter hasFocus hides the
	 * field of the same name.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v.equals(findViewById(R.id.editText1))) {
			if (hasFocus) {
				kmh.setText("");
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
				kmh.addTextChangedListener(tw_kmh);
			} else {
				kmh.removeTextChangedListener(tw_kmh);
			}
		} else if (v.equals(findViewById(R.id.editText2))) {
			if (hasFocus) {
				kmh.setText("");
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
				ms.addTextChangedListener(tw_ms);
			} else {
				ms.removeTextChangedListener(tw_ms);
			}
		} else if (v.equals(findViewById(R.id.editText3))) {
			if (hasFocus) {
				kmh.setText("");
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
				mh.addTextChangedListener(tw_mh);
			} else {
				mh.removeTextChangedListener(tw_mh);
			}
		} else if (v.equals(findViewById(R.id.editText4))) {
			if (hasFocus) {
				kmh.setText("");
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
				milh.addTextChangedListener(tw_milh);
			} else {
				milh.removeTextChangedListener(tw_milh);
			}
		} else if (v.equals(findViewById(R.id.editText5))) {
			if (hasFocus) {
				kmh.setText("");
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
				kmmin.addTextChangedListener(tw_kmmin);
			} else {
				kmmin.removeTextChangedListener(tw_kmmin);
			}
		} else if (v.equals(findViewById(R.id.editText6))) {
			if (hasFocus) {
				kmh.setText("");
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
				sts.addTextChangedListener(tw_sts);
			} else {
				sts.removeTextChangedListener(tw_sts);
			}
		} else if (v.equals(findViewById(R.id.editText7))) {
			if (hasFocus) {
				kmh.setText("");
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
				minkm.addTextChangedListener(tw_minkm);
			} else {
				minkm.removeTextChangedListener(tw_minkm);
			}
		} else if (v.equals(findViewById(R.id.editText8))) {
			if (hasFocus) {
				kmh.setText("");
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
				minmil.addTextChangedListener(tw_minmil);
			} else {
				minmil.removeTextChangedListener(tw_minmil);
			}
		} else if (v.equals(findViewById(R.id.editText9))) {
			if (hasFocus) {
				kmh.setText("");
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
				prsw.addTextChangedListener(tw_prsw);
			} else {
				prsw.removeTextChangedListener(tw_prsw);
			}
		} else if (v.equals(findViewById(R.id.editText10))) {
			if (hasFocus) {
				kmh.setText("");
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
				knot.addTextChangedListener(tw_knot);
			} else {
				knot.removeTextChangedListener(tw_knot);
			}
		}
		
	}
	
	/**
	 * Watcher for kmh, attached only while kmh has focus. On each edit it first strips a second
	 * dot or a leading dot, then either empties the other nine fields or converts through kmh().
	 */
	private TextWatcher tw_kmh = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				// The counter is zero here because beforeTextChanged has just run for this edit,
				// and the loop counts every dot in the whole text, not just the typed one.
				// Example: typing a dot after "1.5" gives "1.5." with start 3 and count 1; the
				// second dot makes the counter 2 and range 3..4 is deleted, leaving "1.5". A dot
				// typed into an empty field is removed the same way, leaving empty text.
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);
					
					if(n == '.') {
						counter_kropek++;
					if (counter_kropek > 1 || (s.charAt(0) == '.')) {
						// Drops the character just typed (the last one after a deletion) when there is a
						// second dot or the text
						// starts with a dot. The cast holds because an EditText hands its Editable
						// to the watcher. The delete changes the text from inside this callback, so
						// the watcher runs again on the shorter text. The loop reads s.length() on
						// each pass, so it stops at the new end.
						s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
						counter_kropek = 0;
					  }
					}
				}
			} catch (Exception e) {

			}
			// Empty text clears the other nine fields; any other value is converted. The parse in
			// the conversion runs outside the try, so text that Double.parseDouble cannot read
			// throws.
			if (kmh.getText().length() == 0) {
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
			} else
				kmh();

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// Runs before every change, including the deletions made from inside onTextChanged, so
			// each count starts afresh.
			counter_kropek = 0;
		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Watcher for ms, held only while ms has focus; the same dot screening as tw_kmh, then empty
	 * text clears the other nine fields and anything else goes to ms().
	 */
	private TextWatcher tw_ms = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);
					if(n == '.') {
						counter_kropek++;
					if (counter_kropek > 1 || (s.charAt(0) == '.')) {
						s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
						counter_kropek = 0;
					  }
					}
				}
			} catch (Exception e) {

			}

			if (ms.getText().length() == 0) {
				kmh.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
			} else
				ms();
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
	 * Watcher for mh, built like tw_kmh: dots are screened, then empty text clears the others and
	 * any other text calls mh().
	 */
	private TextWatcher tw_mh = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

			try {
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);
					if(n == '.') {
						counter_kropek++;
					if (counter_kropek > 1 || (s.charAt(0) == '.')) {
						s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
						counter_kropek = 0;
					}
					}
				}
			} catch (Exception e) {

			}

			if (mh.getText().length() == 0) {
				ms.setText("");
				kmh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
			} else
				mh();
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
	 * Watcher for milh with the same dot check; non-empty text is converted by milh().
	 */
	private TextWatcher tw_milh = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);
					if(n == '.') {
						counter_kropek++;
					if (counter_kropek > 1 || (s.charAt(0) == '.')) {
						s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
						counter_kropek = 0;
					}
					}
				}
			} catch (Exception e) {

			}

			if (milh.getText().length() == 0) {
				ms.setText("");
				mh.setText("");
				kmh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
			} else {
				milh();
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
	 * Watcher for kmmin with the same dot check; non-empty text is converted by kmmin(), where 0
	 * gives infinite results.
	 */
	private TextWatcher tw_kmmin = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);
					if(n == '.') {
						counter_kropek++;
					if (counter_kropek > 1 || (s.charAt(0) == '.')) {
						s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
						counter_kropek = 0;
					}
					}
				}
			} catch (Exception e) {

			}

			if (kmmin.getText().length() == 0) {
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmh.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
			} else {
				kmmin();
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
	 * Watcher for sts with the same dot check; non-empty text is converted by sts().
	 */
	private TextWatcher tw_sts = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);
					if(n == '.') {
						counter_kropek++;
					if (counter_kropek > 1 || (s.charAt(0) == '.')) {
						s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
						counter_kropek = 0;
					}
					}
				}
			} catch (Exception e) {

			}

			if (sts.getText().length() == 0) {
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				kmh.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
			} else {
				sts();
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
	 * Watcher for minkm with the same dot check; non-empty text is converted by minkm(), where 0
	 * gives infinite speeds.
	 */
	private TextWatcher tw_minkm = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);
					if(n == '.') {
						counter_kropek++;
					if (counter_kropek > 1 || (s.charAt(0) == '.')) {
						s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
						counter_kropek = 0;
					}
					}
				}
			} catch (Exception e) {

			}
			if (minkm.getText().length() == 0) {
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				kmh.setText("");
				minmil.setText("");
				prsw.setText("");
				knot.setText("");
			} else {
				minkm();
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
	 * Watcher for minmil with the same dot check; non-empty text is converted by minmil().
	 */
	private TextWatcher tw_minmil = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);
					if(n == '.') {
						counter_kropek++;
					if (counter_kropek > 1 || (s.charAt(0) == '.')) {
						s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
						counter_kropek = 0;
					}
					}
				}
			} catch (Exception e) {

			}

			if (minmil.getText().length() == 0) {
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				kmh.setText("");
				prsw.setText("");
				knot.setText("");
			} else {
				minmil();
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
	 * Watcher for prsw with the same dot check; non-empty text is converted by prsw().
	 */
	private TextWatcher tw_prsw = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);
					if(n == '.') {
						counter_kropek++;
					if (counter_kropek > 1 || (s.charAt(0) == '.')) {
						s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
						counter_kropek = 0;
					}
					}
				}
			} catch (Exception e) {

			}

			if (prsw.getText().length() == 0) {
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				kmh.setText("");
				knot.setText("");
			} else {
				prsw();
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
	 * Watcher for knot with the same dot check; non-empty text is converted by knot().
	 */
	private TextWatcher tw_knot = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				for (int i = 0; i < s.length(); i++) {
					char n = s.charAt(i);
					if(n == '.') {
						counter_kropek++;
					if (counter_kropek > 1 || (s.charAt(0) == '.')) {
						s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
						counter_kropek = 0;
					}
					}
				}
			} catch (Exception e) {

			}

			if (knot.getText().length() == 0) {
				ms.setText("");
				mh.setText("");
				milh.setText("");
				kmmin.setText("");
				sts.setText("");
				minkm.setText("");
				minmil.setText("");
				prsw.setText("");
				kmh.setText("");
			} else {
				knot();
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
	 * Converts the value in kmh. ms gets it divided by 3.6, mh times 1000, milh divided by
	 * 1.609344 (kilometres per mile) and kmmin divided by 60; the rest follow from those. The
	 * letters a to i map to different fields in each conversion method, so only the setText calls
	 * show which is which. Example with 36: ms 10.0, mh 36000.0, milh about 22.3694, kmmin 0.6,
	 * sts 32.8, minkm about 1.6667, minmil about 2.6822, prsw "3.333 *10^-8", knot about 19.44.
	 * Input 0 makes d zero, so minkm and minmil show "Infinity".
	 */
	public void kmh() {
		double a = Double.parseDouble(kmh.getText().toString()) / 3.6;
		double b = Double.parseDouble(kmh.getText().toString()) * 1000;
		double c = Double.parseDouble(kmh.getText().toString()) / 1.609344;
		double d = Double.parseDouble(kmh.getText().toString()) / 60;
		double e = a * 3.28;
		double f = 1 / d;
		double g = f * 1.609344;
		double h = a / (3 * Math.pow(10, 8));
		double i = a / 0.5144;

		ms.setText(parseToCientificNotation(a));
		mh.setText(parseToCientificNotation(b));
		milh.setText(parseToCientificNotation(c));
		kmmin.setText(parseToCientificNotation(d));
		sts.setText(parseToCientificNotation(e));
		minkm.setText(parseToCientificNotation(f));
		minmil.setText(parseToCientificNotation(g));
		prsw.setText(parseToCientificNotation(h));
		knot.setText(parseToCientificNotation(i));

	}

	/**
	 * a is the kmh value (input × 3.6); mh, milh, kmmin and the two reciprocal fields derive from
	 * a, while sts, prsw and knot use the raw input. Example with 10: kmh 36.0, mh 36000.0, sts
	 * 32.8, knot about 19.44.
	 */
	public void ms() {
		double a = Double.parseDouble(ms.getText().toString()) * 3.6;
		double b = a * 1000;
		double c = a / 1.609344;
		double d = a / 60;
		double e = Double.parseDouble(ms.getText().toString()) * 3.28;
		double f = 1 / d;
		double g = f * 1.609344;
		double h = Double.parseDouble(ms.getText().toString())
				/ (3 * Math.pow(10, 8));
		double i = Double.parseDouble(ms.getText().toString()) / 0.5144;

		kmh.setText(parseToCientificNotation(a));
		mh.setText(parseToCientificNotation(b));
		milh.setText(parseToCientificNotation(c));
		kmmin.setText(parseToCientificNotation(d));
		sts.setText(parseToCientificNotation(e));
		minkm.setText(parseToCientificNotation(f));
		minmil.setText(parseToCientificNotation(g));
		prsw.setText(parseToCientificNotation(h));
		knot.setText(parseToCientificNotation(i));

	}

	/**
	 * Divides by 1000 to get the kmh value; the ms-based fields use b = a / 3.6. Example with
	 * 36000: kmh 36.0, ms 10.0, kmmin 0.6, sts 32.8.
	 */
	public void mh() {
		double a = Double.parseDouble(mh.getText().toString()) / 1000;
		double b = a / 3.6;
		double c = a / 1.609344;
		double d = a / 60;
		double e = b * 3.28;
		double f = 1 / d;
		double g = f * 1.609344;
		double h = b / (3 * Math.pow(10, 8));
		double i = b / 0.5144;

		kmh.setText(parseToCientificNotation(a));
		ms.setText(parseToCientificNotation(b));
		milh.setText(parseToCientificNotation(c));
		kmmin.setText(parseToCientificNotation(d));
		sts.setText(parseToCientificNotation(e));
		minkm.setText(parseToCientificNotation(f));
		minmil.setText(parseToCientificNotation(g));
		prsw.setText(parseToCientificNotation(h));
		knot.setText(parseToCientificNotation(i));

	}

	/**
	 * Multiplies by 1.609344 to get kmh, then derives the rest from a and b = a / 3.6 as mh()
	 * does. Example with 10: kmh 16.09344, ms about 4.4704, mh 16093.44.
	 */
	public void milh() {
		double a = Double.parseDouble(milh.getText().toString()) * 1.609344;
		double b = a / 3.6;
		double c = a * 1000;
		double d = a / 60;
		double e = b * 3.28;
		double f = 1 / d;
		double g = f * 1.609344;
		double h = b / (3 * Math.pow(10, 8));
		double i = b / 0.5144;

		kmh.setText(parseToCientificNotation(a));
		ms.setText(parseToCientificNotation(b));
		mh.setText(parseToCientificNotation(c));
		kmmin.setText(parseToCientificNotation(d));
		sts.setText(parseToCientificNotation(e));
		minkm.setText(parseToCientificNotation(f));
		minmil.setText(parseToCientificNotation(g));
		prsw.setText(parseToCientificNotation(h));
		knot.setText(parseToCientificNotation(i));

	}

	/**
	 * kmh is the input × 60, while minkm is the reciprocal of the input itself and minmil is that
	 * × 1.609344. Example with 0.6: kmh 36.0, ms 10.0, minkm about 1.6667, minmil about 2.6822.
	 * Input 0 makes minkm and minmil infinite.
	 */
	public void kmmin() {
		double a = Double.parseDouble(kmmin.getText().toString()) * 60;
		double b = a / 3.6;
		double c = a * 1000;
		double d = a / 1.609344;
		double e = b * 3.28;
		double f = 1 / Double.parseDouble(kmmin.getText().toString());
		double g = f * 1.609344;
		double h = b / (3 * Math.pow(10, 8));
		double i = b / 0.5144;

		kmh.setText(parseToCientificNotation(a));
		ms.setText(parseToCientificNotation(b));
		mh.setText(parseToCientificNotation(c));
		milh.setText(parseToCientificNotation(d));
		sts.setText(parseToCientificNotation(e));
		minkm.setText(parseToCientificNotation(f));
		minmil.setText(parseToCientificNotation(g));
		prsw.setText(parseToCientificNotation(h));
		knot.setText(parseToCientificNotation(i));
	}

	/**
	 * Divides by 3.28 and multiplies by 3.6 to get kmh; b = a / 3.6 then gives back the ms value.
	 * Example with 32.8: kmh 36.0, ms 10.0, mh 36000.0.
	 */
	public void sts() {
		double a = (Double.parseDouble(sts.getText().toString()) / 3.28)
				* 3.6;
		double b = a / 3.6;
		double c = a * 1000;
		double d = a / 1.609344;
		double e = a / 60;
		double f = 1 / e;
		double g = f * 1.609344;
		double h = b / (3 * Math.pow(10, 8));
		double i = b / 0.5144;

		kmh.setText(parseToCientificNotation(a));
		ms.setText(parseToCientificNotation(b));
		mh.setText(parseToCientificNotation(c));
		milh.setText(parseToCientificNotation(d));
		kmmin.setText(parseToCientificNotation(e));
		minkm.setText(parseToCientificNotation(f));
		minmil.setText(parseToCientificNotation(g));
		prsw.setText(parseToCientificNotation(h));
		knot.setText(parseToCientificNotation(i));

	}

	/**
	 * kmh is 60 divided by the input, the inverse of how kmh() derives minkm; minmil is the input
	 * × 1.609344. Example with 5: kmh 12.0, ms about 3.3333, kmmin 0.2, minmil 8.04672. Input 0
	 * makes kmh and every speed field "Infinity" and minmil 0.0.
	 */
	public void minkm() {
		double a = 60 / Double.parseDouble(minkm.getText().toString());
		double b = a / 3.6;
		double c = a * 1000;
		double d = a / 1.609344;
		double e = a / 60;
		double f = b * 3.28;
		double g = Double.parseDouble(minkm.getText().toString())
				* 1.609344;
		double h = b / (3 * Math.pow(10, 8));
		double i = b / 0.5144;

		kmh.setText(parseToCientificNotation(a));
		ms.setText(parseToCientificNotation(b));
		mh.setText(parseToCientificNotation(c));
		milh.setText(parseToCientificNotation(d));
		kmmin.setText(parseToCientificNotation(e));
		sts.setText(parseToCientificNotation(f));
		minmil.setText(parseToCientificNotation(g));
		prsw.setText(parseToCientificNotation(h));
		knot.setText(parseToCientificNotation(i));

	}

	/**
	 * kmh is 96.56064 (60 × 1.609344) divided by the input, written as a reciprocal; minkm is then
	 * 60 / kmh. Example with 8: kmh 12.07008, kmmin about 0.2012, minkm about 4.9710.
	 */
	public void minmil() {
		double a = 1 / (Double.parseDouble(minmil.getText().toString()) / 96.56064);
		double b = a / 3.6;
		double c = a * 1000;
		double d = a / 1.609344;
		double e = a / 60;
		double f = b * 3.28;
		double g = 1 / e;
		double h = b / (3 * Math.pow(10, 8));
		double i = b / 0.5144;

		kmh.setText(parseToCientificNotation(a));
		ms.setText(parseToCientificNotation(b));
		mh.setText(parseToCientificNotation(c));
		milh.setText(parseToCientificNotation(d));
		kmmin.setText(parseToCientificNotation(e));
		sts.setText(parseToCientificNotation(f));
		minkm.setText(parseToCientificNotation(g));
		prsw.setText(parseToCientificNotation(h));
		knot.setText(parseToCientificNotation(i));

	}

	/**
	 * b, written to ms, is the input × 3 × 10^8, and a, written to kmh, is that × 3.6; here h goes
	 * to minmil and i to knot. Example with 0.00000001: ms 3.0, kmh 10.8, mh 10800.0.
	 */
	public void prsw() {
		double a = (3 * Math.pow(10, 8)) * Double.parseDouble(prsw.getText().toString()) * 3.6;
		double b = Double.parseDouble(prsw.getText().toString())
				* (3 * Math.pow(10, 8));
		double c = a * 1000;
		double d = a / 1.609344;
		double e = a / 60;
		double f = b * 3.28;
		double g = 1 / e;
		double h = g * 1.609344;
		double i = b / 0.5144;

		kmh.setText(parseToCientificNotation(a));
		ms.setText(parseToCientificNotation(b));
		mh.setText(parseToCientificNotation(c));
		milh.setText(parseToCientificNotation(d));
		kmmin.setText(parseToCientificNotation(e));
		sts.setText(parseToCientificNotation(f));
		minkm.setText(parseToCientificNotation(g));
		minmil.setText(parseToCientificNotation(h));
		knot.setText(parseToCientificNotation(i));

	}

	/**
	 * Multiplies by 1.851984 to get kmh; the fields derived from ms use b = a / 3.6. Example with
	 * 10: kmh 18.51984, ms about 5.1444, mh 18519.84.
	 */
	public void knot() {
		double a = Double.parseDouble(knot.getText().toString()) * 1.851984;
		double b = a / 3.6;
		double c = a * 1000;
		double d = a / 1.609344;
		double e = a / 60;
		double f = b * 3.28;
		double g = 1 / e;
		double h = g * 1.609344;
		double i = b / (3 * Math.pow(10, 8));

		kmh.setText(parseToCientificNotation(a));
		ms.setText(parseToCientificNotation(b));
		mh.setText(parseToCientificNotation(c));
		milh.setText(parseToCientificNotation(d));
		kmmin.setText(parseToCientificNotation(e));
		sts.setText(parseToCientificNotation(f));
		minkm.setText(parseToCientificNotation(g));
		minmil.setText(parseToCientificNotation(h));
		prsw.setText(parseToCientificNotation(i));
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

	// Returns "mantissa *10^exponent" for very large or small values, otherwise the value rounded to 8 decimals
	public static String parseToCientificNotation(double value) {
		// A speed of 0 gives an infinite pace (1 / 0), which neither loop below would finish.
		if (Double.isInfinite(value))
			return String.valueOf(value);

		// For value > 1 the first loop divides by 10 until the integer part is 0, so cont ends as
		// the number of integer digits: 36000 gives cont 5 and wynik "3.6 *10^4". Otherwise the
		// second loop multiplies by 10 until the integer part is non-zero: 3.33e-8 gives cont -8
		// and "3.333 *10^-8". Exactly 0 or 1, and negatives with a non-zero integer part, skip
		// both loops and keep cont 0.
		int cont = 0;
		double value2 = value;
		String wynik = null;
		// DecimalFormat follows the default Locale, which zaladuj_jezyk and zmien_jezyk change;
		// where that locale writes a decimal comma, the replace calls below turn it into a dot.
		// "0.###" keeps at most three decimals in the mantissa.
		DecimalFormat DECIMAL_FORMATER = new DecimalFormat("0.###");

		if (value2 > 1) {
			while ((int) (value2) != 0) {
				value2 = value2 / 10;
				cont++;
				wynik = DECIMAL_FORMATER.format(value2 * 10)
						.replace(",", ".")
						+ " *10^" + (cont - 1);
			}
		} else {
			while ((int) (value2) == 0 && value2 != 0) {
				value2 = value2 * 10;
				cont--;
				wynik = DECIMAL_FORMATER.format(value2).replace(",", ".")
						+ " *10^" + (cont);
			}
		}

		// Fewer than seven integer digits, or at most three ×10 steps, replace the scientific text
		// with the value rounded to 8 decimals: 36000 gives "36000.0" and 0.005 gives "0.005",
		// while 1234567 (cont 7) and 0.0005 (cont -4) stay scientific. Values in this range times
		// 10^8 stay well within a long, and String.valueOf always writes a dot.
		if (cont < 7
				&& cont > -4) {
			wynik = String.valueOf((Math.round(value * Math.pow(10, 8)) / Math
					.pow(10, 8)));
		}

		return wynik;
	}

	/**
	 * Sets the process default Locale and the resources configuration to the stored code. When
	 * nothing has been stored yet, the device's language from getString is passed on.
	 */
	private void zaladuj_jezyk(String jezyk) {
		Locale locale = new Locale(jezyk);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	/**
	 * Shows the hint popup from popup_ogolny with the size that rozmiar_popupu2 left in popupWidth
	 * and popupHeight. With NO_GRAVITY the offsets are measured from the top-left: on a 1080×1920
	 * screen it is placed at (19, 274).
	 */
	private void showPopup(final Activity context) {
		Log.d("", "123");
		FrameLayout viewGroup = (FrameLayout) context.findViewById(R.id.popup);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.popup_ogolny, viewGroup);
		Typeface myCustomFont = Typeface.createFromAsset(getAssets(),
				"odstemplikBold.ttf");
		TextView t1 = (TextView) layout.findViewById(R.id.textView1);
		t1.setTypeface(myCustomFont);

		final PopupWindow popup = new PopupWindow(context);
		popup.setContentView(layout);
		Log.d("", "12123");

		popup.setWidth(popupWidth);
		popup.setHeight(popupHeight);
		// Being focusable, with the background drawable set next, lets the popup close on the back
		// key or a touch outside it.
		popup.setFocusable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.showAtLocation(layout, Gravity.NO_GRAVITY, measuredWidth / 56,
				measuredHeight / 7);

		popup.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				popup.dismiss();
			}
		});

	}

	/**
	 * Shows the settings popup: four language checkboxes that act as a single choice, and a rate
	 * entry that opens the store page. Its size comes from rozmiar_popupu, and it is placed at
	 * measuredWidth / 7, measuredHeight / 7, which is (154, 274) on a 1080×1920 screen.
	 */
	private void showPopup2(final Activity context) {
		Log.d("", "123");
		FrameLayout viewGroup = (FrameLayout) context.findViewById(R.id.popup);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(
				R.layout.activity_popup_settings, viewGroup);
		Typeface.createFromAsset(getAssets(),
				"odstemplikBold.ttf");
		Log.d("", "123");

		// The boxes belong to the inflated popup layout, so they are looked up on layout rather
		// than on the activity.
		final CheckBox en = (CheckBox) layout.findViewById(R.id.checkBox1);
		final CheckBox pl = (CheckBox) layout.findViewById(R.id.checkBox2);
		final CheckBox de = (CheckBox) layout.findViewById(R.id.checkBox3);
		final CheckBox pt = (CheckBox) layout.findViewById(R.id.checkBox4);
		final CheckBox rate = (CheckBox) layout.findViewById(R.id.rate);

		Log.d("da", dataReturned);

		// Ticks the box for the stored language. Any other value, such as a device language
		// other than these four, leaves all four boxes unticked.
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

		// A click that leaves the box ticked unticks the other three and switches the language. A
		// click that unticks the current box does nothing else, so no box is ticked while the
		// stored language stays as it was.
		en.setOnClickListener(new OnClickListener() {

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
		// Same pattern for "pl".
		pl.setOnClickListener(new OnClickListener() {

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
		// Same pattern for "de".
		de.setOnClickListener(new OnClickListener() {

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
		// Same pattern for "pt".
		pt.setOnClickListener(new OnClickListener() {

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

		rate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tries the market: scheme first; when no installed app handles it, startActivity
				// throws ActivityNotFoundException and the Google Play web page is opened instead.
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

		// Size set by rozmiar_popupu in the settings button's click handler before OsobnyWatek2
		// ran.
		popup.setWidth(popupWidth);
		popup.setHeight(popupHeight);
		popup.setFocusable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.showAtLocation(layout, Gravity.NO_GRAVITY, measuredWidth / 7,
				measuredHeight / 7);

		popup.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				popup.dismiss();
			}
		});
	}

	/**
	 * Applies the new locale in the same way as zaladuj_jezyk, stores the code under
	 * "sharedString" and rebuilds the screen. commit writes before returning, so the stored value
	 * is in place when onCreate reads it back.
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

		// Reread after the commit; the fallback text is used only if the key is missing, and
		// showPopup2 compares this value when it next ticks a box.
		dataReturned = someData.getString("sharedString", "Couldnt load data");

		// Rebuilds the screen under the new locale with fresh field views. Because recreateCount
		// is already 1, onCreate does not call itself again.
		onCreate(null);
	}

	/**
	 * Pixel size of the settings popup for each density bucket, roughly the 1.0 size times the
	 * density (260 × 2 ≈ 519). A density below 1.0 takes the 1.0 size.
	 */
	private void rozmiar_popupu() {
		// Each branch retests its lower bound, so exactly one bucket matches any density from 0
		// up. Example: density 2.625 falls in the 2.5 bucket and gives 649 × 1217 pixels.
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
	 * Pixel size of the hint popup, the 1.0 size times the bucket's lower bound (346 × 2 = 692,
	 * 346 × 3 = 1038). Below 1.0 the 1.0 size is used.
	 */
	private void rozmiar_popupu2() {
		// Same buckets as rozmiar_popupu; density 2.625 gives 865 × 918 pixels here.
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
	 * Stores the screen size in pixels in measuredWidth and measuredHeight and the density in
	 * gestosc_pix, then returns the density. From API 13 (HONEYCOMB_MR2) Display.getSize fills a
	 * Point; older versions use the deprecated getWidth and getHeight.
	 */
	public double ekran() {
		getResources().getConfiguration();
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		WindowManager w = getWindowManager();
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
    	{
    	    Point size = new Point();
    	    w.getDefaultDisplay().getSize(size);
    	    measuredWidth = size.x;
    	    measuredHeight = size.y;
    	} 
    	else
    	{
    	    Display d = w.getDefaultDisplay();
    	    measuredWidth = d.getWidth();
    	    measuredHeight = d.getHeight();
    	}
    	
    	// Density is the scale from dp to pixels, 1.0 on a 160 dpi screen.
    	gestosc_pix = metrics.density;
		
		return gestosc_pix;
	}
	
	/**
	 * Sleeps 1 ms off the main thread, then shows the hint popup from onPostExecute, which runs on
	 * the main thread after the click handler has returned. A new instance is created on each
	 * click because an AsyncTask can run only once.
	 */
	private class OsobnyWatek extends AsyncTask<Void , Void ,Void> {

		protected void onPreExecute(){

		}
		
		
		@Override
		protected Void doInBackground(Void... params) {
			
			try{
				Thread.sleep(1);
			}catch(InterruptedException e) {
				e.printStackTrace();
			}
			
			return null;
		}
		
		protected void onPostExecute(Void execute) {
			showPopup(Przelicznik_predkosc.this);
		}

	}
		/**
		 * Same as OsobnyWatek, but onPostExecute opens the settings popup through showPopup2.
		 */
		private class OsobnyWatek2 extends AsyncTask<Void , Void ,Void> {

			protected void onPreExecute(){
	
			}
			
			
			@Override
			protected Void doInBackground(Void... params) {
				
				try{
					Thread.sleep(1);
				}catch(InterruptedException e) {
					e.printStackTrace();
				}
				
				return null;
			}
			
			protected void onPostExecute(Void execute) {
				showPopup2(Przelicznik_predkosc.this);
			}

	}
}
