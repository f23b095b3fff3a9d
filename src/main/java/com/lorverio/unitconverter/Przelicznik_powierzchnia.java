/*
 * Converts one typed value into ten other fields at once, using a fixed multiplier for each pair
 * of fields. Focusing a field clears all eleven and attaches that field's own TextWatcher. Each
 * edit then runs a dot check and either clears the other fields or calls the method named after
 * the field, which parses its text and writes results formatted by parseToCientificNotation. Only
 * the focused field carries a watcher, so those writes start no further conversions. A settings
 * popup picks a language code, which is saved in SharedPreferences and applied to resources, and a
 * hint popup shows help text; ekran's density reading sizes both popups.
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
 * The activity's own TextWatcher methods are empty, and the activity is registered only as a focus
 * listener; the per-field watchers tw_me to tw_mi do the converting.
 */
public class Przelicznik_powierzchnia extends Activity implements TextWatcher,View.OnFocusChangeListener {
	/**
	 * The eleven input fields, bound to editText1 to editText11 in onCreate. Each has a watcher
	 * and a conversion method of the same name, and every conversion method writes the ten fields
	 * other than its own.
	 */
	EditText km,me,hektar,akr,ar,cm,mm,cal,ft,yd,mi;
	boolean hasFocus = true,mamy_fokusa;
	/**
	 * Display density, set by ekran. rozmiar_popupu and rozmiar_popupu2 choose popup sizes by
	 * comparing it with thresholds in steps of 0.5.
	 */
	double gestosc_pix;
	/**
	 * measuredWidth and measuredHeight are the screen size in pixels from ekran and are used to
	 * place the popups. popupWidth and popupHeight hold whichever size rozmiar_popupu or
	 * rozmiar_popupu2 set last. counter_kropek is a single dot counter shared by all watchers, so
	 * each watcher resets it before every edit.
	 */
	int measuredHeight,measuredWidth,popupWidth,popupHeight,counter_kropek;
    /**
     * Name of the preferences file that holds the chosen language code.
     */
    public static String filename="MySharedString";
    SharedPreferences someData;
    /**
     * Current language code. It is read in onCreate, replaced in zmien_jezyk after saving, and
     * compared by showPopup2 to tick the matching box.
     */
    String dataReturned;
    /**
     * Counts passes through the self-call at the end of onCreate. Once it is 1, any later onCreate
     * call, including those from zmien_jezyk, runs its body only once.
     */
    int recreateCount=0;
	
	/**
	 * Builds the whole screen: it measures the display, loads the ad, applies the saved language,
	 * binds and styles the fields and labels, wires the two popup buttons and registers the focus
	 * listener on every field. The locale is applied after setContentView has already inflated the
	 * layout, and the closing self-call inflates the layout again under that locale.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_przelicznik_powierzchnia);
        
    	// Must run before either popup button is used, because it fills gestosc_pix and the screen
    	// size that the popups read.
    	ekran();
    	//Reklama
    	final AdView mAdView = (AdView) findViewById(R.id.adView2);
    	    AdRequest adRequest = new AdRequest.Builder()
    	        .build();
    	    
    	    // The request is built with default builder settings and loaded into the adView2
    	    // banner from the layout.
    	    mAdView.loadAd(adRequest);
    	
    	// The file named by filename holds the chosen language code under
    	// "sharedString", written by zmien_jezyk. Before any choice the value is the device's
    	// language.
    	someData = getSharedPreferences(filename, MODE_PRIVATE);
        dataReturned=someData.getString("sharedString",Locale.getDefault().getLanguage());
        Log.d("", dataReturned);    
        // Sets the default Locale and the resource configuration. This also changes the decimal
        // separator that DecimalFormat uses later in parseToCientificNotation.
        zaladuj_jezyk(dataReturned);
        
	    // One font from the assets folder is shared by all fields, all unit labels and the header
	    // below.
	    Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "odstemplikBold.ttf");
        me = (EditText) findViewById(R.id.editText1);
        km = (EditText) findViewById(R.id.editText2);
        hektar = (EditText) findViewById(R.id.editText3);
        akr = (EditText) findViewById(R.id.editText4);
        ar = (EditText) findViewById(R.id.editText5);
        cm = (EditText) findViewById(R.id.editText6);
        mm = (EditText) findViewById(R.id.editText7);
        cal = (EditText) findViewById(R.id.editText8);
        ft = (EditText) findViewById(R.id.editText9);
        yd = (EditText) findViewById(R.id.editText10);
        mi = (EditText) findViewById(R.id.editText11);
        
        me.setTypeface(myCustomFont);
        km.setTypeface(myCustomFont);
        hektar.setTypeface(myCustomFont);
        akr.setTypeface(myCustomFont);
        ar.setTypeface(myCustomFont);
        cm.setTypeface(myCustomFont);
        mm.setTypeface(myCustomFont);
        cal.setTypeface(myCustomFont);
        ft.setTypeface(myCustomFont);
        yd.setTypeface(myCustomFont);
        mi.setTypeface(myCustomFont);      
        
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
    	TextView n11 = (TextView) findViewById(R.id.textView11b);
        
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
    	n11.setTypeface(myCustomFont);
    	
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
    	TextView n26 = (TextView) findViewById(R.id.j11);   
    	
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
    	n26.setTypeface(myCustomFont);    	
 
        // rozmiar_popupu must set the size before the task runs, because showPopup2 reads
        // popupWidth and popupHeight when onPostExecute fires on the UI thread.
        final Button show_settings = (Button) findViewById(R.id.show_settings);
		show_settings.setOnClickListener(new View.OnClickListener(){

        	@Override
    	    public void onClick(View arg0) {
    			rozmiar_popupu();
        	
    			new OsobnyWatek2().execute();
    	    }
			});
        
        // Same pattern for the hint: rozmiar_popupu2 sets its own size table, then OsobnyWatek
        // shows showPopup.
        final Button show_hint = (Button) findViewById(R.id.show_hint);
		show_hint.setOnClickListener(new View.OnClickListener(){
			
        	@Override
    	    public void onClick(View arg0) {
    			rozmiar_popupu2();
    			 
    			new OsobnyWatek().execute();
    	    }
			});

        // Each field reports focus changes to onFocusChange, which decides which watcher is live.
        me.setOnFocusChangeListener(this);
        km.setOnFocusChangeListener(this);
        hektar.setOnFocusChangeListener(this);
        akr.setOnFocusChangeListener(this);
        ar.setOnFocusChangeListener(this);
        cm.setOnFocusChangeListener(this);
        mm.setOnFocusChangeListener(this);
        cal.setOnFocusChangeListener(this);
        ft.setOnFocusChangeListener(this);
        yd.setOnFocusChangeListener(this);
        mi.setOnFocusChangeListener(this);
        
        // W oncreate tylko 1 raz
        if( recreateCount < 1 )
     	{
     		// On the first pass recreateCount goes from 0 to 1, and onCreate runs again with a
     		// null bundle, repeating setContentView and every step above. That second pass sees 1
     		// and stops, so the recursion is one level deep.
     		recreateCount++;
     		onCreate(null);
     	}
    }

	/**
	 * Finds which field v is by comparing it with fresh findViewById lookups. Gaining focus
	 * empties all eleven fields and then attaches that field's watcher; losing focus detaches it.
	 * At any moment only the focused field converts, and the setText calls that write results into
	 * the other fields fire no watcher. The parameter hasFocus hides the field of the same name.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v.equals((EditText) findViewById(R.id.editText1))){
		
			if(hasFocus){
				me.setText("");
				km.setText("");
				hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
				// Attached after the clearing, so the setText("") calls above reach no watcher of
				// me.
				me.addTextChangedListener(tw_me);
		
			}else me.removeTextChangedListener(tw_me);
		}else if (v.equals((EditText) findViewById(R.id.editText2))){
			if(hasFocus){
				me.setText("");
				km.setText("");
				hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
				km.addTextChangedListener(tw_km);
		
		}else km.removeTextChangedListener(tw_km);
		}else if (v.equals((EditText) findViewById(R.id.editText3))){
		
			if(hasFocus){
				me.setText("");
				km.setText("");
				hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
				hektar.addTextChangedListener(tw_hektar);
		
			}else hektar.removeTextChangedListener(tw_hektar);
		}else if (v.equals((EditText) findViewById(R.id.editText4))){
		
			if(hasFocus){
				me.setText("");
				km.setText("");
				hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
				akr.addTextChangedListener(tw_akr);
		
			}else akr.removeTextChangedListener(tw_akr);
		}else if (v.equals((EditText) findViewById(R.id.editText5))){
			if(hasFocus){
				me.setText("");
				km.setText("");
				hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
				ar.addTextChangedListener(tw_ar);
		
			}else ar.removeTextChangedListener(tw_ar);
		}else if (v.equals((EditText) findViewById(R.id.editText6))){
			if(hasFocus){
				me.setText("");
				km.setText("");
				hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
				cm.addTextChangedListener(tw_cm);
		
			}else cm.removeTextChangedListener(tw_cm);
		}else if (v.equals((EditText) findViewById(R.id.editText7))){
			if(hasFocus){
				me.setText("");
				km.setText("");
				hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
				mm.addTextChangedListener(tw_mm);
		
			}else mm.removeTextChangedListener(tw_mm);

		}else if (v.equals((EditText) findViewById(R.id.editText8))){
			if(hasFocus){
				me.setText("");
				km.setText("");
				hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
				cal.addTextChangedListener(tw_cal);
		
			}else cal.removeTextChangedListener(tw_cal);
		}else if (v.equals((EditText) findViewById(R.id.editText9))){
			if(hasFocus){
				me.setText("");
				km.setText("");
				hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
				ft.addTextChangedListener(tw_ft);
			
			}else ft.removeTextChangedListener(tw_ft);
		}else if (v.equals((EditText) findViewById(R.id.editText10))){
			if(hasFocus){
				me.setText("");
				km.setText("");
				hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
				yd.addTextChangedListener(tw_yd);
			
			}else yd.removeTextChangedListener(tw_yd);
		}else if (v.equals((EditText) findViewById(R.id.editText11))){
			if(hasFocus){
				me.setText("");
				km.setText("");
				hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
				mi.addTextChangedListener(tw_mi);
			
			}else mi.removeTextChangedListener(tw_mi);
		}

	}

	/**
	 * Live on me only while me has focus. beforeTextChanged resets the dot counter, and
	 * onTextChanged does the dot check and then either clears or converts.
	 */
	private TextWatcher tw_me = new TextWatcher() {
	    
	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	        
    		// counter_kropek counts every '.' in the current text; beforeTextChanged resets it to
    		// 0 before each edit. When a second dot is found, or the text starts with '.', the
    		// character just typed (the last one after a deletion) is deleted and the count is
    		// reset. For example, typing '.' after
    		// "1.5" gives "1.5." and is cut back to "1.5". A lone "." typed into an empty field is
    		// cut back to "". Any exception from the cast or the delete is swallowed, and the code
    		// below still runs.
    		try{
    			// Scans the whole text on every edit, not only the typed character, so the count
    			// reflects the field as it now stands.
    			for(int i=0; i<s.length(); i++)
    			{
    		        // sprawdzanie czy nie ma dwóch kropek po sobie
    		        char n=s.charAt(i);
    	   	      	if(n == '.') 
    	   	      	{	
    	   	      			counter_kropek++;
    	   	      			if ((counter_kropek > 1) || (s.charAt(0) == '.') )
    	   	      			{
    		   	      			// For an insertion (count > 0) this removes the last inserted
    		   	      			// character, from start+count-1 up to start+count; for a deletion
    		   	      			// it removes the final character. Example: typing '.' at the end
    		   	      			// of "1.5" gives start 3 and count 1, so delete(3, 4) leaves
    		   	      			// "1.5".
    		   	      			s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
    	   	      					counter_kropek=0;
    	   	      			}
    	   	       }
    			}
        			
    	    }
    		catch(Exception e){} 	
	        
	     // Empty field: clear all other fields
	        if (me.getText().length() == 0) {
	            // Also reached when the dot check above has removed a lone leading '.', leaving
	            // the field empty.
	            km.setText("");
	            hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
	        } 

	        else {
				// Reached with any non-empty text. me() parses it with Double.parseDouble, which
				// accepts a trailing dot, so "1." converts as 1.0. me() never writes me, so the
				// text being typed stays as it is.
				me();			
			}
	    }

	    @Override 
	    public void beforeTextChanged(CharSequence s, int start, int count, int after){
	    	// Needed because counter_kropek is shared and the scan adds to it. After "1.5", typing
	    	// '2' scans one dot and the '2' stays; without this reset the count would reach 2 and
	    	// the '2' would be deleted.
	    	counter_kropek=0;
	    }

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
    /**
     * Same dot check and empty-field rule as tw_me, reading km and calling km().
     */
    private TextWatcher tw_km = new TextWatcher() {
	    
	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	        
    		try{
    			for(int i=0; i<s.length(); i++)
    			{
    		        // sprawdzanie czy nie ma dwóch kropek po sobie
    		        char n=s.charAt(i);
    	   	      	if(n == '.') 
    	   	      	{	
    	   	      			counter_kropek++;
    	   	      			if ((counter_kropek > 1) || (s.charAt(0) == '.') )
    	   	      			{
    		   	      			s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
    	   	      					counter_kropek=0;
    	   	      			}
    	   	       }
    			}
        			
    	    }
    		catch(Exception e){} 	
	        
	     // Empty field: clear all other fields
	        if (km.getText().length() == 0) {
	            me.setText("");
	            hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
	        } 

	        else {
				km();			
			}
	    }

	    @Override 
	    public void beforeTextChanged(CharSequence s, int start, int count, int after){
	    	counter_kropek=0;
	    }

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	/**
	 * Attached to hektar; same dot check and empty-field rule as tw_me.
	 */
	private TextWatcher tw_hektar = new TextWatcher() {
	    
	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	        
    		try{
    			for(int i=0; i<s.length(); i++)
    			{
    		        // sprawdzanie czy nie ma dwóch kropek po sobie
    		        char n=s.charAt(i);
    	   	      	if(n == '.') 
    	   	      	{	
    	   	      			counter_kropek++;
    	   	      			if ((counter_kropek > 1) || (s.charAt(0) == '.') )
    	   	      			{
    		   	      			s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
    	   	      					counter_kropek=0;
    	   	      			}
    	   	       }
    			}
        			
    	    }
    		catch(Exception e){} 	
	        
	     // Empty field: clear all other fields
	        if (hektar.getText().length() == 0) {
	            km.setText("");
	            me.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
	        } 

	        else {
				hektar();			
			}
	    }

	    @Override 
	    public void beforeTextChanged(CharSequence s, int start, int count, int after){
	    	counter_kropek=0;
	    }

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	/**
	 * Attached to akr; same dot check and empty-field rule as tw_me.
	 */
	private TextWatcher tw_akr = new TextWatcher() {
	    
	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	        
    		try{
    			for(int i=0; i<s.length(); i++)
    			{
    		        // sprawdzanie czy nie ma dwóch kropek po sobie
    		        char n=s.charAt(i);
    	   	      	if(n == '.') 
    	   	      	{	
    	   	      			counter_kropek++;
    	   	      			if ((counter_kropek > 1) || (s.charAt(0) == '.') )
    	   	      			{
    		   	      			s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
    	   	      					counter_kropek=0;
    	   	      			}
    	   	       }
    			}
        			
    	    }
    		catch(Exception e){} 	
	        
	     // Empty field: clear all other fields
	        if (akr.getText().length() == 0) {
	            km.setText("");
	            hektar.setText("");
				me.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
	        } 

	        else {
				akr();			
			}
	    }

	    @Override 
	    public void beforeTextChanged(CharSequence s, int start, int count, int after){
	    	counter_kropek=0;
	    }

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	/**
	 * Attached to ar; same dot check and empty-field rule as tw_me.
	 */
	private TextWatcher tw_ar = new TextWatcher() {
	    
	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	        
    		try{
    			for(int i=0; i<s.length(); i++)
    			{
    		        // sprawdzanie czy nie ma dwóch kropek po sobie
    		        char n=s.charAt(i);
    	   	      	if(n == '.') 
    	   	      	{	
    	   	      			counter_kropek++;
    	   	      			if ((counter_kropek > 1) || (s.charAt(0) == '.') )
    	   	      			{
    		   	      			s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
    	   	      					counter_kropek=0;
    	   	      			}
    	   	       }
    			}
        			
    	    }
    		catch(Exception e){} 	
	        
	     // Empty field: clear all other fields
	        if (ar.getText().length() == 0) {
	            km.setText("");
	            hektar.setText("");
				akr.setText("");
				me.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
	        } 

	        else {
				ar();			
			}
	    }

	    @Override 
	    public void beforeTextChanged(CharSequence s, int start, int count, int after){
	    	counter_kropek=0;
	    }

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	/**
	 * Attached to cm; same dot check and empty-field rule as tw_me.
	 */
	private TextWatcher tw_cm = new TextWatcher() {
	    
	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	        
    		try{
    			for(int i=0; i<s.length(); i++)
    			{
    		        // sprawdzanie czy nie ma dwóch kropek po sobie
    		        char n=s.charAt(i);
    	   	      	if(n == '.') 
    	   	      	{	
    	   	      			counter_kropek++;
    	   	      			if ((counter_kropek > 1) || (s.charAt(0) == '.') )
    	   	      			{
    		   	      			s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
    	   	      					counter_kropek=0;
    	   	      			}
    	   	       }
    			}
        			
    	    }
    		catch(Exception e){} 	
	        
	     // Empty field: clear all other fields
	        if (cm.getText().length() == 0) {
	            km.setText("");
	            hektar.setText("");
				akr.setText("");
				ar.setText("");
				me.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
	        } 

	        else {
				cm();			
			}
	    }

	    @Override 
	    public void beforeTextChanged(CharSequence s, int start, int count, int after){
	    	counter_kropek=0;
	    }

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	/**
	 * Attached to mm; same dot check and empty-field rule as tw_me.
	 */
	private TextWatcher tw_mm = new TextWatcher() {
	    
	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	        
    		try{
    			for(int i=0; i<s.length(); i++)
    			{
    		        // sprawdzanie czy nie ma dwóch kropek po sobie
    		        char n=s.charAt(i);
    	   	      	if(n == '.') 
    	   	      	{	
    	   	      			counter_kropek++;
    	   	      			if ((counter_kropek > 1) || (s.charAt(0) == '.') )
    	   	      			{
    		   	      			s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
    	   	      					counter_kropek=0;
    	   	      			}
    	   	       }
    			}
        			
    	    }
    		catch(Exception e){} 	
	        
	     // Empty field: clear all other fields
	        if (mm.getText().length() == 0) {
	            km.setText("");
	            hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				me.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
	        } 

	        else {
				mm();			
			}
	    }

	    @Override 
	    public void beforeTextChanged(CharSequence s, int start, int count, int after){
	    	counter_kropek=0;
	    }

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	/**
	 * Attached to cal; same dot check and empty-field rule as tw_me.
	 */
	private TextWatcher tw_cal = new TextWatcher() {
	    
	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	        
    		try{
    			for(int i=0; i<s.length(); i++)
    			{
    		        // sprawdzanie czy nie ma dwóch kropek po sobie
    		        char n=s.charAt(i);
    	   	      	if(n == '.') 
    	   	      	{	
    	   	      			counter_kropek++;
    	   	      			if ((counter_kropek > 1) || (s.charAt(0) == '.') )
    	   	      			{
    		   	      			s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
    	   	      					counter_kropek=0;
    	   	      			}
    	   	       }
    			}
        			
    	    }
    		catch(Exception e){} 	
	        
	     // Empty field: clear all other fields
	        if (cal.getText().length() == 0) {
	            km.setText("");
	            hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				me.setText("");
				ft.setText("");
				yd.setText("");
				mi.setText("");
	        } 

	        else {
				// cal() writes only the other ten fields, so the text being typed in cal stays as
				// it is.
				cal();		
				
			}
	    }

	    @Override 
	    public void beforeTextChanged(CharSequence s, int start, int count, int after){
	    	counter_kropek=0;
	    }

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	/**
	 * Attached to ft; same dot check and empty-field rule as tw_me.
	 */
	private TextWatcher tw_ft = new TextWatcher() {
	    
	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	        
    		try{
    			for(int i=0; i<s.length(); i++)
    			{
    		        // sprawdzanie czy nie ma dwóch kropek po sobie
    		        char n=s.charAt(i);
    	   	      	if(n == '.') 
    	   	      	{	
    	   	      			counter_kropek++;
    	   	      			if ((counter_kropek > 1) || (s.charAt(0) == '.') )
    	   	      			{
    		   	      			s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
    	   	      					counter_kropek=0;
    	   	      			}
    	   	       }
    			}
        			
    	    }
    		catch(Exception e){} 	
	        
	     // Empty field: clear all other fields
	        if (ft.getText().length() == 0) {
	            km.setText("");
	            hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				me.setText("");
				yd.setText("");
				mi.setText("");
	        } 

	        else {
				ft();	
			}
	    }

	    @Override 
	    public void beforeTextChanged(CharSequence s, int start, int count, int after){
	    	counter_kropek=0;
	    }

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	/**
	 * Attached to yd; same dot check and empty-field rule as tw_me.
	 */
	private TextWatcher tw_yd = new TextWatcher() {
	    
	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	        
    		try{
    			for(int i=0; i<s.length(); i++)
    			{
    		        // sprawdzanie czy nie ma dwóch kropek po sobie
    		        char n=s.charAt(i);
    	   	      	if(n == '.') 
    	   	      	{	
    	   	      			counter_kropek++;
    	   	      			if ((counter_kropek > 1) || (s.charAt(0) == '.') )
    	   	      			{
    		   	      			s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
    	   	      					counter_kropek=0;
    	   	      			}
    	   	       }
    			}
        			
    	    }
    		catch(Exception e){} 	
	        
	     // Empty field: clear all other fields
	        if (yd.getText().length() == 0) {
	            km.setText("");
	            hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				me.setText("");
				mi.setText("");
	        } 

	        else {
				yd();				
			}
	    }

	    @Override 
	    public void beforeTextChanged(CharSequence s, int start, int count, int after){
	    	counter_kropek=0;
	    }

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	/**
	 * Attached to mi; same dot check and empty-field rule as tw_me.
	 */
	private TextWatcher tw_mi = new TextWatcher() {
	    
	    @Override
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	        
    		try{
    			for(int i=0; i<s.length(); i++)
    			{
    		        // sprawdzanie czy nie ma dwóch kropek po sobie
    		        char n=s.charAt(i);
    	   	      	if(n == '.') 
    	   	      	{	
    	   	      			counter_kropek++;
    	   	      			if ((counter_kropek > 1) || (s.charAt(0) == '.') )
    	   	      			{
    		   	      			s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
    	   	      					counter_kropek=0;
    	   	      			}
    	   	       }
    			}
        			
    	    }
    		catch(Exception e){} 	
	        
	     // Empty field: clear all other fields
	        if (mi.getText().length() == 0) {
	            km.setText("");
	            hektar.setText("");
				akr.setText("");
				ar.setText("");
				cm.setText("");
				mm.setText("");
				cal.setText("");
				ft.setText("");
				yd.setText("");
				me.setText("");
	        } 

	        else {
				mi();	
			}
	    }

	    @Override 
	    public void beforeTextChanged(CharSequence s, int start, int count, int after){
	    	counter_kropek=0;
	    }

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
    /**
     * Each result parses me's text again and multiplies it by one fixed factor; nothing is rounded
     * until parseToCientificNotation. Example: "2" gives 2*10^-6 in km, shown as "2 *10^-6", and
     * 2*0.01 = 0.02 in ar, shown as "0.02".
     */
    public void me() {

	    double km1 = Double.parseDouble(me.getText().toString())*Math.pow(10, -6);
	    double hektary = Double.parseDouble(me.getText().toString())*(Math.pow(10, -4));
	    double akra = Double.parseDouble(me.getText().toString())*(2.4710538)*Math.pow(10, -4);
        double ary = Double.parseDouble(me.getText().toString())*0.01;    
	    double cm2 = Double.parseDouble(me.getText().toString())*Math.pow(10, 4);
	    double mm2 = Double.parseDouble(me.getText().toString())*Math.pow(10, 6);
	    double cal2 = Double.parseDouble(me.getText().toString())*1550.0031;
	    double ft2 = Double.parseDouble(me.getText().toString())*10.76391;
	    double yd2 = Double.parseDouble(me.getText().toString())*1.19599;
	    double mi2 = Double.parseDouble(me.getText().toString())*3.861181*Math.pow(10, -7);

	    km.setText(parseToCientificNotation(km1));
	    hektar.setText(parseToCientificNotation(hektary));
	    akr.setText(parseToCientificNotation(akra));
	    ar.setText(parseToCientificNotation(ary));
	    cm.setText(parseToCientificNotation(cm2));
	    mm.setText(parseToCientificNotation(mm2));
	    cal.setText(parseToCientificNotation(cal2));
	    ft.setText(parseToCientificNotation(ft2));
	    yd.setText(parseToCientificNotation(yd2));
	    mi.setText(parseToCientificNotation(mi2));

	}
    /**
     * Example: "3" gives me 3*10^6, whose seven integer digits push it to the form "3 *10^6",
     * while hektar gets 300, shown as "300.0".
     */
    public void km() {

	    double me1 = Double.parseDouble(km.getText().toString())*Math.pow(10, 6);
	    double hektary = Double.parseDouble(km.getText().toString())*(Math.pow(10, 2));
	    double akra = Double.parseDouble(km.getText().toString())*(247.105381);
        double ary = Double.parseDouble(km.getText().toString())*(Math.pow(10, 4));    
	    double cm2 = Double.parseDouble(km.getText().toString())*Math.pow(10, 10);
	    double mm2 = Double.parseDouble(km.getText().toString())*Math.pow(10, 12);
	    double cal2 = Double.parseDouble(km.getText().toString())*(1.5500031)*Math.pow(10, 9);
	    double ft2 = Double.parseDouble(km.getText().toString())*1.07639104E07;
	    double yd2 = Double.parseDouble(km.getText().toString())*1.19599005E06;
	    double mi2 = Double.parseDouble(km.getText().toString())*(3.861181)*Math.pow(10, -1);

	    me.setText(parseToCientificNotation(me1));
	    hektar.setText(parseToCientificNotation(hektary));
	    akr.setText(parseToCientificNotation(akra));
	    ar.setText(parseToCientificNotation(ary));
	    cm.setText(parseToCientificNotation(cm2));
	    mm.setText(parseToCientificNotation(mm2));
	    cal.setText(parseToCientificNotation(cal2));
	    ft.setText(parseToCientificNotation(ft2));
	    yd.setText(parseToCientificNotation(yd2));
	    mi.setText(parseToCientificNotation(mi2));

	}
    /**
     * Example: "2" gives akr 2*2.4710538 = 4.9421076, shown as "4.9421076", and gives cm 2*10^8,
     * shown as "2 *10^8".
     */
    public void hektar() {

	    double me1 = Double.parseDouble(hektar.getText().toString())*Math.pow(10, 4);
	    double km2 = Double.parseDouble(hektar.getText().toString())*(Math.pow(10, -2));
	    double akr2 = Double.parseDouble(hektar.getText().toString())*(2.4710538);
        double ary2 = Double.parseDouble(hektar.getText().toString())*(Math.pow(10, 2));    
	    double cm2 = Double.parseDouble(hektar.getText().toString())*Math.pow(10, 8);
	    double mm2 = Double.parseDouble(hektar.getText().toString())*Math.pow(10, 10);
	    double cal2 = Double.parseDouble(hektar.getText().toString())*1.5500031E07;
	    double ft2 = Double.parseDouble(hektar.getText().toString())*107639.104;
	    double yd2 = Double.parseDouble(hektar.getText().toString())*11959.9005;
	    double mi2 = Double.parseDouble(hektar.getText().toString())*(3.861181)*Math.pow(10, -3);

	    me.setText(parseToCientificNotation(me1));
	    km.setText(parseToCientificNotation(km2));
	    akr.setText(parseToCientificNotation(akr2));
	    ar.setText(parseToCientificNotation(ary2));
	    cm.setText(parseToCientificNotation(cm2));
	    mm.setText(parseToCientificNotation(mm2));
	    cal.setText(parseToCientificNotation(cal2));
	    ft.setText(parseToCientificNotation(ft2));
	    yd.setText(parseToCientificNotation(yd2));
	    mi.setText(parseToCientificNotation(mi2));
	    

	}
    /**
     * Most factors here are plain literals; only cm and mm use a power of ten. Example: "1" gives
     * ft 43560.0 and me 4046.85642, both small enough (cont 5 and 4) to print in plain form.
     */
    public void akr() {

	    double me1 = Double.parseDouble(akr.getText().toString())*4046.85642;
	    double km2 = Double.parseDouble(akr.getText().toString())*0.00404685642;
	    double hektary = Double.parseDouble(akr.getText().toString())*(0.404685642);
        double ary2 = Double.parseDouble(akr.getText().toString())*(40.4685642);    
	    double cm2 = Double.parseDouble(akr.getText().toString())*(4.04685642)*Math.pow(10, 7);
	    double mm2 = Double.parseDouble(akr.getText().toString())*(4.04685642)*Math.pow(10,9);
	    double cal2 = Double.parseDouble(akr.getText().toString())*6.2726400e+6;
	    double ft2 = Double.parseDouble(akr.getText().toString())*43560.0;
	    double yd2 = Double.parseDouble(akr.getText().toString())*4840.0;
	    double mi2 = Double.parseDouble(akr.getText().toString())*0.0015625646;

	    me.setText(parseToCientificNotation(me1));
	    km.setText(parseToCientificNotation(km2));
	    hektar.setText(parseToCientificNotation(hektary));
	    ar.setText(parseToCientificNotation(ary2));
	    cm.setText(parseToCientificNotation(cm2));
	    mm.setText(parseToCientificNotation(mm2));
	    cal.setText(parseToCientificNotation(cal2));
	    ft.setText(parseToCientificNotation(ft2));
	    yd.setText(parseToCientificNotation(yd2));
	    mi.setText(parseToCientificNotation(mi2));

	}
    /**
     * Example: "1" shows "100.0" in me and gives mm 10^8, which has nine integer digits and shows
     * as "1 *10^8".
     */
    public void ar() {

	    double me1 = Double.parseDouble(ar.getText().toString())*100.0;
	    double km2 = Double.parseDouble(ar.getText().toString())*0.0001;
	    double hektary = Double.parseDouble(ar.getText().toString())*0.01;
        double akr2 = Double.parseDouble(ar.getText().toString())*0.0247105381;    
	    double cm2 = Double.parseDouble(ar.getText().toString())*Math.pow(10,6);
	    double mm2 = Double.parseDouble(ar.getText().toString())*Math.pow(10,8);
	    double cal2 = Double.parseDouble(ar.getText().toString())*155000.31;
	    double ft2 = Double.parseDouble(ar.getText().toString())*1076.39104;
	    double yd2 = Double.parseDouble(ar.getText().toString())*119.599005;
	    double mi2 = Double.parseDouble(ar.getText().toString())*(3.86118126663)*Math.pow(10, -5);

	    me.setText(parseToCientificNotation(me1));
	    km.setText(parseToCientificNotation(km2));
	    hektar.setText(parseToCientificNotation(hektary));
	    akr.setText(parseToCientificNotation(akr2));
	    cm.setText(parseToCientificNotation(cm2));
	    mm.setText(parseToCientificNotation(mm2));
	    cal.setText(parseToCientificNotation(cal2));
	    ft.setText(parseToCientificNotation(ft2));
	    yd.setText(parseToCientificNotation(yd2));
	    mi.setText(parseToCientificNotation(mi2));

	}
    /**
     * Example: "1" shows "100.0" in mm and gives cal 0.15500031. One multiplication by ten reaches
     * 1.55, so cont is -1 and the value prints in plain form as "0.15500031".
     */
    public void cm() {

	    double me1 = Double.parseDouble(cm.getText().toString())*0.0001;
	    double km2 = Double.parseDouble(cm.getText().toString())*Math.pow(10, -10);
	    double hektary = Double.parseDouble(cm.getText().toString())*Math.pow(10, -8);
        double akr2 = Double.parseDouble(cm.getText().toString())*(2.47105381)*Math.pow(10, -8);  
	    double ary2 = Double.parseDouble(cm.getText().toString())*Math.pow(10,-6);
	    double mm2 = Double.parseDouble(cm.getText().toString())*Math.pow(10,2);
	    double cal2 = Double.parseDouble(cm.getText().toString())*0.15500031;
	    double ft2 = Double.parseDouble(cm.getText().toString())*0.00107639104;
	    double yd2 = Double.parseDouble(cm.getText().toString())*0.000119599005;
	    double mi2 = Double.parseDouble(cm.getText().toString())*(3.86118126663)*Math.pow(10, -11);

	    me.setText(parseToCientificNotation(me1));
	    km.setText(parseToCientificNotation(km2));
	    hektar.setText(parseToCientificNotation(hektary));
	    akr.setText(parseToCientificNotation(akr2));
	    ar.setText(parseToCientificNotation(ary2));
	    mm.setText(parseToCientificNotation(mm2));
	    cal.setText(parseToCientificNotation(cal2));
	    ft.setText(parseToCientificNotation(ft2));
	    yd.setText(parseToCientificNotation(yd2));
	    mi.setText(parseToCientificNotation(mi2));

	}
    /**
     * Unlike the other methods, this one converts once into me1 and derives the nine other results
     * from me1 with the same factors as me(), so a factor changed in me() must also be changed
     * here. Example: "1000000" gives me1 = 1.0, shown as "1.0", and gives cm 10000.0.
     */
    public void mm() {

	    double me1 = Double.parseDouble(mm.getText().toString())*Math.pow(10, -6);
	    double km2 = me1*Math.pow(10, -6);
	    double hektary = me1*(Math.pow(10, -4));
        double akr2 = me1*(2.4710538)*Math.pow(10, -4);  
	    double ary2 = me1*0.01;
	    double cm2 = me1*Math.pow(10, 4);
	    double cal2 = me1*1550.0031;
	    double ft2 = me1*10.76391;
	    double yd2 = me1*1.19599;
	    double mi2 = me1*3.861181*Math.pow(10, -7);

	    me.setText(parseToCientificNotation(me1));
	    km.setText(parseToCientificNotation(km2));
	    hektar.setText(parseToCientificNotation(hektary));
	    akr.setText(parseToCientificNotation(akr2));
	    ar.setText(parseToCientificNotation(ary2));
	    cm.setText(parseToCientificNotation(cm2));
	    cal.setText(parseToCientificNotation(cal2));
	    ft.setText(parseToCientificNotation(ft2));
	    yd.setText(parseToCientificNotation(yd2));
	    mi.setText(parseToCientificNotation(mi2));

	}
    /**
     * Example: "1" gives cm 6.4516, shown as "6.4516", and gives ft 0.0069444444, which is rounded
     * to eight decimals and shows as "0.00694444".
     */
    public void cal() {

	    double me1 = Double.parseDouble(cal.getText().toString())*(6.4516)*Math.pow(10, -4);
	    double km2 = Double.parseDouble(cal.getText().toString())*(6.4516)*Math.pow(10, -10);
	    double hektary = Double.parseDouble(cal.getText().toString())*(6.4516)*Math.pow(10, -8);
        double akr2 = Double.parseDouble(cal.getText().toString())*(1.59422508)*Math.pow(10, -7);  
	    double ary2 = Double.parseDouble(cal.getText().toString())*(6.4516)*Math.pow(10, -6);
	    double cm2 = Double.parseDouble(cal.getText().toString())*(6.4516);
	    double mm2 = Double.parseDouble(cal.getText().toString())*(6.4516)*Math.pow(10, 2);
	    double ft2 = Double.parseDouble(cal.getText().toString())*0.0069444444;
	    double yd2 = Double.parseDouble(cal.getText().toString())*0.000771604938;
	    double mi2 = Double.parseDouble(cal.getText().toString())*(2.49098163197)*Math.pow(10, -10);

	    me.setText(parseToCientificNotation(me1));
	    km.setText(parseToCientificNotation(km2));
	    hektar.setText(parseToCientificNotation(hektary));
	    akr.setText(parseToCientificNotation(akr2));
	    ar.setText(parseToCientificNotation(ary2));
	    cm.setText(parseToCientificNotation(cm2));
	    mm.setText(parseToCientificNotation(mm2));
	    ft.setText(parseToCientificNotation(ft2));
	    yd.setText(parseToCientificNotation(yd2));
	    mi.setText(parseToCientificNotation(mi2));

	}
    /**
     * Example: "1" gives cal 144, shown as "144.0", and gives yd 0.111111111111, shown after
     * eight-decimal rounding as "0.11111111".
     */
    public void ft() {

	    double me1 = Double.parseDouble(ft.getText().toString())*(9.290304)*Math.pow(10, -2);
	    double km2 = Double.parseDouble(ft.getText().toString())*(9.290304)*Math.pow(10, -8);
	    double hektary = Double.parseDouble(ft.getText().toString())*(9.290304)*Math.pow(10, -6);
        double akr2 = Double.parseDouble(ft.getText().toString())*(2.29568411)*Math.pow(10, -5);  
	    double ary2 = Double.parseDouble(ft.getText().toString())*(9.290304)*Math.pow(10, -4);
	    double cm2 = Double.parseDouble(ft.getText().toString())*929.0304;
	    double mm2 = Double.parseDouble(ft.getText().toString())*(9.290304)*Math.pow(10, 4);
	    double cal2 = Double.parseDouble(ft.getText().toString())*144;
	    double yd2 = Double.parseDouble(ft.getText().toString())*0.111111111111;
	    double mi2 = Double.parseDouble(ft.getText().toString())*(3.58715323214)*Math.pow(10, -8);

	    me.setText(parseToCientificNotation(me1));
	    km.setText(parseToCientificNotation(km2));
	    hektar.setText(parseToCientificNotation(hektary));
	    akr.setText(parseToCientificNotation(akr2));
	    ar.setText(parseToCientificNotation(ary2));
	    cm.setText(parseToCientificNotation(cm2));
	    mm.setText(parseToCientificNotation(mm2));
	    cal.setText(parseToCientificNotation(cal2));
	    yd.setText(parseToCientificNotation(yd2));
	    mi.setText(parseToCientificNotation(mi2));

	}
    /**
     * Example: "1" gives ft 9 and cal 1296, shown as "9.0" and "1296.0". mm gets 836127.36; its
     * six integer digits keep it in plain form.
     */
    public void yd() {

	    double me1 = Double.parseDouble(yd.getText().toString())*(8.3612736)*Math.pow(10, -1);
	    double km2 = Double.parseDouble(yd.getText().toString())*(8.3612736)*Math.pow(10, -7);
	    double hektary = Double.parseDouble(yd.getText().toString())*(8.3612736)*Math.pow(10, -5);
        double akr2 = Double.parseDouble(yd.getText().toString())*0.00020661157;  
	    double ary2 = Double.parseDouble(yd.getText().toString())*(8.3612736)*Math.pow(10, -3);
	    double cm2 = Double.parseDouble(yd.getText().toString())*(8.3612736)*Math.pow(10, 3);
	    double mm2 = Double.parseDouble(yd.getText().toString())*(8361.2736)*Math.pow(10, 2);
	    double cal2 = Double.parseDouble(yd.getText().toString())*1296;
	    double ft2 = Double.parseDouble(yd.getText().toString())*9;
	    double mi2 = Double.parseDouble(yd.getText().toString())*(3.22833365703)*Math.pow(10, -7);

	    me.setText(parseToCientificNotation(me1));
	    km.setText(parseToCientificNotation(km2));
	    hektar.setText(parseToCientificNotation(hektary));
	    akr.setText(parseToCientificNotation(akr2));
	    ar.setText(parseToCientificNotation(ary2));
	    cm.setText(parseToCientificNotation(cm2));
	    mm.setText(parseToCientificNotation(mm2));
	    cal.setText(parseToCientificNotation(cal2));
	    ft.setText(parseToCientificNotation(ft2));
	    mi.setText(parseToCientificNotation(mi2));

	}
    /**
     * Example: "1" shows "2.589881" in km. cal gets 4014481629.10, which has ten integer digits
     * and shows as "4.014 *10^9" because DecimalFormat keeps only three decimals.
     */
    public void mi() {

	    double me1 = Double.parseDouble(mi.getText().toString())*2.589881E06;
	    double km2 = Double.parseDouble(mi.getText().toString())*2.589881;
	    double hektary = Double.parseDouble(mi.getText().toString())*258.9881;
        double akr2 = Double.parseDouble(mi.getText().toString())*639.97353246;  
	    double ary2 = Double.parseDouble(mi.getText().toString())*25898.81;
	    double cm2 = Double.parseDouble(mi.getText().toString())*(2.589881E06)*Math.pow(10, 4);
	    double mm2 = Double.parseDouble(mi.getText().toString())*(2.589881E06)*Math.pow(10, 6);
	    double cal2 = Double.parseDouble(mi.getText().toString())*4014481629.10;
	    double ft2 = Double.parseDouble(mi.getText().toString())*27877259.0767;
	    double yd2 = Double.parseDouble(mi.getText().toString())*3097573.25679;

	    me.setText(parseToCientificNotation(me1));
	    km.setText(parseToCientificNotation(km2));
	    hektar.setText(parseToCientificNotation(hektary));
	    akr.setText(parseToCientificNotation(akr2));
	    ar.setText(parseToCientificNotation(ary2));
	    cm.setText(parseToCientificNotation(cm2));
	    mm.setText(parseToCientificNotation(mm2));
	    cal.setText(parseToCientificNotation(cal2));
	    ft.setText(parseToCientificNotation(ft2));
	    yd.setText(parseToCientificNotation(yd2));

	}
	/**
	 * These three are empty; nothing registers the activity itself as a text listener, so they are
	 * never reached.
	 */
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
	
	// Języki
    private void zaladuj_jezyk(String jezyk) {
    	// Builds a Locale from the bare language code, makes it the JVM default and pushes it into
    	// the resources configuration, so resource strings and layouts loaded afterwards use that
    	// language. A code that has no translated resources falls back to the default resources.
    	Locale locale = new Locale(jezyk); 
    	Locale.setDefault(locale);
    	Configuration config = new Configuration();
    	config.locale = locale;
    	getBaseContext().getResources().updateConfiguration(config,   
		getBaseContext().getResources().getDisplayMetrics());
    	}
	
    /**
     * Formats a value for display. 0 skips the second loop, because 0 * 10 stays 0, and gives
     * "0.0". cont ends as the
     * number of integer digits for values above 1, or minus the number of leading zeros after the
     * point (counting the first significant digit) for values at or below 1.
     */
    public static String parseToCientificNotation( double value ) {
		int cont=0;
		double value2 = value;
		String wynik=null;
	  	  final DecimalFormat DECIMAL_FORMATER;
	  	  // "0.###" keeps at most three decimals and no grouping, so in the scientific form the
	  	  // mantissa is rounded, for example 4.0144816291 becomes "4.014".
	  	  DECIMAL_FORMATER = new DecimalFormat("0.###");
	  	  
	  	  // Values above 1 are divided until the integer part is 0; cont then counts the
	  	  // divisions, and the mantissa is value2*10, which lies between 1 and 10. Example: for
	  	  // 12345678, eight divisions leave value2 at 0.12345678, giving "1.235 *10^7".
	  	  if(value2>1)
	  	  {
	  		while(((int)value2) != 0 )
	  		{
	  			value2=value2/10;
	  			cont++;
	  			// Recomputed on every pass, so only the text from the last pass survives. The
	  			// replace turns a comma separator from a locale such as pl or de back into '.',
	  			// which keeps the output parseable by Double.parseDouble.
	  			wynik = DECIMAL_FORMATER.format(value2*10).replace(",", ".") + " *10^" +  (cont-1);
	  		}
	  	  }
	  	  else while(((int)value2) == 0 && value2 != 0)
	  		{
	  			// Values at or below 1 are multiplied until the integer part is non-zero. Example:
	  			// 0.05 becomes 0.5 and then 5.0, so cont is -2.
	  			value2=value2*10;
	  			cont--;
	  			wynik = DECIMAL_FORMATER.format(value2).replace(",", ".") + " *10^" +  (cont);
	  		}
	  	  // From 10^-3 up to below 10^6 the plain form is used instead, rounded to eight decimals.
	  	  // This range also keeps String.valueOf away from the exponent form it uses below 10^-3
	  	  // and from 10^7 up. Example: 1500 gives cont 4 and "1500.0"; 0.001 gives cont -3 and
	  	  // "0.001".
	  	  if(cont<7 && cont>-4) wynik = String.valueOf(((double)Math.round(value*100000000))/100000000);
	  	  

	  	  return wynik;
	    }
	
	/**
	 * Builds the settings popup: it ticks the box that matches dataReturned, wires the four
	 * language boxes and the rate box, and then shows the popup at one seventh of the screen size
	 * from the top-left corner.
	 */
	private void showPopup2(final Activity context) {
		
		Log.d("", "123");
		LayoutInflater layoutInflater;
		 FrameLayout viewGroup = (FrameLayout) context.findViewById(R.id.popup);
	     layoutInflater 	= (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
	     // With a non-null viewGroup, inflate attaches the new views to it and returns viewGroup
	     // itself; with null it returns the new root view. Either result becomes the popup
	     // content.
	     View layout = layoutInflater.inflate(R.layout.activity_popup_settings, viewGroup);
	     
	     Typeface.createFromAsset(getAssets(), "odstemplikBold.ttf");
          
            final CheckBox en = (CheckBox) layout.findViewById(R.id.checkBox1);
            final CheckBox pl = (CheckBox) layout.findViewById(R.id.checkBox2);
            final CheckBox de = (CheckBox) layout.findViewById(R.id.checkBox3);
            final CheckBox pt = (CheckBox) layout.findViewById(R.id.checkBox4);
            final CheckBox rate = (CheckBox) layout.findViewById(R.id.rate);
            
            Log.d("da",dataReturned);
            
            // Only the codes en, pl, de and pt tick a box. Any other saved or device code, such as
            // a first-run default taken from Locale.getDefault(), leaves all four boxes unticked.
            if(dataReturned.equals("en")){
            	en.setChecked(true);  
            	pl.setChecked(false);
            	de.setChecked(false);
            	pt.setChecked(false);
            	}
            else if(dataReturned.equals("pl")){
            	en.setChecked(false);  
            	pl.setChecked(true);
            	de.setChecked(false);
            	pt.setChecked(false);
            	}
            else if(dataReturned.equals("de")){
            	 en.setChecked(false);  
             	pl.setChecked(false);
             	de.setChecked(true);
             	pt.setChecked(false);
            	}
            else if(dataReturned.equals("pt")){
            	en.setChecked(false);  
            	pl.setChecked(false);
            	de.setChecked(false);
            	pt.setChecked(true);
            	}
            else {
            	en.setChecked(false);  
            	pl.setChecked(false);
            	de.setChecked(false);
            	pt.setChecked(false);
            	}
            
            // Ticking a box unticks the other three and switches the language. Clicking a box that
            // is already ticked unticks it and does nothing else, so the saved language stays.
            en.setOnClickListener(new View.OnClickListener() {

                      @Override
                      public void onClick(View v) {
                        if(en.isChecked()){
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
                  if(pl.isChecked()){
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
                  if(de.isChecked()){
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
                  if(pt.isChecked()){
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
                	// The package name of this app identifies its own store page in both the
                	// market URI and the web fallback below. When no app handles the market URI,
                	// ActivityNotFoundException is caught and the same details page opens in a
                	// browser instead.
                	final String appPackageName = context.getPackageName(); 
    			     Uri uri = Uri.parse("market://details?id=" + appPackageName);
    			     Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    			     try {
    			         startActivity(goToMarket);
    			     } catch (ActivityNotFoundException e) {
    			    	 startActivity(new Intent(Intent.ACTION_VIEW,
    			    			    Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
    			     }
                }
       });


	     final PopupWindow pwindo = new PopupWindow(context);
	     pwindo.setContentView(layout);
	     Log.d("", "12123"); 
	     // popupWidth and popupHeight are in pixels, set by rozmiar_popupu.
	     pwindo.setWidth(popupWidth);
	     pwindo.setHeight(popupHeight);
	     // Focusable lets the popup take input and close on a touch outside it. The non-null
	     // background on the next line is what allows outside touches to dismiss it on older
	     // platforms.
	     pwindo.setFocusable(true);

	     // NO_GRAVITY places the popup at (measuredWidth/7, measuredHeight/7) from the top-left
	     // corner; on a 1080 by 1920 screen, integer division gives (154, 274).
	     pwindo.setBackgroundDrawable(new BitmapDrawable());	     pwindo.showAtLocation(layout, Gravity.NO_GRAVITY, measuredWidth/7, measuredHeight/7);
	    
	     pwindo.setOnDismissListener(new PopupWindow.OnDismissListener() {       
	         @Override         
	         public void onDismiss() {
	        	 pwindo.dismiss(); 
	         }
	     });
	}
    
    /**
     * Same locale switch as zaladuj_jezyk, plus saving the code. commit writes synchronously
     * before dataReturned is read back, so the next showPopup2 ticks the new box. onCreate(null)
     * then inflates the views again under the new locale. recreateCount is already 1 by then, so
     * this gives one pass.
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
    	dataReturned=someData.getString("sharedString","Couldnt load data");
		onCreate(null);
    
	}
	
	//Popup
	private void showPopup(final Activity context) {
		 // Hint popup: inflates popup_ogolny the same way as showPopup2, sets the custom font on
		 // its single text view and shows it at the size rozmiar_popupu2 chose.
		 Log.d("", "123");
	     LayoutInflater layoutInflater;
	     FrameLayout viewGroup = (FrameLayout) context.findViewById(R.id.popup);
	     layoutInflater 	= (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
	     View layout = layoutInflater.inflate(R.layout.popup_ogolny, viewGroup);
    	 Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "odstemplikBold.ttf");
           
   	     TextView t1 = (TextView) layout.findViewById(R.id.textView1);
   	     // Only textView1 in the hint layout gets the custom font.
   	     t1.setTypeface(myCustomFont);
	
	     final PopupWindow pwindo = new PopupWindow(context);
	     pwindo.setContentView(layout);
	     Log.d("", "12123"); 
	     pwindo.setWidth(popupWidth);
	     pwindo.setHeight(popupHeight);
	     pwindo.setFocusable(true);

	     // x is measuredWidth/56, so the wider hint popup sits close to the left edge, 19 pixels
	     // in on a 1080-wide screen.
	     pwindo.setBackgroundDrawable(new BitmapDrawable());	     pwindo.showAtLocation(layout, Gravity.NO_GRAVITY, measuredWidth/56, measuredHeight/7);
	    
	     pwindo.setOnDismissListener(new PopupWindow.OnDismissListener() {       
	         @Override         
	         public void onDismiss() {
	        	 pwindo.dismiss(); 
	         }
	     });
	}
	
		/**
		 * Sleeps for 1 ms on a worker thread; onPostExecute then runs on the UI thread, so
		 * showPopup runs after the click handler has returned. An interrupt only prints its stack
		 * trace.
		 */
		private class OsobnyWatek extends AsyncTask<Void, Void, Void> {

		    @Override
		    protected void onPreExecute(){ 	    		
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
		    protected void onPostExecute(Void execute){
		       showPopup(Przelicznik_powierzchnia.this);
		    	
		    }
		}
		
		/**
		 * Same as OsobnyWatek, but shows the settings popup through showPopup2.
		 */
		private class OsobnyWatek2 extends AsyncTask<Void, Void, Void> {

		    @Override
		    protected void onPreExecute(){ 	    		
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
		    protected void onPostExecute(Void execute){
		       showPopup2(Przelicznik_powierzchnia.this);
		    	
		    }
		}
	
		/**
		 * Picks the settings popup size in pixels from gestosc_pix in bands of 0.5, with the width
		 * growing by about 130 pixels per band. Example: density 2.625 falls in the 2.5 to 3.0
		 * band and gives 649 by 1217.
		 */
		private void rozmiar_popupu(){
			if (gestosc_pix < 1.5) {popupWidth = 260;popupHeight = 400;}
			else if (gestosc_pix >= 1.5 && gestosc_pix < 2.0) {popupWidth = 390;popupHeight = 730;}
			else if (gestosc_pix >= 2.0 && gestosc_pix < 2.5) {popupWidth = 519;popupHeight = 973;}
			else if (gestosc_pix >= 2.5 && gestosc_pix < 3.0) {popupWidth = 649;popupHeight = 1217;}
			else if (gestosc_pix >= 3.0 && gestosc_pix < 3.5) {popupWidth = 779;popupHeight = 1460;}
			else if (gestosc_pix >= 3.5 && gestosc_pix < 4.0) {popupWidth = 909;popupHeight = 1703;}
			else if (gestosc_pix >= 4.0 ) {popupWidth = 1038;popupHeight = 1946;}

			
		}
		
		/**
		 * Same bands for the hint popup. Example: density 3.0 falls in the 3.0 to 3.5 band and
		 * gives 1038 by 1100; any density below 1.5 gives 346 by 367.
		 */
		private void rozmiar_popupu2(){
			if (gestosc_pix < 1.5) {popupWidth = 346;popupHeight = 367;}
			else if (gestosc_pix >= 1.5 && gestosc_pix < 2.0) {popupWidth = 490;popupHeight = 520;}
			else if (gestosc_pix >= 2.0 && gestosc_pix < 2.5) {popupWidth = 692;popupHeight = 734;}
			else if (gestosc_pix >= 2.5 && gestosc_pix < 3.0) {popupWidth = 865;popupHeight = 918;}
			else if (gestosc_pix >= 3.0 && gestosc_pix < 3.5) {popupWidth = 1038;popupHeight = 1100;}
			else if (gestosc_pix >= 3.5 && gestosc_pix < 4.0) {popupWidth = 1211;popupHeight = 1285;}
			else if (gestosc_pix >= 4.0 ) {popupWidth = 1384;popupHeight = 1468;}

			
		}
		
		/**
		 * Reads the density from DisplayMetrics and the screen size in pixels. The returned
		 * density is also stored in gestosc_pix, and onCreate ignores the return value and relies
		 * on that field.
		 */
		public double ekran() {

	        getResources().getConfiguration();
					
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics metrics = new DisplayMetrics();
			display.getMetrics(metrics);
			
			WindowManager w = getWindowManager();
			// getSize exists from API 13 (HONEYCOMB_MR2) on; older devices use the getWidth and
			// getHeight of the same Display.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
			{
			Point size = new Point();
			// size ma szerokość i wysokość ekranu
			w.getDefaultDisplay().getSize(size);
			measuredWidth = size.x;
			measuredHeight = size.y;
			}
			else{
			Display d = w.getDefaultDisplay();

			measuredWidth = d.getWidth();
			measuredHeight = d.getHeight();
			}
			
			// Density is pixels per density-independent pixel: 1.0 is the baseline, and 2.0 means
			// two pixels per dp.
			gestosc_pix=metrics.density;
			
			return gestosc_pix;

		}
		
		
}
