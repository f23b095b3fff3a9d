/*
 * Converts a number typed into any one of thirteen EditText fields into values for the other
 * twelve, and offers a hint popup and a settings popup for language and store rating. Focusing a
 * field clears every field and attaches only that field's watcher. The watcher checks dots and
 * then calls the field's conversion method, which scales the parsed value by fixed factors and
 * writes each result through parseToCientificNotation. ekran fills the density and screen size
 * that the popup sizing and popup methods read later. The language code is kept in private
 * SharedPreferences and applied on each onCreate pass.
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
 * The activity is the focus listener of all thirteen input fields, while the text of each field is
 * handled by its own tw_ watcher, which onFocusChange attaches and removes.
 */
public class Przelicznik_dlugosc extends Activity implements TextWatcher, View.OnFocusChangeListener{
	boolean mamy_fokusa;
	/**
	 * Input fields, assigned again on every onCreate pass; the watchers and conversion methods
	 * read these fields when they run, so after a rebuild they work on the new views.
	 */
	EditText me;
	EditText km;
	EditText cm;
	EditText mm;
	EditText mim;
	EditText nm;
	EditText cal;
	EditText ft;
	EditText yd;
	EditText mi;
	EditText nmi;
	EditText ly;
	EditText ang;
	@SuppressWarnings("deprecation")
	boolean hasFocus = true;
	/**
	 * Display density written by ekran and read by rozmiar_popupu and rozmiar_popupu2 to pick a
	 * popup size bucket.
	 */
	double gestosc_pix;
	/**
	 * Screen height and width in pixels from ekran; showPopup and showPopup2 divide them to place
	 * the popup's top-left corner.
	 */
	int measuredHeight;
	int measuredWidth;
	/**
	 * Popup size in pixels, written by rozmiar_popupu or rozmiar_popupu2 right before a popup task
	 * starts and read when the popup is built; both popups share these two fields, so the sizing
	 * call made last decides the size.
	 */
	int popupWidth;
	int popupHeight;
	/**
	 * Name of the private SharedPreferences file that holds the language code.
	 */
	public static String filename = "MySharedString";
    SharedPreferences someData;
    /**
     * Language code in use; onCreate loads it, zmien_jezyk replaces it, and showPopup2 compares it
     * with "en", "pl", "de" and "pt" to tick one checkbox.
     */
    String dataReturned;
    /**
     * Counts the nested onCreate call at the end of onCreate, so the extra pass runs only once per
     * activity instance.
     */
    int recreateCount = 0;
    
    
    
    /**
     * Number of '.' characters seen so far in the current onTextChanged scan; one field serves all
     * thirteen watchers, and each beforeTextChanged sets it back to 0 before a change.
     */
    int counter_kropek;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	// Inflates the layout with the configuration in force at this moment; on the first pass
    	// that is before zaladuj_jezyk runs, so the nested pass at the end inflates it again after
    	// the stored language is applied.
    	setContentView(R.layout.activity_przelicznik_dlugosc);

		// Runs before any button can be pressed, so gestosc_pix and the screen size are set by the
		// time a popup is sized and placed.
		ekran();

		// Banner ad in adView1, loaded with a default request each time onCreate runs, the nested
		// pass included.
		AdView mAdView = (AdView) findViewById(R.id.adView1);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
        //zmiana czcionki
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "odstemplikBold.ttf");
        
     // setUp state for storing data
        someData =  getSharedPreferences(filename, MODE_PRIVATE);
        // Key "sharedString" in the private prefs file named by filename holds the language code
        // saved by zmien_jezyk. Before any choice, the device's language goes to zaladuj_jezyk.
        dataReturned = someData.getString("sharedString", Locale.getDefault().getLanguage());
        // Writes the language code to the debug log with an empty tag.
        Log.d("",dataReturned);
        // Sets the default Locale and the base context's configuration to the stored code, so
        // layouts inflated and strings looked up after this point use that language.
        zaladuj_jezyk(dataReturned);

            // Binds the thirteen input fields by id; editText1 to editText13 are me, km, cm, mm,
            // mim, nm, cal, ft, yd, mi, nmi, ly and ang in that order, and onFocusChange relies on
            // the same mapping.
            me = (EditText) findViewById(R.id.editText1);
            km = (EditText) findViewById(R.id.editText2);
            cm = (EditText) findViewById(R.id.editText3);
            mm = (EditText) findViewById(R.id.editText4);
            mim = (EditText) findViewById(R.id.editText5);
            nm = (EditText) findViewById(R.id.editText6);
            cal = (EditText) findViewById(R.id.editText7);
            ft = (EditText) findViewById(R.id.editText8);
            yd = (EditText) findViewById(R.id.editText9);
            mi = (EditText) findViewById(R.id.editText10);
            nmi = (EditText) findViewById(R.id.editText11);
            ly = (EditText) findViewById(R.id.editText12);
            ang = (EditText) findViewById(R.id.editText13);
            // Every input, label and header text uses the bold font loaded from the app assets
            // above.
            me.setTypeface(myCustomFont);
            km.setTypeface(myCustomFont);
            cm.setTypeface(myCustomFont);
            mm.setTypeface(myCustomFont);
            mim.setTypeface(myCustomFont);
            nm.setTypeface(myCustomFont);
            cal.setTypeface(myCustomFont);
            ft.setTypeface(myCustomFont);
            yd.setTypeface(myCustomFont);
            mi.setTypeface(myCustomFont);
            nmi.setTypeface(myCustomFont);
            ly.setTypeface(myCustomFont);
            ang.setTypeface(myCustomFont);
    		
    		// Labels textView1b to textView13b only receive the font here; their text comes from
    		// the layout resources.
    		final TextView label1 = (TextView) findViewById(R.id.textView1b);
    		final TextView label2 = (TextView) findViewById(R.id.textView2b);
    		final TextView label3 = (TextView) findViewById(R.id.textView3b);
    		final TextView label4 = (TextView) findViewById(R.id.textView4b);
    		final TextView label5 = (TextView) findViewById(R.id.textView5b);
    		final TextView label6 = (TextView) findViewById(R.id.textView6b);
    		final TextView label7 = (TextView) findViewById(R.id.textView7b);
    		final TextView label8 = (TextView) findViewById(R.id.textView8b);
    		final TextView label9 = (TextView) findViewById(R.id.textView9b);
    		final TextView label10 = (TextView) findViewById(R.id.textView10b);
    		final TextView label11 = (TextView) findViewById(R.id.textView11b);
    		final TextView label12 = (TextView) findViewById(R.id.textView12b);
    		final TextView label13 = (TextView) findViewById(R.id.textView13b);
    		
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
            label12.setTypeface(myCustomFont);
            label13.setTypeface(myCustomFont);
            
            // The header and the thirteen j items likewise only receive the font.
            final TextView header = (TextView) findViewById(R.id.konwerter_naglowek);
            final TextView item1 = (TextView) findViewById(R.id.j1);
            final TextView item2 = (TextView) findViewById(R.id.j2);
            final TextView item3 = (TextView) findViewById(R.id.j3);
            final TextView item4 = (TextView) findViewById(R.id.j4);
            final TextView item5 = (TextView) findViewById(R.id.j5);
            final TextView item6 = (TextView) findViewById(R.id.j6);
            final TextView item7 = (TextView) findViewById(R.id.j7);
            final TextView item8 = (TextView) findViewById(R.id.j8);
            final TextView item9 = (TextView) findViewById(R.id.j9);
            final TextView item10 = (TextView) findViewById(R.id.j10);
            final TextView item11 = (TextView) findViewById(R.id.j11);
            final TextView item12 = (TextView) findViewById(R.id.j12);
            final TextView item13 = (TextView) findViewById(R.id.j13);
            
            header.setTypeface(myCustomFont);
            item1.setTypeface(myCustomFont);
            item2.setTypeface(myCustomFont);
            item3.setTypeface(myCustomFont);
            item4.setTypeface(myCustomFont);
            item5.setTypeface(myCustomFont);
            item6.setTypeface(myCustomFont);
            item7.setTypeface(myCustomFont);
            item8.setTypeface(myCustomFont);
            item9.setTypeface(myCustomFont);
            item10.setTypeface(myCustomFont);
            item11.setTypeface(myCustomFont);
            item12.setTypeface(myCustomFont);
            item13.setTypeface(myCustomFont);
        
        
            // Settings button: rozmiar_popupu must run first because showPopup2, reached through
            // OsobnyWatek2, reads popupWidth and popupHeight when it builds the window.
            Button show_settings = (Button)findViewById(R.id.show_settings);
    		show_settings.setOnClickListener(new View.OnClickListener(){
    			@Override
                public void onClick(View arg0) {
    				rozmiar_popupu();
    				 new OsobnyWatek2().execute();

    			}
    		});
    		
    		// Hint button: rozmiar_popupu2 sets the shared size fields, then OsobnyWatek shows
    		// showPopup with the general popup layout at that size.
    		Button show_hint = (Button)findViewById(R.id.show_hint);
    		show_hint.setOnClickListener(new View.OnClickListener(){
    			@Override
                public void onClick(View arg0) {
    				rozmiar_popupu2();
    				 new OsobnyWatek().execute();

    			}
    		});
            
    		
        // Only focus listeners are set here; no field has a text watcher until it gains focus.
        me.setOnFocusChangeListener(this);
        km.setOnFocusChangeListener(this);
        cm.setOnFocusChangeListener(this);
        mm.setOnFocusChangeListener(this);
        mim.setOnFocusChangeListener(this);
        nm.setOnFocusChangeListener(this);
        cal.setOnFocusChangeListener(this);
        ft.setOnFocusChangeListener(this);
        yd.setOnFocusChangeListener(this);
        mi.setOnFocusChangeListener(this);
        nmi.setOnFocusChangeListener(this);
        ly.setOnFocusChangeListener(this);
        ang.setOnFocusChangeListener(this);
        
        // On the first pass recreateCount becomes 1 before onCreate(null) runs the whole setup
        // again, so the nested pass skips this block and the recursion stops at depth one. That
        // second pass inflates the layout after the language has been applied and binds the fields
        // and buttons to the new views. Later calls from zmien_jezyk find recreateCount at 1 and
        // run a single pass.
        if(recreateCount < 1){
 		   recreateCount++;
     	   onCreate(null);
         }
        
    }

	
	/**
	 * Picks the branch by comparing v with each field looked up by id. On gain all thirteen fields
	 * are cleared and only then is the field's watcher added, so the clearing does not run it; on
	 * loss the watcher is removed. A conversion writes only into fields with no watcher attached,
	 * so its setText calls do not start further conversions. A view that matches none of the ids
	 * is ignored.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
        if(v.equals(findViewById(R.id.editText1))) {
        	// Focus on me starts a fresh entry: every field, me included, is emptied before tw_me
        	// is attached.
        	if(hasFocus){
            	me.setText("");
        		km.setText("");
        		cm.setText("");
        		mm.setText("");
        		mim.setText("");
        		nm.setText("");
        		cal.setText("");
        		ft.setText("");
        		yd.setText("");
        		mi.setText("");
        		nmi.setText("");
        		ly.setText("");
        		ang.setText("");
        	me.addTextChangedListener(tw_me);
        	}
        	else
        		me.removeTextChangedListener(tw_me);
        }
        else if(v.equals(findViewById(R.id.editText2))) {
        	// editText2 is km: same clear-then-attach steps with tw_km, which is removed again
        	// when km loses focus.
        	if(hasFocus){
        	me.setText("");
    		km.setText("");
    		cm.setText("");
    		mm.setText("");
    		mim.setText("");
    		nm.setText("");
    		cal.setText("");
    		ft.setText("");
    		yd.setText("");
    		mi.setText("");
    		nmi.setText("");
    		ly.setText("");
    		ang.setText("");
        	km.addTextChangedListener(tw_km);
    	}
    	else
    		km.removeTextChangedListener(tw_km);
		}
        else if(v.equals(findViewById(R.id.editText3))) {
        	// editText3 is cm, handled with tw_cm in the same order: clear all thirteen, then
        	// attach.
        	if(hasFocus){
        	me.setText("");
        	km.setText("");
        	cm.setText("");
        	mm.setText("");
        	mim.setText("");
        	nm.setText("");
        	cal.setText("");
        	ft.setText("");
        	yd.setText("");
        	mi.setText("");
            nmi.setText("");
        	ly.setText("");
        	ang.setText("");
        	cm.addTextChangedListener(tw_cm);
    	}
    	else
    		cm.removeTextChangedListener(tw_cm);
		}
        else if(v.equals(findViewById(R.id.editText4))) {
        	// editText4 is mm; tw_mm is attached only after the fields are empty.
        	if(hasFocus){
        	me.setText("");
    		km.setText("");
    		cm.setText("");
    		mm.setText("");
    		mim.setText("");
    		nm.setText("");
    		cal.setText("");
    		ft.setText("");
    		yd.setText("");
    		mi.setText("");
    		nmi.setText("");
    		ly.setText("");
    		ang.setText("");
    		mm.addTextChangedListener(tw_mm);
    	}
    	else
    		mm.removeTextChangedListener(tw_mm);
		}
        else if(v.equals(findViewById(R.id.editText5))) {
        	// editText5 is mim, paired with tw_mim.
        	if(hasFocus){
        	me.setText("");
    		km.setText("");
    		cm.setText("");
    		mm.setText("");
    		mim.setText("");
    		nm.setText("");
    		cal.setText("");
    		ft.setText("");
    		yd.setText("");
    		mi.setText("");
    		nmi.setText("");
    		ly.setText("");
    		ang.setText("");
    		mim.addTextChangedListener(tw_mim);
    	}
    	else
    		mim.removeTextChangedListener(tw_mim);
		}
        else if(v.equals(findViewById(R.id.editText6))) {
        	// editText6 is nm, paired with tw_nm.
        	if(hasFocus){
        	me.setText("");
    		km.setText("");
    		cm.setText("");
    		mm.setText("");
    		mim.setText("");
    		nm.setText("");
    		cal.setText("");
    		ft.setText("");
    		yd.setText("");
    		mi.setText("");
    		nmi.setText("");
    		ly.setText("");
    		ang.setText("");
    		nm.addTextChangedListener(tw_nm);
    	}
    	else
    		nm.removeTextChangedListener(tw_nm);
		}
        else if(v.equals(findViewById(R.id.editText7))) {
        	// editText7 is cal, paired with tw_cal.
        	if(hasFocus){
        	me.setText("");
    		km.setText("");
    		cm.setText("");
    		mm.setText("");
    		mim.setText("");
    		nm.setText("");
    		cal.setText("");
    		ft.setText("");
    		yd.setText("");
    		mi.setText("");
    		nmi.setText("");
    		ly.setText("");
    		ang.setText("");
    		cal.addTextChangedListener(tw_cal);
    	}
    	else
    		cal.removeTextChangedListener(tw_cal);
		}
        else if(v.equals(findViewById(R.id.editText8))) {
        	// editText8 is ft, paired with tw_ft.
        	if(hasFocus){
        	me.setText("");
    		km.setText("");
    		cm.setText("");
    		mm.setText("");
    		mim.setText("");
    		nm.setText("");
    		cal.setText("");
    		ft.setText("");
    		yd.setText("");
    		mi.setText("");
    		nmi.setText("");
    		ly.setText("");
    		ang.setText("");
    		ft.addTextChangedListener(tw_ft);
    	}
    	else
    		ft.removeTextChangedListener(tw_ft);
		}
        else if(v.equals(findViewById(R.id.editText9))) {
        	// editText9 is yd, paired with tw_yd.
        	if(hasFocus){
        	me.setText("");
    		km.setText("");
    		cm.setText("");
    		mm.setText("");
    		mim.setText("");
    		nm.setText("");
    		cal.setText("");
    		ft.setText("");
    		yd.setText("");
    		mi.setText("");
    		nmi.setText("");
    		ly.setText("");
    		ang.setText("");
    		yd.addTextChangedListener(tw_yd);
    	}
    	else
    		yd.removeTextChangedListener(tw_yd);
		}
        else if(v.equals(findViewById(R.id.editText10))) {
        	// editText10 is mi, paired with tw_mi.
        	if(hasFocus){
        	me.setText("");
    		km.setText("");
    		cm.setText("");
    		mm.setText("");
    		mim.setText("");
    		nm.setText("");
    		cal.setText("");
    		ft.setText("");
    		yd.setText("");
    		mi.setText("");
    		nmi.setText("");
    		ly.setText("");
    		ang.setText("");
    		mi.addTextChangedListener(tw_mi);
    	}
    	else
    		mi.removeTextChangedListener(tw_mi);
		}
        else if(v.equals(findViewById(R.id.editText11))) {
        	// editText11 is nmi, paired with tw_nmi.
        	if(hasFocus){
        	me.setText("");
    		km.setText("");
    		cm.setText("");
    		mm.setText("");
    		mim.setText("");
    		nm.setText("");
    		cal.setText("");
    		ft.setText("");
    		yd.setText("");
    		mi.setText("");
    		nmi.setText("");
    		ly.setText("");
    		ang.setText("");
    		nmi.addTextChangedListener(tw_nmi);
    	}
    	else
    		nmi.removeTextChangedListener(tw_nmi);
		}
        else if(v.equals(findViewById(R.id.editText12))) {
        	// editText12 is ly, paired with tw_ly.
        	if(hasFocus){
        	me.setText("");
    		km.setText("");
    		cm.setText("");
    		mm.setText("");
    		mim.setText("");
    		nm.setText("");
    		cal.setText("");
    		ft.setText("");
    		yd.setText("");
    		mi.setText("");
    		nmi.setText("");
    		ly.setText("");
    		ang.setText("");
    		ly.addTextChangedListener(tw_ly);
    	}
    	else
    		ly.removeTextChangedListener(tw_ly);
		}
        else if(v.equals(findViewById(R.id.editText13))) {
        	// editText13 is ang, paired with tw_ang; a focused view that is none of these thirteen
        	// falls through every branch.
        	if(hasFocus){
        	me.setText("");
    		km.setText("");
    		cm.setText("");
    		mm.setText("");
    		mim.setText("");
    		nm.setText("");
    		cal.setText("");
    		ft.setText("");
    		yd.setText("");
    		mi.setText("");
    		nmi.setText("");
    		ly.setText("");
    		ang.setText("");
    		ang.addTextChangedListener(tw_ang);
    	}
    	else
    		ang.removeTextChangedListener(tw_ang);
		}
		
	}
	
	 /**
	  * Watcher for me, attached only while me has focus. On each change it trims a surplus '.',
	  * blanks the other fields when me is empty, and otherwise calls me().
	  * The other twelve watchers repeat these steps for their own field.
	  */
	 private TextWatcher tw_me = new TextWatcher()
	 	{
	        // Called after each edit with s as the field's live text; the count characters from
	        // start are the ones just inserted, and count is 0 for a pure deletion.
	        @Override

	        public void onTextChanged(CharSequence s, int start, int before, int count)
	        {
	        	try{
				    // Counts '.' in the current text. Once a second '.' turns up, or the text
				    // starts with '.', the character just typed (the last one after a deletion) is
				    // deleted and the count restarts.
				    // A second dot typed anywhere is undone this way, so the field holds at most
				    // one dot. Any exception from the cast or the delete is ignored and the method
				    // carries on.
				    for(int i=0; i<s.length(); i++) {
				        char c = s.charAt(i);
				        if (c=='.') { counter_kropek++;
				        // Worked cases: typing '.' after "1.5" gives s "1.5.", start 3, count 1;
				        // the second dot lifts the count to 2 and delete(3,4) leaves "1.5". Typing
				        // '.' into an empty field gives s ".", start 0, count 1; the leading dot
				        // triggers delete(0,1) and the field becomes empty.
				        if(counter_kropek > 1 || s.charAt(0) == '.') { s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length()); counter_kropek=0; } }
				    }
	        	}
	        	catch(Exception e){}
	        	// Reads the field after any delete above, so a rejected leading dot that empties
	        	// the field blanks the other twelve instead of converting.
	        	if(me.getText().length()==0)
	    		 {
	           		km.setText("");
	           		cm.setText("");
	           		mm.setText("");
	           		mim.setText("");
	           		nm.setText("");
	           		cal.setText("");
	           		ft.setText("");
	           		yd.setText("");
	           		mi.setText("");
	           		nmi.setText("");
	           		ly.setText("");
	           		ang.setText("");
	    			 
	    		 }
	    		 else
	    		 {
		    	     // For text "2" this fills km with "0.002", cm with "200.0" and nm with "2
		    	     // *10^9"; me itself is never written, so the typed text and cursor stay as
		    	     // they are.
		    	     me();
	    		}
	        }
	        
	        @Override

	        public void beforeTextChanged(CharSequence s, int start, int count, int after){ 
	        	// Sets the dot count to 0 before every change, so the scan in onTextChanged counts
	        	// only the dots of the new text.
	        	counter_kropek=0;
	     
	        }

	        @Override

	        public void afterTextChanged(Editable s) {

	        }
	  };
	  
	  /**
	   * Same steps as tw_me for km: an empty km blanks the rest, and any other value calls km().
	   */
	  private TextWatcher tw_km = new TextWatcher()
	 	{
	        @Override

	        public void onTextChanged(CharSequence s, int start, int before, int count)
	        {
	        	
	        	try{
				    for(int i=0; i<s.length(); i++) {
				        char c = s.charAt(i);
				        if (c=='.') { counter_kropek++;
				        // With count 0 a trim would remove the last character. Deleting the '5'
				        // from "0.5" leaves "0." with a single dot, so nothing is trimmed and km()
				        // receives "0.", which Double.parseDouble reads as 0 and which fills every
				        // other field with "0.0".
				        if(counter_kropek > 1 || s.charAt(0) == '.') { s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length()); counter_kropek=0; } }
				    }
	        	}
	        	catch(Exception e){}
	        	// Deleting km's last character leaves it empty, so the other twelve are blanked
	        	// rather than parsed.
	        	if(km.getText().length()==0)
	    		 {
	           		me.setText("");
	           		cm.setText("");
	           		mm.setText("");
	           		mim.setText("");
	           		nm.setText("");
	           		cal.setText("");
	           		ft.setText("");
	           		yd.setText("");
	           		mi.setText("");
	           		nmi.setText("");
	           		ly.setText("");
	           		ang.setText("");
	    			 
	    		 }
	    		 else
	    		 {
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
	   * Watcher for cm (editText3), attached only while cm has focus; non-empty text goes to cm(),
	   * empty text blanks the rest.
	   */
	  private TextWatcher tw_cm = new TextWatcher()
	 	{
	        @Override

	        public void onTextChanged(CharSequence s, int start, int before, int count)
	        {
	        	
	        	try{
				    for(int i=0; i<s.length(); i++) {
				        char c = s.charAt(i);
				        if (c=='.') { counter_kropek++;
				        if(counter_kropek > 1 || s.charAt(0) == '.') { s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length()); counter_kropek=0; } }
				    }
	        	}
	        	catch(Exception e){}
	        	if(cm.getText().length()==0)
	    		 {
	           		km.setText("");
	           		me.setText("");
	           		mm.setText("");
	           		mim.setText("");
	           		nm.setText("");
	           		cal.setText("");
	           		ft.setText("");
	           		yd.setText("");
	           		mi.setText("");
	           		nmi.setText("");
	           		ly.setText("");
	           		ang.setText("");
	    			 
	    		 }
	    		 else
	    		 {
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
	   * Watcher for mm (editText4); non-empty text goes to mm().
	   */
	  private TextWatcher tw_mm = new TextWatcher()
	 	{
	        @Override

	        public void onTextChanged(CharSequence s, int start, int before, int count)
	        {
	        	try{
				    for(int i=0; i<s.length(); i++) {
				        char c = s.charAt(i);
				        if (c=='.') { counter_kropek++;
				        if(counter_kropek > 1 || s.charAt(0) == '.') { s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length()); counter_kropek=0; } }
				    }
	        	}
	        	catch(Exception e){}
	        	if(mm.getText().length()==0)
	    		 {
	           		km.setText("");
	           		cm.setText("");
	           		me.setText("");
	           		mim.setText("");
	           		nm.setText("");
	           		cal.setText("");
	           		ft.setText("");
	           		yd.setText("");
	           		mi.setText("");
	           		nmi.setText("");
	           		ly.setText("");
	           		ang.setText("");
	    			 
	    		 }
	    		 else
	    		 {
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
	   * Watcher for mim (editText5); non-empty text goes to mim().
	   */
	  private TextWatcher tw_mim = new TextWatcher()
	 	{
	        @Override

	        public void onTextChanged(CharSequence s, int start, int before, int count)
	        {
	        	try{
				    for(int i=0; i<s.length(); i++) {
				        char c = s.charAt(i);
				        if (c=='.') { counter_kropek++;
				        if(counter_kropek > 1 || s.charAt(0) == '.') { s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length()); counter_kropek=0; } }
				    }
	        	}
	        	catch(Exception e){}
	        	if(mim.getText().length()==0)
	    		 {
	           		km.setText("");
	           		cm.setText("");
	           		mm.setText("");
	           		me.setText("");
	           		nm.setText("");
	           		cal.setText("");
	           		ft.setText("");
	           		yd.setText("");
	           		mi.setText("");
	           		nmi.setText("");
	           		ly.setText("");
	           		ang.setText("");
	    			 
	    		 }
	    		 else
	    		 {
		    	     mim();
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
	   * Watcher for nm (editText6); non-empty text goes to nm().
	   */
	  private TextWatcher tw_nm = new TextWatcher()
	 	{
	        @Override

	        public void onTextChanged(CharSequence s, int start, int before, int count)
	        {
	        	try{
				    for(int i=0; i<s.length(); i++) {
				        char c = s.charAt(i);
				        if (c=='.') { counter_kropek++;
				        if(counter_kropek > 1 || s.charAt(0) == '.') { s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length()); counter_kropek=0; } }
				    }
	        	}
	        	catch(Exception e){}
	        	if(nm.getText().length()==0)
	    		 {
	           		km.setText("");
	           		cm.setText("");
	           		mm.setText("");
	           		mim.setText("");
	           		me.setText("");
	           		cal.setText("");
	           		ft.setText("");
	           		yd.setText("");
	           		mi.setText("");
	           		nmi.setText("");
	           		ly.setText("");
	           		ang.setText("");
	    			 
	    		 }
	    		 else
	    		 {
		    	     nm();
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
	   * Watcher for cal (editText7); non-empty text goes to cal().
	   */
	  private TextWatcher tw_cal = new TextWatcher(){
	        @Override
	        public void onTextChanged(CharSequence s, int start, int before, int count)
	        {
	        	try{
				    for(int i=0; i<s.length(); i++) {
				        char c = s.charAt(i);
				        if (c=='.') { counter_kropek++;
				        if(counter_kropek > 1 || s.charAt(0) == '.') { s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length()); counter_kropek=0; } }
				    }
	        	}
	        	catch(Exception e){}
	        	if(cal.getText().length()==0)
	    		 {
	           		km.setText("");
	           		cm.setText("");
	           		mm.setText("");
	           		mim.setText("");
	           		nm.setText("");
	           		me.setText("");
	           		ft.setText("");
	           		yd.setText("");
	           		mi.setText("");
	           		nmi.setText("");
	           		ly.setText("");
	           		ang.setText("");
	    			 
	    		 }
	    		 else
	    		 {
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
	   * Watcher for ft (editText8); non-empty text goes to ft().
	   */
	  private TextWatcher tw_ft = new TextWatcher()
	 	{
	        @Override
	        public void onTextChanged(CharSequence s, int start, int before, int count)
	        {
	        	try{
				    for(int i=0; i<s.length(); i++) {
				        char c = s.charAt(i);
				        if (c=='.') { counter_kropek++;
				        if(counter_kropek > 1 || s.charAt(0) == '.') { s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length()); counter_kropek=0; } }
				    }
	        	}
	        	catch(Exception e){}
	        	if(ft.getText().length()==0)
	    		 {
	           		km.setText("");
	           		cm.setText("");
	           		mm.setText("");
	           		mim.setText("");
	           		nm.setText("");
	           		cal.setText("");
	           		me.setText("");
	           		yd.setText("");
	           		mi.setText("");
	           		nmi.setText("");
	           		ly.setText("");
	           		ang.setText("");
	    			 
	    		 }
	    		 else
	    		 {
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
	   * Watcher for yd (editText9); non-empty text goes to yd().
	   */
	  private TextWatcher tw_yd = new TextWatcher()
	 	{
	        @Override
	        public void onTextChanged(CharSequence s, int start, int before, int count)
	        {
	        	try{
				    for(int i=0; i<s.length(); i++) {
				        char c = s.charAt(i);
				        if (c=='.') { counter_kropek++;
				        if(counter_kropek > 1 || s.charAt(0) == '.') { s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length()); counter_kropek=0; } }
				    }
	        	}
	        	catch(Exception e){}
	        	if(yd.getText().length()==0)
	    		 {
	           		km.setText("");
	           		cm.setText("");
	           		mm.setText("");
	           		mim.setText("");
	           		nm.setText("");
	           		cal.setText("");
	           		ft.setText("");
	           		me.setText("");
	           		mi.setText("");
	           		nmi.setText("");
	           		ly.setText("");
	           		ang.setText("");
	    			 
	    		 }
	    		 else
	    		 {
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
	   * Watcher for mi (editText10); non-empty text goes to mi().
	   */
	  private TextWatcher tw_mi = new TextWatcher()
	 	{
	        @Override
	        public void onTextChanged(CharSequence s, int start, int before, int count)
	        {
	        	try{
				    for(int i=0; i<s.length(); i++) {
				        char c = s.charAt(i);
				        if (c=='.') { counter_kropek++;
				        if(counter_kropek > 1 || s.charAt(0) == '.') { s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length()); counter_kropek=0; } }
				    }
	        	}
	        	catch(Exception e){}
	        	if(mi.getText().length()==0)
	    		 {
	           		km.setText("");
	           		cm.setText("");
	           		mm.setText("");
	           		mim.setText("");
	           		nm.setText("");
	           		cal.setText("");
	           		ft.setText("");
	           		yd.setText("");
	           		me.setText("");
	           		nmi.setText("");
	           		ly.setText("");
	           		ang.setText("");
	    			 
	    		 }
	    		 else
	    		 {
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
	   * Watcher for nmi (editText11); non-empty text goes to nmi().
	   */
	  private TextWatcher tw_nmi = new TextWatcher()
	 	{
	        @Override
	        public void onTextChanged(CharSequence s, int start, int before, int count)
	        {
	        	try{
				    for(int i=0; i<s.length(); i++) {
				        char c = s.charAt(i);
				        if (c=='.') { counter_kropek++;
				        if(counter_kropek > 1 || s.charAt(0) == '.') { s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length()); counter_kropek=0; } }
				    }
	        	}
	        	catch(Exception e){}
	        	if(nmi.getText().length()==0)
	    		 {
	           		km.setText("");
	           		cm.setText("");
	           		mm.setText("");
	           		mim.setText("");
	           		nm.setText("");
	           		cal.setText("");
	           		ft.setText("");
	           		yd.setText("");
	           		mi.setText("");
	           		me.setText("");
	           		ly.setText("");
	           		ang.setText("");
	    			 
	    		 }
	    		 else
	    		 {
		    	     nmi();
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
	   * Watcher for ly (editText12); non-empty text goes to ly().
	   */
	  private TextWatcher tw_ly = new TextWatcher()
	 	{
	        @Override
	        public void onTextChanged(CharSequence s, int start, int before, int count)
	        {
	        	try{
				    for(int i=0; i<s.length(); i++) {
				        char c = s.charAt(i);
				        if (c=='.') { counter_kropek++;
				        if(counter_kropek > 1 || s.charAt(0) == '.') { s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length()); counter_kropek=0; } }
				    }
	        	}
	        	catch(Exception e){}
	        	if(ly.getText().length()==0)
	    		 {
	           		km.setText("");
	           		cm.setText("");
	           		mm.setText("");
	           		mim.setText("");
	           		nm.setText("");
	           		cal.setText("");
	           		ft.setText("");
	           		yd.setText("");
	           		mi.setText("");
	           		nmi.setText("");
	           		me.setText("");
	           		ang.setText("");
	    			 
	    		 }
	    		 else
	    		 {
		    	     ly();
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
	   * Watcher for ang (editText13); non-empty text goes to ang().
	   */
	  private TextWatcher tw_ang = new TextWatcher()
	 	{
	        @Override
	        public void onTextChanged(CharSequence s, int start, int before, int count)
	        {
	        	try{
				    for(int i=0; i<s.length(); i++) {
				        char c = s.charAt(i);
				        if (c=='.') { counter_kropek++;
				        if(counter_kropek > 1 || s.charAt(0) == '.') { s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length()); counter_kropek=0; } }
				    }
	        	}
	        	catch(Exception e){}
	        	if(ang.getText().length()==0)
	    		 {
	           		km.setText("");
	           		cm.setText("");
	           		mm.setText("");
	           		mim.setText("");
	           		nm.setText("");
	           		cal.setText("");
	           		ft.setText("");
	           		yd.setText("");
	           		mi.setText("");
	           		nmi.setText("");
	           		ly.setText("");
	           		me.setText("");
	    			 
	    		 }
	    		 else
	    		 {
		    	     ang();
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
	 * Parses me's text once per target and multiplies it by a fixed factor for each of the other
	 * twelve fields, then writes every product through parseToCientificNotation. The watcher calls
	 * this only when me is not empty, and the text must be one Double.parseDouble accepts.
	 */
	public void me(){
		double km_ = Double.parseDouble(me.getText().toString())*0.001;
		double cm_ = Double.parseDouble(me.getText().toString())*100;
		double mm_ = Double.parseDouble(me.getText().toString())*1000;
		double mim_ = Double.parseDouble(me.getText().toString())*Math.pow(10,6);
		double nm_ = Double.parseDouble(me.getText().toString())*Math.pow(10,9);
		double cal_ = Double.parseDouble(me.getText().toString())*39.37;
		double ft_ = Double.parseDouble(me.getText().toString())*3.28;
		double yd_ = Double.parseDouble(me.getText().toString())*1.0936;
		// Several factors are a mantissa times a power of ten; for me 1000 this gives mi 1000 *
		// 6.2137 * 10^-4, shown as "0.62137".
		double mi_ = Double.parseDouble(me.getText().toString())*6.2137*Math.pow(10,-4);
		double nmi_ = Double.parseDouble(me.getText().toString())*5.4*Math.pow(10,-4);
		double ly_ = Double.parseDouble(me.getText().toString())*0.1057*Math.pow(10,-15);
		double ang_ = Double.parseDouble(me.getText().toString())*Math.pow(10,10);
		
		// None of the target fields has a watcher while me has focus, so these setText calls only
		// display results.
		km.setText(parseToCientificNotation(km_));
		cm.setText(parseToCientificNotation(cm_));
		mm.setText(parseToCientificNotation(mm_));
		mim.setText(parseToCientificNotation(mim_));
		nm.setText(parseToCientificNotation(nm_));
		cal.setText(parseToCientificNotation(cal_));
		ft.setText(parseToCientificNotation(ft_));
		yd.setText(parseToCientificNotation(yd_));
		mi.setText(parseToCientificNotation(mi_));
		nmi.setText(parseToCientificNotation(nmi_));
		ly.setText(parseToCientificNotation(ly_));
		ang.setText(parseToCientificNotation(ang_));
		
	
	}

	/**
	 * Same scheme from km: km "1.5" gives me "1500.0" and nm "1.5 *10^12", because 1.5e12 has
	 * thirteen integer digits and the printed exponent is one less than that count.
	 */
	public void km(){
		double me_ = Double.parseDouble(km.getText().toString())*1000;
	    double cm_ = Double.parseDouble(km.getText().toString())*100000;
	    double mm_ = Double.parseDouble(km.getText().toString())*Math.pow(10,6);
	    double mim_ = Double.parseDouble(km.getText().toString())*Math.pow(10,9);
		double nm_ = Double.parseDouble(km.getText().toString())*Math.pow(10,12);
		double cal_ = Double.parseDouble(km.getText().toString())*39370;
		double ft_ = Double.parseDouble(km.getText().toString())*3280;
		double yd_ = Double.parseDouble(km.getText().toString())*1093.6;
		double mi_ = Double.parseDouble(km.getText().toString())*6.2137*Math.pow(10,-1);
		double nmi_ = Double.parseDouble(km.getText().toString())*5.4*Math.pow(10,-1);
		double ly_ = Double.parseDouble(km.getText().toString())*0.1057*Math.pow(10,-12);
		double ang_ = Double.parseDouble(km.getText().toString())*Math.pow(10,13);
		
		me.setText(parseToCientificNotation(me_));
		cm.setText(parseToCientificNotation(cm_));
		mm.setText(parseToCientificNotation(mm_));
		mim.setText(parseToCientificNotation(mim_));
		nm.setText(parseToCientificNotation(nm_));
		cal.setText(parseToCientificNotation(cal_));
		ft.setText(parseToCientificNotation(ft_));
		yd.setText(parseToCientificNotation(yd_));
		mi.setText(parseToCientificNotation(mi_));
		nmi.setText(parseToCientificNotation(nmi_));
		ly.setText(parseToCientificNotation(ly_));
		ang.setText(parseToCientificNotation(ang_));
		
		
	}

	/**
	 * From cm: cm "50" gives me "0.5" and ang "5 *10^9"; 0.5 needs one multiplication by 10 to
	 * reach 5, so its exponent -1 lies in the plain range.
	 */
	public void cm(){
		double me_ = Double.parseDouble(cm.getText().toString())*Math.pow(10,-2);
		double km_ = Double.parseDouble(cm.getText().toString())*Math.pow(10,-5);
		double mm_ = Double.parseDouble(cm.getText().toString())*10;
	    double mim_ = Double.parseDouble(cm.getText().toString())*Math.pow(10,4);
		double nm_ = Double.parseDouble(cm.getText().toString())*Math.pow(10,7);
		double cal_ = Double.parseDouble(cm.getText().toString())*0.3937;
		double ft_ = Double.parseDouble(cm.getText().toString())*0.0328;
		double yd_ = Double.parseDouble(cm.getText().toString())*0.010936;
		double mi_ = Double.parseDouble(cm.getText().toString())*6.2137*Math.pow(10,-6);
		double nmi_ = Double.parseDouble(cm.getText().toString())*5.4*Math.pow(10,-6);
		double ly_ = Double.parseDouble(cm.getText().toString())*0.1057*Math.pow(10,-17);
		double ang_ = Double.parseDouble(cm.getText().toString())*Math.pow(10,8);
		
		me.setText(parseToCientificNotation(me_));
		km.setText(parseToCientificNotation(km_));
		mm.setText(parseToCientificNotation(mm_));
		mim.setText(parseToCientificNotation(mim_));
		nm.setText(parseToCientificNotation(nm_));
		cal.setText(parseToCientificNotation(cal_));
		ft.setText(parseToCientificNotation(ft_));
		yd.setText(parseToCientificNotation(yd_));
		mi.setText(parseToCientificNotation(mi_));
		nmi.setText(parseToCientificNotation(nmi_));
		ly.setText(parseToCientificNotation(ly_));
		ang.setText(parseToCientificNotation(ang_));
		
	}

	/**
	 * mm "3": cm becomes 3 * 0.1, rounded to eight decimals as "0.3"; km becomes 3 * 10^-6, which
	 * needs six multiplications by 10 and so shows "3 *10^-6".
	 */
	public void mm(){
		
		double me_ = Double.parseDouble(mm.getText().toString())*Math.pow(10,-3);
		double km_ = Double.parseDouble(mm.getText().toString())*Math.pow(10,-6);
		double cm_ = Double.parseDouble(mm.getText().toString())*0.1;
	    double mim_ = Double.parseDouble(mm.getText().toString())*Math.pow(10,3);
		double nm_ = Double.parseDouble(mm.getText().toString())*Math.pow(10,6);
		double cal_ = Double.parseDouble(mm.getText().toString())*0.03937;
		double ft_ = Double.parseDouble(mm.getText().toString())*0.00328;
		double yd_ = Double.parseDouble(mm.getText().toString())*0.0010936;
		double mi_ = Double.parseDouble(mm.getText().toString())*6.2137*Math.pow(10,-7);
		double nmi_ = Double.parseDouble(mm.getText().toString())*5.4*Math.pow(10,-7);
		double ly_ = Double.parseDouble(mm.getText().toString())*0.1057*Math.pow(10,-18);
		double ang_ = Double.parseDouble(mm.getText().toString())*Math.pow(10,7);
		
		me.setText(parseToCientificNotation(me_));
		km.setText(parseToCientificNotation(km_));
		cm.setText(parseToCientificNotation(cm_));
		mim.setText(parseToCientificNotation(mim_));
		nm.setText(parseToCientificNotation(nm_));
		cal.setText(parseToCientificNotation(cal_));
		ft.setText(parseToCientificNotation(ft_));
		yd.setText(parseToCientificNotation(yd_));
		mi.setText(parseToCientificNotation(mi_));
		nmi.setText(parseToCientificNotation(nmi_));
		ly.setText(parseToCientificNotation(ly_));
		ang.setText(parseToCientificNotation(ang_));
		
	}

	/**
	 * mim "500": nm 500000 has six integer digits, the most still shown in plain form, so it reads
	 * "500000.0"; mim "5000" would give nm "5 *10^6".
	 */
	public void mim(){
		double me_ = Double.parseDouble(mim.getText().toString())*Math.pow(10,-6);
		double km_ = Double.parseDouble(mim.getText().toString())*Math.pow(10,-9);
	    double cm_ = Double.parseDouble(mim.getText().toString())*Math.pow(10,-4);
	    double mm_ = Double.parseDouble(mim.getText().toString())*Math.pow(10,-3);
		double nm_ = Double.parseDouble(mim.getText().toString())*Math.pow(10,3);
		double cal_ = Double.parseDouble(mim.getText().toString())*0.00003937;
		double ft_ = Double.parseDouble(mim.getText().toString())*0.00000328;
		double yd_ = Double.parseDouble(mim.getText().toString())*0.0000010936;
		double mi_ = Double.parseDouble(mim.getText().toString())*6.2137*Math.pow(10,-10);
		double nmi_ = Double.parseDouble(mim.getText().toString())*5.4*Math.pow(10,-10);
		double ly_ = Double.parseDouble(mim.getText().toString())*0.1057*Math.pow(10,-21);
		double ang_ = Double.parseDouble(mim.getText().toString())*Math.pow(10,4);
		
		me.setText(parseToCientificNotation(me_));
		km.setText(parseToCientificNotation(km_));
		cm.setText(parseToCientificNotation(cm_));
		mm.setText(parseToCientificNotation(mm_));
		nm.setText(parseToCientificNotation(nm_));
		cal.setText(parseToCientificNotation(cal_));
		ft.setText(parseToCientificNotation(ft_));
		yd.setText(parseToCientificNotation(yd_));
		mi.setText(parseToCientificNotation(mi_));
		nmi.setText(parseToCientificNotation(nmi_));
		ly.setText(parseToCientificNotation(ly_));
		ang.setText(parseToCientificNotation(ang_));
		
	}

	/**
	 * nm "7": ang becomes "70.0" and me, 7 * 10^-9, becomes "7 *10^-9".
	 */
	public void nm(){
		
		double me_ = Double.parseDouble(nm.getText().toString())*Math.pow(10,-9);
		double km_ = Double.parseDouble(nm.getText().toString())*Math.pow(10,-12);
		double cm_ = Double.parseDouble(nm.getText().toString())*Math.pow(10,-7);
		double mm_ = Double.parseDouble(nm.getText().toString())*Math.pow(10,-6);
		double mim_ = Double.parseDouble(nm.getText().toString())*Math.pow(10,-3);
		double cal_ = Double.parseDouble(nm.getText().toString())*0.00000003937;
		double ft_ = Double.parseDouble(nm.getText().toString())*0.00000000328;
		double yd_ = Double.parseDouble(nm.getText().toString())*0.0000000010936;
		double mi_ = Double.parseDouble(nm.getText().toString())*6.2137*Math.pow(10,-13);
		double nmi_ = Double.parseDouble(nm.getText().toString())*5.4*Math.pow(10,-13);
		double ly_ = Double.parseDouble(nm.getText().toString())*0.1057*Math.pow(10,-24);
		double ang_ = Double.parseDouble(nm.getText().toString())*Math.pow(10,1);
		me.setText(parseToCientificNotation(me_));
		km.setText(parseToCientificNotation(km_));
		cm.setText(parseToCientificNotation(cm_));
		mm.setText(parseToCientificNotation(mm_));
		mim.setText(parseToCientificNotation(mim_));
		cal.setText(parseToCientificNotation(cal_));
		ft.setText(parseToCientificNotation(ft_));
		yd.setText(parseToCientificNotation(yd_));
		mi.setText(parseToCientificNotation(mi_));
		nmi.setText(parseToCientificNotation(nmi_));
		ly.setText(parseToCientificNotation(ly_));
		ang.setText(parseToCientificNotation(ang_));
		
	}

	/**
	 * cal "10": cm becomes "25.4", mm "254.0" and ft 10 * 0.08333, shown as "0.8333".
	 */
	public void cal(){
		double me_ = Double.parseDouble(cal.getText().toString())*2.54*Math.pow(10,-2);
		double km_ = Double.parseDouble(cal.getText().toString())*2.54*Math.pow(10,-5);
		double cm_ = Double.parseDouble(cal.getText().toString())*2.54;
		double mm_ = Double.parseDouble(cal.getText().toString())*25.4;
		double mim_ = Double.parseDouble(cal.getText().toString())*2.54*Math.pow(10,4);
		double nm_ = Double.parseDouble(cal.getText().toString())*2.54*Math.pow(10,7);
		double ft_ = Double.parseDouble(cal.getText().toString())*0.08333;
		double yd_ = Double.parseDouble(cal.getText().toString())*2.778*Math.pow(10,-2);
		double mi_ = Double.parseDouble(cal.getText().toString())*1.57828283*Math.pow(10,-5);
		double nmi_ = Double.parseDouble(cal.getText().toString())*1.3715*Math.pow(10,-5);
		double ly_ = Double.parseDouble(cal.getText().toString())*2.68485*Math.pow(10,-18);
		double ang_ = Double.parseDouble(cal.getText().toString())*2.54*Math.pow(10,8);
		me.setText(parseToCientificNotation(me_));
		km.setText(parseToCientificNotation(km_));
		cm.setText(parseToCientificNotation(cm_));
		mm.setText(parseToCientificNotation(mm_));
		mim.setText(parseToCientificNotation(mim_));
		nm.setText(parseToCientificNotation(nm_));
		ft.setText(parseToCientificNotation(ft_));
		yd.setText(parseToCientificNotation(yd_));
		mi.setText(parseToCientificNotation(mi_));
		nmi.setText(parseToCientificNotation(nmi_));
		ly.setText(parseToCientificNotation(ly_));
		ang.setText(parseToCientificNotation(ang_));
		
	}
    
	/**
	 * ft "12": cal becomes "144.0"; yd is 12 * 0.33333333333333 = 3.99999999999996, which the
	 * eight-decimal rounding in parseToCientificNotation turns into "4.0".
	 */
	public void ft(){
		double me_ = Double.parseDouble(ft.getText().toString())*3.048*Math.pow(10,-1);
		double km_ = Double.parseDouble(ft.getText().toString())*3.048*Math.pow(10,-4);
		double cm_ = Double.parseDouble(ft.getText().toString())*30.48;
		double mm_ = Double.parseDouble(ft.getText().toString())*304.8;
		double mim_ = Double.parseDouble(ft.getText().toString())*3.048*Math.pow(10,5);
		double nm_ = Double.parseDouble(ft.getText().toString())*3.048*Math.pow(10,8);
		double cal_ = Double.parseDouble(ft.getText().toString())*12;
		double yd_ = Double.parseDouble(ft.getText().toString())*0.33333333333333;
		double mi_ = Double.parseDouble(ft.getText().toString())*1.89394*Math.pow(10,-4);
		double nmi_ = Double.parseDouble(ft.getText().toString())*1.6457883*Math.pow(10,-4);
		double ly_ = Double.parseDouble(ft.getText().toString())*3.221817*Math.pow(10,-17);
		double ang_ = Double.parseDouble(ft.getText().toString())*3.048*Math.pow(10,9);
		me.setText(parseToCientificNotation(me_));
		km.setText(parseToCientificNotation(km_));
		cm.setText(parseToCientificNotation(cm_));
		mm.setText(parseToCientificNotation(mm_));
		mim.setText(parseToCientificNotation(mim_));
		nm.setText(parseToCientificNotation(nm_));
		cal.setText(parseToCientificNotation(cal_));
		yd.setText(parseToCientificNotation(yd_));
		mi.setText(parseToCientificNotation(mi_));
		nmi.setText(parseToCientificNotation(nmi_));
		ly.setText(parseToCientificNotation(ly_));
		ang.setText(parseToCientificNotation(ang_));
		
	}
    
	/**
	 * yd "2": ft becomes "6.0", cal "72.0" and cm "182.88".
	 */
	public void yd(){
		double me_ = Double.parseDouble(yd.getText().toString())*9.144*Math.pow(10,-1);
		double km_ = Double.parseDouble(yd.getText().toString())*9.144*Math.pow(10,-4);
		double cm_ = Double.parseDouble(yd.getText().toString())*91.44;
		double mm_ = Double.parseDouble(yd.getText().toString())*914.4;
		double mim_ = Double.parseDouble(yd.getText().toString())*9.144*Math.pow(10,5);
		double nm_ = Double.parseDouble(yd.getText().toString())*9.144*Math.pow(10,8);
		double cal_ = Double.parseDouble(yd.getText().toString())*36;
		double ft_ = Double.parseDouble(yd.getText().toString())*3;
		double mi_ = Double.parseDouble(yd.getText().toString())*5.681818*Math.pow(10,-4);
		double nmi_ = Double.parseDouble(yd.getText().toString())*4.937365*Math.pow(10,-4);
		double ly_ = Double.parseDouble(yd.getText().toString())*9.665451*Math.pow(10,-17);
		double ang_ = Double.parseDouble(yd.getText().toString())*9.144*Math.pow(10,9);
		me.setText(parseToCientificNotation(me_));
		km.setText(parseToCientificNotation(km_));
		cm.setText(parseToCientificNotation(cm_));
		mm.setText(parseToCientificNotation(mm_));
		mim.setText(parseToCientificNotation(mim_));
		nm.setText(parseToCientificNotation(nm_));
		cal.setText(parseToCientificNotation(cal_));
		ft.setText(parseToCientificNotation(ft_));
		mi.setText(parseToCientificNotation(mi_));
		nmi.setText(parseToCientificNotation(nmi_));
		ly.setText(parseToCientificNotation(ly_));
		ang.setText(parseToCientificNotation(ang_));
		
	}

	/**
	 * mi "1": me becomes "1609.344", ft "5280.0" and yd "1760.0".
	 */
	public void mi(){
		
		double me_ = Double.parseDouble(mi.getText().toString())*1609.344;
		double km_ = Double.parseDouble(mi.getText().toString())*1.609344;
		double cm_ =Double.parseDouble(mi.getText().toString())* 1.609344*Math.pow(10,5);
		double mm_ = Double.parseDouble(mi.getText().toString())*1.609344*Math.pow(10,6);
		double mim_ = Double.parseDouble(mi.getText().toString())*1.609344*Math.pow(10,9);
		double nm_ = Double.parseDouble(mi.getText().toString())*1.609344*Math.pow(10,12);
		double cal_ = Double.parseDouble(mi.getText().toString())*6.336*Math.pow(10,4);
		double ft_ = Double.parseDouble(mi.getText().toString())*5280;
		double yd_ = Double.parseDouble(mi.getText().toString())*1760;
		double nmi_ = Double.parseDouble(mi.getText().toString())*8.68976*Math.pow(10,-1);
		double ly_ = Double.parseDouble(mi.getText().toString())*1.70112*Math.pow(10,-13);
		double ang_ = Double.parseDouble(mi.getText().toString())*1.609344*Math.pow(10,13);
		me.setText(parseToCientificNotation(me_));
		km.setText(parseToCientificNotation(km_));
		cm.setText(parseToCientificNotation(cm_));
		mm.setText(parseToCientificNotation(mm_));
		mim.setText(parseToCientificNotation(mim_));
		nm.setText(parseToCientificNotation(nm_));
		cal.setText(parseToCientificNotation(cal_));
		ft.setText(parseToCientificNotation(ft_));
		yd.setText(parseToCientificNotation(yd_));
		nmi.setText(parseToCientificNotation(nmi_));
		ly.setText(parseToCientificNotation(ly_));
		ang.setText(parseToCientificNotation(ang_));
		
	}

	/**
	 * nmi "1": me becomes "1852.0", km "1.852" and mi "1.15077945".
	 */
	public void nmi(){
		
		double me_ = Double.parseDouble(nmi.getText().toString())*1852;
		double km_ = Double.parseDouble(nmi.getText().toString())*1.852;
		double cm_ = Double.parseDouble(nmi.getText().toString())*1.852*Math.pow(10,5);
		double mm_ = Double.parseDouble(nmi.getText().toString())*1.852*Math.pow(10,6);
		double mim_ = Double.parseDouble(nmi.getText().toString())*1.852*Math.pow(10,9);
		double nm_ = Double.parseDouble(nmi.getText().toString())*1.852*Math.pow(10,12);
		double cal_ = Double.parseDouble(nmi.getText().toString())*7.29133858*Math.pow(10,4);
		double ft_ = Double.parseDouble(nmi.getText().toString())*6076.11549;
		double yd_ = Double.parseDouble(nmi.getText().toString())*2025.37183;
		double mi_ = Double.parseDouble(nmi.getText().toString())*1.15077945;
		double ly_ = Double.parseDouble(nmi.getText().toString())*1.9576*Math.pow(10,-13);
		double ang_ = Double.parseDouble(nmi.getText().toString())*1.852*Math.pow(10,13);
		me.setText(parseToCientificNotation(me_));
		km.setText(parseToCientificNotation(km_));
		cm.setText(parseToCientificNotation(cm_));
		mm.setText(parseToCientificNotation(mm_));
		mim.setText(parseToCientificNotation(mim_));
		nm.setText(parseToCientificNotation(nm_));
		cal.setText(parseToCientificNotation(cal_));
		ft.setText(parseToCientificNotation(ft_));
		yd.setText(parseToCientificNotation(yd_));
		mi.setText(parseToCientificNotation(mi_));
		ly.setText(parseToCientificNotation(ly_));
		ang.setText(parseToCientificNotation(ang_));
		
	}

	/**
	 * For ly "1" every result has far more than six integer digits, so each shows as a mantissa
	 * with at most three decimals; me gets exponent 15 and nm exponent 24.
	 */
	public void ly(){
		
		double me_ = Double.parseDouble(ly.getText().toString())*9.4605*Math.pow(10,15);
		double km_ = Double.parseDouble(ly.getText().toString())*9.4605*Math.pow(10,12);
		double cm_ = Double.parseDouble(ly.getText().toString())*9.4605*Math.pow(10,17);
		double mm_ = Double.parseDouble(ly.getText().toString())*9.4605*Math.pow(10,18);
		double mim_ = Double.parseDouble(ly.getText().toString())*9.4605*Math.pow(10,21);
		double nm_ = Double.parseDouble(ly.getText().toString())*9.4605*Math.pow(10,24);
		double cal_ = Double.parseDouble(ly.getText().toString())*3.7246063*Math.pow(10,17);
		double ft_ = Double.parseDouble(ly.getText().toString())*3.10383858*Math.pow(10,16);
		double yd_ = Double.parseDouble(ly.getText().toString())*1.03461286*Math.pow(10,16);
		double mi_ = Double.parseDouble(ly.getText().toString())*5.878482164*Math.pow(10,12);
		double nmi_ = Double.parseDouble(ly.getText().toString())*5.108261339*Math.pow(10,12);
		double ang_ = Double.parseDouble(ly.getText().toString())*9.4605*Math.pow(10,25);
		me.setText(parseToCientificNotation(me_));
		km.setText(parseToCientificNotation(km_));
		cm.setText(parseToCientificNotation(cm_));
		mm.setText(parseToCientificNotation(mm_));
		mim.setText(parseToCientificNotation(mim_));
		nm.setText(parseToCientificNotation(nm_));
		cal.setText(parseToCientificNotation(cal_));
		ft.setText(parseToCientificNotation(ft_));
		yd.setText(parseToCientificNotation(yd_));
		mi.setText(parseToCientificNotation(mi_));
		nmi.setText(parseToCientificNotation(nmi_));
		ang.setText(parseToCientificNotation(ang_));
		
	}

	/**
	 * ang "5": nm becomes 5 * 0.1, shown as "0.5", and me, 5 * 10^-10, shows as "5 *10^-10".
	 */
	public void ang(){
		
		double me_ = Double.parseDouble(ang.getText().toString())*Math.pow(10,-10);
		double km_ = Double.parseDouble(ang.getText().toString())*Math.pow(10,-13);
		double cm_ = Double.parseDouble(ang.getText().toString())*Math.pow(10,-8);
		double mm_ = Double.parseDouble(ang.getText().toString())*Math.pow(10,-7);
		double mim_ = Double.parseDouble(ang.getText().toString())*Math.pow(10,-4);
		double nm_ = Double.parseDouble(ang.getText().toString())*Math.pow(10,-1);
		double cal_ = Double.parseDouble(ang.getText().toString())*3.937*Math.pow(10,-9);
		double ft_ = Double.parseDouble(ang.getText().toString())*3.28084*Math.pow(10,-10);
		double yd_ = Double.parseDouble(ang.getText().toString())*1.0936133*Math.pow(10,-10);
		double mi_ = Double.parseDouble(ang.getText().toString())*6.213712*Math.pow(10,-14);
		double nmi_ = Double.parseDouble(ang.getText().toString())*5.399568*Math.pow(10,-14);
		double ly_ = Double.parseDouble(ang.getText().toString())*0.1057*Math.pow(10,-25);
		
		me.setText(parseToCientificNotation(me_));
		km.setText(parseToCientificNotation(km_));
		cm.setText(parseToCientificNotation(cm_));
		mm.setText(parseToCientificNotation(mm_));
		mim.setText(parseToCientificNotation(mim_));
		nm.setText(parseToCientificNotation(nm_));
		cal.setText(parseToCientificNotation(cal_));
		ft.setText(parseToCientificNotation(ft_));
		yd.setText(parseToCientificNotation(yd_));
		mi.setText(parseToCientificNotation(mi_));
		nmi.setText(parseToCientificNotation(nmi_));
		ly.setText(parseToCientificNotation(ly_));
		
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	public void afterTextChanged(Editable s) {
		
	}
	//metoda odpowiadajaca za notacje cientyficzna
	public static String parseToCientificNotation(double value){
		double wynik1;
		double wynik2 = 0;
		int cont = 0;
		double value2;
		// Stays null until a loop runs; values that run neither loop, such as 1, 0 or -5, take
		// their text from the plain branch below, whose range includes cont 0, so -5 prints
		// "-5.0".
		String wynik = null;
		
		value2=value;
        // Pattern "0.###" keeps at most three decimals of the mantissa and drops trailing zeros,
        // so 1.2345678 prints as "1.235" and 2.0 as "2".
        DecimalFormat DECIMAL_FORMATER = new DecimalFormat("0.###");
		// Values above 1 take the dividing loop; 1 itself, zero and negatives take the multiplying
		// loop below.
		if(value2>1)
		{
			// Divides by 10 until the integer part is zero, so cont ends as the number of integer
			// digits. For 12345678 the loop runs eight times, value2 ends near 0.12345678, and the
			// last pass formats 1.2345678 as "1.235 *10^7".
			while ((int)value2 != 0)
            {
                value2 /= 10;
                // Undoes the last division, so on the final pass wynik1 is the mantissa between 1
                // and 10.
                wynik1 = value2*10;

                cont++;
                wynik = DECIMAL_FORMATER.format(wynik1);
                // DecimalFormat follows the default locale, which zaladuj_jezyk may set to a
                // language with a comma decimal separator; the replace keeps a dot in the output.
                wynik=wynik.replace(",",".");
                wynik+= " *10^";
                // The exponent is cont-1 because wynik1 is the value from before the last
                // division.
                wynik += (cont-1);
            }
		}
		else
		{
			// Multiplies by 10 until the integer part is non-zero, counting cont down, so 0.00042
			// stops at 4.2 with cont -4. A value of exactly 0 never gains a non-zero integer part,
			// so it skips the loop and shows as "0.0". Values of 1, and of -1 or less, leave at
			// once with cont 0, so they always take the plain branch below.
			while((int)value2 == 0 && value2 != 0)
			{
				value2 *= 10;
                wynik1 = value2;
                cont--;
                wynik =  DECIMAL_FORMATER.format(wynik1);
                wynik=wynik.replace(",",".");
                wynik += " *10^";
                wynik += cont;
			}
		}
		// Plain form is used when the value has at most six integer digits or needs at most three
		// multiplications by 10. So 999999 has cont 6 and stays plain, 1000000 has cont 7 and
		// reads "1 *10^6", 0.002 has cont -3 and reads "0.002", and 0.0005 has cont -4 and reads
		// "5 *10^-4".
		if (cont<=6 && cont>=-3)
        {
			// Rounds to eight decimals: Math.round gives the nearest whole number of 10^-8 units,
			// which is then divided back, so 0.123456789 becomes 12345679 units and then
			// 0.12345679.
			wynik2 = Math.round((value * 100000000));
			wynik2 = wynik2/100000000;
			// String.valueOf prints a double, so whole values keep ".0", as 200 becomes "200.0".
			wynik = String.valueOf(wynik2);
        }
		return wynik;
	}
	

	
	
	/**
	 * Builds a Locale from the code alone, makes it the JVM default and pushes it into the base
	 * context's resources, so later inflation and string lookups use it; nothing is saved here,
	 * unlike zmien_jezyk.
	 */
	private void zaladuj_jezyk(String jezyk){
		Locale locale = new Locale(jezyk); 
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics()); 
	}
	 
	/**
	 * Builds and shows the hint popup from layout popup_ogolny at the size last placed in
	 * popupWidth and popupHeight, which show_hint fills through rozmiar_popupu2 just before.
	 */
	private void showPopup(final Activity context) {
		Log.d("","123");
		// The popup container found in the activity's own layout is passed to inflate as the root.
		FrameLayout viewGroup = (FrameLayout) context.findViewById(R.id.popup);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.popup_ogolny, viewGroup);
        
		
        //zmiana czcionki
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "odstemplikBold.ttf");
        // Only textView1 of the popup receives the bold font.
        TextView t1 = (TextView) layout.findViewById(R.id.textView1);
        t1.setTypeface(myCustomFont);

		 final PopupWindow popup = new PopupWindow(context);
		    popup.setContentView(layout);
		    Log.d("","12123");
		    popup.setWidth(popupWidth);
		    popup.setHeight(popupHeight);
		    // A focusable popup takes key input, and giving it a background drawable lets a touch
		    // outside it dismiss it.
		    popup.setFocusable(true);
	        popup.setBackgroundDrawable(new BitmapDrawable());
	        // Placed from the top-left with Gravity.NO_GRAVITY at one fifty-sixth of the screen
	        // width and one seventh of its height; on a 1080×1920 screen that is x 19, y 274.
	        popup.showAtLocation(layout, Gravity.NO_GRAVITY, measuredWidth/56, measuredHeight/7);
	        
	        
	        popup.setOnDismissListener(new PopupWindow.OnDismissListener(){
			    @Override
			    public void onDismiss() {
			    	popup.dismiss();
			    }
			
			});   
		}
	 
	 
    
    
	/**
	 * Builds the settings popup from activity_popup_settings, with four language checkboxes that
	 * reflect dataReturned and a rate checkbox that opens the store page, at the size set by
	 * rozmiar_popupu.
	 */
	private void showPopup2(final Activity context) {
		Log.d("","123");
		FrameLayout viewGroup = (FrameLayout) context.findViewById(R.id.popup);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.activity_popup_settings, viewGroup);
        
		
        //zmiana czcionki
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "odstemplikBold.ttf");
        Log.d("","123");
		
        // checkBox1 to checkBox4 stand for the codes "en", "pl", "de" and "pt", as the click
        // handlers below pass them to zmien_jezyk.
        final CheckBox en = (CheckBox) layout.findViewById(R.id.checkBox1);
		final CheckBox pl = (CheckBox) layout.findViewById(R.id.checkBox2);
		final CheckBox de = (CheckBox) layout.findViewById(R.id.checkBox3);
		final CheckBox pt = (CheckBox) layout.findViewById(R.id.checkBox4);
		CheckBox rate = (CheckBox) layout.findViewById(R.id.rate);
		
		Log.d("da",dataReturned);
		// Ticks the box whose code equals the stored language; any other code, such as a device
		// language outside these four, leaves all four unticked.
		if(dataReturned.equals("en")){   
			en.setChecked(true);         
			pl.setChecked(false);         
			de.setChecked(false);         
			pt.setChecked(false); }      
		else if(dataReturned.equals("pl")){  
			en.setChecked(false);         
			pl.setChecked(true);         
			de.setChecked(false);         
			pt.setChecked(false); }      
		else if(dataReturned.equals("de")){  
			en.setChecked(false);         
			pl.setChecked(false);         
			de.setChecked(true);         
			pt.setChecked(false); }      
		else if(dataReturned.equals("pt")){  
			en.setChecked(false);         
			pl.setChecked(false);         
			de.setChecked(false);         
			pt.setChecked(true); }      
		else{                
			en.setChecked(false);         
			pl.setChecked(false);         
			de.setChecked(false);         
			pt.setChecked(false); }
		
		// Each language box acts like a radio button: a click that leaves it checked unticks the
		// other three and applies its code. A click that unticks the current box changes nothing
		// else, so all four can end up unticked while the language stays as it was.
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
		
		rate.setOnClickListener((new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The market scheme URI asks an installed store app to open this package's page.
				Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
	    	    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	    	    try {
	    	        startActivity(goToMarket);
	    	    } catch (ActivityNotFoundException e) {
	    	        // When no activity handles that URI, ActivityNotFoundException leads here and
	    	        // the same page opens through the store's web address.
	    	        startActivity(new Intent(Intent.ACTION_VIEW,
	    	                Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
	    	    }
			}
			
		}));
		
		 final PopupWindow popup = new PopupWindow(context);
		    popup.setContentView(layout);
		    Log.d("","12123");
		    popup.setWidth(popupWidth);
		    popup.setHeight(popupHeight);
		    popup.setFocusable(true);
	        popup.setBackgroundDrawable(new BitmapDrawable());
	        // Offset one seventh of the screen width and height from the top-left; on a 1080×1920
	        // screen that is x 154, y 274.
	        popup.showAtLocation(layout, Gravity.NO_GRAVITY, measuredWidth/7, measuredHeight/7);
	        
	        
	        popup.setOnDismissListener(new PopupWindow.OnDismissListener(){
			    @Override
			    public void onDismiss() {
			    	popup.dismiss();
			    }
			
			});  
		}
	 
    
    /**
     * Applies a new language code the same way zaladuj_jezyk does, saves it under "sharedString",
     * and reruns onCreate so the activity's views are inflated again in that language.
     */
    private void zmien_jezyk(String jezyk){
		
    	
		Locale locale = new Locale(jezyk); 
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics()); 

 
	    SharedPreferences.Editor editor = someData.edit();
	      editor.putString("sharedString",jezyk);
	      // commit finishes the write before returning, so the read on the next line and the load
	      // in the rerun onCreate both see the new code.
	      editor.commit();
	      // Reads the code back into dataReturned; the default text would only appear if the key
	      // were missing.
	      dataReturned = someData.getString("sharedString", "Couldnt load data");
	    // recreateCount is already 1, so this rerun is a single pass: it reloads the code saved
	    // above, sets the content view again and rebinds the fields and buttons.
	    onCreate(null);
		
	}
	
	 /**
	  * Settings popup size in pixels by density bucket. Lower bounds are inclusive, so 1.5 falls
	  * in the second bucket, and density 2.75 gives 649×1217. A density below 1 takes the first
	  * bucket.
	  */
	 private void rozmiar_popupu(){
    	
    	// Every density below 1.5 lands here, including 0 if ekran has not run.
    	if (gestosc_pix<1.5)
    	{
    		popupWidth = 260;
    		popupHeight = 400;
    	}
    	else if (gestosc_pix>=1.5 && gestosc_pix<2)
    	{
    		popupWidth = 390;
    		popupHeight = 730;
    	}
    	else if (gestosc_pix>=2 && gestosc_pix<2.5)
    	{
    		popupWidth = 519;
    		popupHeight = 973;
    	}
    	
    	else if (gestosc_pix>=2.5 && gestosc_pix<3)
    	{
    		popupWidth = 649;
    		popupHeight = 1217;
    	}
    	
    	else if (gestosc_pix>=3 && gestosc_pix<3.5)
    	{
    		popupWidth = 779;
    		popupHeight = 1460;
    	}
    	
    	else if (gestosc_pix>=3.5 && gestosc_pix<4)
    	{
    		popupWidth = 909;
    		popupHeight = 1703;
    	}
    	
    	else if (gestosc_pix>=4)
    	{
    		// Any density of 4 or more takes this largest size, with no upper bound.
    		popupWidth = 1038;
    		popupHeight = 1946;
    	}
    	
    	
    	
    }
    
    /**
     * Hint popup size by the same density buckets. Density 3.0 gives 1038×1100, and below 1 takes
     * the first bucket.
     */
    private void rozmiar_popupu2(){
    	
    	if (gestosc_pix<1.5)
    	{
    		popupWidth = 346;
    		popupHeight = 367;
    	}
    	else if (gestosc_pix>=1.5 && gestosc_pix<2)
    	{
    		popupWidth = 490;
    		popupHeight = 520;
    	}
    	else if (gestosc_pix>=2 && gestosc_pix<2.5)
    	{
    		popupWidth = 692;
    		popupHeight = 734;
    	}
    	
    	else if (gestosc_pix>=2.5 && gestosc_pix<3)
    	{
    		popupWidth = 865;
    		popupHeight = 918;
    	}
    	
    	else if (gestosc_pix>=3 && gestosc_pix<3.5)
    	{
    		popupWidth = 1038;
    		popupHeight = 1100;
    	}
    	
    	else if (gestosc_pix>=3.5 && gestosc_pix<4)
    	{
    		popupWidth = 1211;
    		popupHeight = 1285;
    	}
    	
    	else if (gestosc_pix>=4)
    	{
    		popupWidth = 1384;
    		popupHeight = 1468;
    	}
    	
    	
    	
    }

    /**
     * Background task that sleeps 1 ms off the UI thread and then, in onPostExecute on the UI
     * thread, shows the hint popup, so the popup appears only after the click handler has
     * returned.
     */
    private class OsobnyWatek  extends AsyncTask<Void, Void, Void>

	 {
		 protected void onPreExecute()
		 {

		 }
		 @Override
		 protected Void doInBackground(Void... params) {
		 	// An interruption is only printed; the task still completes and the popup is shown
		 	// either way.
		 	try{
                Thread.sleep(1);}
			catch(InterruptedException e){
				 e.printStackTrace();
			}
		 	return null;
		} 
		 protected void onPostExecute(Void result)
		 {

			 showPopup(Przelicznik_dlugosc.this);  
		 }
	 }
	 
	 /**
	  * Same deferral for the settings popup, which onPostExecute shows through showPopup2.
	  */
	 private class OsobnyWatek2  extends AsyncTask<Void, Void, Void>

	 {
		 protected void onPreExecute()
		 {

		 }
		 @Override
		 protected Void doInBackground(Void... params) {
		 	try{
                Thread.sleep(1);}
			catch(InterruptedException e){
				 e.printStackTrace();
			}
		 	return null;
		 }
		 protected void onPostExecute(Void result)
		 {

			 showPopup2(Przelicznik_dlugosc.this);  
		 }
	 }
	 
	 
	 
	/**
	 * Stores the display density in gestosc_pix and the screen size in pixels in measuredWidth and
	 * measuredHeight, and returns the density.
	 */
	public double ekran(){
	    getResources().getConfiguration();
 
	    Display display = getWindowManager().getDefaultDisplay();
	    DisplayMetrics outMetrics = new DisplayMetrics ();
	    // Fills outMetrics from the default display; only its density is used below.
	    display.getMetrics(outMetrics);
        
	    WindowManager w = getWindowManager();
    	// Display.getSize is available from API level 13; older releases use getWidth and
    	// getHeight, both in pixels.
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
    	
    	
	    // Density is the scale from dp to pixels, 2.0 on a 320 dpi screen for example, which
	    // rozmiar_popupu maps to 519×973.
	    gestosc_pix = outMetrics.density;
	    return gestosc_pix;
	}

}
