/*
 * Checks that 90 degrees gives π/2 radians (1.57079633), 5400 arc minutes (90 × 60) and 324000 arc
 * seconds (5400 × 60).
 */
package com.lorverio.unitconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KatTest {

	@Test
	public void degreesFillTheOtherAngleFields() {
		Przelicznik_kat screen = Screens.open(Przelicznik_kat.class);
		Screens.type(screen, R.id.editText1, "90");
		assertEquals("1.57079633", Screens.text(screen, R.id.editText2));
		assertEquals("5400.0", Screens.text(screen, R.id.editText3));
		assertEquals("324000.0", Screens.text(screen, R.id.editText4));
	}
}
