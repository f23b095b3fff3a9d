/*
 * Checks that one square metre gives 10000.0 in the square centimetre field and that a value typed
 * in the square millimetre field converts back.
 */
package com.lorverio.unitconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowierzchniaTest {

	@Test
	public void squareMetresAndSquareMillimetresFillTheOtherAreaFields() {
		Przelicznik_powierzchnia screen = Screens.open(Przelicznik_powierzchnia.class);
		Screens.type(screen, R.id.editText1, "1");
		assertEquals("10000.0", Screens.text(screen, R.id.editText6));

		// 1000000 mm² is 1.0 m², and the centimetre field follows again with 10000.0.
		Screens.type(screen, R.id.editText7, "1000000");
		assertEquals("1.0", Screens.text(screen, R.id.editText1));
		assertEquals("10000.0", Screens.text(screen, R.id.editText6));
	}
}
