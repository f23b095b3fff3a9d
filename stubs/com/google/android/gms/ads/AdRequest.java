// Stand-in for the ad request of the mobile ads service, which is not served here and is not
// rebuilt: it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
