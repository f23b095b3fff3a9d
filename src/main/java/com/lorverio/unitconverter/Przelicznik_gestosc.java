/*
 * Converts a density value between units: the user ticks a source mass unit, a target mass unit, a
 * source volume unit and a target volume unit in four groups of check boxes, types a number and
 * presses the compute button. The button handler takes a mass factor from the two mass groups and
 * a volume factor from the two volume groups, computes value × mass factor ÷ volume factor and
 * shows it through parseToCientificNotation. onCreate applies the saved language before wiring the
 * views, and runs itself once more so the layout is inflated under that language. Two buttons open
 * popups, a hint and a language/rating settings panel; their pixel size comes from the screen
 * density read by ekran, and they are shown from an AsyncTask's post-execute step. A text watcher
 * on the input box strips a second decimal point or a leading one.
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

public class Przelicznik_gestosc  extends Activity implements TextWatcher{

 
	
	/**
	 * Unit name labels next to the check boxes; only the font is set here, plus superscript text
	 * for the five cubic units n4, n8, n10, n14 and n20.
	 */
	TextView n1, n2, n31, n3, n4, n5, n6, n7, n8, n9, n10, n11, n12, n13, n14, n15, n16, n17, n18, n19, n20, n40;
	boolean hasFocus = true;
	boolean mamy_fokusa;
	int flaga1 = 0, flaga2 = 0, flaga3 = 0, flaga4 = 0;
	/**
	 * Counts the dots seen during one scan of the input in the dot watcher. beforeTextChanged
	 * resets it before each edit, and it is reset again after a character is deleted.
	 */
	int counter_kropek;  // Liczba wpisanych kropek (oby <2)
	/**
	 * Per-instance guard read by onCreate. It stays at 1 after the first pass, so later
	 * onCreate(null) calls from zmien_jezyk skip the extra pass.
	 */
	int recreateCount = 0;
	CheckBox cb1a, cb1b, cb1c, cb1d; //CheckBoxy gramy / litry
	CheckBox cb2a, cb2b, cb2c, cb2d; //CheckBoxy kilogramy / cm3
	CheckBox cb3a, cb3b, cb3c, cb3d; //CheckBoxy miligramy / decylitry
	CheckBox cb4a, cb4b, cb4c, cb4d; //CheckBoxy funty / dm3
	CheckBox cb5a, cb5b, cb5c, cb5d; //CheckBoxy uncje / m3
	CheckBox cb6c, cb6d; //CheckBoxy mililitry
	CheckBox cb7c, cb7d; //CheckBoxy stopy sześcienne
	CheckBox cb8c, cb8d; //CheckBoxy galony amerykańskie
	CheckBox cb9c, cb9d; //CheckBoxy galony brytyjskie
	CheckBox cb10c, cb10d; //CheckBoxy cale sześcienne
	/**
	 * a1 shows the chosen source mass unit, a2 the source volume unit, a3 the target mass unit and
	 * a4 the target volume unit; the check box handlers rewrite them. a5 only gets the font here.
	 */
	TextView a1, a2, a3, a4, a5, naglowek, wynik; //textviewy
	EditText wartosc;	//edittexty
	/**
	 * Display density factor (1.0, 1.5, 2.0 …) stored by ekran. rozmiar_popupu and rozmiar_popupu2
	 * read it to pick a popup size, so ekran must run before either popup button is used.
	 */
	double gestosc_pix;
	Button oblicz;
	/**
	 * Shared by both popups. Each button handler calls its own size method just before starting
	 * the task that shows the popup, so the last size method called decides the size.
	 */
	int popupWidth, popupHeight;
	/**
	 * Screen size in pixels from ekran, used only to offset the popups from the top-left corner.
	 */
	int measuredHeight, measuredWidth;
	/**
	 * Language code used to tick the matching box in the settings popup. It comes from
	 * preferences, or from the device when nothing is stored, and zmien_jezyk refreshes it after
	 * saving.
	 */
	String dataReturned;
	SharedPreferences someData;
	/**
	 * Name of the private preferences file that holds the chosen language under the key
	 * "sharedString".
	 */
	public static String filename = "MySharedString";
	
	/**
	 * Order matters here: ekran measures the screen first, the saved language is applied, views
	 * are looked up and styled, the popup buttons and dot watcher are wired, then the check box
	 * and compute listeners are attached. Every step runs again on the extra pass and again after
	 * each language change, so every field points at the views of the newest layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_przelicznik_gestosc);

		
		/////////////////////////
		this.ekran();	
		// The font is loaded again from assets on each pass through onCreate and each time a popup
		// opens.
		Typeface myCustomFont = Typeface
				.createFromAsset(getAssets(), "odstemplikBold.ttf");
		// Reklamy//
		AdView mAdView = (AdView) findViewById(R.id.adView9);
		// Builds a default ad request and loads it into the banner view in the layout.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		///// Pobieramy zapisane juz ustawienia jezykowe////////
		someData = getSharedPreferences(filename, MODE_PRIVATE);
		// When no language has been stored, the device's language is passed on. showPopup2 ticks
		// its box when it is one of the four.
		dataReturned = someData.getString("sharedString", Locale.getDefault().getLanguage());
		Log.d("", dataReturned);
		// Must run before the views are looked up so that strings resolved later come from the
		// chosen language.
		zaladuj_jezyk(dataReturned);
		//////////////////////////////////////////////
		oblicz = (Button) findViewById(R.id.Button02);
		oblicz.setTypeface(myCustomFont);
		naglowek = (TextView) findViewById(R.id.konwerter_naglowek);
		wartosc = (EditText) findViewById(R.id.editText1);
		wynik = (TextView) findViewById(R.id.TV);
		wartosc.setTypeface(myCustomFont);
		wynik.setTypeface(myCustomFont);
		naglowek.setTypeface(myCustomFont);
		
		a1 = (TextView) findViewById(R.id.a1);
		a2 = (TextView) findViewById(R.id.a2);
		a3 = (TextView) findViewById(R.id.a3);
		a4 = (TextView) findViewById(R.id.a4);
		a5 = (TextView) findViewById(R.id.a5);

		// Nazwy Jednostek
		n1 = (TextView) findViewById(R.id.textView1b);
		n2 = (TextView) findViewById(R.id.textView2b);
		n31 = (TextView) findViewById(R.id.TextView02);
		n3 = (TextView) findViewById(R.id.TextView021);
		n4 = (TextView) findViewById(R.id.TextView022);
		n5 = (TextView) findViewById(R.id.TextView023);
		n6 = (TextView) findViewById(R.id.TextView024);
		n7 = (TextView) findViewById(R.id.TextView025);
		n8 = (TextView) findViewById(R.id.TextView026);
		n9 = (TextView) findViewById(R.id.TextView027);
		n10 = (TextView) findViewById(R.id.TextView028);
		n11 = (TextView) findViewById(R.id.TextView029);
		n12 = (TextView) findViewById(R.id.TextView0210);
		n13 = (TextView) findViewById(R.id.TextView0211);
		n14 = (TextView) findViewById(R.id.TextView0212);
		n15 = (TextView) findViewById(R.id.TextView0213);
		n16 = (TextView) findViewById(R.id.TextView0214);
		n17 = (TextView) findViewById(R.id.TextView0215);
		n18 = (TextView) findViewById(R.id.TextView0216);
		n19 = (TextView) findViewById(R.id.TextView0217);
		n20 = (TextView) findViewById(R.id.TextView0218);
		n40 = (TextView) findViewById(R.id.TextView02423);
		a1.setTypeface(myCustomFont);
		a2.setTypeface(myCustomFont);
		a3.setTypeface(myCustomFont);
		a4.setTypeface(myCustomFont);
		a5.setTypeface(myCustomFont);
		n40.setTypeface(myCustomFont);
		n1.setTypeface(myCustomFont);
		n2.setTypeface(myCustomFont);
		n31.setTypeface(myCustomFont);
		n3.setTypeface(myCustomFont);
		n4.setTypeface(myCustomFont);
		n5.setTypeface(myCustomFont);
		n6.setTypeface(myCustomFont);
		n7.setTypeface(myCustomFont);
		n8.setTypeface(myCustomFont);
		n9.setTypeface(myCustomFont);
		n10.setTypeface(myCustomFont);
		n11.setTypeface(myCustomFont);
		n12.setTypeface(myCustomFont);
		n13.setTypeface(myCustomFont);
		n14.setTypeface(myCustomFont);
		n15.setTypeface(myCustomFont);
		n16.setTypeface(myCustomFont);
		n17.setTypeface(myCustomFont);
		n18.setTypeface(myCustomFont);
		n19.setTypeface(myCustomFont);
		n20.setTypeface(myCustomFont);
		// Text set in code replaces the layout text, so these five labels show a raised 3 whatever
		// the language resources hold.
		n4.setText(Html.fromHtml("cm<sup>3</sup>"));
		n8.setText(Html.fromHtml("dm<sup>3</sup>"));
		n10.setText(Html.fromHtml("m<sup>3</sup>"));
		n14.setText(Html.fromHtml("ft<sup>3</sup>"));
		n20.setText(Html.fromHtml("in<sup>3</sup>"));

		// Group a, source mass: g, kg, mg, lb, oz (boxes 1a to 5a).
		cb1a = (CheckBox) findViewById(R.id.checkBox1a); // CB gramy
		cb1b = (CheckBox) findViewById(R.id.checkBox1b);
		cb1c = (CheckBox) findViewById(R.id.checkBox1c);
		cb1d = (CheckBox) findViewById(R.id.checkBox1d);
		cb1a.setTypeface(myCustomFont);
		cb1b.setTypeface(myCustomFont);
		cb1c.setTypeface(myCustomFont);
		cb1d.setTypeface(myCustomFont);
		cb2a = (CheckBox) findViewById(R.id.checkBox2a); // CB kilogramy
		cb2b = (CheckBox) findViewById(R.id.checkBox2b);
		cb2c = (CheckBox) findViewById(R.id.checkBox2c);
		cb2d = (CheckBox) findViewById(R.id.checkBox2d);
		cb2a.setTypeface(myCustomFont);
		cb2b.setTypeface(myCustomFont);
		cb2c.setTypeface(myCustomFont);
		cb2d.setTypeface(myCustomFont);
		cb3a = (CheckBox) findViewById(R.id.checkBox3a); // CB miligramy
		cb3b = (CheckBox) findViewById(R.id.checkBox3b);
		cb3c = (CheckBox) findViewById(R.id.checkBox3c);
		cb3d = (CheckBox) findViewById(R.id.checkBox3d);
		cb3a.setTypeface(myCustomFont);
		cb3b.setTypeface(myCustomFont);
		cb3c.setTypeface(myCustomFont);
		cb3d.setTypeface(myCustomFont);
		// Group b, target mass, uses the same unit order as group a.
		cb4a = (CheckBox) findViewById(R.id.checkBox4a); // CB funty
		cb4b = (CheckBox) findViewById(R.id.checkBox4b);
		cb4c = (CheckBox) findViewById(R.id.checkBox4c);
		cb4d = (CheckBox) findViewById(R.id.checkBox4d);
		cb4a.setTypeface(myCustomFont);
		cb4b.setTypeface(myCustomFont);
		cb4c.setTypeface(myCustomFont);
		cb4d.setTypeface(myCustomFont);
		cb5a = (CheckBox) findViewById(R.id.checkBox5a); // CB uncje
		cb5b = (CheckBox) findViewById(R.id.checkBox5b);
		cb5c = (CheckBox) findViewById(R.id.checkBox5c);
		cb5d = (CheckBox) findViewById(R.id.checkBox5d);
		cb5a.setTypeface(myCustomFont);
		cb5b.setTypeface(myCustomFont);
		cb5c.setTypeface(myCustomFont);
		cb5d.setTypeface(myCustomFont);
		// Groups c and d, source and target volume, use ten boxes each: l, cm3, dl, dm3, m3, ml,
		// ft3, US gallon, UK gallon, in3.
		cb6c = (CheckBox) findViewById(R.id.checkBox6c); // CB ml
		cb6d = (CheckBox) findViewById(R.id.checkBox6d);
		cb7c = (CheckBox) findViewById(R.id.checkBox7c); // CB ft3
		cb7d = (CheckBox) findViewById(R.id.checkBox7d);
		cb8c = (CheckBox) findViewById(R.id.checkBox8c); // CB gus
		cb8d = (CheckBox) findViewById(R.id.checkBox8d);
		cb9c = (CheckBox) findViewById(R.id.checkBox9c); // CB guk
		cb9d = (CheckBox) findViewById(R.id.checkBox9d);
		cb10c = (CheckBox) findViewById(R.id.checkBox10c); // CB cale szesc
		cb10d = (CheckBox) findViewById(R.id.checkBox10d);
		cb6c.setTypeface(myCustomFont);
		cb6d.setTypeface(myCustomFont);
		cb7c.setTypeface(myCustomFont);
		cb7d.setTypeface(myCustomFont);
		cb8c.setTypeface(myCustomFont);
		cb8d.setTypeface(myCustomFont);
		cb9c.setTypeface(myCustomFont);
		cb9d.setTypeface(myCustomFont);
		cb10c.setTypeface(myCustomFont);
		cb10d.setTypeface(myCustomFont);

		////////////////////////////////////////// Obsluga
		////////////////////////////////////////// guzikow
		final Button show_settings = (Button) findViewById(R.id.show_settings);
		// Sizes the settings popup from the density first, then starts OsobnyWatek2, whose
		// post-execute step opens showPopup2 with those sizes.
		show_settings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rozmiar_popupu();
				new OsobnyWatek2().execute();
			}
		});

		// Same pattern for the hint popup: rozmiar_popupu2 sets the size and OsobnyWatek opens
		// showPopup.
		Button show_hint = (Button) findViewById(R.id.show_hint);
		show_hint.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				rozmiar_popupu2();
				new OsobnyWatek().execute();
			}
		});

		// Attaches the dot watcher to the EditText of the current layout. After a re-inflation the
		// old box is gone, so this call on each pass keeps the watcher on the visible field.
		usuwanie_kropek(wartosc);
		if (recreateCount < 1) {
			recreateCount++;
			// The layout was inflated at setContentView before zaladuj_jezyk applied the saved
			// language, so onCreate runs once more to inflate every view again under the new
			// configuration. recreateCount limits this to one extra pass per instance. When
			// zmien_jezyk later calls onCreate(null), recreateCount is already 1, so there is no
			// further pass.
			this.onCreate(null);
		}

		// In each group a ticked box unticks the rest of the group and writes its unit into the
		// label. Unticking the ticked box only leaves the group empty; the label keeps the old
		// unit and the compute button then finds no factor.
		cb1a.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Source mass grams: clears boxes 2a–5a and writes g into the source-unit label
				// a1.
				if (cb1a.isChecked()) {
					cb2a.setChecked(false);
					cb3a.setChecked(false);
					cb4a.setChecked(false);
					cb5a.setChecked(false);
					a1.setText("\ue224g/");
				}
			}
		});
		
		cb2a.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb2a.isChecked()) {
					cb1a.setChecked(false);
					cb3a.setChecked(false);
					cb4a.setChecked(false);
					cb5a.setChecked(false);
					a1.setText("\ue224kg/");
				}
			}
		});
		
		cb3a.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb3a.isChecked()) {
					cb2a.setChecked(false);
					cb1a.setChecked(false);
					cb4a.setChecked(false);
					cb5a.setChecked(false);
					a1.setText("\ue224mg/");
				}
			}
		});
		
		cb4a.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb4a.isChecked()) {
					cb2a.setChecked(false);
					cb3a.setChecked(false);
					cb1a.setChecked(false);
					cb5a.setChecked(false);
					a1.setText("\ue224lb/");
				}
			}
		});
		
		cb5a.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb5a.isChecked()) {
					cb2a.setChecked(false);
					cb3a.setChecked(false);
					cb4a.setChecked(false);
					cb1a.setChecked(false);
					a1.setText("\ue224oz/");
				}
			}
		});
		
		// Target mass handlers work the same way but write into a3.
		cb1b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb1b.isChecked()) {
					cb2b.setChecked(false);
					cb3b.setChecked(false);
					cb4b.setChecked(false);
					cb5b.setChecked(false);
					a3.setText("\ue224g/");
				}
			}
		});
		
		cb2b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb2b.isChecked()) {
					cb1b.setChecked(false);
					cb3b.setChecked(false);
					cb4b.setChecked(false);
					cb5b.setChecked(false);
					a3.setText("\ue224kg/");
				}
			}
		});
		
		cb3b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb3b.isChecked()) {
					cb2b.setChecked(false);
					cb1b.setChecked(false);
					cb4b.setChecked(false);
					cb5b.setChecked(false);
					a3.setText("\ue224mg/");
				}
			}
		});
		
		cb4b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb4b.isChecked()) {
					cb2b.setChecked(false);
					cb3b.setChecked(false);
					cb1b.setChecked(false);
					cb5b.setChecked(false);
					a3.setText("\ue224lb/");
				}
			}
		});
		
		cb5b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb5b.isChecked()) {
					cb2b.setChecked(false);
					cb3b.setChecked(false);
					cb4b.setChecked(false);
					cb1b.setChecked(false);
					a3.setText("\ue224oz/");
				}
			}
		});
	

		///////// OBj2
		cb1c.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Source volume group c: a ticked box clears the other nine c boxes and writes its
				// unit into a2, the denominator label on the source side.
				if (cb1c.isChecked()) {
					cb2c.setChecked(false);
					cb3c.setChecked(false);
					cb4c.setChecked(false);
					cb5c.setChecked(false);
					cb6c.setChecked(false);
					cb7c.setChecked(false);
					cb8c.setChecked(false);
					cb9c.setChecked(false);
					cb10c.setChecked(false);
					a2.setText("l\ue225");
				}
			}
		});
		
		cb2c.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb2c.isChecked()) {
					cb1c.setChecked(false);
					cb3c.setChecked(false);
					cb4c.setChecked(false);
					cb5c.setChecked(false);
					cb6c.setChecked(false);
					cb7c.setChecked(false);
					cb8c.setChecked(false);
					cb9c.setChecked(false);
					cb10c.setChecked(false);
					a2.setText("cm3\ue225");
				}
			}
		});
		
		cb3c.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb3c.isChecked()) {
					cb2c.setChecked(false);
					cb1c.setChecked(false);
					cb4c.setChecked(false);
					cb5c.setChecked(false);
					cb6c.setChecked(false);
					cb7c.setChecked(false);
					cb8c.setChecked(false);
					cb9c.setChecked(false);
					cb10c.setChecked(false);
					a2.setText("dl\ue225");
				}
			}
		});
		
		cb4c.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb4c.isChecked()) {
					cb2c.setChecked(false);
					cb3c.setChecked(false);
					cb1c.setChecked(false);
					cb5c.setChecked(false);
					cb6c.setChecked(false);
					cb7c.setChecked(false);
					cb8c.setChecked(false);
					cb9c.setChecked(false);
					cb10c.setChecked(false);
					a2.setText("dm3\ue225");
				}
			}
		});
		
		cb5c.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb5c.isChecked()) {
					cb2c.setChecked(false);
					cb3c.setChecked(false);
					cb4c.setChecked(false);
					cb1c.setChecked(false);
					cb6c.setChecked(false);
					cb7c.setChecked(false);
					cb8c.setChecked(false);
					cb9c.setChecked(false);
					cb10c.setChecked(false);
					a2.setText("m3\ue225");
				}
			}
		});

		cb6c.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb6c.isChecked()) {
					cb2c.setChecked(false);
					cb3c.setChecked(false);
					cb4c.setChecked(false);
					cb5c.setChecked(false);
					cb1c.setChecked(false);
					cb7c.setChecked(false);
					cb8c.setChecked(false);
					cb9c.setChecked(false);
					cb10c.setChecked(false);
					a2.setText("ml\ue225");
				}
			}
		});
		
		cb7c.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb7c.isChecked()) {
					cb2c.setChecked(false);
					cb3c.setChecked(false);
					cb4c.setChecked(false);
					cb5c.setChecked(false);
					cb6c.setChecked(false);
					cb1c.setChecked(false);
					cb8c.setChecked(false);
					cb9c.setChecked(false);
					cb10c.setChecked(false);
					a2.setText("ft3\ue225");
				}
			}
		});
		
		cb8c.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb8c.isChecked()) {
					cb2c.setChecked(false);
					cb3c.setChecked(false);
					cb4c.setChecked(false);
					cb5c.setChecked(false);
					cb6c.setChecked(false);
					cb7c.setChecked(false);
					cb1c.setChecked(false);
					cb9c.setChecked(false);
					cb10c.setChecked(false);
					a2.setText("gUS\ue225");
				}
			}
		});
		
		cb9c.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb9c.isChecked()) {
					cb2c.setChecked(false);
					cb3c.setChecked(false);
					cb4c.setChecked(false);
					cb5c.setChecked(false);
					cb6c.setChecked(false);
					cb7c.setChecked(false);
					cb8c.setChecked(false);
					cb1c.setChecked(false);
					cb10c.setChecked(false);
					a2.setText("gUK\ue225");
				}
			}
		});
		
		cb10c.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb10c.isChecked()) {
					cb2c.setChecked(false);
					cb3c.setChecked(false);
					cb4c.setChecked(false);
					cb5c.setChecked(false);
					cb6c.setChecked(false);
					cb7c.setChecked(false);
					cb8c.setChecked(false);
					cb9c.setChecked(false);
					cb1c.setChecked(false);
					a2.setText("in3\ue225");
				}
			}
		});
		
		
		//////Obj 3
		cb1d.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Target volume group d mirrors group c and writes into a4.
				if (cb1d.isChecked()) {
					cb2d.setChecked(false);
					cb3d.setChecked(false);
					cb4d.setChecked(false);
					cb5d.setChecked(false);
					cb6d.setChecked(false);
					cb7d.setChecked(false);
					cb8d.setChecked(false);
					cb9d.setChecked(false);
					cb10d.setChecked(false);
					a4.setText("l\ue225");
				}
			}
		});
		
		cb2d.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb2d.isChecked()) {
					cb1d.setChecked(false);
					cb3d.setChecked(false);
					cb4d.setChecked(false);
					cb5d.setChecked(false);
					cb6d.setChecked(false);
					cb7d.setChecked(false);
					cb8d.setChecked(false);
					cb9d.setChecked(false);
					cb10d.setChecked(false);
					a4.setText("cm3\ue225");
				}
			}
		});
		
		cb3d.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb3d.isChecked()) {
					cb2d.setChecked(false);
					cb1d.setChecked(false);
					cb4d.setChecked(false);
					cb5d.setChecked(false);
					cb6d.setChecked(false);
					cb7d.setChecked(false);
					cb8d.setChecked(false);
					cb9d.setChecked(false);
					cb10d.setChecked(false);
					a4.setText("dl\ue225");
				}
			}
		});
		
		cb4d.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb4d.isChecked()) {
					cb2d.setChecked(false);
					cb3d.setChecked(false);
					cb1d.setChecked(false);
					cb5d.setChecked(false);
					cb6d.setChecked(false);
					cb7d.setChecked(false);
					cb8d.setChecked(false);
					cb9d.setChecked(false);
					cb10d.setChecked(false);
					a4.setText("dm3\ue225");
				}
			}
		});
		
		cb5d.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb5d.isChecked()) {
					cb2d.setChecked(false);
					cb3d.setChecked(false);
					cb4d.setChecked(false);
					cb1d.setChecked(false);
					cb6d.setChecked(false);
					cb7d.setChecked(false);
					cb8d.setChecked(false);
					cb9d.setChecked(false);
					cb10d.setChecked(false);
					a4.setText("m3\ue225");
				}
			}
		});

		cb6d.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb6d.isChecked()) {
					cb2d.setChecked(false);
					cb3d.setChecked(false);
					cb4d.setChecked(false);
					cb5d.setChecked(false);
					cb1d.setChecked(false);
					cb7d.setChecked(false);
					cb8d.setChecked(false);
					cb9d.setChecked(false);
					cb10d.setChecked(false);
					a4.setText("ml\ue225");
				}
			}
		});
		
		cb7d.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb7d.isChecked()) {
					cb2d.setChecked(false);
					cb3d.setChecked(false);
					cb4d.setChecked(false);
					cb5d.setChecked(false);
					cb6d.setChecked(false);
					cb1d.setChecked(false);
					cb8d.setChecked(false);
					cb9d.setChecked(false);
					cb10d.setChecked(false);
					a4.setText("ft3\ue225");
				}
			}
		});
		
		cb8d.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb8d.isChecked()) {
					cb2d.setChecked(false);
					cb3d.setChecked(false);
					cb4d.setChecked(false);
					cb5d.setChecked(false);
					cb6d.setChecked(false);
					cb7d.setChecked(false);
					cb1d.setChecked(false);
					cb9d.setChecked(false);
					cb10d.setChecked(false);
					a4.setText("gUS\ue225");
				}
			}
		});
		
		cb9d.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb9d.isChecked()) {
					cb2d.setChecked(false);
					cb3d.setChecked(false);
					cb4d.setChecked(false);
					cb5d.setChecked(false);
					cb6d.setChecked(false);
					cb7d.setChecked(false);
					cb8d.setChecked(false);
					cb1d.setChecked(false);
					cb10d.setChecked(false);
					a4.setText("gUK\ue225");
				}
			}
		});
		
		cb10d.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (cb10d.isChecked()) {
					cb2d.setChecked(false);
					cb3d.setChecked(false);
					cb4d.setChecked(false);
					cb5d.setChecked(false);
					cb6d.setChecked(false);
					cb7d.setChecked(false);
					cb8d.setChecked(false);
					cb9d.setChecked(false);
					cb1d.setChecked(false);
					a4.setText("in3\ue225");
				}
			}
		});
		// /////////////////////////////per jednostchk - slownik

		View.OnClickListener l = new View.OnClickListener() {

			// Both are cleared at each click and stay null until it finds a checked pair in each
			// group, so a factor from an earlier click is never reused.
			Double przel1 = null;
			Double przel2 = null;

			// Nothing happens when the input box is empty; the last result stays on screen.
			@Override
			public void onClick(View v) {

				if (wartosc.getText().length() != 0) {
					przel1 = null;
					przel2 = null;
					// ///////////////////////////////////////// Ustalanie
					// wartosci mnoznika

					if (cb1a.isChecked() && cb2b.isChecked()) {
						// przel1 is the number of target mass units in one source mass unit. For
						// example, g→kg gives 0.001 and lb→oz gives 16.
						przel1 = 0.001;// g-kg
					} else if (cb1a.isChecked() && cb3b.isChecked()) {
						przel1 = 1000.0;// g-mg
					} else if (cb1a.isChecked() && cb4b.isChecked()) {
						przel1 = 1 / 453.59237;// g-lb
					} else if (cb1a.isChecked() && cb5b.isChecked()) {
						przel1 = 1 / 28.3495231;// g-oz
					} else if (cb1a.isChecked() && cb1b.isChecked()) {
						przel1 = 1.0;// g-g
					} else if (cb2a.isChecked() && cb1b.isChecked()) {
						przel1 = 1000.0;// kg-g
					} else if (cb2a.isChecked() && cb3b.isChecked()) {
						przel1 = 1000000.0;// kg-mg
					} else if (cb2a.isChecked() && cb4b.isChecked()) {
						przel1 = 1 / 0.45359237;// kg-lb
					} else if (cb2a.isChecked() && cb5b.isChecked()) {
						przel1 = 1 / 0.0283495231;// kg-oz
					} else if (cb2a.isChecked() && cb2b.isChecked()) {
						przel1 = 1.0;// kg-kg
					} else if (cb3a.isChecked() && cb1b.isChecked()) {
						przel1 = 0.001;// mg-g
					} else if (cb3a.isChecked() && cb2b.isChecked()) {
						przel1 = 0.000001;// mg-kg
					} else if (cb3a.isChecked() && cb4b.isChecked()) {
						przel1 = 1 / 453592.37;// mg-lb
					} else if (cb3a.isChecked() && cb5b.isChecked()) {
						przel1 = 1 / 28349.5231;// mg-oz
					} else if (cb3a.isChecked() && cb3b.isChecked()) {
						przel1 = 1.0;// mg-mg
					} else if (cb4a.isChecked() && cb1b.isChecked()) {
						przel1 = 453.59237;// lb-g
					} else if (cb4a.isChecked() && cb2b.isChecked()) {
						przel1 = 0.45359237;// lb-kg
					} else if (cb4a.isChecked() && cb3b.isChecked()) {
						przel1 = 453592.37;// lb-mg
					} else if (cb4a.isChecked() && cb5b.isChecked()) {
						przel1 = 16.0;// lb-oz
					} else if (cb4a.isChecked() && cb4b.isChecked()) {
						przel1 = 1.0;// lb-lb
					} else if (cb5a.isChecked() && cb1b.isChecked()) {
						przel1 = 28.3495231;// oz-g
					} else if (cb5a.isChecked() && cb2b.isChecked()) {
						przel1 = 0.0283495231;// oz-kg
					} else if (cb5a.isChecked() && cb3b.isChecked()) {
						przel1 = 28349.5231;// oz-mg
					} else if (cb5a.isChecked() && cb4b.isChecked()) {
						przel1 = 1 / 16.0;// oz-lb
					} else if (cb5a.isChecked() && cb5b.isChecked()) {
						przel1 = 1.0;// oz-oz
					}

					/////////// Obj 2
					if (cb1c.isChecked() && cb2d.isChecked()) {
						// przel2 is the number of target volume units in one source volume unit,
						// such as l→cm3 = 1000. Because volume is the denominator of a density,
						// the handler divides by it instead of multiplying.
						przel2 = 1000.0;
					} // l-cm3
					else if (cb1c.isChecked() && cb3d.isChecked()) {
						przel2 = 10.0;
					} // l-dl
					else if (cb1c.isChecked() && cb4d.isChecked()) {
						przel2 = 1.0;
					} // l-dm3
					else if (cb1c.isChecked() && cb5d.isChecked()) {
						przel2 = 0.001;
					} // l-m3
					else if (cb1c.isChecked() && cb6d.isChecked()) {
						przel2 = 1000.0;
					} // l-ml
					else if (cb1c.isChecked() && cb7d.isChecked()) {
						przel2 = 0.0353146667;
					} // l-ft3
					else if (cb1c.isChecked() && cb8d.isChecked()) {
						przel2 = 0.264172052;
					} // l-gus
					else if (cb1c.isChecked() && cb9d.isChecked()) {
						przel2 = 0.219969157;
					} // l-guk
					else if (cb1c.isChecked() && cb10d.isChecked()) {
						przel2 = 61.0237441;
					} // l-cale szesc
					else if (cb1c.isChecked() && cb1d.isChecked()) {
						przel2 = 1.0;
					} // l-l						
					else if (cb2c.isChecked() && cb1d.isChecked()) {
						przel2 = 0.001;
					} // cm3 - Litry
					else if (cb2c.isChecked() && cb3d.isChecked()) {
						przel2 = 0.01;
					} // cm3-dl
					else if (cb2c.isChecked() && cb4d.isChecked()) {
						przel2 = 0.001;
					} // cm3-dm3
					else if (cb2c.isChecked() && cb5d.isChecked()) {
						przel2 = 0.000001;
					} // cm3-m3
					else if (cb2c.isChecked() && cb6d.isChecked()) {
						przel2 = 1.0;
					} // cm3-ml
					else if (cb2c.isChecked() && cb7d.isChecked()) {
						przel2 = 0.0000353146667;
					} // cm3-ft3
					else if (cb2c.isChecked() && cb8d.isChecked()) {
						przel2 = 0.0002641721;
					} // cm3-US galony
					else if (cb2c.isChecked() && cb9d.isChecked()) {
						przel2 = 0.0002199692;
					} // cm3-UK galony
					else if (cb2c.isChecked() && cb10d.isChecked()) {
						przel2 = 0.0610237441;
					} // cm3-Cale szesc
					else if (cb2c.isChecked() && cb2d.isChecked()) {
						przel2 = 1.0;
					} // cm3 - cm3
					else if (cb3c.isChecked() && cb1d.isChecked()) {
						przel2 = 0.1;
					} // dl - Litry
					else if (cb3c.isChecked() && cb2d.isChecked()) {
						przel2 = 100.0;
					} // dl-cm3
					else if (cb3c.isChecked() && cb4d.isChecked()) {
						przel2 = 0.1;
					} // dl-dm3
					else if (cb3c.isChecked() && cb5d.isChecked()) {
						przel2 = 0.0001;
					} // dl-m3
					else if (cb3c.isChecked() && cb6d.isChecked()) {
						przel2 = 100.0;
					} // dl-ml
					else if (cb3c.isChecked() && cb7d.isChecked()) {
						przel2 = 0.00353146667;
					} // dl-ft3
					else if (cb3c.isChecked() && cb8d.isChecked()) {
						przel2 = 0.026417000000000003;
					} // dl-US galony
					else if (cb3c.isChecked() && cb9d.isChecked()) {
						przel2 = 0.021997000000000003;
					} // dl-UK galony
					else if (cb3c.isChecked() && cb10d.isChecked()) {
						przel2 = 6.10237441;
					} // dl-Cale szesc
					else if (cb3c.isChecked() && cb3d.isChecked()) {
						przel2 = 1.0;
					} // dl - dl

					// A separate chain for the dm3, m3, ml, ft3, gallon and in3 source boxes. When
					// only one group c box is ticked, at most one of the two chains assigns
					// przel2.
					if (cb4c.isChecked() && cb2d.isChecked()) {
						przel2 = 1000.0;
					} // dm3-cm3
					else if (cb4c.isChecked() && cb3d.isChecked()) {
						przel2 = 10.0;
					} // dm3-dl
					else if (cb4c.isChecked() && cb4d.isChecked()) {
						przel2 = 1.0;
					} // dm3-dm3
					else if (cb4c.isChecked() && cb5d.isChecked()) {
						przel2 = 0.001;
					} // dm3-m3
					else if (cb4c.isChecked() && cb6d.isChecked()) {
						przel2 = 1000.0;
					} // dm3-ml
					else if (cb4c.isChecked() && cb7d.isChecked()) {
						przel2 = 0.0353146667;
					} // dm3-ft3
					else if (cb4c.isChecked() && cb8d.isChecked()) {
						przel2 = 0.264172052;
					} // dm3-US galony
					else if (cb4c.isChecked() && cb9d.isChecked()) {
						przel2 = 0.219969157;
					} // dm3-UK galony
					else if (cb4c.isChecked() && cb10d.isChecked()) {
						przel2 = 61.0237441;
					} // dm3-Cale szesc
					else if (cb4c.isChecked() && cb1d.isChecked()) {
						przel2 = 1.0;
					} // dm3 - litry
					else if (cb5c.isChecked() && cb1d.isChecked()) {
						przel2 = 1000.0;
					} // m3-l
					else if (cb5c.isChecked() && cb2d.isChecked()) {
						przel2 = 1000000.0;
					} // m3-cm3
					else if (cb5c.isChecked() && cb3d.isChecked()) {
						przel2 = 10000.0;
					} // m3-dl
					else if (cb5c.isChecked() && cb4d.isChecked()) {
						przel2 = 1000.0;
					} // m3-dm3
					else if (cb5c.isChecked() && cb6d.isChecked()) {
						przel2 = 1000000.0;
					} // m3-ml
					else if (cb5c.isChecked() && cb7d.isChecked()) {
						przel2 = 35.3146667;
					} // m3-ft3
					else if (cb5c.isChecked() && cb8d.isChecked()) {
						przel2 = 264.172052;
					} // m3-US galony
					else if (cb5c.isChecked() && cb9d.isChecked()) {
						przel2 = 219.969157;
					} // m3-UK galony
					else if (cb5c.isChecked() && cb10d.isChecked()) {
						przel2 = 61023.7441;
					} // m3-Cale szesc
					else if (cb5c.isChecked() && cb5d.isChecked()) {
						przel2 = 1.0;
					} // m3-m3
					else if (cb6c.isChecked() && cb1d.isChecked()) {
						przel2 = 0.001;
					} // ml-l
					else if (cb6c.isChecked() && cb3d.isChecked()) {
						przel2 = 0.01;
					} // ml-dl
					else if (cb6c.isChecked() && cb4d.isChecked()) {
						przel2 = 0.001;
					} // ml-dm3
					else if (cb6c.isChecked() && cb5d.isChecked()) {
						przel2 = 0.000001;
					} // ml-m3
					else if (cb6c.isChecked() && cb6d.isChecked()) {
						przel2 = 1.0;
					} // ml-ml
					else if (cb6c.isChecked() && cb7d.isChecked()) {
						przel2 = 0.0000353146667;
					} // ml-ft3
					else if (cb6c.isChecked() && cb8d.isChecked()) {
						przel2 = 0.000264172052;
					} // ml-US galony
					else if (cb6c.isChecked() && cb9d.isChecked()) {
						przel2 = 0.000219969157;
					} // ml-UK galony
					else if (cb6c.isChecked() && cb10d.isChecked()) {
						przel2 = 0.0610237441;
					} // ml-Cale szesc
					else if (cb6c.isChecked() && cb2d.isChecked()) {
						przel2 = 1.0;
					} // ml - cm3
					else if (cb7c.isChecked() && cb1d.isChecked()) {
						przel2 = 28.316846592;
					} // ft3 - l
					else if (cb7c.isChecked() && cb2d.isChecked()) {
						przel2 = 28316.846592;
					} // ft3-cm3
					else if (cb7c.isChecked() && cb3d.isChecked()) {
						przel2 = 283.16846592;
					} // ft3-dl
					else if (cb7c.isChecked() && cb4d.isChecked()) {
						przel2 = 28.316846592;
					} // ft3-dm3
					else if (cb7c.isChecked() && cb5d.isChecked()) {
						przel2 = 0.0283168466;
					} // ft3-m3
					else if (cb7c.isChecked() && cb6d.isChecked()) {
						przel2 = 28316.846592;
					} // ft3-ml
					else if (cb7c.isChecked() && cb8d.isChecked()) {
						przel2 = 7.4805194805;
					} // ft3-US galony
					else if (cb7c.isChecked() && cb9d.isChecked()) {
						przel2 = 6.22883288;
					} // ft3-UK galony
					else if (cb7c.isChecked() && cb10d.isChecked()) {
						przel2 = 1728.0;
					} // ft3-Cale szesc
					else if (cb7c.isChecked() && cb7d.isChecked()) {
						przel2 = 1.0;
					} // ft3-ft3
					else if (cb8c.isChecked() && cb1d.isChecked()) {
						przel2 = 3.78541178;
					} // gus - l
					else if (cb8c.isChecked() && cb2d.isChecked()) {
						przel2 = 3785.41178;
					} // gus-cm3
					else if (cb8c.isChecked() && cb3d.isChecked()) {
						przel2 = 37.8541178;
					} // gus-dl
					else if (cb8c.isChecked() && cb4d.isChecked()) {
						przel2 = 3.78541178;
					} // gus-dm3
					else if (cb8c.isChecked() && cb5d.isChecked()) {
						przel2 = 0.00378541178;
					} // gus-m3
					else if (cb8c.isChecked() && cb6d.isChecked()) {
						przel2 = 3785.41178;
					} // gus-ml
					else if (cb8c.isChecked() && cb7d.isChecked()) {
						przel2 = 0.133680556;
					} // gus-ft3
					else if (cb8c.isChecked() && cb9d.isChecked()) {
						przel2 = 0.83267384;
					} // gus-uk galony
					else if (cb8c.isChecked() && cb10d.isChecked()) {
						przel2 = 231.0;
					} // gus-Cale szesc
					else if (cb8c.isChecked() && cb8d.isChecked()) {
						przel2 = 1.0;
					} // gus-gus
					else if (cb9c.isChecked() && cb1d.isChecked()) {
						przel2 = 4.54609188;
					} // guk - l
					else if (cb9c.isChecked() && cb2d.isChecked()) {
						przel2 = 4546.09188;
					} // guk-cm3
					else if (cb9c.isChecked() && cb3d.isChecked()) {
						przel2 = 45.4609188;
					} // guk-dl
					else if (cb9c.isChecked() && cb4d.isChecked()) {
						przel2 = 4.54609188;
					} // guk-dm3
					else if (cb9c.isChecked() && cb5d.isChecked()) {
						przel2 = 0.00454609;
					} // guk-m3
					else if (cb9c.isChecked() && cb6d.isChecked()) {
						przel2 = 4546.09188;
					} // guk-ml
					else if (cb9c.isChecked() && cb7d.isChecked()) {
						przel2 = 0.16054372;
					} // guk-ft3
					else if (cb9c.isChecked() && cb8d.isChecked()) {
						przel2 = 1.20095042;
					} // guk-US galony
					else if (cb9c.isChecked() && cb10d.isChecked()) {
						przel2 = 277.419547;
					} // guk-Cale szesc
					else if (cb9c.isChecked() && cb9d.isChecked()) {
						przel2 = 1.0;
					} // guk-guk
					else if (cb10c.isChecked() && cb1d.isChecked()) {
						przel2 = 0.016387064;
					} // in3 - l
					else if (cb10c.isChecked() && cb2d.isChecked()) {
						przel2 = 16.387064;
					} // in3-cm3
					else if (cb10c.isChecked() && cb3d.isChecked()) {
						przel2 = 0.16387064;
					} // in3-dl
					else if (cb10c.isChecked() && cb4d.isChecked()) {
						przel2 = 0.016387064;
					} // in3-dm3
					else if (cb10c.isChecked() && cb5d.isChecked()) {
						przel2 = 0.000016387064;
					} // in3-m3
					else if (cb10c.isChecked() && cb6d.isChecked()) {
						przel2 = 16.387064;
					} // in3-ml
					else if (cb10c.isChecked() && cb7d.isChecked()) {
						przel2 = 0.000578703704;
					} // in3-ft3
					else if (cb10c.isChecked() && cb8d.isChecked()) {
						przel2 = 0.00432900433;
					} // in3-US galony
					else if (cb10c.isChecked() && cb9d.isChecked()) {
						przel2 = 0.00360464866;
					} // in3-UK galony
					else if (cb10c.isChecked() && cb10d.isChecked()) {
						przel2 = 1.0;
					} // in3-cale szesc

					// If any of the four groups has no ticked box, or a pair has no entry, the
					// result text is left as it was.
					if (przel1 != null && przel2 != null) {
						// Worked example: 1 g/cm3 to g/l gives przel1 = 1.0 (g-g) and przel2 =
						// 0.001 (cm3-l), so a = 1 × 1.0 / 0.001 = 1000 g/l. Likewise 1 g/l to
						// kg/m3 gives 1 × 0.001 / 0.001 = 1.
						Double a = (Double
								.parseDouble(wartosc.getText().toString()) * przel1)
								/ przel2;
						String wyn1 = parseToCientificNotation(a);
						wynik.setText(wyn1);
					}
				}
			}
		};
		// /////////////////////////////////////////////mnozenie przez
		// przelicznik
		
		oblicz.setOnClickListener(l);
	}


	/**
	 * Switches the locale of the process default and the base context's resources, so that views
	 * inflated afterwards use the strings for that language. It does not save the choice.
	 */
	private void zaladuj_jezyk(String jezyk) {  //po³adowanie wybranego jêzyka 

		Locale locale = new Locale(jezyk);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext()
				.getResources()
				.updateConfiguration(config,
						getBaseContext().getResources().getDisplayMetrics());

	}

	/**
	 * Called from the language boxes in the settings popup. It applies the locale, stores the code
	 * and rebuilds the screen.
	 */
	private void zmien_jezyk(String jezyk) {  //zmiana jêzyka

		Locale locale = new Locale(jezyk);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext()
				.getResources()
				.updateConfiguration(config,
						getBaseContext().getResources().getDisplayMetrics());

		SharedPreferences.Editor editor = someData.edit(); // zapisujemy
															// ustawienia do
															// shared
		editor.putString("sharedString", jezyk);
		// commit writes synchronously, so the stored value is there when onCreate reads it during
		// the rebuild below.
		editor.commit();
		// Re-read so that showPopup2 ticks the newly chosen language the next time it opens.
		dataReturned = someData.getString("sharedString", "Couldnt load data"); // odzyskujemy

		// The rebuild inflates a fresh layout, so the typed value, the ticked units and the result
		// go back to the layout's defaults.
		this.onCreate(null);
	}

	/**
	 * Sets the size of the settings popup opened by the show_settings button.
	 */
	private void rozmiar_popupu() {   //Tabela których rozmiar popupu jest przydzielany na podstawie róznych przedzia³ów gestosci ekranu 
		// Sizes are in pixels for each density bucket. The width grows by about 130 px per 0.5
		// step: 260 at 1.0, 519 at 2.0, 1038 at 4.0. A density below 1.0 takes the 1.0 size.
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

	// ///////////////////////2
	private void rozmiar_popupu2() {
		// Sizes for the hint popup opened by show_hint. Both dimensions grow by about 173 px per
		// 0.5 density step: 346×367 at 1.0, 692×734 at 2.0, 1384×1468 at 4.0.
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

	} //Konwersja z notacji pe³nej na naukow¹(np 0,0000000023 m^3=2,3*10^-9 m^3)

	/**
	 * Formats a result as "m *10^e" with up to three decimals when the exponent is at least 6 or
	 * at most -4. Otherwise it returns the value rounded to eight decimals through String.valueOf.
	 * Zero and 1 take the plain path with cont = 0, giving "0.0" and "1.0".
	 */
	public static String parseToCientificNotation(double dd) {
		double value = dd;
		int cont = 0;
		String wynik = null;

		// "0.###" keeps at most three fraction digits and drops trailing zeros, so a mantissa of
		// 1.2345678 prints as 1.235.
		DecimalFormat DECIMAL_FORMATER = new DecimalFormat("0.###");
		if (value > 1) {
			// Above 1, the loop divides by 10 until the integer part is 0 and counts the steps.
			// The text uses value×10 and cont−1, so it describes the last value still ≥ 1. For
			// 2,000,000 it runs 7 times and ends with "2 *10^6".
			while ((int) value != 0) {
				value = value / 10;
				cont++;
				// The format follows the default locale, which may use a comma as decimal
				// separator, so commas are turned into dots.
				wynik = DECIMAL_FORMATER.format(value * 10).replace(",", ".")
						+ " *10^" + (cont - 1);
			}
		} else {
			// From 1 down, it multiplies by 10 until the integer part is non-zero and counts
			// downward. For 0.00023 it stops at 2.3 with cont = −4, giving "2.3 *10^-4". A zero
			// value skips the loop.
			while ((int) value == 0 && value != 0) {
				value = value * 10;
				cont--;

				wynik = DECIMAL_FORMATER.format(value).replace(",", ".")
						+ " *10^" + cont;
			}

		}
		// The empty branch keeps the scientific text built above. This covers values ≥ 1,000,000
		// (cont ≥ 7) and values below 0.001 (cont ≤ −4).
		if (cont >= 7 || cont <= -4) {
		} else {
			// Plain form rounded to 8 decimals. For 0.0023: round(0.0023×1e8) = 230000, then ÷1e8
			// = 0.0023, printed as "0.0023".
			wynik = String.valueOf(Math.round(dd * 100000000) / 100000000.0); // Plain
																				// Format.
		}

		return (wynik);
	}
	
	/**
	 * Stores the screen size in measuredWidth/measuredHeight and the density factor in
	 * gestosc_pix, then returns the density. onCreate ignores the return value and uses the
	 * fields.
	 */
	public double ekran() {
		getResources().getConfiguration();
		Display display=getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics=new DisplayMetrics();
		display.getMetrics(metrics);
		WindowManager w=getWindowManager();
		// Display.getSize exists from API level 13 (HONEYCOMB_MR2); older devices fall back to the
		// getWidth/getHeight calls.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
        {
			Point size=new Point();
            w.getDefaultDisplay().getSize(size);
            measuredWidth = size.x;
            measuredHeight = size.y;
        }
        else
        {
        	Display d=w.getDefaultDisplay();
            measuredWidth = d.getWidth();
            measuredHeight = d.getHeight();
        }
		gestosc_pix = metrics.density;		//Ustala typ wyswietlacza

		return gestosc_pix;
		
	}

	// otwórz okno customowe
	private void showPopup(final Activity context) {
		// Shows the hint popup (popup_gestosc layout). Its size must already be set by
		// rozmiar_popupu2 and the screen measured by ekran.
		Log.d("", "123");
		FrameLayout viewGroup = (FrameLayout) context.findViewById(R.id.popup);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.popup_gestosc, viewGroup);
		Typeface myCustomFont = Typeface.createFromAsset(getAssets(),
				"odstemplikBold.ttf");

		TextView t1 = (TextView) layout.findViewById(R.id.textView1);
		TextView t2 = (TextView) layout.findViewById(R.id.textView2);
		TextView t3 = (TextView) layout.findViewById(R.id.textView3);
		
		t1.setTypeface(myCustomFont);
		t2.setTypeface(myCustomFont);
		t3.setTypeface(myCustomFont);

		final PopupWindow popup = new PopupWindow(context);
		popup.setContentView(layout);
		Log.d("", "12123");
		popup.setWidth(popupWidth);
		popup.setHeight(popupHeight);
		popup.setFocusable(true);
		// A background drawable is given so that the focusable popup can be closed by a touch
		// outside it or by Back.
		popup.setBackgroundDrawable(new BitmapDrawable());

		// Placed relative to the window's top-left corner. On a 1080×1920 screen the offsets are
		// 1080/56 = 19 px and 1920/7 = 274 px, using integer division.
		popup.showAtLocation(layout, Gravity.NO_GRAVITY, measuredWidth / 56,
				measuredHeight / 7);

		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				popup.dismiss(); // when the focus is not on the PoPUp
			}
		});

	}
	
	// Popup
	private void showPopup2(final Activity context) {
		// Builds the settings popup: four language boxes that switch the app language, and a rate
		// box that opens the app's store page.
		Log.d("", "123");
		FrameLayout viewGroup = (FrameLayout) context.findViewById(R.id.popup);
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		final View layout = layoutInflater.inflate(
				R.layout.activity_popup_settings, viewGroup);
		Typeface myCustomFont = Typeface.createFromAsset(getAssets(),
				"odstemplikBold.ttf");
		Log.d("", "123");
		final CheckBox en = (CheckBox) layout.findViewById(R.id.checkBox1); //check boxy jêzykowe
		final CheckBox pl = (CheckBox) layout.findViewById(R.id.checkBox2);
		final CheckBox de = (CheckBox) layout.findViewById(R.id.checkBox3);
		final CheckBox pt = (CheckBox) layout.findViewById(R.id.checkBox4);
		CheckBox rate = (CheckBox) layout.findViewById(R.id.rate);    //przycisk rate

		Log.d("da", dataReturned);
		// Ticks the box whose code equals dataReturned. Any other code, such as a device language
		// outside these four, leaves all four unticked.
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

		// Ticking a language clears the other three and calls zmien_jezyk, which saves the code
		// and rebuilds the activity. Unticking the ticked box does nothing.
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
				// Tries the store app through a market: URI first. If no activity handles it,
				// ActivityNotFoundException triggers the fallback to the store's web page in a
				// browser.
				Uri uri = Uri.parse("market://details?id="
						+ context.getPackageName());
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(goToMarket);
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW,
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

		// The settings popup sits further right than the hint popup: width/7 instead of width/56,
		// for example 154 px on a 1080-px-wide screen.
		popup.showAtLocation(layout, Gravity.NO_GRAVITY, measuredWidth / 7,
				measuredHeight / 7);

		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				popup.dismiss(); // when the focus is not on the PoPUp
			}
		});

	}
	
	// AsycnTask - Popup
	public class OsobnyWatek extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
		}

		/**
		 * The worker thread only sleeps for 1 ms. onPostExecute then runs on the UI thread, so the
		 * popup opens after the button's click handler has returned.
		 */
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
			// Opens the hint popup using the size that rozmiar_popupu2 stored just before this
			// task started.
			showPopup(Przelicznik_gestosc.this);

		}

	}

	// AsycnTask - Popup2
	public class OsobnyWatek2 extends AsyncTask<Void, Void, Void> {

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

			// Opens the settings popup using the size that rozmiar_popupu stored just before this
			// task started.
			showPopup2(Przelicznik_gestosc.this);

		}

	}

	
	////////////////////////ZABEZPIECZENIA
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	/**
	 * The activity's own TextWatcher callbacks do nothing; usuwanie_kropek registers them
	 * alongside the watcher that does the dot removal.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
	/**
	 * Adds two watchers to the box: the activity itself and an inner one that removes an extra or
	 * leading decimal point. Each onCreate pass calls this for its own new EditText.
	 */
	public void usuwanie_kropek(EditText ss) {

		ss.addTextChangedListener(this);

		ss.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) // usuwanie kropek!
			{
				// / Kropek moze byc max 1or0
				try {
					// Scans the whole text on every change, so counter_kropek ends up holding the
					// total number of dots, counted from zero because beforeTextChanged resets it.
					for (int i = 0; i < s.length(); i++) {
						char n = s.charAt(i);
						if (n == '.') {
							counter_kropek++; // ile razy przeszlismy po
												// pierwszej kropce
							if (counter_kropek > 1 || s.charAt(0) == '.') {  //jesli podwojna kropka lub kropka na pierwszym miejscu to usun wpisany znak
								// Removes the last inserted character: [start+count−1,
								// start+count) when text was added, else the last character.
								// Typing "." at index 3 of "1.5" gives start = 3 and count = 1.
								// The second dot then deletes [3,4), leaving "1.5". The deletion
								// fires the watchers again for the shorter text.
								s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
								// Restarts the count so that the rest of this scan does not delete
								// again for the dot that was just removed.
								counter_kropek = 0;
							} // usun

						}

					}

				} catch (Exception e) {
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				// Runs before every edit, including the deletion made above, so each scan starts
				// counting from zero.
				counter_kropek = 0; // reset liczby kropek
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

}
