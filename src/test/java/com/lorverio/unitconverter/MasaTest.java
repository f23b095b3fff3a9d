/*
 * Checks that one kilogram fills the gram and pound fields, and that emptying the microgram field
 * blanks the other ten fields.
 */
package com.lorverio.unitconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MasaTest {

	@Test
	public void kilogramsFillTheOtherMassFields() {
		Przelicznik_masa screen = Screens.open(Przelicznik_masa.class);
		// One kilogram gives 1000.0 grams and 2.20462442 pounds.
		Screens.type(screen, R.id.editText2, "1");
		assertEquals("1000.0", Screens.text(screen, R.id.editText1));
		assertEquals("2.20462442", Screens.text(screen, R.id.editText7));
	}

	@Test
	public void emptyingTheMicrogramFieldClearsAllTheOthers() {
		Przelicznik_masa screen = Screens.open(Przelicznik_masa.class);
		Screens.type(screen, R.id.editText5, "5");
		// Five micrograms are 0.000005 g, which is shown as a power of ten.
		assertEquals("5 *10^-6", Screens.text(screen, R.id.editText1));
		Screens.erase(screen, R.id.editText5);
		// Each of the ten fields other than the one erased must end empty.
		for (int field : new int[] { R.id.editText1, R.id.editText2, R.id.editText3,
				R.id.editText4, R.id.editText6, R.id.editText7, R.id.editText8, R.id.editText9,
				R.id.editText10, R.id.editText11 }) {
			assertEquals("", Screens.text(screen, field));
		}
	}
}
