// Stand-in for the banner ad view of the mobile ads service, which is not served here and is not
// rebuilt: a plain View that layouts can hold and that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** No ad network is reached: the request is taken and nothing is loaded. */
	public void loadAd(AdRequest request) {
	}
}
