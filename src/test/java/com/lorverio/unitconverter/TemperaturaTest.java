/*
 * Checks that Celsius, Fahrenheit and Rankine inputs fill the other scales, with Kelvin values
 * coming out exact rather than with floating-point tails.
 */
package com.lorverio.unitconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemperaturaTest {

	@Test
	public void celsiusFillsTheOtherScales() {
		Przelicznik_temperatura screen = Screens.open(Przelicznik_temperatura.class);
		Screens.type(screen, R.id.editText1, "100");
		// 100 °C gives 212 °F (100 × 9/5 + 32), 373.15 K and 671.67 °R (373.15 × 9/5).
		assertEquals("212.0", Screens.text(screen, R.id.editText2));
		assertEquals("373.15", Screens.text(screen, R.id.editText3));
		assertEquals("671.67", Screens.text(screen, R.id.editText4));

		Screens.erase(screen, R.id.editText1);
		// -40 is the one point where Celsius and Fahrenheit read the same.
		Screens.type(screen, R.id.editText1, "-40");
		assertEquals("-40.0", Screens.text(screen, R.id.editText2));
	}

	@Test
	public void fahrenheitAndRankineGiveExactKelvin() {
		Przelicznik_temperatura screen = Screens.open(Przelicznik_temperatura.class);
		// 212 °F converts to exactly 373.15 K.
		Screens.type(screen, R.id.editText2, "212");
		assertEquals("373.15", Screens.text(screen, R.id.editText3));

		// 540 °R is 540 × 5/9 = 300 K, which is 26.85 °C.
		Screens.type(screen, R.id.editText4, "540");
		assertEquals("300.0", Screens.text(screen, R.id.editText3));
		assertEquals("26.85", Screens.text(screen, R.id.editText1));
	}
}
