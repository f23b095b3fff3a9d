/*
 * Checks, through Robolectric, that typing in one field of the time converter fills the others:
 * one year gives 365 days, 8760 hours (365 × 24) and 52.14285714 weeks (365 / 7).
 */
package com.lorverio.unitconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CzasTest {

	@Test
	public void yearsAndHoursFillTheOtherTimeFields() {
		Przelicznik_czas screen = Screens.open(Przelicznik_czas.class);
		Screens.type(screen, R.id.editText1, "1");
		assertEquals("365.0", Screens.text(screen, R.id.editText4));
		assertEquals("8760.0", Screens.text(screen, R.id.editText5));
		assertEquals("52.14285714", Screens.text(screen, R.id.editText3));

		// Typing 48 into the focused hours field gives 2.0 days, from 48 / 24.
		Screens.type(screen, R.id.editText5, "48");
		assertEquals("2.0", Screens.text(screen, R.id.editText4));

		// Twelve in the second field leads back to the same week count as one year.
		Screens.type(screen, R.id.editText2, "12");
		assertEquals("52.14285714", Screens.text(screen, R.id.editText3));
	}
}
