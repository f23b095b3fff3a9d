/*
 * Runs a screen of eleven linked number fields in which typing into one fills the other ten
 * through fixed factors. Focusing a field clears all of them and attaches only that field's
 * TextWatcher, and losing focus detaches it, so the results written into the other fields do not
 * start further conversions. Each watcher trims extra dots and clears everything when its field is
 * empty; otherwise it calls the method of the same name, which parses the text, derives the value
 * for the gra field and the rest, and formats each result through parseToCientificNotation. A
 * language code from shared preferences sets the locale at start, and the settings popup saves a
 * new code and rebuilds the screen through onCreate. Two buttons size a popup from the display
 * density that ekran records, then open it from an AsyncTask.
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
 * The activity is itself the focus listener for every field, but its own TextWatcher methods are
 * empty. Each field instead gets its own watcher object, such as tw_gra.
 */
public class Przelicznik_masa extends Activity implements TextWatcher,View.OnFocusChangeListener
{

	/**
	 * Input and result fields. Focus alone decides which one is being typed into, and the
	 * conversion method of the focused field writes all the others.
	 */
	EditText kgr;
	EditText gra;
	EditText ton;
	EditText mgr;
	EditText mik;
	EditText unc;
	EditText fun;
	EditText kar;
	EditText sto;
	EditText dag;
	EditText amu;
	/**
	 * Set by rozmiar_popupu or rozmiar_popupu2 right before each popup is shown.
	 */
	int popupWidth;
	/**
	 * Pixel height chosen together with popupWidth and read when showPopup or showPopup2 builds
	 * its window.
	 */
	int popupHeight;
	/**
	 * Screen size in pixels, stored by ekran and read only to place the popups.
	 */
	int measuredHeight; 
	int measuredWidth;
	/**
	 * Display density stored by ekran and the only input to rozmiar_popupu and rozmiar_popupu2. It
	 * is zero until ekran runs, which onCreate does before any button is wired.
	 */
	double gestosc_pix; 
	/**
	 * Name of the preferences file that holds the language under the key "sharedString".
	 */
	public static String filename = "MySharedString";
	SharedPreferences someData;
	/**
	 * Language code in use. showPopup2 compares it with "en", "pl", "de" and "pt" to tick a box,
	 * and zmien_jezyk replaces it.
	 */
	String dataReturned;
	boolean hasFocus=true;
	/**
	 * Dots found so far in the current scan. All eleven watchers share this one field; each
	 * beforeTextChanged zeroes it, and so does every trim.
	 */
	int counter_kropek;
	/**
	 * Limits the self-call at the end of onCreate to one. The first pass raises it to 1, so
	 * neither the nested pass nor later calls from zmien_jezyk repeat the screen again.
	 */
	int recreateCount=0;
	boolean mamy_fokusa;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Also runs in the nested pass and in calls from zmien_jezyk, each time with a null
		// bundle.
		super.onCreate(savedInstanceState);
		// AdModSetup
	        setContentView(R.layout.activity_przelicznik_masa);
	        // Must come first, so that the density and screen size exist before the popup buttons
	        // are wired.
	        ekran();
	        	AdView mAdView4 = (AdView) findViewById(R.id.adView4);
	 	    AdRequest adRequest4 =  new AdRequest.Builder().build();
	 	    // Each pass builds a new ad request and loads it into the banner of the layout just
	 	    // set.
	 	    mAdView4.loadAd(adRequest4);
	        	// When "sharedString" was never saved, the device's
	        	// language is used, and showPopup2 checks its box when it is one of the four.
	        	someData = getSharedPreferences(filename, MODE_PRIVATE);
	        	dataReturned = someData.getString("sharedString", Locale.getDefault().getLanguage());
	        	Log.d("",dataReturned);
	        	// The layout above was already inflated under the previous configuration. Only
	        	// views inflated after this call, as in the nested pass below, pick up the
	        	// resources of the new language.
	        	zaladuj_jezyk(dataReturned);
	    		// One typeface from the assets, shared by every field and label found below.
	    		Typeface myCustomFont=Typeface.createFromAsset(getAssets(),"odstemplikBold.ttf");
	        	// Field ids do not follow the declaration order: gra is editText1 and kgr is
	        	// editText2, while dag is editText9 and sto is editText10. onFocusChange matches
	        	// on these same ids.
	        	gra=(EditText) findViewById(R.id.editText1);
	        	kgr=(EditText) findViewById(R.id.editText2);
	        	ton=(EditText) findViewById(R.id.editText3);
	        	mgr=(EditText) findViewById(R.id.editText4);
	        	mik=(EditText) findViewById(R.id.editText5);
	        	unc=(EditText) findViewById(R.id.editText6);
	        	fun=(EditText) findViewById(R.id.editText7);
	        	kar=(EditText) findViewById(R.id.editText8);
	        	dag=(EditText) findViewById(R.id.editText9);
	        	sto=(EditText) findViewById(R.id.editText10);
	        	amu=(EditText) findViewById(R.id.editText11);
	        	gra.setTypeface(myCustomFont);
	     		kgr.setTypeface(myCustomFont);
	    		ton.setTypeface(myCustomFont);
	    		mgr.setTypeface(myCustomFont);
	    		mik.setTypeface(myCustomFont);
	    		unc.setTypeface(myCustomFont);
	    		fun.setTypeface(myCustomFont);
	    		kar.setTypeface(myCustomFont);
	    		dag.setTypeface(myCustomFont);
	    		sto.setTypeface(myCustomFont);
	    		amu.setTypeface(myCustomFont);
			   		// Unit labels beside the fields; only their font is set here.
			   		TextView g=(TextView) findViewById(R.id.textView1b);
					TextView k=(TextView) findViewById(R.id.textView2b);
					TextView t=(TextView) findViewById(R.id.textView3b);
					TextView m=(TextView) findViewById(R.id.textView4b);
					TextView mi=(TextView) findViewById(R.id.textView5b);
					TextView u=(TextView) findViewById(R.id.textView6b);
					TextView fu=(TextView) findViewById(R.id.textView7b);
					TextView ka=(TextView) findViewById(R.id.textView8b);
					TextView d=(TextView) findViewById(R.id.textView9b);
					TextView s=(TextView) findViewById(R.id.textView10b);	
					TextView a=(TextView) findViewById(R.id.textView11b);	
					g.setTypeface(myCustomFont);
					k.setTypeface(myCustomFont);
					t.setTypeface(myCustomFont);
					m.setTypeface(myCustomFont);
					mi.setTypeface(myCustomFont);
					u.setTypeface(myCustomFont);
					fu.setTypeface(myCustomFont);
					ka.setTypeface(myCustomFont);
					d.setTypeface(myCustomFont);
					s.setTypeface(myCustomFont);
					a.setTypeface(myCustomFont);
				// Heading and the second row of labels, given the same font.
				TextView header=(TextView) findViewById(R.id.konwerter_naglowek);
				TextView jed1=(TextView) findViewById(R.id.j1);
				TextView jed2=(TextView) findViewById(R.id.j2);
				TextView jed3=(TextView) findViewById(R.id.j3);
				TextView jed4=(TextView) findViewById(R.id.j4);
				TextView jed5=(TextView) findViewById(R.id.j5);
				TextView jed6=(TextView) findViewById(R.id.j6);
				TextView jed7=(TextView) findViewById(R.id.j7);
				TextView jed8=(TextView) findViewById(R.id.j8);
				TextView jed9=(TextView) findViewById(R.id.j9);
				TextView jed10=(TextView) findViewById(R.id.j10);	
				TextView jed11=(TextView) findViewById(R.id.j11);	
				   		header.setTypeface(myCustomFont);
				   		jed1.setTypeface(myCustomFont);
				   		jed2.setTypeface(myCustomFont);
				   		jed3.setTypeface(myCustomFont);
				   		jed4.setTypeface(myCustomFont);
				   		jed5.setTypeface(myCustomFont);
				   		jed6.setTypeface(myCustomFont);
				   		jed7.setTypeface(myCustomFont);
				   		jed8.setTypeface(myCustomFont);
				   		jed9.setTypeface(myCustomFont);
				   		jed10.setTypeface(myCustomFont);
				   		jed11.setTypeface(myCustomFont);
				// Size first, then show. showPopup2 reads popupWidth and popupHeight, so
				// rozmiar_popupu has to run before the task reaches onPostExecute.
				Button show_settings=(Button) findViewById(R.id.show_settings);
				show_settings.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						rozmiar_popupu();
						// A new task is made per click, since an AsyncTask instance can be
						// executed only once.
						new OsobnyWatek2().execute();	
					}
					
				});	
				// Same pattern for the hint popup, which rozmiar_popupu2 sizes before showPopup
				// runs.
				Button show_hint=(Button) findViewById(R.id.show_hint);
				show_hint.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						rozmiar_popupu2();
						new OsobnyWatek().execute();						
					}
					
				});	
				// No watcher is added here. A field gets its watcher only from onFocusChange, when
				// it gains focus.
				gra.setOnFocusChangeListener(this);
	    		kgr.setOnFocusChangeListener(this);
	    		ton.setOnFocusChangeListener(this);
	    		mgr.setOnFocusChangeListener(this);
	    		mik.setOnFocusChangeListener(this);
	    		unc.setOnFocusChangeListener(this);
	    		fun.setOnFocusChangeListener(this);
	    		kar.setOnFocusChangeListener(this);
	    		dag.setOnFocusChangeListener(this);
	    		sto.setOnFocusChangeListener(this);
	    		amu.setOnFocusChangeListener(this);	
	        // build the screen one more time
	    		if(recreateCount<1)
	    		{
	    			recreateCount++;
	    			// Repeats every step above on a freshly set layout, so all field references
	    			// and listeners now point at the second set of views.
	    			this.onCreate(null);
	    		}
	}

	/**
	 * Finds the field that changed focus by comparing v with each view looked up by id. On gaining
	 * focus, all eleven fields are cleared before the watcher is added, so the clearing converts
	 * nothing and old results vanish as soon as a field is tapped. On losing focus the watcher is
	 * removed, so a field that has lost focus stops converting, and values written into unfocused
	 * fields are not parsed again.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		
		// findViewById returns views from the latest layout, the same objects the fields hold
		// after the nested onCreate, so the identity match of View.equals succeeds.
		if(v.equals(findViewById(R.id.editText1))==true)
		{
			if(hasFocus==true)
			{
				gra.setText("");
				kgr.setText("");
				ton.setText("");
				mgr.setText("");
				mik.setText("");
				unc.setText("");
				fun.setText("");
				kar.setText("");
				dag.setText("");
				sto.setText("");
				amu.setText("");
				// Added after the clearing. Adding it earlier would make the setText("") on gra
				// run tw_gra, which would clear the other fields a second time.
				gra.addTextChangedListener(tw_gra);
			}
			else
			{
				// Each add above is paired with this remove when focus moves away, so a field does
				// not collect duplicate watchers across focus changes.
				gra.removeTextChangedListener(tw_gra);
			}
		}
		else if(v.equals(findViewById(R.id.editText2))==true)
		{
			if(hasFocus==true)
			{
				gra.setText("");
				kgr.setText("");
				ton.setText("");
				mgr.setText("");
				mik.setText("");
				unc.setText("");
				fun.setText("");
				kar.setText("");
				dag.setText("");
				sto.setText("");
				amu.setText("");
				kgr.addTextChangedListener(tw_kgr);
			}
			else
			{
				kgr.removeTextChangedListener(tw_kgr);
			}
		}
		else if(v.equals(findViewById(R.id.editText3))==true)
		{
			if(hasFocus==true)
			{
				gra.setText("");
				kgr.setText("");
				ton.setText("");
				mgr.setText("");
				mik.setText("");
				unc.setText("");
				fun.setText("");
				kar.setText("");
				dag.setText("");
				sto.setText("");
				amu.setText("");
				ton.addTextChangedListener(tw_ton);
			}
			else
			{
				ton.removeTextChangedListener(tw_ton);
			}
		}
		else if(v.equals(findViewById(R.id.editText4))==true)
		{
			if(hasFocus==true)
			{
				gra.setText("");
				kgr.setText("");
				ton.setText("");
				mgr.setText("");
				mik.setText("");
				unc.setText("");
				fun.setText("");
				kar.setText("");
				dag.setText("");
				sto.setText("");
				amu.setText("");
				mgr.addTextChangedListener(tw_mgr);
			}
			else
			{
				mgr.removeTextChangedListener(tw_mgr);
			}
		}
		else if(v.equals(findViewById(R.id.editText5))==true)
		{
			if(hasFocus==true)
			{
				gra.setText("");
				kgr.setText("");
				ton.setText("");
				mgr.setText("");
				mik.setText("");
				unc.setText("");
				fun.setText("");
				kar.setText("");
				dag.setText("");
				sto.setText("");
				amu.setText("");
				mik.addTextChangedListener(tw_mik);
			}
			else
			{
				mik.removeTextChangedListener(tw_mik);
			}
		}
		else if(v.equals(findViewById(R.id.editText6))==true)
		{
			if(hasFocus==true)
			{
				gra.setText("");
				kgr.setText("");
				ton.setText("");
				mgr.setText("");
				mik.setText("");
				unc.setText("");
				fun.setText("");
				kar.setText("");
				dag.setText("");
				sto.setText("");
				amu.setText("");
				unc.addTextChangedListener(tw_unc);
			}
			else
			{
				unc.removeTextChangedListener(tw_unc);
			}
		}
		else if(v.equals(findViewById(R.id.editText7))==true)
		{
			if(hasFocus==true)
			{
				gra.setText("");
				kgr.setText("");
				ton.setText("");
				mgr.setText("");
				mik.setText("");
				unc.setText("");
				fun.setText("");
				kar.setText("");
				dag.setText("");
				sto.setText("");
				amu.setText("");
				fun.addTextChangedListener(tw_fun);
			}
			else
			{
				fun.removeTextChangedListener(tw_fun);
			}
		}
		else if(v.equals(findViewById(R.id.editText8))==true)
		{
			if(hasFocus==true)
			{
				gra.setText("");
				kgr.setText("");
				ton.setText("");
				mgr.setText("");
				mik.setText("");
				unc.setText("");
				fun.setText("");
				kar.setText("");
				dag.setText("");
				sto.setText("");
				amu.setText("");
				kar.addTextChangedListener(tw_kar);
			}
			else
			{
				kar.removeTextChangedListener(tw_kar);
			}
		}
		else if(v.equals(findViewById(R.id.editText9))==true)
		{
			if(hasFocus==true)
			{
				gra.setText("");
				kgr.setText("");
				ton.setText("");
				mgr.setText("");
				mik.setText("");
				unc.setText("");
				fun.setText("");
				kar.setText("");
				dag.setText("");
				sto.setText("");
				amu.setText("");
				dag.addTextChangedListener(tw_dag);
			}
			else
			{
				dag.removeTextChangedListener(tw_dag);
			}
		}
		else if(v.equals(findViewById(R.id.editText10))==true)
		{
			if(hasFocus==true)
			{
				gra.setText("");
				kgr.setText("");
				ton.setText("");
				mgr.setText("");
				mik.setText("");
				unc.setText("");
				fun.setText("");
				kar.setText("");
				dag.setText("");
				sto.setText("");
				amu.setText("");
				sto.addTextChangedListener(tw_sto);
			}
			else
			{
				sto.removeTextChangedListener(tw_sto);
			}
		}
		else if(v.equals(findViewById(R.id.editText11))==true)
		{
			if(hasFocus==true)
			{
				gra.setText("");
				kgr.setText("");
				ton.setText("");
				mgr.setText("");
				mik.setText("");
				unc.setText("");
				fun.setText("");
				kar.setText("");
				dag.setText("");
				sto.setText("");
				amu.setText("");
				amu.addTextChangedListener(tw_amu);
			}
			else
			{
				amu.removeTextChangedListener(tw_amu);
			}
		}
	}
	
	/**
	 * Active only while gra has focus. All work happens in onTextChanged; afterTextChanged does
	 * nothing.
	 */
	private TextWatcher tw_gra = new TextWatcher() {
	    public void afterTextChanged(Editable s) {
	    }

	    public void beforeTextChanged(CharSequence s, int start, int count, int after)   {
	    	// A fresh count for each edit. The scan in onTextChanged walks the whole text, so a
	    	// leftover count would make a single dot look like a second one.
	    	counter_kropek=0;
	    }

	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	try  
	        {  
	            // Allows at most one dot, and none at the front. On a second dot, or when the text
	            // starts with a dot, the character just typed (the last after a deletion) is cut:
	            // "1.5" plus "." gives "1.5." and then "1.5". Deleting from the live Editable calls
	            // this watcher again for the shorter text. Errors during the scan are swallowed.
	            for (int i=0; i<s.length();i++)
	            {  
	            	char c=s.charAt(i);
	                if (c=='.')
	                {  
	                   counter_kropek++;	                   
	                    if (counter_kropek>1 || s.charAt(0)=='.')  
	                    {  
	                        // The cut position comes from the edit. Typing one character at index
	                        // 3 (start 3, count 1) removes [3,4), the character just typed.
	                        // Pasting ".." after "5" (start 1, count 2) removes [2,3), only the
	                        // last pasted dot, leaving "5.". With count 0 the last character is
	                        // cut. A dot typed into an empty field fails the leading-dot test and
	                        // is removed, leaving the field empty.
	                        s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());  
	                        // Zeroed after a cut, while the loop goes on over the now shorter
	                        // text.
	                        counter_kropek=0;	                        
	                    }  
	                }  
	            }  
	        } 
	        catch(Exception e)  
	        {  
	        }  
	    	
	    	// An empty field clears every result; any other value is converted. Text that
	    	// Double.parseDouble cannot read is not caught here.
	    	if(gra.getText().length()==0)
    		{
    			kgr.setText("");
    			ton.setText("");
    			mgr.setText("");
    			mik.setText("");
    			unc.setText("");
    			fun.setText("");
    			kar.setText("");
    			dag.setText("");
    			sto.setText("");
    			amu.setText("");
    		}
    		else
    		{
    			// Writes results into the ten other fields. Their watchers are not attached while
    			// they lack focus, so this does not recurse.
    			gra();
    		}

	    }
	};
	
	/**
	 * Same dot trimming and empty handling as tw_gra, reading kgr and calling kgr().
	 */
	private TextWatcher tw_kgr = new TextWatcher() {
	    public void afterTextChanged(Editable s) {
	    	
	    }

	    public void beforeTextChanged(CharSequence s, int start, int count, int after)   {
	    	counter_kropek=0;
	    }

	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	try  
	        {  
	            for (int i=0; i<s.length();i++)
	            {  
	            	char c=s.charAt(i);
	                if (c=='.')
	                {  
	                   counter_kropek++;	                   
	                    if (counter_kropek>1 || s.charAt(0)=='.')  
	                    {  
	                        s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());  
	                        counter_kropek=0;	                        
	                    }  
	                }  
	            }  
	        } 
	        catch(Exception e)  
	        {  
	        }  
	    	
	    	// kgr itself is already empty here, so only the ten others are cleared.
	    	if(kgr.getText().length()==0)
    		{
    			gra.setText("");
    			ton.setText("");
    			mgr.setText("");
    			mik.setText("");
    			unc.setText("");
    			fun.setText("");
    			kar.setText("");
    			dag.setText("");
    			sto.setText("");
    			amu.setText("");
    		}
    		else
    		{
    			kgr();
    		}
	    }
	};
	
	/**
	 * Same rules as tw_gra, applied to ton and ending in ton().
	 */
	private TextWatcher tw_ton = new TextWatcher() {
	    public void afterTextChanged(Editable s) {
	    	
	    }

	    public void beforeTextChanged(CharSequence s, int start, int count, int after)   {
	    	counter_kropek=0;
	    }

	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	try  
	        {  
	            for (int i=0; i<s.length();i++)
	            {  
	            	char c=s.charAt(i);
	                if (c=='.')
	                {  
	                   counter_kropek++;	                   
	                    if (counter_kropek>1 || s.charAt(0)=='.')  
	                    {  
	                        s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());  
	                        counter_kropek=0;	                        
	                    }  
	                }  
	            }  
	        } 
	        catch(Exception e)  
	        {  
	        }  
	    	if(ton.getText().length()==0)
    		{
    			kgr.setText("");
    			gra.setText("");
    			mgr.setText("");
    			mik.setText("");
    			unc.setText("");
    			fun.setText("");
    			kar.setText("");
    			dag.setText("");
    			sto.setText("");
    			amu.setText("");
    		}
    		else
    		{
    			ton();
    		}
	    }
	};
	
	/**
	 * Same rules as tw_gra, applied to mgr and ending in mgr().
	 */
	private TextWatcher tw_mgr = new TextWatcher() {
	    public void afterTextChanged(Editable s) {
	    	
	    }

	    public void beforeTextChanged(CharSequence s, int start, int count, int after)   {
	    	counter_kropek=0;
	    }

	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	try  
	        {  
	            for (int i=0; i<s.length();i++)
	            {  
	            	char c=s.charAt(i);
	                if (c=='.')
	                {  
	                   counter_kropek++;	                   
	                    if (counter_kropek>1 || s.charAt(0)=='.')  
	                    {  
	                        s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());  
	                        counter_kropek=0;	                        
	                    }  
	                }  
	            }  
	        } 
	        catch(Exception e)  
	        {  
	        }  
	    	
	    	if(mgr.getText().length()==0)
    		{
    			kgr.setText("");
    			ton.setText("");
    			gra.setText("");
    			mik.setText("");
    			unc.setText("");
    			fun.setText("");
    			kar.setText("");
    			dag.setText("");
    			sto.setText("");
    			amu.setText("");
    		}
    		else
    		{
    			mgr();
    		}
	    }
	};
	
	/**
	 * Same rules as tw_gra, applied to mik and ending in mik().
	 */
	private TextWatcher tw_mik = new TextWatcher() {
	    public void afterTextChanged(Editable s) {
	    	
	    }

	    public void beforeTextChanged(CharSequence s, int start, int count, int after)   {
	    	counter_kropek=0;
	    }

	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	try  
	        {  
	            for (int i=0; i<s.length();i++)
	            {  
	            	char c=s.charAt(i);
	                if (c=='.')
	                {  
	                   counter_kropek++;	                   
	                    if (counter_kropek>1 || s.charAt(0)=='.')  
	                    {  
	                        s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());  
	                        counter_kropek=0;	                        
	                    }  
	                }  
	            }  
	        } 
	        catch(Exception e)  
	        {  
	        }  
	    	
	    	if(mik.getText().length()==0)
    		{
    			kgr.setText("");
    			ton.setText("");
    			mgr.setText("");
    			gra.setText("");
    			unc.setText("");
    			fun.setText("");
    			kar.setText("");
    			dag.setText("");
    			sto.setText("");
    			amu.setText("");
    		}
    		else
    		{
    			mik();
    		}
	    }
	};
	
	/**
	 * Same rules as tw_gra, applied to unc and ending in unc().
	 */
	private TextWatcher tw_unc = new TextWatcher() {
	    public void afterTextChanged(Editable s) {
	    	
	    }

	    public void beforeTextChanged(CharSequence s, int start, int count, int after)   {
	    	counter_kropek=0;
	    }

	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	try  
	        {  
	            for (int i=0; i<s.length();i++)
	            {  
	            	char c=s.charAt(i);
	                if (c=='.')
	                {  
	                   counter_kropek++;	                   
	                    if (counter_kropek>1 || s.charAt(0)=='.')  
	                    {  
	                        s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());  
	                        counter_kropek=0;	                        
	                    }  
	                }  
	            }  
	        } 
	        catch(Exception e)  
	        {  
	        }  
	    	
	    	if(unc.getText().length()==0)
    		{
    			kgr.setText("");
    			ton.setText("");
    			mgr.setText("");
    			mik.setText("");
    			gra.setText("");
    			fun.setText("");
    			kar.setText("");
    			dag.setText("");
    			sto.setText("");
    			amu.setText("");
    		}
    		else
    		{
    			unc();
    		}
	    }
	};
	
	/**
	 * Same rules as tw_gra, applied to fun and ending in fun().
	 */
	private TextWatcher tw_fun = new TextWatcher() {
	    public void afterTextChanged(Editable s) {
	    	
	    }

	    public void beforeTextChanged(CharSequence s, int start, int count, int after)   {
	    	counter_kropek=0;
	    }

	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	try  
	        {  
	            for (int i=0; i<s.length();i++)
	            {  
	            	char c=s.charAt(i);
	                if (c=='.')
	                {  
	                   counter_kropek++;	                   
	                    if (counter_kropek>1 || s.charAt(0)=='.')  
	                    {  
	                        s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());  
	                        counter_kropek=0;	                        
	                    }  
	                }  
	            }  
	        } 
	        catch(Exception e)  
	        {  
	        }  
	    	
	    	if(fun.getText().length()==0)
    		{
    			kgr.setText("");
    			ton.setText("");
    			mgr.setText("");
    			mik.setText("");
    			unc.setText("");
    			gra.setText("");
    			kar.setText("");
    			dag.setText("");
    			sto.setText("");
    			amu.setText("");
    		}
    		else
    		{
    			fun();
    		}
	    }
	};
	
	/**
	 * Same rules as tw_gra, applied to kar and ending in kar().
	 */
	private TextWatcher tw_kar = new TextWatcher() {
	    public void afterTextChanged(Editable s) {
	    	
	    }

	    public void beforeTextChanged(CharSequence s, int start, int count, int after)   {
	    	counter_kropek=0;
	    }

	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	try  
	        {  
	            for (int i=0; i<s.length();i++)
	            {  
	            	char c=s.charAt(i);
	                if (c=='.')
	                {  
	                   counter_kropek++;	                   
	                    if (counter_kropek>1 || s.charAt(0)=='.')  
	                    {  
	                        s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());  
	                        counter_kropek=0;	                        
	                    }  
	                }  
	            }  
	        } 
	        catch(Exception e)  
	        {  
	        }  
	    	
	    	if(kar.getText().length()==0)
    		{
    			kgr.setText("");
    			ton.setText("");
    			mgr.setText("");
    			mik.setText("");
    			unc.setText("");
    			fun.setText("");
    			gra.setText("");
    			dag.setText("");
    			sto.setText("");
    			amu.setText("");
    		}
    		else
    		{
    			kar();
    		}
	    }
	};
	
	/**
	 * Same rules as tw_gra, applied to dag and ending in dag().
	 */
	private TextWatcher tw_dag = new TextWatcher() {
	    public void afterTextChanged(Editable s) {
	    	
	    }

	    public void beforeTextChanged(CharSequence s, int start, int count, int after)   {
	    	counter_kropek=0;
	    }

	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	try  
	        {  
	            for (int i=0; i<s.length();i++)
	            {  
	            	char c=s.charAt(i);
	                if (c=='.')
	                {  
	                   counter_kropek++;	                   
	                    if (counter_kropek>1 || s.charAt(0)=='.')  
	                    {  
	                        s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());  
	                        counter_kropek=0;	                        
	                    }  
	                }  
	            }  
	        } 
	        catch(Exception e)  
	        {  
	        }  
	    	
	    	if(dag.getText().length()==0)
    		{
    			kgr.setText("");
    			ton.setText("");
    			mgr.setText("");
    			mik.setText("");
    			unc.setText("");
    			fun.setText("");
    			kar.setText("");
    			gra.setText("");
    			sto.setText("");
    			amu.setText("");
    		}
    		else
    		{
    			dag();
    		}
	    }
	};

	/**
	 * Same rules as tw_gra, applied to sto and ending in sto().
	 */
	private TextWatcher tw_sto = new TextWatcher() {
	    public void afterTextChanged(Editable s) {
	    	
	    }

	    public void beforeTextChanged(CharSequence s, int start, int count, int after)   {
	    	counter_kropek=0;
	    }

	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	try  
	        {  
	            for (int i=0; i<s.length();i++)
	            {  
	            	char c=s.charAt(i);
	                if (c=='.')
	                {  
	                   counter_kropek++;	                   
	                    if (counter_kropek>1 || s.charAt(0)=='.')  
	                    {  
	                        s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());  
	                        counter_kropek=0;	                        
	                    }  
	                }  
	            }  
	        } 
	        catch(Exception e)  
	        {  
	        }  
	    	
	    	if(sto.getText().length()==0)
    		{
    			kgr.setText("");
    			ton.setText("");
    			mgr.setText("");
    			mik.setText("");
    			unc.setText("");
    			fun.setText("");
    			kar.setText("");
    			dag.setText("");
    			gra.setText("");
    			amu.setText("");
    		}
    		else
    		{
    			sto();
    		}
	    }
	};
	
	/**
	 * Same rules as tw_gra, applied to amu and ending in amu().
	 */
	private TextWatcher tw_amu = new TextWatcher() {
	    public void afterTextChanged(Editable s) {
	    	
	    }

	    public void beforeTextChanged(CharSequence s, int start, int count, int after)   {
	    	counter_kropek=0;
	    }

	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	    	try  
	        {  
	            for (int i=0; i<s.length();i++)
	            {  
	            	char c=s.charAt(i);
	                if (c=='.')
	                {  
	                   counter_kropek++;	                   
	                    if (counter_kropek>1 || s.charAt(0)=='.')  
	                    {  
	                        s=((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());  
	                        counter_kropek=0;	                        
	                    }  
	                }  
	            }  
	        } 
	        catch(Exception e)  
	        {  
	        }  
	    	
	    	if(amu.getText().length()==0)
    		{
    			kgr.setText("");
    			ton.setText("");
    			mgr.setText("");
    			mik.setText("");
    			unc.setText("");
    			fun.setText("");
    			kar.setText("");
    			dag.setText("");
    			sto.setText("");
    			gra.setText("");
    		}
    		else
    		{
    			amu();
    		}
	    }
	};
	
	/**
	 * Takes gra's text as the base value and parses it again on each line that needs it. Example:
	 * 1500 gives kgr 1.5 shown as "1.5", ton 0.0015 shown as "0.0015", mgr 1.5e6 shown as "1.5
	 * *10^6", dag 150 shown as "150.0", and kar 7500.
	 */
	public void gra()
	{    
		// kgr and mgr come straight from the input. ton and mik are chained on them, dividing or
		// multiplying once more by 1000.
		double kgr2 =Double.parseDouble(gra.getText().toString())/Math.pow(10,3) ;
		double ton2 =kgr2/Math.pow(10,3) ;
		double mgr2 =Double.parseDouble(gra.getText().toString())*Math.pow(10,3) ;
		double mik2 =mgr2*Math.pow(10,3) ;
		// The divisors 28.3495, 453.592, 0.2, 10 and 6350.29318 recur in every method. A method
		// that starts from one of those fields multiplies by the same number, so each pair of
		// factors stays inverse.
		double unc2 =Double.parseDouble(gra.getText().toString())/28.3495 ;
		double fun2 =Double.parseDouble(gra.getText().toString())/453.592 ;
		double kar2 =Double.parseDouble(gra.getText().toString())/0.2 ;
		double dag2 =Double.parseDouble(gra.getText().toString())/10 ;
		double sto2 =Double.parseDouble(gra.getText().toString())/6350.29318 ;
		// For an input of 1 this is 6.02214129 × 10^23, shown as "6.022 *10^23" because the
		// mantissa keeps three decimals.
		double amu2 =Double.parseDouble(gra.getText().toString())*6.02214129*Math.pow(10, 23) ;
		
		kgr.setText(parseToCientificNotation(kgr2));
		ton.setText(parseToCientificNotation(ton2));
		mgr.setText(parseToCientificNotation(mgr2));
		mik.setText(parseToCientificNotation(mik2));
		unc.setText(parseToCientificNotation(unc2));
		fun.setText(parseToCientificNotation(fun2));
		kar.setText(parseToCientificNotation(kar2));
		dag.setText(parseToCientificNotation(dag2));
		sto.setText(parseToCientificNotation(sto2));
		amu.setText(parseToCientificNotation(amu2));
	}
	
	/**
	 * Computes g, the value for the gra field, first, and derives the six fields from unc to amu
	 * from it with the same factors as gra(). ton, mgr and mik come straight from the input.
	 * Example: 2 gives g 2000, ton 0.002, mgr 2e6 and mik 2e9, shown as "2 *10^6" and "2 *10^9".
	 */
	public void kgr()
	{
		double g =Double.parseDouble(kgr.getText().toString())*Math.pow(10,3) ;
		double ton2 =Double.parseDouble(kgr.getText().toString())/Math.pow(10,3) ;
		// Two factors of 1000 make the same 10^6 that mgr() divides by to get kgr.
		double mgr2 =Double.parseDouble(kgr.getText().toString())*Math.pow(10,3)*Math.pow(10,3) ;
		double mik2 =Double.parseDouble(kgr.getText().toString())*Math.pow(10,9) ;
		double unc2 = g/28.3495;
		double fun2 = g/453.592 ;
		double kar2 = g/0.2 ;
		double dag2 = g/10 ;
		double sto2 = g/6350.29318 ;
		double amu2 = g*6.02214129*Math.pow(10, 23) ;
	
		gra.setText(parseToCientificNotation(g));
		ton.setText(parseToCientificNotation(ton2));
		mgr.setText(parseToCientificNotation(mgr2));
		mik.setText(parseToCientificNotation(mik2));
		unc.setText(parseToCientificNotation(unc2));
		fun.setText(parseToCientificNotation(fun2));
		kar.setText(parseToCientificNotation(kar2));
		dag.setText(parseToCientificNotation(dag2));
		sto.setText(parseToCientificNotation(sto2));
		amu.setText(parseToCientificNotation(amu2));
	}
	
	/**
	 * Example: 1 gives g 10^6 shown as "1 *10^6", kgr 1000 shown as "1000.0", mgr 10^9 and mik
	 * 10^12. The six fields from unc on follow from g as in gra().
	 */
	public void ton()
	{
		double g =Double.parseDouble(ton.getText().toString())*Math.pow(10,3)*Math.pow(10,3);
		double kgr2 =Double.parseDouble(ton.getText().toString())*Math.pow(10,3);
		double mgr2 =Double.parseDouble(ton.getText().toString())*Math.pow(10,9) ;
		double mik2 =Double.parseDouble(ton.getText().toString())*Math.pow(10,12) ;
		double unc2 = g/28.3495;
		double fun2 = g/453.592 ;
		double kar2 = g/0.2 ;
		double dag2 = g/10 ;
		double sto2 = g/6350.29318 ;
		double amu2 = g*6.02214129*Math.pow(10, 23) ;
		
		gra.setText(parseToCientificNotation(g));
		kgr.setText(parseToCientificNotation(kgr2));
		mgr.setText(parseToCientificNotation(mgr2));
		mik.setText(parseToCientificNotation(mik2));
		unc.setText(parseToCientificNotation(unc2));
		fun.setText(parseToCientificNotation(fun2));
		kar.setText(parseToCientificNotation(kar2));
		dag.setText(parseToCientificNotation(dag2));
		sto.setText(parseToCientificNotation(sto2));
		amu.setText(parseToCientificNotation(amu2));
	}
	
	/**
	 * Example: 500 gives g 0.5, kgr 5e-4 shown as "5 *10^-4", ton 5e-7, and mik 500000 shown as
	 * "500000.0". That is the highest power of ten, 10^5, that still prints plainly.
	 */
	public void mgr()
	{
		double g =Double.parseDouble(mgr.getText().toString())/Math.pow(10,3) ;
		double kgr2 =Double.parseDouble(mgr.getText().toString())/Math.pow(10,6);
		double ton2 =Double.parseDouble(mgr.getText().toString())/Math.pow(10,9);
		double mik2 =Double.parseDouble(mgr.getText().toString())*Math.pow(10,3) ;
		double unc2 = g/28.3495;
		double fun2 = g/453.592 ;
		double kar2 = g/0.2 ;
		double dag2 = g/10 ;
		double sto2 = g/6350.29318 ;
		double amu2 = g*6.02214129*Math.pow(10, 23) ;
		
		gra.setText(parseToCientificNotation(g));
		kgr.setText(parseToCientificNotation(kgr2));
		ton.setText(parseToCientificNotation(ton2));
		mik.setText(parseToCientificNotation(mik2));
		unc.setText(parseToCientificNotation(unc2));
		fun.setText(parseToCientificNotation(fun2));
		kar.setText(parseToCientificNotation(kar2));
		dag.setText(parseToCientificNotation(dag2));
		sto.setText(parseToCientificNotation(sto2));
		amu.setText(parseToCientificNotation(amu2));
	}
	
	/**
	 * Example: 2500 gives g 0.0025, mgr 2.5, kgr 2.5e-6 shown as "2.5 *10^-6", and ton 2.5e-9.
	 */
	public void mik()
	{
		double g =Double.parseDouble(mik.getText().toString())/Math.pow(10,6) ;
		double kgr2 =Double.parseDouble(mik.getText().toString())/Math.pow(10,9) ;
		double ton2 =Double.parseDouble(mik.getText().toString())/Math.pow(10,12) ;
		double mgr2 =Double.parseDouble(mik.getText().toString())/Math.pow(10,3) ;
		double unc2 = g/28.3495;
		double fun2 = g/453.592 ;
		double kar2 = g/0.2 ;
		double dag2 = g/10 ;
		double sto2 = g/6350.29318 ;
		double amu2 = g*6.02214129*Math.pow(10, 23) ;
		
		gra.setText(parseToCientificNotation(g));
		kgr.setText(parseToCientificNotation(kgr2));
		ton.setText(parseToCientificNotation(ton2));
		mgr.setText(parseToCientificNotation(mgr2));
		unc.setText(parseToCientificNotation(unc2));
		fun.setText(parseToCientificNotation(fun2));
		kar.setText(parseToCientificNotation(kar2));
		dag.setText(parseToCientificNotation(dag2));
		sto.setText(parseToCientificNotation(sto2));
		amu.setText(parseToCientificNotation(amu2));
	}
	
	/**
	 * From here on every field is derived from g alone, the input times 28.3495. Example: 1 gives
	 * g 28.3495, kgr 0.0283495 and dag 2.83495, all printed plainly.
	 */
	public void unc()
	{
		double g =Double.parseDouble(unc.getText().toString())*28.3495 ;
		double kgr2 =g/Math.pow(10,3);
		double ton2 =g/Math.pow(10,6) ;
		double mgr2 =g*Math.pow(10,3) ;
		double mik2 =g*Math.pow(10,6) ;
		double fun2 = g/453.592 ;
		double kar2 = g/0.2 ;
		double dag2 = g/10 ;
		double sto2 = g/6350.29318 ;
		double amu2 = g*6.02214129*Math.pow(10, 23) ;
		
		gra.setText(parseToCientificNotation(g));
		kgr.setText(parseToCientificNotation(kgr2));
		ton.setText(parseToCientificNotation(ton2));
		mgr.setText(parseToCientificNotation(mgr2));
		mik.setText(parseToCientificNotation(mik2));
		fun.setText(parseToCientificNotation(fun2));
		kar.setText(parseToCientificNotation(kar2));
		dag.setText(parseToCientificNotation(dag2));
		sto.setText(parseToCientificNotation(sto2));
		amu.setText(parseToCientificNotation(amu2));
	}
	
	/**
	 * Multiplying by 453.592 and then dividing by 28.3495 gives 16 for unc when the input is 1,
	 * since 28.3495 × 16 is 453.592. After the eight-decimal rounding it prints as "16.0".
	 */
	public void fun()
	{
		double g =Double.parseDouble(fun.getText().toString())*453.592 ;
		double kgr2 =g/Math.pow(10,3);
		double ton2 =g/Math.pow(10,6) ;
		double mgr2 =g*Math.pow(10,3) ;
		double mik2 =g*Math.pow(10,6) ;
		double unc2 = g/28.3495 ;
		double kar2 = g/0.2 ;
		double dag2 = g/10 ;
		double sto2 = g/6350.29318 ;
		double amu2 = g*6.02214129*Math.pow(10, 23) ;
			
		gra.setText(parseToCientificNotation(g));
		kgr.setText(parseToCientificNotation(kgr2));
		ton.setText(parseToCientificNotation(ton2));
		mgr.setText(parseToCientificNotation(mgr2));
		mik.setText(parseToCientificNotation(mik2));
		unc.setText(parseToCientificNotation(unc2));
		kar.setText(parseToCientificNotation(kar2));
		dag.setText(parseToCientificNotation(dag2));
		sto.setText(parseToCientificNotation(sto2));
		amu.setText(parseToCientificNotation(amu2));
	}
	
	/**
	 * Example: 5 gives g 1.0, mgr 1000, dag 0.1, and mik 10^6 shown as "1 *10^6".
	 */
	public void kar()
	{
		double g =Double.parseDouble(kar.getText().toString())*0.2 ;
		double kgr2 =g/Math.pow(10,3);
		double ton2 =g/Math.pow(10,6) ;
		double mgr2 =g*Math.pow(10,3) ;
		double mik2 =g*Math.pow(10,6) ;
		double unc2 = g/28.3495;
		double fun2 = g/453.592 ;
		double dag2 = g/10 ;
		double sto2 = g/6350.29318 ;
		double amu2 = g*6.02214129*Math.pow(10, 23) ;
		
		gra.setText(parseToCientificNotation(g));
		kgr.setText(parseToCientificNotation(kgr2));
		ton.setText(parseToCientificNotation(ton2));
		mgr.setText(parseToCientificNotation(mgr2));
		mik.setText(parseToCientificNotation(mik2));
		unc.setText(parseToCientificNotation(unc2));
		fun.setText(parseToCientificNotation(fun2));
		dag.setText(parseToCientificNotation(dag2));
		sto.setText(parseToCientificNotation(sto2));
		amu.setText(parseToCientificNotation(amu2));
	}
	
	/**
	 * Example: 3 gives g 30, kgr 0.03, mgr 30000 and kar 150.
	 */
	public void dag()
	{
		double g =Double.parseDouble(dag.getText().toString())*10 ;
		double kgr2 =g/Math.pow(10,3);
		double ton2 =g/Math.pow(10,6) ;
		double mgr2 =g*Math.pow(10,3) ;
		double mik2 =g*Math.pow(10,6) ;
		double unc2 = g/28.3495;
		double fun2 = g/453.592 ;
		double kar2 = g/0.2 ;
		double sto2 = g/6350.29318 ;
		double amu2 = g*6.02214129*Math.pow(10, 23) ;
		
		gra.setText(parseToCientificNotation(g));
		kgr.setText(parseToCientificNotation(kgr2));
		ton.setText(parseToCientificNotation(ton2));
		mgr.setText(parseToCientificNotation(mgr2));
		mik.setText(parseToCientificNotation(mik2));
		unc.setText(parseToCientificNotation(unc2));
		fun.setText(parseToCientificNotation(fun2));
		kar.setText(parseToCientificNotation(kar2));
		sto.setText(parseToCientificNotation(sto2));
		amu.setText(parseToCientificNotation(amu2));
	}
	
	/**
	 * Example: 1 gives g 6350.29318 and kgr 6.35029318. Both have few enough decimals to pass the
	 * eight-decimal rounding unchanged.
	 */
	public void sto()
	{
		double g =Double.parseDouble(sto.getText().toString())*6350.29318 ;
		double kgr2 =g/Math.pow(10,3);
		double ton2 =g/Math.pow(10,6) ;
		double mgr2 =g*Math.pow(10,3) ;
		double mik2 =g*Math.pow(10,6) ;
		double unc2 = g/28.3495;
		double fun2 = g/453.592 ;
		double kar2 = g/0.2 ;
		double dag2 = g/10 ;
		double amu2 = g*6.02214129*Math.pow(10, 23) ;
		
		gra.setText(parseToCientificNotation(g));
		kgr.setText(parseToCientificNotation(kgr2));
		ton.setText(parseToCientificNotation(ton2));
		mgr.setText(parseToCientificNotation(mgr2));
		mik.setText(parseToCientificNotation(mik2));
		unc.setText(parseToCientificNotation(unc2));
		fun.setText(parseToCientificNotation(fun2));
		kar.setText(parseToCientificNotation(kar2));
		dag.setText(parseToCientificNotation(dag2));
		amu.setText(parseToCientificNotation(amu2));
	}
	
	/**
	 * Divides by the same product that the other methods multiply by, so an input equal to that
	 * product gives g 1, kgr 0.001 and mgr 1000. Every other field is derived from g.
	 */
	public void amu()
	{
		double g =Double.parseDouble(amu.getText().toString())/(6.02214129*Math.pow(10, 23)) ;
		double kgr2 =g/Math.pow(10,3);
		double ton2 =g/Math.pow(10,6) ;
		double mgr2 =g*Math.pow(10,3) ;
		double mik2 =g*Math.pow(10,6) ;
		double unc2 = g/28.3495;
		double fun2 = g/453.592 ;
		double kar2 = g/0.2 ;
		double dag2 = g/10 ;
		double sto2 = g/6350.29318 ;
		
		gra.setText(parseToCientificNotation(g));
		kgr.setText(parseToCientificNotation(kgr2));
		ton.setText(parseToCientificNotation(ton2));
		mgr.setText(parseToCientificNotation(mgr2));
		mik.setText(parseToCientificNotation(mik2));
		unc.setText(parseToCientificNotation(unc2));
		fun.setText(parseToCientificNotation(fun2));
		kar.setText(parseToCientificNotation(kar2));
		dag.setText(parseToCientificNotation(dag2));
		sto.setText(parseToCientificNotation(sto2));
	}

	/**
	 * The activity's own TextWatcher methods do nothing. The class never adds itself as a watcher;
	 * all per-field work is in tw_gra and the others.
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
	
	//ADAPTER KONWERTERA
	public static String parseToCientificNotation(double value){
		// Formats a converted value for the result fields. The first loop counts the divisions by
		// 10 needed before the integer part is 0. The second loop counts the multiplications by 10
		// needed before it is not 0. 0 times 10 stays 0, so 0 skips the second loop and shows as
		// "0.0".
		double v=value;
		// Ends as the power-of-ten counter. After the first loop it is the number of integer
		// digits, 4 for 1500, and the exponent shown is one less. After the second loop it is
		// minus the number of multiplications, -3 for 0.0015.
		int cont=0;
		DecimalFormat DECIMAL_FORMATER;
		// The pattern keeps at most three decimals. Under a default locale set by zaladuj_jezyk,
		// such as German or Polish, it writes a comma, which the replace calls below turn back
		// into a dot.
		DECIMAL_FORMATER = new DecimalFormat("0.###");
		String wynik = null;
		// Values above 1 take the first loop. 1 itself, 0 and all negatives take the second
		// branch.
		if(v>1){
		while ((int)v !=0) {
		    v = v / 10;
		    cont++;
		    // Rewritten on every pass, so only the text from the last pass is kept, made when v
		    // has just dropped below 1. For 1500, v ends at 0.15 and is shown as 1.5 with exponent
		    // 3.
		    wynik=DECIMAL_FORMATER.format(v*10).replace(",",".")+" *10^"+(cont-1);
		}
		}else{
		// For 0, 1, and negatives of -1 or less, this loop does not run and cont stays 0. -0.5
		// runs it once, giving cont -1.
		while ((int)v ==0 && v != 0) {
			v = v * 10;
		    cont--;
			wynik=DECIMAL_FORMATER.format(v).replace(",",".")+" *10^"+(cont);
		}
		}
		// Exponents from -3 to 6 are shown as plain numbers instead. 1500 gives "1500.0" and
		// 0.0015 gives "0.0015", while 1.5e6 has cont 7 and keeps "1.5 *10^6".
		if(cont<7 && cont>-4)
		{
			// Rounds to eight decimals through a long, so 0.123456789 becomes 0.12345679, and
			// String.valueOf always writes a dot. Values that leave cont at 0 get their text only
			// here.
			wynik=String.valueOf(Math.round(value*100000000d)/100000000d);
		}
		return wynik;
	}
	
	//JEZYKI
	private void zaladuj_jezyk(String jezyk)
	{
		// Sets both the default locale, which also changes the decimal mark used by DecimalFormat,
		// and the resource configuration. With no saved value, the device's language from
		// onCreate is the language code here.
		Locale locale = new Locale(jezyk);
		// Same locale steps as the start of zmien_jezyk, but nothing is saved.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
	}
	
	//POP-UP WINDOW
	private void showPopup(final Activity context) {
	    // Builds and shows the hint popup from popup_ogolny. popupWidth and popupHeight must
	    // already hold the sizes from rozmiar_popupu2.
	    Log.d("","123");
	    // Inflate the popup layout
	    FrameLayout viewGroup = (FrameLayout) context.findViewById(R.id.popup);
	    LayoutInflater layoutInflater 
	     = (LayoutInflater) context
	       .getSystemService(LAYOUT_INFLATER_SERVICE);
	    // With a non-null viewGroup, inflate adds the new views to it and returns viewGroup
	    // itself, which then becomes the popup's content. With null it returns the new view.
	    View layout = layoutInflater.inflate(R.layout.popup_ogolny, viewGroup);
		// The font is loaded from the assets again each time the popup opens.
		Typeface myCustomFont=Typeface.createFromAsset(getAssets(),"odstemplikBold.ttf");
		TextView t1=(TextView) layout.findViewById(R.id.textView1);
			t1.setTypeface(myCustomFont);
	    
	    // Creating the PopupWindow
	    final PopupWindow popup = new PopupWindow(context);
	    popup.setContentView(layout);
	    Log.d("","12123");
	    // Sizes in pixels chosen by density, for example 1038 × 1100 at density 3.
	    popup.setWidth(popupWidth);
	    popup.setHeight(popupHeight);
	    // Being focusable, the popup takes input focus while shown. It appears at measuredWidth/56
	    // and measuredHeight/7, so a 1080 × 1920 screen puts it at x 19, y 274.
	    popup.setFocusable(true);

	    // Clear the default translucent background
	    popup.setBackgroundDrawable(new BitmapDrawable());

	    // Display the popup at a position derived from the screen size.
	    popup.showAtLocation(layout, Gravity.NO_GRAVITY, measuredWidth/56, measuredHeight/7);

	    popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
	        @Override
	        public void onDismiss() {
	            popup.dismiss();
	        }
	    });
	    
	}
	
	//FLAG
	private void showPopup2(final Activity context) {
	    // Builds the settings popup: four language check boxes that act as a single choice, plus a
	    // box that opens the store page.
	    Log.d("","123");
	    // Inflate the settings popup layout
	    FrameLayout viewGroup = (FrameLayout) context.findViewById(R.id.popup);
	    LayoutInflater layoutInflater 
	     = (LayoutInflater) context
	       .getSystemService(LAYOUT_INFLATER_SERVICE);
	    View layout = layoutInflater.inflate(R.layout.activity_popup_settings, viewGroup);
		Typeface myCustomFont=Typeface.createFromAsset(getAssets(),"odstemplikBold.ttf");
	    Log.d("","123");
	    // The boxes are final because each click listener below changes the other boxes.
	    final CheckBox en = (CheckBox) layout.findViewById(R.id.checkBox1);
		final CheckBox pl = (CheckBox) layout.findViewById(R.id.checkBox2);
		final CheckBox de = (CheckBox) layout.findViewById(R.id.checkBox3);
		final CheckBox pt = (CheckBox) layout.findViewById(R.id.checkBox4);
		CheckBox rate = (CheckBox) layout.findViewById(R.id.rate);
		
		Log.d("da",dataReturned);
		// A code outside these four, such as a device language with no box, leaves all four
		// unchecked.
		if(dataReturned.equals("en"))
		{
		en.setChecked(true);
		pl.setChecked(false);
		de.setChecked(false);
		pt.setChecked(false);
		}
		else if(dataReturned.equals("pl"))
		{
		en.setChecked(false);
		pl.setChecked(true);
		de.setChecked(false);
		pt.setChecked(false);
		}
		else if(dataReturned.equals("de"))
		{
		en.setChecked(false);
		pl.setChecked(false);
		de.setChecked(true);
		pt.setChecked(false);
		}
		else if(dataReturned.equals("pt"))
		{
		en.setChecked(false);
		pl.setChecked(false);
		de.setChecked(false);
		pt.setChecked(true);
		}
		else 
		{
			en.setChecked(false);
			pl.setChecked(false);
			de.setChecked(false);
			pt.setChecked(false);
		}
		// Acts only when the click leaves en checked; the other three are then cleared and the
		// language is switched. Clicking a checked box to uncheck it changes nothing else and
		// keeps the saved language.
		en.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	            if (en.isChecked()) {
	                // the check box is checked.
	            	pl.setChecked(false);
	            	de.setChecked(false);
	            	pt.setChecked(false);
	            	zmien_jezyk("en");
	            }

	        }
	    });
		
		// Same single-choice rule, for pl.
		pl.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	            if (pl.isChecked()) {
	                // the check box is checked.
	            	en.setChecked(false);
	            	de.setChecked(false);
	            	pt.setChecked(false);
	            	zmien_jezyk("pl");
	            }

	        }
	    });
		
		// Same single-choice rule, for de.
		de.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	            if (de.isChecked()) {
	                // the check box is checked.
	            	pl.setChecked(false);
	            	en.setChecked(false);
	            	pt.setChecked(false);
	            	zmien_jezyk("de");
	            }

	        }
	    });
		
		// Same single-choice rule, for pt.
		pt.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	            if (pt.isChecked()) {
	                // the check box is checked.
	            	pl.setChecked(false);
	            	de.setChecked(false);
	            	en.setChecked(false);
	            	zmien_jezyk("pt");
	            }

	        }
	    });
		
		// Opens the store app through the market scheme for this package. If no app handles that,
		// the ActivityNotFoundException leads to the same page as a web address.
		rate.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	
	        	Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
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
	    // Creating the PopupWindow
	    final PopupWindow popup = new PopupWindow(context);
	    popup.setContentView(layout);
	    Log.d("","12123");
	    // Sizes from rozmiar_popupu, for example 390 × 730 at density 1.5.
	    popup.setWidth(popupWidth);
	    popup.setHeight(popupHeight);
	    // Shown at measuredWidth/7, so a 1080-pixel-wide screen puts it at x 154, further right
	    // than the hint popup.
	    popup.setFocusable(true);

	    // Clear the default translucent background
	    popup.setBackgroundDrawable(new BitmapDrawable());

	    // Display the popup at a position derived from the screen size.
	    popup.showAtLocation(layout, Gravity.NO_GRAVITY, measuredWidth/7, measuredHeight/7);

	    popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
	        @Override
	        public void onDismiss() {
	            popup.dismiss();
	        }
	    });
	    
	}
	/**
	 * Switches the language in three steps: apply the locale, save the code, then rebuild the
	 * screen.
	 */
	private void zmien_jezyk(String jezyk)
	{
		Locale locale2 = new Locale(jezyk);         
		Locale.setDefault(locale2);
		Configuration config2 = new Configuration();
		config2.locale = locale2;
		// Must happen before onCreate below, which inflates the layout again under this
		// configuration.
		getBaseContext().getResources().updateConfiguration(config2,getBaseContext().getResources().getDisplayMetrics());
		
		// ZAPISYWANIE STRINGA
		SharedPreferences.Editor editor = someData.edit();
		editor.putString("sharedString", jezyk);
		// commit writes to storage before returning, so the code is kept for the next start, when
		// onCreate reads it.
		editor.commit();
		// Reads back the code just stored, so the next showPopup2 ticks the right box. The default
		// text is used only if the key is missing.
		dataReturned = someData.getString("sharedString", "Couldnt load data"); 
		// Rebuilds the whole screen in the new language. recreateCount is already 1, so this runs
		// one pass, not two.
		this.onCreate(null);
	}
	private void rozmiar_popupu()
	{
			// Picks the settings popup size in pixels from the density, using the lower bound of
			// each bucket. Width is about 260 times that bound (2.0 gives 519). Height is about
			// 487 times the bound from 1.5 up (3.0 gives 1460), and 400 at 1.0. A density below 1
			// takes the 1.0 size.
			if(gestosc_pix<1.5)
		{
			// The bounds of each branch meet those of the next, with no gaps or overlaps between
			// them.
			popupWidth=260;
			popupHeight=400;
		}
		else if(gestosc_pix>=1.5 && gestosc_pix<2)
		{
			popupWidth=390;
			popupHeight=730;
		}
		else if(gestosc_pix>=2 && gestosc_pix<2.5)
		{
			popupWidth=519;
			popupHeight=973;
		}
		else if(gestosc_pix>=2.5 && gestosc_pix<3)
		{
			popupWidth=649;
			popupHeight=1217;
		}
		else if(gestosc_pix>=3 && gestosc_pix<3.5)
		{
			popupWidth=779;
			popupHeight=1460;
		}
		else if(gestosc_pix>=3.5 && gestosc_pix<4)
		{
			popupWidth=909;
			popupHeight=1703;
		}
		else if(gestosc_pix>=4)
		{
			// Density 4 and every density above it share this size, so the popup stops growing
			// past 4.
			popupWidth=1038;
			popupHeight=1946;
		}
	}

	private void rozmiar_popupu2()
	{
		
		
		// Picks the hint popup size. At 1.0 it is 346 × 367. From 2 up it is about those numbers
		// times the bucket's lower bound (2.5 gives 865 × 918). The 1.5 bucket uses 490 × 520. A
		// density below 1 takes the 1.0 size.
		if(gestosc_pix<1.5)
		{
			popupWidth=346;
			popupHeight=367;
		}
		else if(gestosc_pix>=1.5 && gestosc_pix<2)
		{
			popupWidth=490;
			popupHeight=520;
		}
		else if(gestosc_pix>=2 && gestosc_pix<2.5)
		{
			// At density 2 the size is exactly twice the 1.0 size.
			popupWidth=692;
			popupHeight=734;
		}
		else if(gestosc_pix>=2.5 && gestosc_pix<3)
		{
			popupWidth=865;
			popupHeight=918;
		}
		else if(gestosc_pix>=3 && gestosc_pix<3.5)
		{
			popupWidth=1038;
			popupHeight=1100;
		}
		else if(gestosc_pix>=3.5 && gestosc_pix<4)
		{
			popupWidth=1211;
			popupHeight=1285;
		}
		else if(gestosc_pix>=4)
		{
			// Densities of 4 and above all get this size, four times 346 × 367.
			popupWidth=1384;
			popupHeight=1468;
		}
		
		
	}
	/**
	 * Records the screen width, height and density in fields and returns the density. onCreate
	 * ignores the return value; the fields are what later code reads.
	 */
	public double ekran()
	{
		getResources().getConfiguration();
		Display display = getWindowManager().getDefaultDisplay();
	    DisplayMetrics outMetrics = new DisplayMetrics (); 
	    // Fills outMetrics, which is used here only for its density.
	    display.getMetrics(outMetrics);

	    WindowManager wm = getWindowManager();
	    // Both branches set measuredWidth and measuredHeight from the same default display.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
	    {
	        /* SDK >= 13 => Use getSize */
	        Point size = new Point();
	        wm.getDefaultDisplay().getSize(size);
	        measuredWidth = size.x;
	        measuredHeight = size.y;
	    } else {
	        /* SDK < 13 => Use the dep methods */
	        Display display1 = wm.getDefaultDisplay(); 
	        measuredWidth = display1.getWidth();
	        measuredHeight = display1.getHeight();
	    }

	    // Density scale, for example 2.5, which makes rozmiar_popupu pick 649 × 1217.
	    gestosc_pix = outMetrics.density;
	    return gestosc_pix;
	}
	/**
	 * Opens the hint popup. doInBackground only sleeps 1 ms on a worker thread; onPostExecute then
	 * runs on the main thread, after the click handler has returned, and calls showPopup.
	 */
	private class OsobnyWatek extends AsyncTask<Void, Void, Void> 
	{
		@Override
		protected void onPreExecute() 
	    {
	    
	    }
	    @Override
	    protected Void doInBackground(final Void... params) 
	    {
	    	try
			{
			// This sleep is the whole background work; an interrupt only prints the stack trace.
			Thread.sleep(1);
			}
			catch(InterruptedException e)
			{
			e.printStackTrace();
			}
	    	
	        return null;
	    }
	    @Override
	    protected void onPostExecute(final Void execute) 
	    {
	    	// Passes the activity, so showPopup can find its popup container and inflater.
	    	showPopup(Przelicznik_masa.this);
	    }
	}
	/**
	 * Same delay for the settings popup, ending in showPopup2.
	 */
	private class OsobnyWatek2 extends AsyncTask<Void, Void, Void> 
	{
		@Override
		protected void onPreExecute() 
	    {
	    
	    }
	    @Override
	    protected Void doInBackground(final Void... params) 
	    {
	    	try
			{
			Thread.sleep(1);
			}
			catch(InterruptedException e)
			{
			e.printStackTrace();
			}
	    	
	        return null;
	    }
	    @Override
	    protected void onPostExecute(final Void execute) 
	    {
	    	// Uses the sizes that rozmiar_popupu stored just before execute.
	    	showPopup2(Przelicznik_masa.this);
	    }
	}

}
