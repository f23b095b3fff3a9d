/*
 * Converts a time amount typed into any one of eleven EditText fields into the other ten units. It
 * uses a 365-day year, twelve months per year and 365/7 weeks per year. Focusing a field clears
 * all fields and attaches only that field's TextWatcher, so text that a conversion writes into the
 * other fields starts no further conversion; losing focus removes the watcher again. Each watcher
 * keeps the text to one dot and then calls the matching conversion method, which parses the text,
 * derives every other unit and formats each result with parseToCientificNotation. The language
 * code is kept in shared preferences and applied to resources, and onCreate runs a second time so
 * the views are inflated in that language. Two buttons size a popup from the screen density and
 * then open either a hint popup or a settings popup with language choices and a rating link.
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
 * The TextWatcher methods of the activity itself are empty; conversion runs through the tw_*
 * watcher fields. The OnFocusChangeListener side decides which of those watchers is attached.
 */
public class Przelicznik_czas extends Activity implements TextWatcher, View.OnFocusChangeListener
{

	 /**
	  * Builds the whole screen and may call itself once more at the end; zmien_jezyk also calls it
	  * with a null bundle to rebuild the screen in a new language. Every pass rebinds all view
	  * fields, fonts and listeners to a newly inflated layout, so anything typed before a rebuild
	  * is lost with the old views.
	  */
	 @Override
	protected void onCreate(Bundle savedInstanceState)
	 {

		super.onCreate(savedInstanceState);
		// Inflation comes before zaladuj_jezyk further down, so on the first pass the layout's
		// strings resolve under whatever locale was active before. The extra pass at the end
		// inflates again after the locale has been set.
		setContentView(R.layout.activity_przelicznik_czas);
		
		// ekran must run before either popup button is pressed, because it fills measuredWidth,
		// measuredHeight and gestosc_pix, which the popup size and position code read.
		ekran();
		    
		// A fresh ad request is sent on every pass through onCreate, including the extra pass and
		// each language change.
		AdView mAdView = (AdView) findViewById(R.id.adView5);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
	    // Key "sharedString" holds a language code such as "en" or "pl".
	    // Until one is saved, the device's language is what reaches zaladuj_jezyk and the settings
	    // popup.
	    someData = getSharedPreferences(filename, MODE_PRIVATE);
	    dataReturned = someData.getString("sharedString", Locale.getDefault().getLanguage());   
	 	Log.d("",dataReturned);
	 	// Only the language code is passed on, so any country part of the device locale is dropped
	 	// when it is applied.
	 	zaladuj_jezyk(dataReturned);
	 	
		// The font asset is loaded anew on each pass and then shared by every field and label
		// below.
		Typeface myCustomFont = Typeface.createFromAsset(getAssets(),	"odstemplikBold.ttf");		
	 	

		// These assignments must run on every pass: the conversion methods and watchers reach the
		// views only through these fields, so they follow whichever layout was inflated last.
		rok = (EditText) findViewById(R.id.editText1);
		mie = (EditText) findViewById(R.id.editText2);
		tyd = (EditText) findViewById(R.id.editText3);
		dni = (EditText) findViewById(R.id.editText4);
		hr = (EditText) findViewById(R.id.editText5);
		min = (EditText) findViewById(R.id.editText6);
		sek = (EditText) findViewById(R.id.editText7);
		msek = (EditText) findViewById(R.id.editText8);
		dek = (EditText) findViewById(R.id.editText9);
		wiek = (EditText) findViewById(R.id.editText10);
		mil = (EditText) findViewById(R.id.editText11);
		
		rok.setTypeface(myCustomFont);
		mie.setTypeface(myCustomFont);
		tyd.setTypeface(myCustomFont);
		dni.setTypeface(myCustomFont);
		hr.setTypeface(myCustomFont);
		min.setTypeface(myCustomFont);
		sek.setTypeface(myCustomFont);
		msek.setTypeface(myCustomFont);
		dek.setTypeface(myCustomFont);
		wiek.setTypeface(myCustomFont);
		mil.setTypeface(myCustomFont);
		
		TextView label1 = (TextView) findViewById(R.id.textView1b);
		TextView label2 = (TextView) findViewById(R.id.textView2b);
		TextView label3 = (TextView) findViewById(R.id.textView3b);
		TextView label4 = (TextView) findViewById(R.id.textView4b);
		TextView label5 = (TextView) findViewById(R.id.textView5b);
		TextView label6 = (TextView) findViewById(R.id.textView6b);
		TextView label7 = (TextView) findViewById(R.id.textView7b);
		TextView label8 = (TextView) findViewById(R.id.textView8b);
		TextView label9 = (TextView) findViewById(R.id.textView9b);
		TextView label10 = (TextView) findViewById(R.id.textView10b);
		TextView label11 = (TextView) findViewById(R.id.textView11b);
		
		label1.setTypeface(myCustomFont);
		label2.setTypeface(myCustomFont);
		label3.setTypeface(myCustomFont);
		label4.setTypeface(myCustomFont);
		label5.setTypeface(myCustomFont);
		label6.setTypeface(myCustomFont);
		label7.setTypeface(myCustomFont);
		label8.setTypeface(myCustomFont);
		label9.setTypeface(myCustomFont);
		label10.setTypeface(myCustomFont);
		label11.setTypeface(myCustomFont);
		
		TextView nag_j = (TextView) findViewById(R.id.konwerter_naglowek);//label
		TextView j1 = (TextView) findViewById(R.id.j1);//label
		TextView j2 = (TextView) findViewById(R.id.j2);//label
		TextView j3 = (TextView) findViewById(R.id.j3);//label
		TextView j4 = (TextView) findViewById(R.id.j4);//label
		TextView j5 = (TextView) findViewById(R.id.j5);//label
		TextView j6 = (TextView) findViewById(R.id.j6);//label
		TextView j7 = (TextView) findViewById(R.id.j7);//label
		TextView j8 = (TextView) findViewById(R.id.j8);//label
		TextView j9 = (TextView) findViewById(R.id.j9);//label
		TextView j10 = (TextView) findViewById(R.id.j10);//label
		TextView j11 = (TextView) findViewById(R.id.j11);//label
		
		
				
		nag_j.setTypeface(myCustomFont);
		j1.setTypeface(myCustomFont);
		j2.setTypeface(myCustomFont);
		j3.setTypeface(myCustomFont);
		j4.setTypeface(myCustomFont);
		j5.setTypeface(myCustomFont);
		j6.setTypeface(myCustomFont);
		j7.setTypeface(myCustomFont);
		j8.setTypeface(myCustomFont);
		j9.setTypeface(myCustomFont);
		j10.setTypeface(myCustomFont);
		j11.setTypeface(myCustomFont);
		
		// The size method runs before the task starts because both popups share popupWidth and
		// popupHeight. Whichever button was pressed last decides the size the next popup uses.
		Button button_show_settings = (Button) findViewById(R.id.show_settings);
		button_show_settings.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				rozmiar_popupu();
				new OsobnyWatek2().execute();
			}
			
		}); 
				
		// Same order as the settings button, with the hint sizes from rozmiar_popupu2 and the
		// popup from showPopup.
		Button button_show_hint = (Button) findViewById(R.id.show_hint);
		button_show_hint.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				rozmiar_popupu2();
				new OsobnyWatek().execute();
			}
			
		}); 
				
		// The activity is the focus listener for all eleven fields; onFocusChange tells them apart
		// by comparing views.
		rok.setOnFocusChangeListener(this);
		mie.setOnFocusChangeListener(this);
		tyd.setOnFocusChangeListener(this);
		dni.setOnFocusChangeListener(this);
		hr.setOnFocusChangeListener(this);
		min.setOnFocusChangeListener(this);
		sek.setOnFocusChangeListener(this);
		msek.setOnFocusChangeListener(this);
		dek.setOnFocusChangeListener(this);
		wiek.setOnFocusChangeListener(this);
		mil.setOnFocusChangeListener(this);
		
		// Runs onCreate exactly once more while recreateCount is 0, so the views are inflated under
		// the locale set by zaladuj_jezyk. Later calls from zmien_jezyk find recreateCount at 1 and
		// do not repeat.
		if (recreateCount < 1){
			// The counter goes up before the nested call. Otherwise the nested pass would find it
			// still at 0 and recurse again with no end.
			recreateCount++;
			// The nested pass repeats everything above on a newly inflated layout, and the views
			// from the first pass are dropped.
			onCreate(null);
		}
		
		
	}
	  
	 

	/**
	 * Lets the focused field alone drive conversion. It empties all eleven fields and only then
	 * attaches that field's watcher, so the emptying does not reach the new watcher. The other
	 * fields have no watcher attached, so emptying them starts nothing either. When focus leaves,
	 * the same watcher object is removed. Each branch repeats these steps for one field and its
	 * own tw_* watcher.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		
		// findViewById returns the view in the current layout, so after a rebuild the comparison
		// matches the newly bound fields.
		if (v.equals(findViewById(R.id.editText1))) {
		    if(hasFocus) {
		    	
		    	// Any value the user left in the field is wiped as well, so gaining focus always
		    	// starts the form from empty.
		    	rok.setText("");
		    	mie.setText("");
				tyd.setText("");
				dni.setText("");
				hr.setText("");
				min.setText("");
				sek.setText("");
				msek.setText("");
				dek.setText("");
				wiek.setText("");
				mil.setText("");
				// Keep each add/remove pair using the same watcher, or a stale watcher stays
				// attached.
				rok.addTextChangedListener(tw_rok);
		     } else{
			     // With the watcher removed, text that another field's conversion later writes
			     // into rok does not start a conversion from rok.
			     rok.removeTextChangedListener(tw_rok);
		     }
		} else if (v.equals(findViewById(R.id.editText2))) {
		    if(hasFocus) {
		    	 
		    	rok.setText("");
				mie.setText("");
				tyd.setText("");
				dni.setText("");
				hr.setText("");
				min.setText("");
				sek.setText("");
				msek.setText("");
				dek.setText("");
				wiek.setText("");
				mil.setText("");
				mie.addTextChangedListener(tw_mie);
		     } else{
		    	 mie.removeTextChangedListener(tw_mie);
		     }
		} else if (v.equals(findViewById(R.id.editText3))) {
		    // Same clear-then-attach steps for tyd and tw_tyd; the branches that follow differ
		    // only in field and watcher.
		    if(hasFocus) {
		    	 
		    	rok.setText("");
				mie.setText("");
				tyd.setText("");
				dni.setText("");
				hr.setText("");
				min.setText("");
				sek.setText("");
				msek.setText("");
				dek.setText("");
				wiek.setText("");
				mil.setText("");
				tyd.addTextChangedListener(tw_tyd);
		     } else{
		    	 tyd.removeTextChangedListener(tw_tyd);
		     }
		} else if (v.equals(findViewById(R.id.editText4))) {
		    if(hasFocus) {
		    	 
				 rok.setText("");
					mie.setText("");
					tyd.setText("");
					dni.setText("");
					hr.setText("");
					min.setText("");
					sek.setText("");
					msek.setText("");
					dek.setText("");
					wiek.setText("");
					mil.setText("");
				dni.addTextChangedListener(tw_dni);
		     } else{
		    	 dni.removeTextChangedListener(tw_dni);
		     }
		} else if (v.equals(findViewById(R.id.editText5))) {
		    if(hasFocus) {
		    	 
		    	rok.setText("");
				mie.setText("");
				tyd.setText("");
				dni.setText("");
				hr.setText("");
				min.setText("");
				sek.setText("");
				msek.setText("");
				dek.setText("");
				wiek.setText("");
				mil.setText("");
				hr.addTextChangedListener(tw_hr);
		     } else{
		    	 hr.removeTextChangedListener(tw_hr);
		     }
		} else if (v.equals(findViewById(R.id.editText6))) {
		    if(hasFocus) {
		    	 
		    	rok.setText("");
				mie.setText("");
				tyd.setText("");
				dni.setText("");
				hr.setText("");
				min.setText("");
				sek.setText("");
				msek.setText("");
				dek.setText("");
				wiek.setText("");
				mil.setText("");
				min.addTextChangedListener(tw_min);
		     } else{
		    	 min.removeTextChangedListener(tw_min);
		     }
		} else if (v.equals(findViewById(R.id.editText7))) {
		    if(hasFocus) {
		    	 
		    	rok.setText("");
				mie.setText("");
				tyd.setText("");
				dni.setText("");
				hr.setText("");
				min.setText("");
				sek.setText("");
				msek.setText("");
				dek.setText("");
				wiek.setText("");
				mil.setText("");
				sek.addTextChangedListener(tw_sek);
		     } else{
		    	 sek.removeTextChangedListener(tw_sek);
		     }
		} else if (v.equals(findViewById(R.id.editText8))) {
		    if(hasFocus) {
		    	 
		    	rok.setText("");
				mie.setText("");
				tyd.setText("");
				dni.setText("");
				hr.setText("");
				min.setText("");
				sek.setText("");
				msek.setText("");
				dek.setText("");
				wiek.setText("");
				mil.setText("");
				msek.addTextChangedListener(tw_msek);
		     } else{
		    	 msek.removeTextChangedListener(tw_msek);
		     }
		} else if (v.equals(findViewById(R.id.editText9))) {
		    if(hasFocus) {
		    	 
		    	rok.setText("");
				mie.setText("");
				tyd.setText("");
				dni.setText("");
				hr.setText("");
				min.setText("");
				sek.setText("");
				msek.setText("");
				dek.setText("");
				wiek.setText("");
				mil.setText("");
				dek.addTextChangedListener(tw_dek);
		     } else{
		    	 dek.removeTextChangedListener(tw_dek);
		     }
		} else if (v.equals(findViewById(R.id.editText10))) {
		    if(hasFocus) {
		    	 
		    	rok.setText("");
				mie.setText("");
				tyd.setText("");
				dni.setText("");
				hr.setText("");
				min.setText("");
				sek.setText("");
				msek.setText("");
				dek.setText("");
				wiek.setText("");
				mil.setText("");
				wiek.addTextChangedListener(tw_wiek);
		     } else{
		    	 wiek.removeTextChangedListener(tw_wiek);
		     }
		} else if (v.equals(findViewById(R.id.editText11))) {
		    if(hasFocus) {
		    	 
		    	rok.setText("");
				mie.setText("");
				tyd.setText("");
				dni.setText("");
				hr.setText("");
				min.setText("");
				sek.setText("");
				msek.setText("");
				dek.setText("");
				wiek.setText("");
				mil.setText("");
				mil.addTextChangedListener(tw_mil);
		    } else{
		    	mil.removeTextChangedListener(tw_mil);
		    }
		}
		
	}
	
	
	/**
	 * One year is 12 months, 365/7 weeks and 365 days. Decade, century and millennium are 10, 100
	 * and 1000 years. Example: 2 years gives 24 months, 104.28571429 weeks, 730 days and 17520
	 * hours.
	 */
	public void rok(){
		// The text is parsed again on each line below. The watcher calls this method only when the
		// field is not empty.
		double mie = 12 * Double.parseDouble(rok.getText().toString()); 
		// 52.1428571… is 365/7, so weeks and days agree: 1 year gives 52.14285714 weeks, and that
		// times 7 is 365 days.
		double tyd = 52.1428571428571428571428d * Double.parseDouble(rok.getText().toString()); 
		double dni = 365 * Double.parseDouble(rok.getText().toString());
		// 365 times the parsed double is already a double, so the int factors that follow are
		// never multiplied together in int arithmetic.
		double hr = 365* Double.parseDouble(rok.getText().toString()) * 24 ;
		double min = 365 *  Double.parseDouble(rok.getText().toString()) * 24 * 60 ;
		double sec = 365 *  Double.parseDouble(rok.getText().toString()) * 24 * 60 * 60 ;
		// For 1 year this is 3.1536E10 ms, which is too large for the plain form and is shown in
		// the "*10^" form.
		double msec = 365 *  Double.parseDouble(rok.getText().toString()) * 24 * 60 * 60 * 1000;
		// dek, wiek and mil take the year value divided by 10, 100 and 1000, the same factors that
		// dek(), wiek() and mil() multiply by.
		double dek = 1 * 	Double.parseDouble(rok.getText().toString()) / 10 ;
		double wiek = 1 * 	Double.parseDouble(rok.getText().toString()) / 100 ;
		double mil = 1 * 	Double.parseDouble(rok.getText().toString()) / 1000 ;
		
		
		// The source field rok is not written, so the text the user is typing and its cursor stay
		// as they are.
		this.mie.setText(parseToCientificNotation(mie));
		this.tyd.setText(parseToCientificNotation(tyd));
		this.dni.setText(parseToCientificNotation(dni));
		this.hr.setText(parseToCientificNotation(hr));
		this.min.setText(parseToCientificNotation(min));
		this.sek.setText(parseToCientificNotation(sec));
		this.msek.setText(parseToCientificNotation(msec));
		this.dek.setText(parseToCientificNotation(dek));
		this.wiek.setText(parseToCientificNotation(wiek));
		this.mil.setText(parseToCientificNotation(mil));
	}
	
	/**
	 * Goes through a year value first, months / 12, and then applies the same factors as rok().
	 * Example: 6 gives rok 0.5, dni 182.5 and hr 4380. Each product starts from the double rok, so
	 * no int overflow can arise in the chains.
	 */
	public void mie(){
		double rok = Double.parseDouble(mie.getText().toString()) / 12; 
		double tyd = rok * 52.1428571428571428571428d; 
		double dni = rok * 365;
		double hr = rok * 365 * 24 ;
		double min = rok * 365 * 24 * 60 ;
		double sec = rok * 365 * 24 * 60 * 60 ;
		double msec = rok * 365 * 24 * 60 * 60 * 1000;
		double dek = rok / 10 ;
		double wiek = rok / 100 ;
		double mil = rok / 1000 ;
		
		// Writes every field except mie, the one being typed in.
		this.rok.setText(parseToCientificNotation(rok));
		this.tyd.setText(parseToCientificNotation(tyd));
		this.dni.setText(parseToCientificNotation(dni));
		this.hr.setText(parseToCientificNotation(hr));
		this.min.setText(parseToCientificNotation(min));
		this.sek.setText(parseToCientificNotation(sec));
		this.msek.setText(parseToCientificNotation(msec));
		this.dek.setText(parseToCientificNotation(dek));
		this.wiek.setText(parseToCientificNotation(wiek));
		this.mil.setText(parseToCientificNotation(mil));
	}
	
	/**
	 * Days and smaller units come straight from the input times 7, while the year-based units
	 * divide by 365/7. Example: 1 gives dni 7, hr 168 and rok 0.01917808, and mil 1.9178E-5 is
	 * shown as "1.91781 *10^-5".
	 */
	public void tyd(){
		double rok = Double.parseDouble(tyd.getText().toString()) / 52.1428571428571428571428d; 
		double mie = rok * 12; 
		double dni = Double.parseDouble(tyd.getText().toString()) * 7;
		double hr = Double.parseDouble(tyd.getText().toString()) * 7 * 24 ;
		double min = Double.parseDouble(tyd.getText().toString()) * 7 * 24 * 60 ;
		double sec = Double.parseDouble(tyd.getText().toString()) * 7 * 24 * 60 * 60 ;
		double msec = Double.parseDouble(tyd.getText().toString()) * 7 * 24 * 60 * 60 * 1000;
		double dek = rok / 10 ;
		double wiek = rok / 100 ;
		double mil = rok / 1000 ;
		
		this.rok.setText(parseToCientificNotation(rok));
		this.mie.setText(parseToCientificNotation(mie));
		this.dni.setText(parseToCientificNotation(dni));
		this.hr.setText(parseToCientificNotation(hr));
		this.min.setText(parseToCientificNotation(min));
		this.sek.setText(parseToCientificNotation(sec));
		this.msek.setText(parseToCientificNotation(msec));
		this.dek.setText(parseToCientificNotation(dek));
		this.wiek.setText(parseToCientificNotation(wiek));
		this.mil.setText(parseToCientificNotation(mil));
	}
	
	/**
	 * Divides by 365 to get years, then multiplies back out. Example: 730 gives rok 2, mie 24, tyd
	 * 104.28571429 and hr 17520.
	 */
	public void dni(){
		double rok =  Double.parseDouble(dni.getText().toString()) / 365;
		double mie = rok * 12; 
		double tyd = rok * 52.1428571428571428571428d;
		double hr = rok * 365 * 24 ;
		double min = rok * 365 * 24 * 60 ;
		double sec = rok * 365 * 24 * 60 * 60 ;
		double msec = rok * 365 * 24 * 60 * 60 * 1000;
		double dek = rok / 10 ;
		double wiek = rok / 100 ;
		double mil = rok / 1000 ;
		
		this.rok.setText(parseToCientificNotation(rok));
		this.mie.setText(parseToCientificNotation(mie));
		this.tyd.setText(parseToCientificNotation(tyd));
		this.hr.setText(parseToCientificNotation(hr));
		this.min.setText(parseToCientificNotation(min));
		this.sek.setText(parseToCientificNotation(sec));
		this.msek.setText(parseToCientificNotation(msec));
		this.dek.setText(parseToCientificNotation(dek));
		this.wiek.setText(parseToCientificNotation(wiek));
		this.mil.setText(parseToCientificNotation(mil));
	}
	
	/**
	 * tyd is hours / 168, the hours in a 7-day week, and not derived from rok. min is built from
	 * dni and sec from min, so 24 gives dni 1, min 1440 and sek 86400. (24 * 365) is the int 8760.
	 */
	public void hr(){
		double rok = Double.parseDouble(hr.getText().toString()) / (24 * 365);
		double mie = rok * 12; 
		double tyd = Double.parseDouble(hr.getText().toString()) / 168;
		double dni = rok * 365;
		double min = 60 * dni * 24 ;
		double sec = min * 60 ;
		double msec = sec * 1000;
		double dek = rok / 10 ;
		double wiek = rok / 100 ;
		double mil = rok / 1000 ;
		
		this.rok.setText(parseToCientificNotation(rok));
		this.mie.setText(parseToCientificNotation(mie));
		this.tyd.setText(parseToCientificNotation(tyd));
		this.dni.setText(parseToCientificNotation(dni));
		this.min.setText(parseToCientificNotation(min));
		this.sek.setText(parseToCientificNotation(sec));
		this.msek.setText(parseToCientificNotation(msec));
		this.dek.setText(parseToCientificNotation(dek));
		this.wiek.setText(parseToCientificNotation(wiek));
		this.mil.setText(parseToCientificNotation(mil));
	}
	
	/**
	 * The divisor 24 * 365 * 60 is the int 525600, well inside int range. sek and msek come
	 * straight from the input. Example: 1440 gives rok 0.00273973, dni 1 and sek 86400.
	 */
	public void min(){
		double rok =  Double.parseDouble(min.getText().toString()) / (24 * 365 * 60);
		double mie = rok * 12; 
		double tyd = rok * 52.1428571428571428571428d;
		double dni = rok * 365;
		double hr = rok * 365 * 24 ;
		double sec = Double.parseDouble(min.getText().toString()) * 60 ;
		double msec = Double.parseDouble(min.getText().toString()) * 60 * 1000;
		double dek = rok / 10 ;
		double wiek = rok / 100 ;
		double mil = rok / 1000 ;
		
		this.rok.setText(parseToCientificNotation(rok));
		this.mie.setText(parseToCientificNotation(mie));
		this.tyd.setText(parseToCientificNotation(tyd));
		this.dni.setText(parseToCientificNotation(dni));
		this.hr.setText(parseToCientificNotation(hr));
		this.sek.setText(parseToCientificNotation(sec));
		this.msek.setText(parseToCientificNotation(msec));
		this.dek.setText(parseToCientificNotation(dek));
		this.wiek.setText(parseToCientificNotation(wiek));
		this.mil.setText(parseToCientificNotation(mil));
	}
	
	/**
	 * The divisor in parentheses is the int 31,536,000, still below Integer.MAX_VALUE
	 * (2,147,483,647). A further × 1000 inside the parentheses would overflow, and msek() avoids
	 * this by writing its divisor as a double. Example: 3600 gives hr 1, min 60, and msek 3600000
	 * shown as "3.6 *10^6".
	 */
	public void sek(){
		double rok =  Double.parseDouble(sek.getText().toString()) / (24 * 365 * 60 * 60);
		double mie = rok * 12; 
		double tyd = rok * 52.1428571428571428571428d;
		double dni = rok * 365;
		double hr = rok * 365 * 24 ;
		double min = Double.parseDouble(sek.getText().toString()) / 60 ;
		double msec = 1000 * min * 60;
		double dek = rok / 10 ;
		double wiek = rok / 100 ;
		double mil = rok / 1000 ;
		
		this.rok.setText(parseToCientificNotation(rok));
		this.mie.setText(parseToCientificNotation(mie));
		this.tyd.setText(parseToCientificNotation(tyd));
		this.dni.setText(parseToCientificNotation(dni));
		this.hr.setText(parseToCientificNotation(hr));
		this.min.setText(parseToCientificNotation(min));
		this.msek.setText(parseToCientificNotation(msec));
		this.dek.setText(parseToCientificNotation(dek));
		this.wiek.setText(parseToCientificNotation(wiek));
		this.mil.setText(parseToCientificNotation(mil));
	}
	
	/**
	 * min is the input divided by 60000 and sek is min × 60, so 60000 gives min 1 and sek 60
	 * without going through rok. The divisor for rok is a double literal, so the division never
	 * touches int range.
	 */
	public void msek(){
		// milliseconds in a 365-day year
		double rok =  Double.parseDouble(msek.getText().toString()) / 3.1536E10;
		double mie = rok * 12; 
		double tyd = rok * 52.1428571428571428571428d;
		double dni = rok * 365;
		double hr = rok * 365 * 24 ;
		double min = Double.parseDouble(msek.getText().toString()) / (60 * 1000);
		double sec = min * 60;
		double dek = rok / 10 ;
		double wiek = rok / 100 ;
		double mil = rok / 1000 ;
		
		this.rok.setText(parseToCientificNotation(rok));
		this.mie.setText(parseToCientificNotation(mie));
		this.tyd.setText(parseToCientificNotation(tyd));
		this.dni.setText(parseToCientificNotation(dni));
		this.hr.setText(parseToCientificNotation(hr));
		this.min.setText(parseToCientificNotation(min));
		this.sek.setText(parseToCientificNotation(sec));
		this.dek.setText(parseToCientificNotation(dek));
		this.wiek.setText(parseToCientificNotation(wiek));
		this.mil.setText(parseToCientificNotation(mil));
	}
	
	/**
	 * Multiplies out to years and then builds each smaller unit from the one before: dni, hr, min,
	 * sec, msec. Example: 1 gives rok 10, dni 3650, and msec 3.1536E11 shown as "3.1536 *10^11".
	 */
	public void dek(){
		double rok = 10 * Double.parseDouble(dek.getText().toString()); 
		double mie = rok * 12; 
		double tyd = rok * 52.1428571428571428571428d; 
		double dni = rok * 365;
		double hr = dni * 24 ;
		double min = hr * 60 ;
		double sec = min * 60 ;
		double msec = sec * 1000;
		double wiek = rok / 100 ;
		double mil = rok / 1000 ;
		
		this.rok.setText(parseToCientificNotation(rok));
		this.mie.setText(parseToCientificNotation(mie));
		this.tyd.setText(parseToCientificNotation(tyd));
		this.dni.setText(parseToCientificNotation(dni));
		this.hr.setText(parseToCientificNotation(hr));
		this.min.setText(parseToCientificNotation(min));
		this.sek.setText(parseToCientificNotation(sec));
		this.msek.setText(parseToCientificNotation(msec));
		this.wiek.setText(parseToCientificNotation(wiek));
		this.mil.setText(parseToCientificNotation(mil));
	}
	
	/**
	 * Same scheme with rok set to 100 times the input. Example: 1 gives rok 100, dek 10 and mil
	 * 0.1.
	 */
	public void wiek(){
		double rok =  100 * Double.parseDouble(wiek.getText().toString()); 
		double mie = 12 * rok; 
		double tyd = rok * 52.1428571428571428571428d;
		double dni = 365 * rok;
		double hr = 365*rok * 24 ;
		double min = rok * 365 * 24 * 60 ;
		double sec = rok * 365 * 24 * 60 * 60 ;
		double msec = rok * 365 * 24 * 60 * 60 * 1000;
		double dek = 1 * 	rok / 10 ;
		double mil = 1 * 	rok / 1000 ;
		
		this.rok.setText(parseToCientificNotation(rok));
		this.mie.setText(parseToCientificNotation(mie));
		this.tyd.setText(parseToCientificNotation(tyd));
		this.dni.setText(parseToCientificNotation(dni));
		this.hr.setText(parseToCientificNotation(hr));
		this.min.setText(parseToCientificNotation(min));
		this.sek.setText(parseToCientificNotation(sec));
		this.msek.setText(parseToCientificNotation(msec));
		this.dek.setText(parseToCientificNotation(dek));
		this.mil.setText(parseToCientificNotation(mil));
	}
	
	/**
	 * rok is 1000 times the input. Example: 1 gives dek 100, wiek 10, dni 365000 and msec
	 * 3.1536E13.
	 */
	public void mil(){
		double rok = 1000 *  Double.parseDouble(mil.getText().toString()); 
		double mie = 12 * rok; 
		double tyd = rok * 52.1428571428571428571428d;
		double dni = 365 * rok;
		double hr = 365* rok * 24 ;
		double min = rok * 365 * 24 * 60 ;
		double sec = rok * 365 * 24 * 60 * 60 ;
		double msec = rok * 365 * 24 * 60 * 60 * 1000;
		double dek = 1 * 	rok / 10 ;
		double wiek = 1 * 	rok / 100 ;
		
		
		this.rok.setText(parseToCientificNotation(rok));
		this.mie.setText(parseToCientificNotation(mie));
		this.tyd.setText(parseToCientificNotation(tyd));
		this.dni.setText(parseToCientificNotation(dni));
		this.hr.setText(parseToCientificNotation(hr));
		this.min.setText(parseToCientificNotation(min));
		this.sek.setText(parseToCientificNotation(sec));
		this.msek.setText(parseToCientificNotation(msec));
		this.dek.setText(parseToCientificNotation(dek));
		this.wiek.setText(parseToCientificNotation(wiek));
	}
	  
		/**
		 * Name of the private SharedPreferences file that holds the language code under the key
		 * "sharedString". It is public and static, so any class can open the same file by this
		 * name.
		 */
		public static String filename = "MySharedString";
	
		/**
		 * These are bound anew on each onCreate pass. A conversion reads its source field and
		 * writes the other ten through these references.
		 */
		EditText rok;
	    EditText mie;
	    EditText tyd;
	    EditText dni;
	    EditText hr;
	    EditText min;
	    EditText sek;
	    EditText msek;
	    EditText dek;
	    EditText wiek;
	    EditText mil;
	    
	    /**
	     * someData is the preferences file named above. dataReturned caches its language code, and
	     * showPopup2 compares against it to tick a box.
	     */
	    SharedPreferences someData;
	    String dataReturned;
	    
	    boolean mamy_fokusa;
	    /**
	     * Dot count shared by all watchers. Only the focused field's watcher is attached, and its
	     * beforeTextChanged resets the count to 0 before each rescan.
	     */
	    int counter_kropek ;
	    boolean hasFocus = true;
	    /**
	     * Display density factor set by ekran; both popup size methods choose their bucket from
	     * it.
	     */
	    double gestosc_pix;
	    // onCreate runs once more while this is below 1
	    int recreateCount = 0;
	  
	    
		/**
		 * Sets the default locale and pushes a Configuration holding that locale into the base
		 * context's resources, so later resource lookups and inflations use the language. It
		 * neither saves the code nor rebuilds the views; zmien_jezyk does both.
		 */
		private void zaladuj_jezyk(String jezyk){
			Locale locale = new Locale(jezyk); 
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());		
		}

		/**
		 * Empty callbacks required by the TextWatcher interface of the activity; each field's own
		 * watcher does the work.
		 */
		public void beforeTextChanged(CharSequence s, int start, int count, int after){
		}
		
		public void onTextChanged(CharSequence s, int start, int before, int count){
		}
		
		public void afterTextChanged(Editable s) {
		
		
		}
	    
		/**
		 * Watcher for the year field. It allows at most one dot and no leading dot, clears every
		 * other field when this one is emptied, and otherwise converts.
		 */
		private TextWatcher tw_rok = new TextWatcher() {
			
		     
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any exception from the scan or the delete is caught and dropped, so the
				// empty-or-convert step below still runs.
				try{
					// Rescans the whole text on each edit. A second dot, or a dot in first
					// position, makes it delete the character just typed, or the last one after a
					// deletion.
					for(int i = 0;i<s.length();i++){
						char n = s.charAt(i);	
				
						if (n=='.'){
							counter_kropek++;
							// charAt(0) is checked only when a dot is found, so a leading dot is
							// removed once the scan reaches any dot. After a deletion the count
							// restarts at 0, and the loop continues at the next index of the
							// shortened text.
							if (counter_kropek>1 || s.charAt(0)=='.'){
								// Example: typing a dot at the end of "1.2" gives start 3 and
								// count 1, so the range 3 to 4 is deleted, which is the dot just
								// typed. With count 0, which is a deletion, the last character is
								// removed instead. delete returns the same Editable, which the
								// loop keeps scanning.
								s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
								counter_kropek = 0;
							}
						}
					}
				}
				catch(Exception e){
					
				}
				
				// An empty field blanks the other ten. None of them has a watcher attached, so
				// nothing else fires.
				if (rok.getText().length()==0) {
					mie.setText("");
					tyd.setText("");
					dni.setText("");
					hr.setText("");
					min.setText("");
					sek.setText("");
					msek.setText("");
					dek.setText("");
					wiek.setText("");
					mil.setText("");
				}	
				
				else
				 rok();
			}
			
			// Runs before each change, so the dot count from the previous edit never carries over
			// into the next scan.
			public void beforeTextChanged(CharSequence s, int start, int count, int after){
					counter_kropek = 0;
			}
			
			public void afterTextChanged(Editable s) {
			
			
			} 
		};
		
		/**
		 * Same rules as tw_rok, applied to the month field. The watchers that follow repeat this
		 * pattern for their own fields.
		 */
		private TextWatcher tw_mie = new TextWatcher() {
			
		     
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try{
					for(int i = 0;i<s.length();i++){
						char n = s.charAt(i);	
				
						if (n=='.'){
							counter_kropek++;
							if (counter_kropek>1 || s.charAt(0)=='.'){
								s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
								counter_kropek = 0;
							}
						}
					}
				}
				catch(Exception e){
					
				}
				
				// Same empty check for mie; this branch differs from the others only in which ten
				// fields it blanks and which conversion it calls.
				if (mie.getText().length()==0) {
					
					rok.setText("");
					tyd.setText("");
					dni.setText("");
					hr.setText("");
					min.setText("");
					sek.setText("");
					msek.setText("");
					dek.setText("");
					wiek.setText("");
					mil.setText("");
				}	
				
				else
				 mie();
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after){
					counter_kropek = 0;
			}
			
			public void afterTextChanged(Editable s) {
			
			
			} 
		};
		
		private TextWatcher tw_tyd = new TextWatcher() {
			
		     
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try{
					for(int i = 0;i<s.length();i++){
						char n = s.charAt(i);	
				
						if (n=='.'){
							counter_kropek++;
							if (counter_kropek>1 || s.charAt(0)=='.'){
								s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
								counter_kropek = 0;
							}
						}
					}
				}
				catch(Exception e){
					
				}
				
				// Emptying tyd blanks the rest, and any other text goes to tyd(), which parses it
				// as weeks.
				if (tyd.getText().length()==0) {
					mie.setText("");
					rok.setText("");
					dni.setText("");
					hr.setText("");
					min.setText("");
					sek.setText("");
					msek.setText("");
					dek.setText("");
					wiek.setText("");
					mil.setText("");
				}	
				
				else
				 tyd();
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after){
					counter_kropek = 0;
			}
			
			public void afterTextChanged(Editable s) {
			
			
			} 
		};
		
		private TextWatcher tw_dni = new TextWatcher() {
			
		     
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try{
					for(int i = 0;i<s.length();i++){
						char n = s.charAt(i);	
				
						if (n=='.'){
							counter_kropek++;
							if (counter_kropek>1 || s.charAt(0)=='.'){
								s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
								counter_kropek = 0;
							}
						}
					}
				}
				catch(Exception e){
					
				}
				
				if (dni.getText().length()==0) {
					mie.setText("");
					tyd.setText("");
					rok.setText("");
					hr.setText("");
					min.setText("");
					sek.setText("");
					msek.setText("");
					dek.setText("");
					wiek.setText("");
					mil.setText("");
				}	
				
				else
				 dni();
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after){
					counter_kropek = 0;
			}
			
			public void afterTextChanged(Editable s) {
			
			
			} 
		};
		
		private TextWatcher tw_hr = new TextWatcher() {
			
		     
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try{
					for(int i = 0;i<s.length();i++){
						char n = s.charAt(i);	
				
						if (n=='.'){
							counter_kropek++;
							if (counter_kropek>1 || s.charAt(0)=='.'){
								s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
								counter_kropek = 0;
							}
						}
					}
				}
				catch(Exception e){
					
				}
				
				if (hr.getText().length()==0) {
					mie.setText("");
					tyd.setText("");
					rok.setText("");
					dni.setText("");
					min.setText("");
					sek.setText("");
					msek.setText("");
					dek.setText("");
					wiek.setText("");
					mil.setText("");
				}	
				
				else
				 hr();
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after){
					counter_kropek = 0;
			}
			
			public void afterTextChanged(Editable s) {
			
			
			} 
		};
		
		private TextWatcher tw_min = new TextWatcher() {
			
		     
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try{
					for(int i = 0;i<s.length();i++){
						char n = s.charAt(i);	
				
						if (n=='.'){
							counter_kropek++;
							if (counter_kropek>1 || s.charAt(0)=='.'){
								s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
								counter_kropek = 0;
							}
						}
					}
				}
				catch(Exception e){
					
				}
				
				if (min.getText().length()==0) {
					mie.setText("");
					tyd.setText("");
					dni.setText("");
					hr.setText("");
					rok.setText("");
					sek.setText("");
					msek.setText("");
					dek.setText("");
					wiek.setText("");
					mil.setText("");
				}	
				
				else
				 min();
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after){
					counter_kropek = 0;
			}
			
			public void afterTextChanged(Editable s) {
			
			
			} 
		};
		
		private TextWatcher tw_sek = new TextWatcher() {
			
		     
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try{
					for(int i = 0;i<s.length();i++){
						char n = s.charAt(i);	
				
						if (n=='.'){
							counter_kropek++;
							if (counter_kropek>1 || s.charAt(0)=='.'){
								s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
								counter_kropek = 0;
							}
						}
					}
				}
				catch(Exception e){
					
				}
				
				if (sek.getText().length()==0) {
					mie.setText("");
					tyd.setText("");
					dni.setText("");
					hr.setText("");
					min.setText("");
					rok.setText("");
					msek.setText("");
					dek.setText("");
					wiek.setText("");
					mil.setText("");
				}	
				
				else
				 sek();
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after){
					counter_kropek = 0;
			}
			
			public void afterTextChanged(Editable s) {
			
			
			} 
		};
		
		private TextWatcher tw_msek = new TextWatcher() {
			
		     
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try{
					for(int i = 0;i<s.length();i++){
						char n = s.charAt(i);	
				
						if (n=='.'){
							counter_kropek++;
							if (counter_kropek>1 || s.charAt(0)=='.'){
								s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
								counter_kropek = 0;
							}
						}
					}
				}
				catch(Exception e){
					
				}
				
				// Emptying msek blanks the rest, and any other text goes to msek().
				if (msek.getText().length()==0) {
					mie.setText("");
					tyd.setText("");
					dni.setText("");
					hr.setText("");
					min.setText("");
					sek.setText("");
					rok.setText("");
					dek.setText("");
					wiek.setText("");
					mil.setText("");
				}	
				
				else
				 msek();
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after){
					counter_kropek = 0;
			}
			
			public void afterTextChanged(Editable s) {
			
			
			} 
		};
		
		private TextWatcher tw_dek = new TextWatcher() {
			
		     
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try{
					for(int i = 0;i<s.length();i++){
						char n = s.charAt(i);	
				
						if (n=='.'){
							counter_kropek++;
							if (counter_kropek>1 || s.charAt(0)=='.'){
								s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
								counter_kropek = 0;
							}
						}
					}
				}
				catch(Exception e){
					
				}	
				
				if (dek.getText().length()==0) {
					mie.setText("");
					tyd.setText("");
					dni.setText("");
					hr.setText("");
					min.setText("");
					sek.setText("");
					msek.setText("");
					rok.setText("");
					wiek.setText("");
					mil.setText("");
				}	
				
				else
				 dek();
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after){
					counter_kropek = 0;
			}
			
			public void afterTextChanged(Editable s) {
			
			
			} 
		};
		
		private TextWatcher tw_wiek = new TextWatcher() {
			
		     
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try{
					for(int i = 0;i<s.length();i++){
						char n = s.charAt(i);	
				
						if (n=='.'){
							counter_kropek++;
							if (counter_kropek>1 || s.charAt(0)=='.'){
								s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
								counter_kropek = 0;
							}
						}
					}
				}
				catch(Exception e){
					
				}	
				
				if (wiek.getText().length()==0) {
					mie.setText("");
					tyd.setText("");
					dni.setText("");
					hr.setText("");
					min.setText("");
					sek.setText("");
					msek.setText("");
					dek.setText("");
					rok.setText("");
					mil.setText("");
				}	
				
				else
				 wiek();
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after){
					counter_kropek = 0;
			}
			
			public void afterTextChanged(Editable s) {
			
			
			} 
		};
		
		private TextWatcher tw_mil = new TextWatcher() {
			
		     
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try{
					for(int i = 0;i<s.length();i++){
						char n = s.charAt(i);	
				
						if (n=='.'){
							counter_kropek++;
							if (counter_kropek>1 || s.charAt(0)=='.'){
								s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
								counter_kropek = 0;
							}
						}
					}
				}
				catch(Exception e){
					
				}	
				
				if (mil.getText().length()==0) {
					mie.setText("");
					tyd.setText("");
					dni.setText("");	
					hr.setText("");
					min.setText("");
					sek.setText("");
					msek.setText("");
					dek.setText("");
					wiek.setText("");
					rok.setText("");
				}	

				else
				 mil();
			}
			
			public void beforeTextChanged(CharSequence s, int start, int count, int after){
					counter_kropek = 0;
			}
			
			public void afterTextChanged(Editable s) {
			
			
			} 
		};
		
		/**
		 * Pixel size for whichever popup opens next. rozmiar_popupu or rozmiar_popupu2 sets it
		 * just before starting the task that shows the popup.
		 */
		int popupWidth;
		int popupHeight;


		 /**
		  * Returns plain decimal text for values from about 0.001 up to under 1,000,000. Anything
		  * else gets a mantissa with up to 5 decimals and a "*10^" exponent. Example: 3.1536E10
		  * gives "3.1536 *10^10", and 0.0005 gives "5 *10^-4". 0 skips both loops and gives "0.0".
		  */
		 public static String parseToCientificNotation(double value) {
			 int cont=0;
		      String wynik = null;
		      double scaled = value;
		      // The pattern keeps up to five decimals and drops trailing zeros. The replace turns
		      // a comma decimal separator, which the default locale gives after switching to pl or
		      // de, into a dot.
		      DecimalFormat DECIMAL_FORMATER = new DecimalFormat("0.#####");
		      // Each pass divides by 10 until the integer part is 0, so cont ends one past the
		      // exponent, hence the cont-1 in the text. Casting a huge double to int gives
		      // Integer.MAX_VALUE, not 0, so large values keep looping. Example: 250 becomes 25,
		      // 2.5 and then 0.25, leaving cont 3.
		      if(scaled>1){
		    	  while((int)scaled!=0){
		    		  scaled/=10;
		    		  cont++;    		  
		    		  wynik = DECIMAL_FORMATER.format(scaled*10).replace(",", ".") +" "+"*10^"+(cont-1);
		    	  }
		      }
			  else {
				  // Multiplies by 10 until the integer part is not 0, counting cont down. The
				  // scaled != 0 test stops 0 from looping forever. Negative values of -1 or below
				  // skip the loop and keep cont at 0.
				  while((int)scaled==0 && scaled!=0){
					  scaled*=10;
			    	  cont--;
			    	  wynik = DECIMAL_FORMATER.format(scaled).replace(",", ".") +" "+"*10^"+(cont);
				  }
			  }
		      // cont from -3 to 6 takes the plain form: the value is rounded to 8 decimals through
		      // a long, and String.valueOf always shows a decimal point. Example: 24 gives "24.0",
		      // and 104.2857142857… gives 104.28571429. Below 1,000,000 the value times 1e8 stays
		      // under 1e14, well inside long range.
		      if (cont<7 && cont>-4)
		    	  wynik = String.valueOf((Math.round(value*100000000))/(double)100000000);
		      return wynik;

		   }
	
		
		/**
		 * Hint popup: inflates popup_ogolny, applies the font to its text and shows it in a
		 * focusable PopupWindow sized by popupWidth and popupHeight, which rozmiar_popupu2 sets.
		 * Only OsobnyWatek.onPostExecute calls it, on the main thread, and a new popup is built on
		 * each click.
		 */
		private void showPopup(final Activity context) {
			
			
			Log.d("","123");
            
            FrameLayout viewGroup = (FrameLayout) context.findViewById(R.id.popup);
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(LAYOUT_INFLATER_SERVICE);
           
            View layout = layoutInflater.inflate(R.layout.popup_ogolny, viewGroup);
            
           
            Typeface myCustomFont = Typeface.createFromAsset(getAssets(),	"odstemplikBold.ttf");		
		 	
            TextView t1 = (TextView) layout.findViewById(R.id.textView1);
            
            t1.setTypeface(myCustomFont);
          
            final PopupWindow popup = new PopupWindow(context);
            popup.setContentView(layout); 
            Log.d("","12123");
    

            // Sizes are in pixels, set by the size method.
            popup.setWidth(popupWidth); 
            popup.setHeight(popupHeight);    
            popup.setFocusable(true);
            // Giving the popup a non-null background lets a tap outside it or the back key dismiss
            // it on older platform versions.
            popup.setBackgroundDrawable(new BitmapDrawable());
            // Offsets are in pixels from the top-left. Example: a 1080x1920 screen gives x 19 and
            // y 274.
            popup.showAtLocation(layout, Gravity.NO_GRAVITY, measuredWidth/56, measuredHeight/7);
          
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    popup.dismiss();
                }
            });

            
        }
		
		/**
		 * Settings popup: inflates activity_popup_settings, ticks the box for the stored language,
		 * and wires the four language boxes and the rate box. It then shows the popup at a seventh
		 * of the screen width and height, using the size that rozmiar_popupu chose.
		 */
		private void showPopup2(final Activity context) {
			
		
			Log.d("","123");
            
            FrameLayout viewGroup = (FrameLayout) context.findViewById(R.id.popup);
            LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(LAYOUT_INFLATER_SERVICE);
            
            
            View layout = layoutInflater.inflate(R.layout.activity_popup_settings, viewGroup);
            
            
		 	
            Typeface.createFromAsset(getAssets(),	"odstemplikBold.ttf");		
            Log.d("","123");
          
            final CheckBox en = (CheckBox) layout.findViewById(R.id.checkBox1);
            final CheckBox pl = (CheckBox) layout.findViewById(R.id.checkBox2);
            final CheckBox de = (CheckBox) layout.findViewById(R.id.checkBox3);
            final CheckBox pt = (CheckBox) layout.findViewById(R.id.checkBox4);
            final CheckBox rate = (CheckBox) layout.findViewById(R.id.rate);

            Log.d("da",dataReturned);
            // Ticks the box matching the stored code. An unrecognised value, such as a first-run
            // device language other than these four, leaves every box unticked.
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
			
			// The boxes act as a single choice in code: ticking one clears the other three and
			// switches language through zmien_jezyk. Clicking the box that is already ticked
			// unticks it and does nothing more, so the language stays as it was.
			en.setOnClickListener(new View.OnClickListener(){

				public void onClick(View v) {
						if (en.isChecked()){
							pl.setChecked(false);
							de.setChecked(false);
							pt.setChecked(false);
				
							zmien_jezyk("en");
						}
						
					}
				
				});
			
			pl.setOnClickListener(new View.OnClickListener(){

				public void onClick(View v) {
						if (pl.isChecked()){
							en.setChecked(false);
							de.setChecked(false);
							pt.setChecked(false);
				
							zmien_jezyk("pl");
						}
						
					}
				
				});
			
			de.setOnClickListener(new View.OnClickListener(){

				public void onClick(View v) {
						if (de.isChecked()){
							pl.setChecked(false);
							en.setChecked(false);
							pt.setChecked(false);
				
							zmien_jezyk("de");
						}
						
					}
				
				});
			
			pt.setOnClickListener(new View.OnClickListener(){

				public void onClick(View v) {
						if (pt.isChecked()){
							pl.setChecked(false);
							de.setChecked(false);
							en.setChecked(false);
				
							zmien_jezyk("pt");
						}
						
					}
				
				});
			
			rate.setOnClickListener(new View.OnClickListener(){

				public void onClick(View v) {		
					     // Tries the store app's market: URI first. If no activity handles it,
					     // startActivity throws ActivityNotFoundException and the web page for the
					     // same package id opens instead.
					     Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
					     Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					     try {
					         startActivity(goToMarket);
					     } catch (ActivityNotFoundException e) {
					         startActivity(new Intent(Intent.ACTION_VIEW,
					         Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
					     }
										
					}
				
				});
	
            // Same window setup as the hint popup, but with the settings size.
            final PopupWindow popup = new PopupWindow(context);
            popup.setContentView(layout); 
            Log.d("","12123");
           
            popup.setWidth(popupWidth); 
            popup.setHeight(popupHeight);    
            popup.setFocusable(true);
            popup.setBackgroundDrawable(new BitmapDrawable());

            // Example: a 1080-pixel-wide screen gives an x offset of 154, while the y offset
            // matches the hint popup.
            popup.showAtLocation(layout, Gravity.NO_GRAVITY, measuredWidth/7, measuredHeight/7);
           
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                public void onDismiss() {
                    popup.dismiss();
                }
            });
            
        }
		
	    /**
	     * Applies the language the way zaladuj_jezyk does, then saves it. commit writes
	     * synchronously before returning, and the read-back that follows normally returns the code
	     * just stored. The rebuild below then inflates all views in the new language.
	     */
	    private void zmien_jezyk(String jezyk){
			Locale locale = new Locale(jezyk); 
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());		
			SharedPreferences.Editor editor = someData.edit();
			editor.putString("sharedString", jezyk);
			editor.commit();
			dataReturned = someData.getString("sharedString", "Couldnt load data");   
			// Re-inflates every view in the new language. recreateCount is already 1, so there is no
			// extra pass.
			onCreate(null);
		}
		
	    /**
	     * Waits 1 ms on a background thread and then shows the hint popup from onPostExecute,
	     * which AsyncTask runs on the main thread. The popup therefore opens after the click
	     * handler that started the task has returned.
	     */
	    private class OsobnyWatek extends AsyncTask<Void, Void, Void> {
    	 
  		protected void onPreExecute() {

  		}
  		
  		protected Void doInBackground(Void... params) {
  			
  			try {
     			// An interruption is only printed; doInBackground still returns normally, so
     			// onPostExecute runs and the popup opens.
     			Thread.sleep(1);
  			} catch (InterruptedException e) {
  				e.printStackTrace();
  			}	
  			
  			return null;
  		}
  		
  		protected void onPostExecute(Void execute) {
  			showPopup(Przelicznik_czas.this);
  			
  		}
  	}

      
      /**
       * Same as OsobnyWatek but opens the settings popup through showPopup2.
       */
      private class OsobnyWatek2 extends AsyncTask<Void, Void, Void> {
   	 
    		protected void onPreExecute() {
    			
    		}
    		
    		protected Void doInBackground(Void... params) {
    			
    			try {
       			Thread.sleep(1);
    			} catch (InterruptedException e) {
    				
    				e.printStackTrace();
    			}	
    			
    			return null;
    		}
    		
    		protected void onPostExecute(Void execute) {
    			showPopup2(Przelicznik_czas.this);
    			
    		}
    	}
  	  /**
  	   * Stores the display size in pixels in measuredWidth and measuredHeight and the density
  	   * factor in gestosc_pix, and returns the density as well. onCreate ignores the return value
  	   * and relies on the fields.
  	   */
  	  public double ekran(){
	    	getResources().getConfiguration();
	    	Display display = getWindowManager().getDefaultDisplay(); 
	    	DisplayMetrics metrics = new DisplayMetrics();
	    	display.getMetrics(metrics);
	    	 int width = 0, height = 0;
	         WindowManager w = getWindowManager();

	                     // HONEYCOMB_MR2 is API level 13, where Display.getSize became available;
	                     // older versions fall back to getWidth and getHeight.
	                     if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
	                     {
	                         Point size = new Point();
	                         w.getDefaultDisplay().getSize(size);
	                         width = size.x;
	                         height = size.y;
	                     }
	                     else
	                     {
	                         Display d = w.getDefaultDisplay(); 
	                         width = d.getWidth();
	                         height = d.getHeight(); 
	                     }

	                     measuredHeight = height;
	                     measuredWidth = width;
	                     // density is 1.0 at 160 dpi, so a 320 dpi screen gives 2.0, which then
	                     // selects the third size bucket.
	                     gestosc_pix =  metrics.density;
	                     return gestosc_pix;
	    }
	    
	    int measuredWidth;
	    int measuredHeight;
	    
	    /**
	     * Chooses the settings popup size by density bucket, at roughly 260 by 487 px per density
	     * unit. Example: density 2.0 gives 519x973. Below 1.0 the 1.0 size is used.
	     */
	    private void rozmiar_popupu(){
	    	// The branches are checked in order over half-open ranges, so density exactly 1.5 gets
	    	// 390x730 and 2.75 gets 649x1217. Only the first and last branches are open-ended.
	    	if (gestosc_pix<1.5){popupWidth=260;popupHeight=400;}
	    	else if (gestosc_pix>=1.5 && gestosc_pix<2){popupWidth=390;popupHeight=730;}
	    	else if (gestosc_pix>=2 && gestosc_pix<2.5){popupWidth=519;popupHeight=973;}
	    	else if (gestosc_pix>=2.5 && gestosc_pix<3){popupWidth=649;popupHeight=1217;}
	    	else if (gestosc_pix>=3 && gestosc_pix<3.5){popupWidth=779;popupHeight=1460;}
	    	else if (gestosc_pix>=3.5 && gestosc_pix<4){popupWidth=909;popupHeight=1703;}
	    	else if (gestosc_pix>=4){popupWidth=1038;popupHeight=1946;}
	    }
	    
	    /**
	     * Chooses the hint popup size by density bucket, at roughly 346 by 367 px per density
	     * unit. Example: density 3.0 gives 1038x1100. Below 1.0 the 1.0 size is used.
	     */
	    private void rozmiar_popupu2(){
	    	// Density exactly 2.0 falls into the third branch, 692x734, and density 4.0 or higher
	    	// gets 1384x1468.
	    	if (gestosc_pix<1.5){popupWidth=346;popupHeight=367;}
	    	else if (gestosc_pix>=1.5 && gestosc_pix<2){popupWidth=490;popupHeight=520;}
	    	else if (gestosc_pix>=2 && gestosc_pix<2.5){popupWidth=692;popupHeight=734;}
	    	else if (gestosc_pix>=2.5 && gestosc_pix<3){popupWidth=865;popupHeight=918;}
	    	else if (gestosc_pix>=3 && gestosc_pix<3.5){popupWidth=1038;popupHeight=1100;}
	    	else if (gestosc_pix>=3.5 && gestosc_pix<4){popupWidth=1211;popupHeight=1285;}
	    	else if (gestosc_pix>=4){popupWidth=1384;popupHeight=1468;}
	    }
	    
	    	}
