/*
 * Keeps fifteen numeric EditText fields in step: typing into the focused field converts its value
 * through fixed factors and writes the result into the other fourteen. Focus drives the flow:
 * onFocusChange empties every field and attaches that field's own TextWatcher, whose onTextChanged
 * strips extra decimal points and then calls the matching conversion method. Each conversion
 * method other than lit() first turns its input into the value written to lit, derives every other
 * field from that value, and formats each one with parseToCientificNotation. The activity also
 * applies a language code kept in SharedPreferences, loads a banner ad, and shows two PopupWindows
 * sized from the density that ekran measures: a hint and a settings panel with language checkboxes
 * and a rating link. Choosing a language saves it and rebuilds the screen by calling onCreate
 * again.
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
 * Implements View.OnFocusChangeListener so that one onFocusChange handles all fifteen fields. The
 * addTextChangedListener calls below are given the per-field tw_ watchers, not the activity
 * itself.
 */
public class Przelicznik_objetosc extends Activity implements TextWatcher, View.OnFocusChangeListener

{
/**
 * The fifteen fields. Each one is an input while it has focus and an output written by the other
 * fields' conversion methods. Each field has its own watcher, its own conversion method of the
 * same name and its own branch in onFocusChange.
 */
EditText
lit,
mtrzy,
cal,
st,
yd,
us,
uk,
decy,
hekt,
decyl,
milil,
cm,
mm,
pint,
bary;

/**
 * Language code now in use. onCreate reads it from the preferences, or takes the device language
 * when none is stored, and zmien_jezyk refreshes it after saving. showPopup2 uses it to decide
 * which checkbox starts checked.
 */
String dataReturned;

/**
 * Preferences file named by filename, opened in onCreate. zmien_jezyk writes to it through this
 * reference, so onCreate has to run before any language change.
 */
SharedPreferences someData;

/**
 * Number of '.' characters counted so far by the current onTextChanged scan. All fifteen watchers
 * share this one field. Each beforeTextChanged sets it to 0, so a scan never starts from a count
 * left by another field or by an earlier edit.
 */
int counter_kropek;

boolean mamy_fokusa;

/**
 * Name of the SharedPreferences file. Because it is public static, it can be reached as
 * Przelicznik_objetosc.filename without an instance.
 */
public static String filename = "MySharedString";

/**
 * Screen size in pixels, set by ekran. The popups' x and y offsets are fractions of it. For
 * example, on a 1080 by 1920 screen the hint popup is placed at x 19 and y 274.
 */
int measuredWidth, measuredHeight;

/**
 * Pixel size for the next popup. rozmiar_popupu or rozmiar_popupu2 sets it just before each popup
 * task starts, and showPopup and showPopup2 read it. Both popups share these two fields.
 */
int popupWidth, popupHeight;

/**
 * Display density from ekran, such as 2.0 on a screen with two pixels per density-independent
 * pixel. It picks the size band in rozmiar_popupu and rozmiar_popupu2.
 */
double gestosc_pix;

/**
 * In order, builds the screen: inflates the layout, measures the display, loads the ad, applies
 * the stored language, finds and styles the fields and labels, wires the two buttons and registers
 * this activity as focus listener for every field. The order matters: findViewById returns these
 * views only after setContentView, and the popup sizing that a button click starts needs
 * gestosc_pix, which ekran has already set.
 */
@Override

protected void onCreate(Bundle savedInstanceState)
	{
	// Activity requires super.onCreate. On the nested pass and after a language change, it gets
	// null instead of the saved state.
	super.onCreate(savedInstanceState);

	 
	// Every findViewById below depends on this layout. On the nested pass it is inflated again
	// after zaladuj_jezyk has updated the configuration, so its strings then come from the stored
	// language.
	setContentView(R.layout.activity_przelicznik_objetosc);
	  
	// Sets measuredWidth, measuredHeight and gestosc_pix. The returned density is not needed here
	// because the field already holds it.
	ekran();
	
	// The ad view comes from the inflated layout, so this lookup must follow setContentView.
	AdView mAdView 		= (AdView) findViewById( R.id.adView3 );
	
	AdRequest adRequest = new AdRequest.Builder().build();
	
	// loadAd fetches the banner asynchronously, so the rest of onCreate does not wait for it.
	mAdView.loadAd(adRequest);
	
	// MODE_PRIVATE limits the file to this app. zmien_jezyk writes the same key, sharedString, in
	// this file.
	someData = getSharedPreferences(filename, MODE_PRIVATE);
	
	// If nothing has been stored yet, the device's language is passed on.
	dataReturned = someData.getString("sharedString", Locale.getDefault().getLanguage());
			
	Log.d("", dataReturned);

	// Changes the default Locale and the resource configuration. Views inflated before this call
	// keep the text they already have, and later inflation uses the new language.
	zaladuj_jezyk(dataReturned);
	
	// Loads the font file from the app's assets each time onCreate runs. The same Typeface object
	// is then set on all fifteen fields and on the labels below.
	Typeface myCustomFont = Typeface.createFromAsset(getAssets(),"odstemplikBold.ttf");
	
	lit 	= (EditText) findViewById(R.id.editText1);
	mtrzy 	= (EditText) findViewById(R.id.editText2);
	cal 	= (EditText) findViewById(R.id.editText3);
	st 		= (EditText) findViewById(R.id.editText4);
	yd 		= (EditText) findViewById(R.id.editText5);
	us 		= (EditText) findViewById(R.id.editText6);
	uk 		= (EditText) findViewById(R.id.editText7);
	
	decy 	= (EditText) findViewById(R.id.editText8);
	hekt 	= (EditText) findViewById(R.id.editText10);
	decyl 	= (EditText) findViewById(R.id.editText11);
	milil 	= (EditText) findViewById(R.id.editText12);
	cm 		= (EditText) findViewById(R.id.editText13);
	mm 		= (EditText) findViewById(R.id.editText14);
	// pint uses editText16 and bary uses editText15, the reverse of their declaration order.
	// onFocusChange matches the fields by these same ids.
	pint 	= (EditText) findViewById(R.id.editText16);
	bary 	= (EditText) findViewById(R.id.editText15);
	
	lit.setTypeface(myCustomFont);
	mtrzy.setTypeface(myCustomFont);
	cal.setTypeface(myCustomFont);
	st.setTypeface(myCustomFont);
	yd.setTypeface(myCustomFont);
	us.setTypeface(myCustomFont);
	uk.setTypeface(myCustomFont);
	
	decy.setTypeface(myCustomFont);
    hekt.setTypeface(myCustomFont);
	decyl.setTypeface(myCustomFont);
	milil.setTypeface(myCustomFont);
	cm.setTypeface(myCustomFont);
	mm.setTypeface(myCustomFont);
	pint.setTypeface(myCustomFont);
	bary.setTypeface(myCustomFont);
	
	// Value labels beside the fields. They are local variables, so only their typeface is set and
	// nothing else keeps a reference to them.
	TextView n1 = (TextView) findViewById(R.id.textView1b);
	TextView n2 = (TextView) findViewById(R.id.textView2b);
	TextView n3 = (TextView) findViewById(R.id.textView3b);
	TextView n4 = (TextView) findViewById(R.id.textView4b);
	TextView n5 = (TextView) findViewById(R.id.textView5b);
	TextView n6 = (TextView) findViewById(R.id.textView6b);
	TextView n7 = (TextView) findViewById(R.id.textView7b);
	TextView n8 = (TextView) findViewById(R.id.textView8b);
	TextView n100 = (TextView) findViewById(R.id.textView10b);
	TextView n101 = (TextView) findViewById(R.id.textView11b);
	TextView n102 = (TextView) findViewById(R.id.textView12b);
	TextView n103 = (TextView) findViewById(R.id.textView13b);
	TextView n104 = (TextView) findViewById(R.id.textView14b);
	TextView n105 = (TextView) findViewById(R.id.textView15b);
	TextView n106 = (TextView) findViewById(R.id.textView16b);
	
	n1.setTypeface(myCustomFont);
	n2.setTypeface(myCustomFont);
	n3.setTypeface(myCustomFont);
	n4.setTypeface(myCustomFont);
	n5.setTypeface(myCustomFont);
	n6.setTypeface(myCustomFont);
	n7.setTypeface(myCustomFont);
	n8.setTypeface(myCustomFont);
	n100.setTypeface(myCustomFont);
	n101.setTypeface(myCustomFont);
	n102.setTypeface(myCustomFont);
	n103.setTypeface(myCustomFont);
	n104.setTypeface(myCustomFont);
	n105.setTypeface(myCustomFont);
	n106.setTypeface(myCustomFont);
	
	
	// The heading and the fifteen j labels get the same custom font as the fields.
	TextView n15 = (TextView) findViewById(R.id.konwerter_naglowek);
	TextView n16 = (TextView) findViewById(R.id.j1);
	TextView n17 = (TextView) findViewById(R.id.j2);
	TextView n18 = (TextView) findViewById(R.id.j3);
	TextView n19 = (TextView) findViewById(R.id.j4);
	TextView n20 = (TextView) findViewById(R.id.j5);
	TextView n21 = (TextView) findViewById(R.id.j6);
	TextView n22 = (TextView) findViewById(R.id.j7);
	TextView n23 = (TextView) findViewById(R.id.j8);
	TextView n170 = (TextView) findViewById(R.id.j10);
	TextView n180 = (TextView) findViewById(R.id.j11);
	TextView n190 = (TextView) findViewById(R.id.j12);
	TextView n200 = (TextView) findViewById(R.id.j13);
	TextView n210 = (TextView) findViewById(R.id.j14);
	TextView n220 = (TextView) findViewById(R.id.j15);
	TextView n230 = (TextView) findViewById(R.id.j16);
	
	n15.setTypeface(myCustomFont);
	n16.setTypeface(myCustomFont);
	n17.setTypeface(myCustomFont);
	n18.setTypeface(myCustomFont);
	n19.setTypeface(myCustomFont);
	n20.setTypeface(myCustomFont);
	n21.setTypeface(myCustomFont);
	n22.setTypeface(myCustomFont);
	n23.setTypeface(myCustomFont);
	n170.setTypeface(myCustomFont);
	n180.setTypeface(myCustomFont);
	n190.setTypeface(myCustomFont);
	n200.setTypeface(myCustomFont);
	n210.setTypeface(myCustomFont);
	n220.setTypeface(myCustomFont);
	n230.setTypeface(myCustomFont);
	
	
	// Settings button. Its click sizes the popup, then starts OsobnyWatek2, which shows the
	// settings popup from onPostExecute.
	Button show_settings = (Button) findViewById(R.id.show_settings);
	
	show_settings.setOnClickListener(new View.OnClickListener() 
	{
	@Override

	public void onClick(View arg0)
		{
		// Has to run before the task starts: showPopup2 reads popupWidth and popupHeight, and the
		// hint button overwrites those same two fields.
		rozmiar_popupu();

		// An AsyncTask can be executed only once, so each click creates a new one. After a 1 ms
		// sleep off the UI thread, onPostExecute calls showPopup2 on the UI thread.
		new OsobnyWatek2().execute();
		}
	});
	
	// Hint button. It follows the same pattern as the settings button, using the hint sizes and
	// OsobnyWatek.
	Button show_hint = (Button) findViewById(R.id.show_hint);
	
	show_hint.setOnClickListener(new View.OnClickListener() 
	{
	@Override

	public void onClick(View arg0)
		{
		// Sets the hint sizes, which differ from the settings sizes at every density band. It runs
		// before the task for the same reason as rozmiar_popupu.
		rozmiar_popupu2();

		// A new OsobnyWatek for each click; its onPostExecute shows the hint popup through
		// showPopup.
		new OsobnyWatek().execute();
		}
	});
	
	// onFocusChange matches the view against each field's id. A field registered here gets a
	// watcher only if it also has a branch there.
	lit.setOnFocusChangeListener		(this);
	mtrzy.setOnFocusChangeListener		(this);
	cal.setOnFocusChangeListener		(this);
	st.setOnFocusChangeListener			(this);
	yd.setOnFocusChangeListener			(this);
	us.setOnFocusChangeListener			(this);
	uk.setOnFocusChangeListener			(this);
	decy.setOnFocusChangeListener		(this);
	hekt.setOnFocusChangeListener		(this);
	decyl.setOnFocusChangeListener		(this);
	milil.setOnFocusChangeListener		(this);
	cm.setOnFocusChangeListener			(this);
	mm.setOnFocusChangeListener			(this);
	pint.setOnFocusChangeListener		(this);
	bary.setOnFocusChangeListener		(this);

	// runs the whole setup a second time, once
	if (recreateCount < 1) 
		{
		// Incremented before the nested call, so that call sees 1 and does not recurse again. The
		// onCreate(null) in zmien_jezyk also finds 1 and skips this block.
		recreateCount++;
		// The nested pass repeats every step above with the language already applied, then returns
		// here. Listeners are set again on the newly inflated views, and the views from the first
		// pass are replaced.
		onCreate(null);		
		}
	}

/**
 * Only the focused field has its watcher attached. When a field gains focus, all fifteen fields
 * are emptied and then that field's watcher is added. When it loses focus, the watcher is removed.
 * As a result, the setText calls a conversion makes into other fields reach fields without
 * watchers and do not start further conversions. Emptying comes before addTextChangedListener, so
 * the field's own setText("") does not run its watcher.
 */
@Override
public void onFocusChange(View v, boolean hasFocus) 
{
// v is matched by looking up each id again. The branches differ only in which field and watcher
// they attach or remove.
if(v.equals(findViewById(R.id.editText1))) 							
	{
	// Example: after typing in cal, tapping lit empties both cal and lit along with the rest, so
	// lit starts blank for new input.
	if(hasFocus) 
		{	
		lit.setText			(""); mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
		uk.setText			(""); decy.setText 		(""); hekt.setText 	(""); decyl.setText ("");
		milil.setText 		(""); cm.setText		(""); mm.setText 	(""); pint.setText 	("");
		bary.setText		("");
		
		// Added on every focus gain. The matching remove on focus loss keeps a field from
		// collecting duplicate watchers, which would run the conversion more than once per
		// keystroke.
		lit.addTextChangedListener (tw_lit);
		}
	else

	lit.removeTextChangedListener (tw_lit);
	}
else
if(v.equals(findViewById(R.id.editText2))) 
	{
		if(hasFocus) 
			{					
			lit.setText		(""); mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
			uk.setText 		(""); decy.setText 		(""); hekt.setText 	(""); decyl.setText ("");
			milil.setText 	(""); cm.setText 		(""); mm.setText 	(""); pint.setText 	("");
			bary.setText	("");
			// Same pattern as the lit branch: the clearing above also empties mtrzy itself before
			// its watcher is attached.
			mtrzy.addTextChangedListener (tw_mtrzy);
			}
	else
		{
		mtrzy.removeTextChangedListener (tw_mtrzy);
		}
	}

else
	if(v.equals(findViewById(R.id.editText3))) 
		{ 
		 
			if(hasFocus) 
				{
				lit.setText 	(""); mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
				uk.setText 		(""); decy.setText 		(""); hekt.setText ("");decyl.setText 		("");milil.setText 	(""); cm.setText	("");
				mm.setText		(""); pint.setText 		(""); bary.setText ("");
			
				// Attached only after all fields are empty, so the clearing above cannot call
				// cal().
				cal.addTextChangedListener (tw_cal);
				}
			else
			 	{
					cal.removeTextChangedListener (tw_cal);
				}
		}
else
	if(v.equals(findViewById(R.id.editText4))) 
		{
			if(hasFocus) 
				{
				lit.setText 			(""); mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
				uk.setText 				(""); decy.setText 		(""); hekt.setText 	(""); decyl.setText ("");
				milil.setText 			(""); cm.setText		(""); mm.setText 	(""); pint.setText 	("");
				bary.setText			("");	
				st.addTextChangedListener (tw_st);
				}
			else
				{
					st.removeTextChangedListener (tw_st);
				}
		}
else
	if(v.equals(findViewById(R.id.editText5))) 
	{
		if(hasFocus) 
			{
				lit.setText 	(""); mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
				uk.setText 		(""); decy.setText 		(""); hekt.setText 	(""); decyl.setText ("");
				milil.setText 	(""); cm.setText		(""); mm.setText 	(""); pint.setText 	("");
				bary.setText	("");
				
				yd.addTextChangedListener (tw_yd);
			}
		else
			{
				yd.removeTextChangedListener (tw_yd);
			}
		}
else
		if(v.equals(findViewById(R.id.editText6))) 
		{
		if(hasFocus) 
			{
				lit.setText 	(""); mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
				uk.setText 		(""); decy.setText 		(""); hekt.setText 	(""); decyl.setText ("");
				milil.setText 	(""); cm.setText		(""); mm.setText 	(""); pint.setText 	("");
				bary.setText	("");
				
				us.addTextChangedListener (tw_us);				}
			else
				{
						us.removeTextChangedListener (tw_us);
				}
		}
else
		if(v.equals(findViewById(R.id.editText7))) 
			{
					if(hasFocus) 
						{
							lit.setText 	(""); mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
							uk.setText 		(""); decy.setText 		(""); hekt.setText 	(""); decyl.setText ("");
							milil.setText 	(""); cm.setText		(""); mm.setText 	(""); pint.setText 	("");
							bary.setText	("");
							uk.addTextChangedListener (tw_uk);
							}
					else
							{
						uk.removeTextChangedListener (tw_uk);
							}
			}
else			 
if(v.equals(findViewById(R.id.editText8))) 
	{
		if(hasFocus) 
			{
				lit.setText 	(""); mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
				uk.setText 		(""); decy.setText 		(""); hekt.setText 	(""); decyl.setText ("");
				milil.setText 	(""); cm.setText		(""); mm.setText 	(""); pint.setText 	("");
				bary.setText	("");
				decy.addTextChangedListener (tw_decy);
			}
		else
			{
				decy.removeTextChangedListener (tw_decy);
			}
	 }

else
if(v.equals(findViewById(R.id.editText10))) 
		{
				if(hasFocus) 
					{
						lit.setText 	(""); mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
						uk.setText 		(""); decy.setText 		(""); hekt.setText 	(""); decyl.setText ("");
						milil.setText 	(""); cm.setText		(""); mm.setText 	(""); pint.setText 	("");
						bary.setText	("");
						// hekt is found by editText10, the id it was given in onCreate, so this
						// branch is where its watcher is attached.
						hekt.addTextChangedListener (tw_hekt);
					}
				else
					{
						hekt.removeTextChangedListener (tw_hekt);
					}
			}
else

	if(v.equals(findViewById(R.id.editText11))) 
		{
			if(hasFocus) 
				{
					lit.setText ("");mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
					uk.setText 	(""); decy.setText 		(""); hekt.setText 	(""); decyl.setText ("");
					milil.setText 	(""); cm.setText		(""); mm.setText 	(""); pint.setText 	(""); bary.setText ("");
					decyl.addTextChangedListener (tw_decyl);
				}
			else
				{
				decyl.removeTextChangedListener (tw_decyl);
				}
			
		}

else

	if(v.equals(findViewById(R.id.editText12))) 
			{
				if(hasFocus) 
					{
						lit.setText 	(""); mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
						uk.setText 		(""); decy.setText 		(""); hekt.setText 	(""); decyl.setText ("");
						milil.setText 	(""); cm.setText		(""); mm.setText 	(""); pint.setText 	("");
						bary.setText	("");
						milil.addTextChangedListener (tw_milil);
					}
				else
					{
						milil.removeTextChangedListener (tw_milil);
					}
			}
else

if(v.equals(findViewById(R.id.editText13))) 
			{
				if(hasFocus) 
					{
						lit.setText 	(""); mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
						uk.setText 		(""); decy.setText 		(""); hekt.setText 	(""); decyl.setText ("");
						milil.setText 	(""); cm.setText		(""); mm.setText 	(""); pint.setText 	("");
						bary.setText	("");
						cm.addTextChangedListener (tw_cm);
					}
				else
					{
						cm.removeTextChangedListener (tw_cm);
					}
			}
else

if(v.equals(findViewById(R.id.editText14))) 
			{
				if(hasFocus) 
					{
						lit.setText 	(""); mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
						uk.setText 		(""); decy.setText 		(""); hekt.setText 	(""); decyl.setText ("");
						milil.setText 	(""); cm.setText		(""); mm.setText 	(""); pint.setText 	("");
						bary.setText	("");
						mm.addTextChangedListener (tw_mm);
					}
				else
					{
						mm.removeTextChangedListener (tw_mm);
					}
			}
else

if(v.equals(findViewById(R.id.editText16))) 
			{
				if(hasFocus) 
					{
						lit.setText 	(""); mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
						uk.setText 		(""); decy.setText 		(""); hekt.setText 	(""); decyl.setText ("");
						milil.setText 	(""); cm.setText		(""); mm.setText 	(""); pint.setText 	("");
						bary.setText	("");
						// pint matches editText16 here, and the next branch matches bary by
						// editText15, following the lookups in onCreate.
						pint.addTextChangedListener (tw_pint);
					}
				else
					{
						pint.removeTextChangedListener (tw_pint);
					}
			}
else

if(v.equals(findViewById(R.id.editText15))) 
			{
				if(hasFocus) 
					{
						lit.setText 	(""); mtrzy.setText 	(""); cal.setText 	(""); st.setText 	(""); yd.setText 	(""); us.setText 	("");
						uk.setText 		(""); decy.setText 		(""); hekt.setText 	(""); decyl.setText ("");
						milil.setText 	(""); cm.setText		(""); mm.setText 	(""); pint.setText 	("");
						bary.setText	("");
						// Last branch. A view matching none of the ids changes nothing.
						bary.addTextChangedListener (tw_bary);
					}
				else
					{
						bary.removeTextChangedListener (tw_bary);
					}
			}
}

/**
 * Counts nested onCreate passes. Field initializers run before onCreate, so it starts at 0 for
 * each new activity instance, and the check in onCreate allows one increment.
 */
int recreateCount = 0;

boolean hasFocus = true;
												   
/**
 * Watcher for lit. It removes any second or leading '.', so the text stays parseable, then either
 * empties the other fields or calls lit().
 */
private TextWatcher tw_lit = new TextWatcher() 
{
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) 
	{
	// Runs before every edit, including the nested edit caused by delete below, so each scan
	// counts from zero.
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	// drops a second decimal point or a leading one
	try
		{
		// Scans the whole text on every change, not only the inserted part. For "1.2" the count
		// reaches 1 and nothing is removed. For any text starting with '.', the first '.' already
		// meets the leading-dot test.
		for(int i = 0; i<s.length(); i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					// Removes the character just typed, or the last one after a deletion: typing
					// "1.2." leaves "1.2", and typing "."
					// into an empty field leaves it empty. Deleting from the Editable runs this
					// watcher again for the shorter text.
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					// s is the same Editable, now shorter. The loop continues over it with the
					// count restarted.
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};
	
	// An empty field clears the other fourteen; any other value is converted.
	if (lit.getText().length() == 0)
		{
		mtrzy.setText 	(""); 	cal.setText 		("");	st.setText ("");
		yd.setText 		(""); 	us.setText 			("");	uk.setText ("");
		decy.setText 	(""); 	hekt.setText 		(""); 	decyl.setText ("");
		milil.setText 	(""); 	cm.setText (""); mm.setText ("");
		pint.setText 	(""); 	bary.setText ("");
		}
	else  
				lit();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}
};

/**
 * Watcher for mtrzy. It works like tw_lit but reads mtrzy, empties the fourteen fields other than
 * mtrzy, and calls mtrzy().
 */
private TextWatcher tw_mtrzy = new TextWatcher() 
{
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) 
	{
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
	// The try covers only the dot scan. An exception thrown there is dropped, and the
	// empty-or-convert step below still runs.
	try
		{
		for(int i = 0; i<s.length(); i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					// With "1.2." typed at start 3, count is 1, so the range is 3 to 4 and only
					// the new '.' is removed. With count 0, after a deletion, the range is the
					// last character of the text.
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};

	// Reads the field rather than s, so the check sees the text after any deletion the filter
	// made.
	if (mtrzy.getText().length() == 0)
		{
		lit.setText ("");cal.setText ("");st.setText ("");
		yd.setText ("");us.setText ("");uk.setText ("");
		decy.setText ("");hekt.setText ("");decyl.setText ("");
		milil.setText ("");cm.setText ("");mm.setText ("");
		pint.setText ("");bary.setText ("");
		} 
	else

		mtrzy();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}
};

/**
 * Watcher for cal. It uses the same filter and branching as tw_lit and ends in cal().
 */
private TextWatcher tw_cal = new TextWatcher() 
{
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) 
	{
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) 
	{
	try
		{
		for(int i = 0; i<s.length(); 
				i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};

	// An empty cal, for example after its last digit is deleted, empties the other fields instead
	// of calling cal() with nothing to parse.
	if (cal.getText().length() == 0)
		{
		mtrzy.setText ("");lit.setText ("");st.setText ("");
		yd.setText ("");us.setText ("");uk.setText ("");
		decy.setText ("");hekt.setText ("");decyl.setText ("");
		milil.setText ("");cm.setText ("");mm.setText ("");
		pint.setText ("");bary.setText ("");
		} 
	else

		cal();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}
};

/**
 * Watcher for st, ending in st(). Example: typing 2, '.', '.' leaves "2." because the second dot
 * is removed, and Double.parseDouble reads "2." as 2.0.
 */
private TextWatcher tw_st = new TextWatcher() 
{
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	try
		{
		for(int i = 0; i<s.length(); 
				i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};

	// The fourteen fields emptied here are all the fields except st. Each watcher's list leaves
	// out only its own field.
	if (st.getText().length() == 0)
		{
		mtrzy.setText ("");cal.setText ("");lit.setText ("");
		yd.setText ("");us.setText ("");uk.setText ("");
		decy.setText ("");hekt.setText ("");decyl.setText ("");
		milil.setText ("");cm.setText ("");mm.setText ("");
		pint.setText ("");bary.setText ("");
		} 
	else

		st();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}
};

/**
 * Watcher for yd, with the same dot filter. It calls yd() for any non-empty text.
 */
private TextWatcher tw_yd = new TextWatcher() 
{
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	try
		{
		for(int i = 0; i<s.length(); 
				i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};

	if (yd.getText().length() == 0)
		{
		mtrzy.setText ("");cal.setText ("");st.setText ("");
		lit.setText ("");us.setText ("");uk.setText ("");
		decy.setText ("");hekt.setText ("");decyl.setText ("");
		milil.setText ("");cm.setText ("");mm.setText ("");
		pint.setText ("");bary.setText ("");
		} 
	else

		yd();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}
};

/**
 * Watcher for us, with the same dot filter. It calls us() for any non-empty text.
 */
private TextWatcher tw_us = new TextWatcher() 
{
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	try
		{
		for(int i = 0; i<s.length(); 
				i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};

	if (us.getText().length() == 0)
		{
		mtrzy.setText ("");cal.setText ("");st.setText ("");
		yd.setText ("");lit.setText ("");uk.setText ("");
		decy.setText ("");hekt.setText ("");decyl.setText ("");
		milil.setText ("");cm.setText ("");mm.setText ("");
		pint.setText ("");bary.setText ("");
		} 
	else

		us();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}
};

/**
 * Watcher for uk, with the same dot filter. It calls uk() for any non-empty text.
 */
private TextWatcher tw_uk = new TextWatcher() 
{
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	try
		{
		for(int i = 0; i<s.length(); 
				i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};

	if (uk.getText().length() == 0)
		{
		mtrzy.setText ("");cal.setText ("");st.setText ("");
		yd.setText ("");us.setText ("");lit.setText ("");
		decy.setText ("");hekt.setText ("");decyl.setText ("");
		milil.setText ("");cm.setText ("");mm.setText ("");
		pint.setText ("");bary.setText ("");
		} 
	else

		uk();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}
};

/**
 * Watcher for decy, with the same dot filter. It calls decy() for any non-empty text.
 */
private TextWatcher tw_decy = new TextWatcher() 
{
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	try
		{
		for(int i = 0; i<s.length(); 
				i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};

	if (decy.getText().length() == 0)
		{
		mtrzy.setText ("");cal.setText ("");st.setText ("");
		yd.setText ("");us.setText ("");uk.setText ("");
		lit.setText ("");hekt.setText ("");decyl.setText ("");
		milil.setText ("");cm.setText ("");mm.setText ("");
		pint.setText ("");bary.setText ("");
		} 
	else

		decy();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}
};

/**
 * Watcher for hekt, with the same dot filter. It calls hekt() for any non-empty text.
 */
private TextWatcher tw_hekt = new TextWatcher() 
{
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	try
		{
		for(int i = 0; i<s.length(); 
				i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};

	if (hekt.getText().length() == 0)
		{
		mtrzy.setText ("");cal.setText ("");st.setText ("");
		yd.setText ("");us.setText ("");uk.setText ("");
		lit.setText ("");decy.setText ("");decyl.setText ("");
		milil.setText ("");cm.setText ("");mm.setText ("");
		pint.setText ("");bary.setText ("");
		} 
	else

		hekt();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}
};

/**
 * Watcher for decyl, with the same dot filter. It calls decyl() for any non-empty text.
 */
private TextWatcher tw_decyl = new TextWatcher() 
{
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	try
		{
		for(int i = 0; i<s.length(); 
				i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};

	if (decyl.getText().length() == 0)
		{
		mtrzy.setText ("");cal.setText ("");st.setText ("");
		yd.setText ("");us.setText ("");uk.setText ("");
		lit.setText ("");hekt.setText ("");decy.setText ("");
		milil.setText ("");cm.setText ("");mm.setText ("");
		pint.setText ("");bary.setText ("");
		} 
	else

		decyl();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}
};

/**
 * Watcher for milil, with the same dot filter. It calls milil() for any non-empty text.
 */
private TextWatcher tw_milil = new TextWatcher() 
{
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
	{

	try
		{
		for(int i = 0; i<s.length(); 
				i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};

	if (milil.getText().length() == 0)
		{
		mtrzy.setText ("");cal.setText ("");st.setText ("");
		yd.setText ("");us.setText ("");uk.setText ("");
		lit.setText ("");hekt.setText ("");decyl.setText ("");
		decy.setText ("");cm.setText ("");mm.setText ("");
		pint.setText ("");bary.setText ("");
		} 
	else

		milil();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}
};

/**
 * Watcher for cm, with the same dot filter. It calls cm() for any non-empty text.
 */
private TextWatcher tw_cm = new TextWatcher() 
{
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	try
		{
		for(int i = 0; i<s.length(); 
				i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};

	if (cm.getText().length() == 0)
		{
		mtrzy.setText ("");cal.setText ("");st.setText ("");
		yd.setText ("");us.setText ("");uk.setText ("");
		lit.setText ("");hekt.setText ("");decyl.setText ("");
		milil.setText ("");decy.setText ("");mm.setText ("");
		pint.setText ("");bary.setText ("");
		} 
	else

		cm();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}
};

/**
 * Watcher for mm, with the same dot filter. It calls mm() for any non-empty text.
 */
private TextWatcher tw_mm = new TextWatcher() 
{
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
	{try
		{
		for(int i = 0; i<s.length(); 
				i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};
	
	if (mm.getText().length() == 0)
		{
		mtrzy.setText ("");cal.setText ("");st.setText ("");
		yd.setText ("");us.setText ("");uk.setText ("");
		lit.setText ("");hekt.setText ("");decyl.setText ("");
		milil.setText ("");cm.setText ("");decy.setText ("");
		pint.setText ("");bary.setText ("");
		} 
	else


		mm();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}

};

/**
 * Watcher for pint, with the same dot filter. It calls pint() for any non-empty text.
 */
private TextWatcher tw_pint = new TextWatcher() 
{
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	try
		{
		for(int i = 0; i<s.length(); 
				i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};

	if (pint.getText().length() == 0)
		{
		mtrzy.setText ("");cal.setText ("");st.setText ("");
		yd.setText ("");us.setText ("");uk.setText ("");
		lit.setText ("");hekt.setText ("");decyl.setText ("");
		milil.setText ("");cm.setText (""); mm.setText ("");
		decy.setText ("");bary.setText ("");
		} 
	else
		
		pint();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}
};

/**
 * Watcher for bary, the field found by editText15. It uses the same dot filter and calls bary()
 * for any non-empty text.
 */
private TextWatcher tw_bary = new TextWatcher() 
{
@Override
public void beforeTextChanged		(CharSequence s, int start, int count, int after)
	{
	counter_kropek = 0;
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	try
		{
		for(int i = 0; i<s.length(); 
				i++) 
			{
			char n = s.charAt (i);
			if (n == '.')
				{
				counter_kropek++;

				if (counter_kropek > 1 || s.charAt (0)=='.')
					{
					s = ((Editable) s).delete(count > 0 ? start + count - 1 : s.length() - 1, count > 0 ? start + count : s.length());
					counter_kropek = 0;
					}
				}
			}
		}
	catch (Exception e){};
	
	if (bary.getText().length() == 0)
		{
		mtrzy.setText ("");cal.setText ("");st.setText ("");
		yd.setText ("");us.setText ("");uk.setText ("");
		lit.setText ("");hekt.setText ("");decyl.setText ("");
		milil.setText ("");cm.setText (""); mm.setText ("");
		pint.setText ("");decy.setText ("");
		} 
	else

		bary();
	}

@Override
public void afterTextChanged(Editable s) 
	{
	}
};
	  
/**
 * Converts lit's value into the other fourteen fields. Unlike the other methods, each of a to n
 * parses lit's text again and holds a finished result, and decy gets the value unchanged. The text
 * must parse as a double; tw_lit calls this only with non-empty text. Example: 2 gives mtrzy
 * 0.002, cal 122.0474882 and mm 2000000, and mm is shown as "2 *10^6".
 */
public void lit()
{	
double a = (Double.parseDouble(lit.getText().toString()) / 1000.0); 
double b = (Double.parseDouble(lit.getText().toString()) * 61.0237441);
// The cube of 0.32808398950131235 is about 0.0353147, so 2 gives st about 0.0706293.
double c = (Double.parseDouble(lit.getText().toString()) * Math.pow(0.32808398950131235, 3));
// This cube is about 0.00130795, so 2 gives yd about 0.0026159. It is 27 times smaller than the st
// cube, because the two bases differ by a factor of 3.
double d = (Double.parseDouble(lit.getText().toString()) * Math.pow(0.10936132983377078, 3));
double e = (Double.parseDouble(lit.getText().toString()) / 3.7854);
double f = (Double.parseDouble(lit.getText().toString()) / 4.546);
double g = (Double.parseDouble(lit.getText().toString())); 
double h = (Double.parseDouble(lit.getText().toString()) / 100.0);
double i = (Double.parseDouble(lit.getText().toString()) * 10.0); 
double j = (Double.parseDouble(lit.getText().toString()) * 1000.0);
double k = (Double.parseDouble(lit.getText().toString()) * 1000.0);
double l = (Double.parseDouble(lit.getText().toString()) * 1000000.0);
// Dividing 2 by 0.56826125 gives pint about 3.5195.
double m = (Double.parseDouble(lit.getText().toString()) / 0.56826125); 
// Multiplying 2 by 0.0062898224383 gives bary about 0.0125796.
double n = (Double.parseDouble(lit.getText().toString()) * 0.0062898224383);

// Each result goes through parseToCientificNotation, so mtrzy's 0.002 and cal's 122.0474882 stay
// plain numbers while mm's 2000000 becomes mantissa and exponent.
mtrzy.setText		(parseToCientificNotation(a));
cal.setText			(parseToCientificNotation(b));
st.setText			(parseToCientificNotation(c));
yd.setText			(parseToCientificNotation(d));
us.setText			(parseToCientificNotation(e));
uk.setText			(parseToCientificNotation(f));
decy.setText		(parseToCientificNotation(g));
hekt.setText		(parseToCientificNotation(h));
decyl.setText		(parseToCientificNotation(i));
milil.setText		(parseToCientificNotation(j));
cm.setText			(parseToCientificNotation(k));
mm.setText			(parseToCientificNotation(l));
pint.setText		(parseToCientificNotation(m));
bary.setText		(parseToCientificNotation(n));
}

/**
 * Multiplies by 1000 to get a, the value written to lit, then derives every other field from a
 * with the factors lit() uses. Example: 0.5 gives lit 500, cal about 30511.87 and mm 500000000,
 * shown as "5 *10^8".
 */
public void mtrzy()
{
double a = (Double.parseDouble(mtrzy.getText().toString()) * 1000.0); 
double b = a * 61.0237441;
double c = a * Math.pow(0.32808398950131235, 3);
double d = a * Math.pow(0.10936132983377078, 3);
double e = a / 3.7854;
double f = a / 4.546;
double g = a; 
double h = a / 100.0;
double i = a * 10.0; 
double j = a * 1000.0;
double k = a * 1000.0;
double l = a * 1000000.0;
double m = a / 0.56826125; 
double n = a * 0.0062898224383;

// The letters take different roles in each method: here a goes to lit and g to decy, while in
// lit() a went to mtrzy. When changing a factor, follow the setText lines, not the letter.
lit.setText		(parseToCientificNotation(a));
cal.setText		(parseToCientificNotation(b));
st.setText		(parseToCientificNotation(c));
yd.setText		(parseToCientificNotation(d));
us.setText		(parseToCientificNotation(e));
uk.setText		(parseToCientificNotation(f));
decy.setText	(parseToCientificNotation(g));
hekt.setText	(parseToCientificNotation(h));
decyl.setText	(parseToCientificNotation(i));
milil.setText	(parseToCientificNotation(j));
cm.setText		(parseToCientificNotation(k));
mm.setText		(parseToCientificNotation(l));
pint.setText	(parseToCientificNotation(m));
bary.setText	(parseToCientificNotation(n));
}

/**
 * Divides by 61.0237441, the inverse of lit()'s cal factor, to get the lit value. So 61.0237441
 * gives lit "1.0" and mtrzy 0.001, and the other fields follow from a as in mtrzy().
 */
public void cal()
{
double a =  (Double.parseDouble(cal.getText().toString()) 		/ 61.0237441);
double b =  a / 1000.0;
double c =  a * Math.pow(0.32808398950131235, 3);
double d =  a * Math.pow(0.10936132983377078, 3);
double e =  a / 3.7854; 
double f =  a / 4.546; 
double g = 	a;
double h =  a / 100.0;
double i = 	a * 10.0;
double j =  a * 1000.0;
double k = 	a * 1000.0;
double l = 	a * 1000000.0;
double m = 	a / 0.56826125;
double n = 	a * 0.0062898224383;

lit.setText			(parseToCientificNotation(a));
mtrzy.setText 		(parseToCientificNotation(b));
st.setText			(parseToCientificNotation(c));
yd.setText			(parseToCientificNotation(d));
us.setText			(parseToCientificNotation(e));
uk.setText 			(parseToCientificNotation(f));
decy.setText		(parseToCientificNotation(g));
hekt.setText		(parseToCientificNotation(h));
decyl.setText		(parseToCientificNotation(i));
milil.setText		(parseToCientificNotation(j));
cm.setText			(parseToCientificNotation(k));
mm.setText			(parseToCientificNotation(l));
pint.setText		(parseToCientificNotation(m));
bary.setText		(parseToCientificNotation(n));
}

/**
 * Divides by the cube of 0.32808398950131235, about 0.0353147, the inverse of lit()'s st factor.
 * So 1 gives lit about 28.3168 and mtrzy about 0.0283168.
 */
public void st()
{
double a = (Double.parseDouble(st.getText().toString())) / Math.pow(0.32808398950131235, 3);
double b = a / 1000.0;
double c = a * 61.0237441;
double d = a * Math.pow(0.10936132983377078, 3);
double e = a / 3.7854;
double f = a / 4.546;
double g = a;
double h = a / 100.0;
double i = a * 10.0;
double j = a * 1000.0;
double k = a * 1000.0;
double l = a * 1000000.0;
double m = a / 0.56826125;
double n = a * 0.0062898224383;

lit.setText(parseToCientificNotation(a));
mtrzy.setText(parseToCientificNotation(b));
cal.setText(parseToCientificNotation(c));
yd.setText(parseToCientificNotation(d));
us.setText(parseToCientificNotation(e));
uk.setText(parseToCientificNotation(f));
decy.setText(parseToCientificNotation(g));
hekt.setText(parseToCientificNotation(h));
decyl.setText(parseToCientificNotation(i));
milil.setText(parseToCientificNotation(j));
cm.setText(parseToCientificNotation(k));
mm.setText(parseToCientificNotation(l));
pint.setText(parseToCientificNotation(m));
bary.setText(parseToCientificNotation(n));
}

/**
 * Divides by the cube of 0.10936132983377078, about 0.00130795. So 1 gives lit about 764.555, and
 * st then gets about 27, since the st cube is 27 times the yd cube.
 */
public void yd()
{
double a = (Double.parseDouble(yd.getText().toString()) / Math.pow(0.10936132983377078, 3));
double b = a / 1000.0;
double c = a * 61.0237441;
double d = a * Math.pow(0.32808398950131235, 3);
double e = a / 3.7854;
double f = a / 4.546;
double g = a;
double h = a / 100.0;
double i = a * 10.0;
double j = a * 1000.0;
double k = a * 1000.0;
double l = a * 1000000.0;
double m = a / 0.56826125;
double n = a * 0.0062898224383;

lit.setText(parseToCientificNotation(a));
mtrzy.setText(parseToCientificNotation(b));
cal.setText(parseToCientificNotation(c));
st.setText(parseToCientificNotation(d));
us.setText(parseToCientificNotation(e));
uk.setText(parseToCientificNotation(f));
decy.setText(parseToCientificNotation(g));
hekt.setText(parseToCientificNotation(h));
decyl.setText(parseToCientificNotation(i));
milil.setText(parseToCientificNotation(j));
cm.setText(parseToCientificNotation(k));
mm.setText(parseToCientificNotation(l));
pint.setText(parseToCientificNotation(m));
bary.setText(parseToCientificNotation(n));
}

/**
 * Multiplies by 3.7854 to get the lit value, and uk then divides that by 4.546. So 1 gives lit
 * 3.7854 and uk about 0.8327.
 */
public void us()
{
double  a = (Double.parseDouble(us.getText().toString())*3.7854);
double  b =	a / 1000.0;
double  c =	a * 61.0237441;
double  d =	a * Math.pow(0.32808398950131235, 3);
double  e =	a * Math.pow(0.10936132983377078, 3);
double  f =	a / 4.546;
double  g =	a;
double  h =	a / 100.0;
double  i =	a * 10.0;
double  j =	a * 1000.0;
double  k =	a * 1000.0;
double  l =	a * 1000000.0;
double  m =	a / 0.56826125;
double  n =	a * 0.0062898224383;

lit.setText(parseToCientificNotation(a));
mtrzy.setText(parseToCientificNotation(b));
cal.setText(parseToCientificNotation(c));
st.setText(parseToCientificNotation(d));
yd.setText(parseToCientificNotation(e));
uk.setText(parseToCientificNotation(f));
decy.setText(parseToCientificNotation(g));
hekt.setText(parseToCientificNotation(h));
decyl.setText(parseToCientificNotation(i));
milil.setText(parseToCientificNotation(j));
cm.setText(parseToCientificNotation(k));
mm.setText(parseToCientificNotation(l));
pint.setText(parseToCientificNotation(m));
bary.setText(parseToCientificNotation(n));
}

/**
 * Multiplies by 4.546, so 1 gives lit 4.546 and us about 1.2009. Here f feeds us, while in us() f
 * fed uk.
 */
public void uk()
{
double a = (Double.parseDouble(uk.getText().toString())*4.546);
double b =	a / 1000.0;
double c =	a * 61.0237441;
double d =	a * Math.pow(0.32808398950131235, 3);
double e =	a * Math.pow(0.10936132983377078, 3);
double f =	a / 3.7854;
double g =	a;
double h =	a / 100.0;
double i =	a * 10.0;
double j =	a * 1000.0;
double k =	a * 1000.0;
double l =	a * 1000000.0;
double m =	a / 0.56826125;
double n =	a * 0.0062898224383;

lit.setText(parseToCientificNotation(a));
mtrzy.setText(parseToCientificNotation(b));
cal.setText(parseToCientificNotation(c));
st.setText(parseToCientificNotation(d));
yd.setText(parseToCientificNotation(e));
us.setText(parseToCientificNotation(f));
decy.setText(parseToCientificNotation(g));
hekt.setText(parseToCientificNotation(h));
decyl.setText(parseToCientificNotation(i));
milil.setText(parseToCientificNotation(j));
cm.setText(parseToCientificNotation(k));
mm.setText(parseToCientificNotation(l));
pint.setText(parseToCientificNotation(m));
bary.setText(parseToCientificNotation(n));
}

/**
 * Uses decy's value unchanged as the lit value. Every conversion method writes the same number to
 * lit and decy, so 3 gives lit "3.0", hekt 0.03 and mtrzy 0.003.
 */
public void decy()
{
double a = ((Double.parseDouble(decy.getText().toString()))); 
double b = a / 1000.0;
double c = a * 61.0237441;
double d = a * Math.pow(0.32808398950131235, 3);
double e = a * Math.pow(0.10936132983377078, 3);
double f = a / 3.7854;
double g = a / 4.546;
double h = a / 100.0;
double i = a * 10.0;
double j = a * 1000.0;
double k = a * 1000.0;
double l = a * 1000000.0;
double m = a / 0.56826125;
double n = a * 0.0062898224383;

lit.setText(parseToCientificNotation(a));
mtrzy.setText(parseToCientificNotation(b));
cal.setText(parseToCientificNotation(c));
st.setText(parseToCientificNotation(d));
yd.setText(parseToCientificNotation(e));
us.setText(parseToCientificNotation(f));
uk.setText(parseToCientificNotation(g));
hekt.setText(parseToCientificNotation(h));
decyl.setText(parseToCientificNotation(i));
milil.setText(parseToCientificNotation(j));
cm.setText(parseToCientificNotation(k));
mm.setText(parseToCientificNotation(l));
pint.setText(parseToCientificNotation(m));
bary.setText(parseToCientificNotation(n));
}

/**
 * Multiplies by 100, so 2 gives lit and decy 200 and mtrzy 0.2. Here h feeds uk and i feeds decyl.
 */
public void hekt()
{
double a = ((Double.parseDouble(hekt.getText().toString()))*100.0); 
double b = a / 1000.0;
double c = a * 61.0237441;
double d = a * Math.pow(0.32808398950131235, 3);
double e = a * Math.pow(0.10936132983377078, 3);
double f = a / 3.7854;
double g = a;
double h = a / 4.546;
double i = a * 10.0;
double j = a * 1000.0;
double k = a * 1000.0;
double l = a * 1000000.0;
double m = a / 0.56826125;
double n = a * 0.0062898224383;

lit.setText(parseToCientificNotation(a));
mtrzy.setText(parseToCientificNotation(b));
cal.setText(parseToCientificNotation(c));
st.setText(parseToCientificNotation(d));
yd.setText(parseToCientificNotation(e));
us.setText(parseToCientificNotation(f));
decy.setText(parseToCientificNotation(g));
uk.setText(parseToCientificNotation(h));
decyl.setText(parseToCientificNotation(i));
milil.setText(parseToCientificNotation(j));
cm.setText(parseToCientificNotation(k));
mm.setText(parseToCientificNotation(l));
pint.setText(parseToCientificNotation(m));
bary.setText(parseToCientificNotation(n));
}

/**
 * Divides by 10, so 50 gives lit 5.0, hekt 0.05, decy 5.0 and milil 5000.
 */
public void decyl()
{
double a = ((Double.parseDouble(decyl.getText().toString())/10.0)); 
double b = a / 1000.0;
double c = a * 61.0237441;
double d = a * Math.pow(0.32808398950131235, 3);
double e = a * Math.pow(0.10936132983377078, 3);
double f = a / 3.7854;
double g = a;
double h = a / 4.546;
double i = a / 100.0;
double j = a * 1000.0;
double k = a * 1000.0;
double l = a * 1000000.0;
double m = a / 0.56826125;
double n = a * 0.0062898224383;

lit.setText(parseToCientificNotation(a));
mtrzy.setText(parseToCientificNotation(b));
cal.setText(parseToCientificNotation(c));
st.setText(parseToCientificNotation(d));
yd.setText(parseToCientificNotation(e));
us.setText(parseToCientificNotation(f));
decy.setText(parseToCientificNotation(g));
uk.setText(parseToCientificNotation(h));
hekt.setText(parseToCientificNotation(i));
milil.setText(parseToCientificNotation(j));
cm.setText(parseToCientificNotation(k));
mm.setText(parseToCientificNotation(l));
pint.setText(parseToCientificNotation(m));
bary.setText(parseToCientificNotation(n));
}

/**
 * Divides by 1000, so 250 gives lit 0.25, decyl 2.5 and cm 250. Every conversion method writes
 * equal values to milil and cm.
 */
public void milil()
{
double a = (Double.parseDouble(milil.getText().toString()) / 1000.0); 
double b = a / 1000.0;
double c = a * 61.0237441;
double d = a * Math.pow(0.32808398950131235, 3);
double e = a * Math.pow(0.10936132983377078, 3);
double f = a / 3.7854;
double g = a;
double h = a / 4.546;
double i = a / 100.0;
double j = a * 10.0;
double k = a * 1000.0;
double l = a * 1000000.0;
double m = a / 0.56826125;
double n = a * 0.0062898224383;

lit.setText(parseToCientificNotation(a));
mtrzy.setText(parseToCientificNotation(b));
cal.setText(parseToCientificNotation(c));
st.setText(parseToCientificNotation(d));
yd.setText(parseToCientificNotation(e));
us.setText(parseToCientificNotation(f));
decy.setText(parseToCientificNotation(g));
uk.setText(parseToCientificNotation(h));
hekt.setText(parseToCientificNotation(i));
decyl.setText(parseToCientificNotation(j));
cm.setText(parseToCientificNotation(k));
mm.setText(parseToCientificNotation(l));
pint.setText(parseToCientificNotation(m));
bary.setText(parseToCientificNotation(n));
}

/**
 * Uses the same factor as milil(), so 1000 gives lit 1.0, milil 1000 and mm 1000000, which is
 * shown as "1 *10^6".
 */
public void cm()
{
double a = ((Double.parseDouble(cm.getText().toString())/1000.0)); 
double b = a / 1000.0;
double c = a * 61.0237441;
double d = a * Math.pow(0.32808398950131235, 3);
double e = a * Math.pow(0.10936132983377078, 3);
double f = a / 3.7854;
double g = a;
double h = a / 4.546;
double i = a / 100.0;
double j = a * 10.0;
double k = a * 1000.0;
double l = a * 1000000.0;
double m = a / 0.56826125;
double n = a * 0.0062898224383;

lit.setText(parseToCientificNotation(a));
mtrzy.setText(parseToCientificNotation(b));
cal.setText(parseToCientificNotation(c));
st.setText(parseToCientificNotation(d));
yd.setText(parseToCientificNotation(e));
us.setText(parseToCientificNotation(f));
decy.setText(parseToCientificNotation(g));
uk.setText(parseToCientificNotation(h));
hekt.setText(parseToCientificNotation(i));
decyl.setText(parseToCientificNotation(j));
milil.setText(parseToCientificNotation(k));
mm.setText(parseToCientificNotation(l));
pint.setText(parseToCientificNotation(m));
bary.setText(parseToCientificNotation(n));
}

/**
 * Divides by 1000000, so 1000000 gives lit 1.0, cm and milil 1000, and mtrzy 0.001.
 */
public void mm()
{
double a = (Double.parseDouble(mm.getText().toString()) / 1000000.0); 
double b = a / 1000.0;
double c = a * 61.0237441;
double d = a * Math.pow(0.32808398950131235, 3);
double e = a * Math.pow(0.10936132983377078, 3);
double f = a / 3.7854;
double g = a;
double h = a / 4.546;
double i = a / 100.0;
double j = a * 10.0;
double k = a * 1000.0;
double l = a * 1000.0;
double m = a / 0.56826125;
double n = a * 0.0062898224383;

lit.setText(parseToCientificNotation(a));
mtrzy.setText(parseToCientificNotation(b));
cal.setText(parseToCientificNotation(c));
st.setText(parseToCientificNotation(d));
yd.setText(parseToCientificNotation(e));
us.setText(parseToCientificNotation(f));
decy.setText(parseToCientificNotation(g));
uk.setText(parseToCientificNotation(h));
hekt.setText(parseToCientificNotation(i));
decyl.setText(parseToCientificNotation(j));
milil.setText(parseToCientificNotation(k));
cm.setText(parseToCientificNotation(l));
pint.setText(parseToCientificNotation(m));
bary.setText(parseToCientificNotation(n));
}

/**
 * Multiplies by 0.56826125, so 2 gives lit 1.1365225 and us about 0.30024. Here m feeds mm, since
 * pint itself is the input.
 */
public void pint()
{
double a = (Double.parseDouble(pint.getText().toString()) * 0.56826125);
double b = a / 1000.0;
double c = a * 61.0237441;
double d = a * Math.pow(0.32808398950131235, 3);
double e = a * Math.pow(0.10936132983377078, 3);
double f = a / 3.7854;
double g = a;
double h = a / 4.546;
double i = a / 100.0;
double j = a * 10.0;
double k = a * 1000.0;
double l = a * 1000.0;
double m = a * 1000000.0;
double n = a * 0.0062898224383;

lit.setText(parseToCientificNotation(a));
mtrzy.setText(parseToCientificNotation(b));
cal.setText(parseToCientificNotation(c));
st.setText(parseToCientificNotation(d));
yd.setText(parseToCientificNotation(e));
us.setText(parseToCientificNotation(f));
decy.setText(parseToCientificNotation(g));
uk.setText(parseToCientificNotation(h));
hekt.setText(parseToCientificNotation(i));
decyl.setText(parseToCientificNotation(j));
milil.setText(parseToCientificNotation(k));
cm.setText(parseToCientificNotation(l));
mm.setText(parseToCientificNotation(m));
bary.setText(parseToCientificNotation(n));
}

/**
 * Divides by 0.0062898224383, so 1 gives lit about 158.987. Here n divides by the pint factor and
 * feeds pint, so 1 gives pint about 279.78.
 */
public void bary()
{
double a = (Double.parseDouble(bary.getText().toString()) / 0.0062898224383);
double b = a / 1000.0;
double c = a * 61.0237441;
double d = a * Math.pow(0.32808398950131235, 3);
double e = a * Math.pow(0.10936132983377078, 3);
double f = a / 3.7854;
double g = a;
double h = a / 4.546;
double i = a / 100.0;
double j = a * 10.0;
double k = a * 1000.0;
double l = a * 1000.0;
double m = a * 1000000.0;
double n = a / 0.56826125;

lit.setText(parseToCientificNotation(a));
mtrzy.setText(parseToCientificNotation(b));
cal.setText(parseToCientificNotation(c));
st.setText(parseToCientificNotation(d));
yd.setText(parseToCientificNotation(e));
us.setText(parseToCientificNotation(f));
decy.setText(parseToCientificNotation(g));
uk.setText(parseToCientificNotation(h));
hekt.setText(parseToCientificNotation(i));
decyl.setText(parseToCientificNotation(j));
milil.setText(parseToCientificNotation(k));
cm.setText(parseToCientificNotation(l));
mm.setText(parseToCientificNotation(m));
pint.setText(parseToCientificNotation(n));
}

@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

@Override
public void afterTextChanged(Editable s)
	{
	}

/**
 * Formats a converted value for display. Values with an exponent from -3 to 6 (about 0.001 up to
 * below 10000000) come back as a plain number rounded to 8 decimals, e.g. 1234.5 gives "1234.5".
 * Below 10^7, value*100000000 stays under 10^15, inside the long range of Math.round. Other values
 * come back as a mantissa with up to 3 decimals and a power of ten: 25000000 gives "2.5 *10^7" and
 * 0.00005 gives "5 *10^-5". Zero skips both loops and gives "0.0".
 */
public static String parseToCientificNotation(double value) 
	{
	// value is kept for the plain-number branch at the end, and value2 is the copy the loops
	// scale.
	double value2 = value;

	// Each path sets wynik. A value above 1 runs the first loop at least once. A non-zero value
	// whose integer part is 0 runs the second loop. Every other value, such as 1, 0 or -3, leaves
	// cont at 0 and takes the plain branch.
	String wynik = null;
	int cont = 0;
	DecimalFormat DECIMAL_FORMATER;
	// DecimalFormat built without a locale uses the default Locale, which zaladuj_jezyk and
	// zmien_jezyk change. With a comma decimal separator, the replace calls below turn "2,5" into
	// "2.5".
	DECIMAL_FORMATER = new DecimalFormat("0.###");
	if(value2 > 1)
		{
		// Counts the digits before the decimal point: 2500000 is divided seven times before its
		// integer part is 0, which leaves cont 7.
		while((int)value2 != 0)
			{
			value2 = value2 / 10;
			cont++;
			// The last division went one place past the leading digit, so value2*10 is the
			// mantissa and cont - 1 the exponent. 2500000 gives "2.5 *10^6", and since cont 7
			// fails the plain-number test, that string is returned.
			wynik = DECIMAL_FORMATER.format(value2*10).replace(",", ".") + " *10^" + (cont - 1);
			}
		}
	else
		{
		// Counts the places needed to reach a non-zero integer part: 0.05 is multiplied twice to
		// 5.0, which leaves cont -2. That passes the plain-number test, so "0.05" is returned.
		while((int)value2 == 0 && value2 != 0)
			{
			value2 = value2 * 10;
			cont--;
			wynik = DECIMAL_FORMATER.format(value2).replace(",", ".") + " *10^" + cont;
			}
		}
	// moderate exponents are shown as a plain number rounded to 8 decimals
	if (cont < 7 && cont > -4)
		wynik = String.valueOf(Math.round(value*100000000)/100000000d);
	return wynik;
	}

/**
 * Applies a language code to both the default Locale and this activity's resources. Unlike
 * zmien_jezyk, it writes nothing to the preferences.
 */
private void zaladuj_jezyk(String jezyk) 
	{
	// Any string is accepted as a language code. For a code without matching resources, Android
	// falls back to the default resources.
	Locale locale = new Locale(jezyk); 
	
	Locale.setDefault(locale);
	
	Configuration config = new Configuration();
	
	config.locale = locale;
	
	// updateConfiguration changes the Resources object in place, so layouts inflated after this
	// call pick up strings for the new locale.
	getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
	}

/**
 * Shows the hint popup built from popup_ogolny at popupWidth by popupHeight, placed
 * measuredWidth/56 and measuredHeight/7 from the window's top left. OsobnyWatek.onPostExecute
 * calls it on the UI thread.
 */
private void showPopup(final Activity context) 
{
LayoutInflater layoutInflater;

PopupWindow popup;

Log.d	("", "123");

// The inflation root comes from the activity's own layout. inflate with a non-null root attaches
// the new views to it and returns the root, and with a null root it returns the new view.
// layout.findViewById finds textView1 in either case.
FrameLayout  viewGroup = (FrameLayout)context.findViewById(R.id.popup);

layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);

/*  inflate a layout and pass the layout to the popupwindow  */

View layout =  layoutInflater.inflate(R.layout.popup_ogolny, viewGroup);

// Loads the font again on each show, and only textView1 gets it.
Typeface myCustomFont = Typeface.createFromAsset(getAssets(),"odstemplikBold.ttf");

TextView n1 = (TextView)layout.findViewById(R.id.textView1);
n1.setTypeface(myCustomFont);

// A new PopupWindow is built for every click, so nothing carries over from an earlier popup.
popup = new PopupWindow(context);

popup.setContentView(layout);

Log.d	("", "12123");

popup.setWidth(popupWidth);
popup.setHeight(popupHeight);
// Focusable lets the popup take key events, such as back, before the activity does.
popup.setFocusable(true);

// A PopupWindow needs a non-null background to be closed by a touch outside it.
popup.setBackgroundDrawable(new BitmapDrawable());

// NO_GRAVITY makes x and y offsets from the top left. On a 720 by 1280 screen they come to 12 and
// 182.
popup.showAtLocation(layout, Gravity.NO_GRAVITY, (measuredWidth/56), (measuredHeight/7));

popup.setOnDismissListener(new PopupWindow.OnDismissListener() 
	{
	@Override
	public void onDismiss() 
		{
		popup.dismiss();
		}

	});
}

/**
 * Shows the settings popup from activity_popup_settings. Its four language checkboxes act as one
 * choice, and a rate checkbox opens the store listing. Checking a language calls zmien_jezyk,
 * which saves the code and rebuilds the screen.
 */
private void showPopup2(final Activity context)
{
LayoutInflater layoutInflater;

PopupWindow popup;

Log.d	("", "123");

FrameLayout viewGroup = (FrameLayout)context.findViewById(R.id.popup);

layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);

/*  inflate a layout and pass the layout to the popupwindow  */ 

View layout =  layoutInflater.inflate(R.layout.activity_popup_settings, viewGroup);

Typeface.createFromAsset(getAssets(),"odstemplikBold.ttf");

Log.d	("", "123");
// The branches and click listeners below map these four checkboxes to the codes en, pl, de and pt.
CheckBox en = 	(CheckBox) layout.findViewById(R.id.checkBox1);		
CheckBox pl = 	(CheckBox) layout.findViewById(R.id.checkBox2);
CheckBox de = 	(CheckBox) layout.findViewById(R.id.checkBox3);
CheckBox pt = 	(CheckBox) layout.findViewById(R.id.checkBox4);

CheckBox rate = (CheckBox) layout.findViewById(R.id.rate);

Log.d("da", dataReturned);

// The starting state comes from dataReturned. Any other code, such as a device language outside
// the four, leaves all four unchecked.
if (dataReturned.equals("en"))
	{
	en.setChecked(true);
	pl.setChecked(false);
	de.setChecked(false);
	pt.setChecked(false);
	}
else if (dataReturned.equals("pl"))
	{
	en.setChecked(false);
	pl.setChecked(true);
	de.setChecked(false);
	pt.setChecked(false);
	}
else if (dataReturned.equals("de"))
	{
	en.setChecked(false);
	pl.setChecked(false);
	de.setChecked(true);
	pt.setChecked(false);

	}
else if (dataReturned.equals("pt"))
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

// A click toggles the box before onClick runs, so isChecked is the new state. Checking en clears
// the other three and switches the language. Unchecking it does nothing, which leaves no box
// checked.
en.setOnClickListener(new View.OnClickListener()
	{

	@Override
	public void onClick(View v) 
		{
		if (en.isChecked())
			{
			pl.setChecked(false);
			de.setChecked(false);
			pt.setChecked(false);
			zmien_jezyk	("en");
			}

		}
	
	});

// Same rule as en: checking pl clears the others and switches the language to pl.
pl.setOnClickListener(new View.OnClickListener()
	{

	@Override
	public void onClick(View v) 
		{
		if (pl.isChecked())
			{
			en.setChecked(false);
			de.setChecked(false);
			pt.setChecked(false);
			zmien_jezyk	("pl");
			}
		
		}

	});

// Same rule for de.
de.setOnClickListener(new View.OnClickListener() 
	{

	@Override
	public void onClick(View v) 
		{
		if (de.isChecked())
			{
			pl.setChecked(false);
			en.setChecked(false);
			pt.setChecked(false);
			zmien_jezyk	("de");
			}
		}
	
	});

// Same rule for pt.
pt.setOnClickListener(new View.OnClickListener() 
{
@Override
public void onClick(View v) 
	{
	if (pt.isChecked())
		{
		pl.setChecked(false);
		de.setChecked(false);
		en.setChecked(false);
		zmien_jezyk	("pt");
		}
	}

});

// Tries the market: URI for this package first. If no installed app handles it, startActivity
// throws ActivityNotFoundException and the catch opens the web address for the same package name
// instead.
rate.setOnClickListener(new View.OnClickListener()
	{

	@Override
	public void onClick(View v) 
		{
		Uri uri = Uri.parse("market://details?id=" + context.getPackageName());

		Intent	goToMarket = new Intent(Intent.ACTION_VIEW, uri);

		try
			{
			startActivity(goToMarket);
			} 
		catch (ActivityNotFoundException e)
			{
			startActivity(new Intent( Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
			}
		
		}
	
	});

// Built only after all listeners are attached. showAtLocation below uses measuredWidth/7, so on a
// 720-pixel-wide screen x is 102 and this popup sits further right than the hint.
popup = new PopupWindow(context);

popup.setContentView(layout);

Log.d	("", "12123");

popup.setWidth(popupWidth);
popup.setHeight(popupHeight);
popup.setFocusable(true);

popup.setBackgroundDrawable(new BitmapDrawable());

popup.showAtLocation(layout, Gravity.NO_GRAVITY, (measuredWidth/7), (measuredHeight/7));

popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

@Override
public void onDismiss() 
	{
	popup.dismiss();
	}

});
}

/**
 * Applies the new language and stores it with commit, which writes synchronously. It then re-reads
 * the stored value so dataReturned and the checkboxes match it. onCreate(null) rebuilds the screen
 * in that language, and since recreateCount is already 1 by then, the rebuild happens only
 * once.
 */
private void zmien_jezyk(String jezyk) 
	{
	Locale locale = new Locale(jezyk); 
	
	// Also changes the default Locale that parseToCientificNotation's DecimalFormat uses, so its
	// decimal separator may change from here on.
	Locale.setDefault(locale);
	
	Configuration config = new Configuration();
	
	config.locale = locale;
	
	getBaseContext().getResources().updateConfiguration
	(config,getBaseContext().getResources().getDisplayMetrics());

	
	SharedPreferences.Editor editor = someData.edit();
	
	// onCreate reads this same key, so the choice is applied again on the next start.
	editor.putString("sharedString", jezyk);
	
	editor.commit();
	
	dataReturned = someData.getString("sharedString", "Couldnt load data");
	
	onCreate(null);
	}

// popup size by screen density
private void rozmiar_popupu()
{
// Sizes are in pixels and grow roughly with density, e.g. width 260 at 1.0 and 519 at 2.0. A
// density uses the band of its lower bound, so 2.75 gets the 2.5 values. A density below 1 takes
// the 1.0 band.
if (gestosc_pix < 1.5)
	{
	popupWidth			= 	260;
	popupHeight			=	400;
	}

else 
	if (( gestosc_pix >= 1.5 ) && (gestosc_pix < 2.0 ))
	{
	// A density of exactly 1.5 lands in this band and gets 390 by 730.
	popupWidth			= 390;
	popupHeight			= 730;
	}

else if (( gestosc_pix >= 2.0 ) && (gestosc_pix < 2.5 ))
	{
	popupWidth			= 519;
	popupHeight			= 973;
	}

else if (( gestosc_pix >= 2.5 ) && (gestosc_pix < 3.0 ))
	{
	popupWidth			= 649;
	popupHeight			= 1217;
	}

else if (( gestosc_pix >= 3.0 ) && (gestosc_pix < 3.5 ))
	{
	popupWidth			= 779;
	popupHeight			= 1460;
	}

else if (( gestosc_pix >= 3.5 ) && (gestosc_pix < 4.0 ))
	{ 
	popupWidth			= 909;
	popupHeight			= 1703;
	}

else if (( gestosc_pix >= 4.0 ))
	{
	// Any density from 4.0 up gets the largest size, with no upper limit.
	popupWidth			= 1038;
	popupHeight			= 1946;
	}
}

/**
 * Hint popup sizes. From 2.0 up, the width is 346 times the band's lower bound, e.g. 692 at 2.0
 * and 1384 at 4.0. A density below 1 takes the 1.0 band here too.
 */
private void rozmiar_popupu2()
{
if (gestosc_pix < 1.5)
	{
	// At every density band the hint popup is wider but shorter than the settings popup: here it
	// is 346 by 367, against 260 by 400.
	popupWidth			= 346;
	popupHeight			= 367;
	}

else 
	if (( gestosc_pix >= 1.5 ) && (gestosc_pix < 2.0 ))
	{
	// A density of exactly 1.5 lands here and gets 490 by 520.
	popupWidth			= 490;
	popupHeight			= 520;
	}

else if (( gestosc_pix >= 2.0 ) && (gestosc_pix < 2.5 ))
	{
	popupWidth			= 692;
	popupHeight			= 734;
	}

else if (( gestosc_pix >= 2.5 ) && (gestosc_pix < 3.0 ))
	{
	popupWidth			= 865;
	popupHeight			= 918;
	}

else if (( gestosc_pix >= 3.0 ) && (gestosc_pix < 3.5 ))
	{
	popupWidth			= 1038;
	popupHeight			= 1100;
	}

else if (( gestosc_pix >= 3.5 ) && (gestosc_pix < 4.0 ))
	{ 
	popupWidth			= 1211;
	popupHeight			= 1285;
	}

else if (( gestosc_pix >= 4.0 ))
	{
	popupWidth			= 1384;
	popupHeight			= 1468;
	}

}

/**
 * Reads the default display's size and density into measuredWidth, measuredHeight and gestosc_pix,
 * and returns the density. onCreate calls it before the buttons get their listeners, so both
 * sizing methods find gestosc_pix set.
 */
public double ekran()
	{
	getResources().getConfiguration();
	
	Display display = getWindowManager().getDefaultDisplay();
	
	DisplayMetrics metrics = new DisplayMetrics();
	
	// getMetrics fills metrics, including the density read at the end.
	display.getMetrics(metrics);
	
	WindowManager w = getWindowManager();
			
	// Display.getSize exists from API level 13. Older devices use getWidth and getHeight instead.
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
	// density is the scale from density-independent pixels to pixels. A value of 3.0, for example,
	// makes rozmiar_popupu pick 779 by 1460.
	gestosc_pix = metrics.density;
	
	return gestosc_pix;
	}
/**
 * Starts showPopup after a 1 ms sleep on a worker thread. Because onPostExecute runs on the UI
 * thread, the popup is shown there after the click handler has returned.
 */
private class OsobnyWatek extends AsyncTask<Void, Void, Void> 
{
@Override
protected void onPreExecute()
	{
	}

@Override
protected Void doInBackground(Void... params)
	{
	try {
		// An interrupt here only prints a stack trace: doInBackground still returns, and
		// onPostExecute still shows the popup.
		Thread.sleep(1);
		}
	catch (InterruptedException e)
		{
		e.printStackTrace();
		}
	return null;

	}

@Override
protected void onPostExecute(Void execute)
	{
	// Przelicznik_objetosc.this is the enclosing activity, which showPopup uses to find the root
	// view and to create the PopupWindow.
	showPopup(Przelicznik_objetosc.this);
	}
}

/**
 * Works like OsobnyWatek, but ends in showPopup2, which shows the settings popup.
 */
private class OsobnyWatek2 extends AsyncTask<Void, Void, Void> 
{
@Override
protected void onPreExecute()
	{
	}

@Override
protected Void doInBackground(Void... params)
	{
	try
		{
		Thread.sleep(1);
		}
	catch (InterruptedException e)
		{
		e.printStackTrace();
		}
	return null;

	}

@Override
protected void onPostExecute(Void execute)
	{
	showPopup2(Przelicznik_objetosc.this);
	}
}

}
