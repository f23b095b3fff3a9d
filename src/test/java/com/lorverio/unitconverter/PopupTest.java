/*
 * Checks the shared popups: ticking Polish in settings saves "pl" in the preferences and rebuilds
 * the open screen in Polish, and later screens open in Polish too; ticking rate opens the store
 * page; the hint button shows the hint text, and the density screen's hint also shows its step
 * text.
 */
package com.lorverio.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings and hint popups that every screen shares. */
@RunWith(RobolectricTestRunner.class)
public class PopupTest {

	@Test
	public void tickingPolskiSavesItAndRebuildsTheScreensInPolish() {
		Przelicznik_kat screen = Screens.open(Przelicznik_kat.class);
		assertEquals("Angle", Screens.text(screen, R.id.konwerter_naglowek));

		// The settings popup is reached through Screens.popup, which runs the popup's background
		// task at once and idles the main looper.
		View settings = Screens.popup(screen, R.id.show_settings);
		settings.findViewById(R.id.checkBox2).performClick();

		// The choice is stored as "pl" under the key sharedString in the private preferences file
		// MySharedString.
		assertEquals("pl", screen.getSharedPreferences("MySharedString", Context.MODE_PRIVATE)
				.getString("sharedString", null));
		// The screen already open is relabelled at once, both its header and its unit labels.
		assertEquals("Kąt", Screens.text(screen, R.id.konwerter_naglowek));
		assertEquals("minuta kątowa", Screens.text(screen, R.id.textView3b));

		// A screen opened afterwards reads the saved choice and starts in Polish.
		Przelicznik_temperatura next = Screens.open(Przelicznik_temperatura.class);
		assertEquals("stopień Celsjusza", Screens.text(next, R.id.textView1b));
	}

	@Test
	public void tickingRateOpensTheStorePage() {
		Przelicznik_temperatura screen = Screens.open(Przelicznik_temperatura.class);
		View settings = Screens.popup(screen, R.id.show_settings);
		settings.findViewById(R.id.rate).performClick();

		// The started intent must be ACTION_VIEW on the market link with this app's package id.
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("market://details?id=com.lorverio.unitconverter",
				started.getData().toString());
	}

	@Test
	public void hintShowsTheHintPopup() {
		Przelicznik_kat screen = Screens.open(Przelicznik_kat.class);
		View hint = Screens.popup(screen, R.id.show_hint);
		assertNotNull(hint);
		assertEquals(screen.getString(R.string.podpowiedz_tekst),
				((TextView) hint.findViewById(R.id.textView1)).getText().toString());

		// The density screen's hint popup holds more text than the others, so its third text view
		// is checked as well.
		Przelicznik_gestosc density = Screens.open(Przelicznik_gestosc.class);
		View steps = Screens.popup(density, R.id.show_hint);
		assertEquals(density.getString(R.string.gest_podpowiedz3),
				((TextView) steps.findViewById(R.id.textView3)).getText().toString());
	}
}
