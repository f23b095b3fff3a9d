/*
 * Checks that a speed in km/h fills the other speeds and the pace field.
 */
package com.lorverio.unitconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PredkoscTest {

	@Test
	public void kilometresPerHourFillTheOtherSpeedsAndThePace() {
		Przelicznik_predkosc screen = Screens.open(Przelicznik_predkosc.class);
		// 36 km/h gives 10.0 m/s (36 / 3.6) and 36000.0 m/h.
		Screens.type(screen, R.id.editText1, "36");
		assertEquals("10.0", Screens.text(screen, R.id.editText2));
		assertEquals("36000.0", Screens.text(screen, R.id.editText3));

		Screens.erase(screen, R.id.editText1);
		Screens.type(screen, R.id.editText1, "12");
		// At 12 km/h a kilometre takes 60 / 12 = 5 minutes, so the pace reads 5.0.
		assertEquals("5.0", Screens.text(screen, R.id.editText7));
	}
}
