/*
 * Checks the input rules that every converter field shares, using the angle screen: a field keeps
 * at most one dot and never a leading one, emptying a field blanks the others, and results show as
 * plain decimals or, when very large or small, as a power of ten.
 */
package com.lorverio.unitconverter;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that every converter field rests on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void aFieldKeepsOneDotAndNoneInFront() {
		Przelicznik_kat screen = Screens.open(Przelicznik_kat.class);
		// The second dot is dropped, so "1.2.3" becomes 1.23 degrees, which is 73.8 arc minutes
		// (1.23 × 60).
		Screens.type(screen, R.id.editText1, "1.2.3");
		assertEquals("1.23", Screens.text(screen, R.id.editText1));
		assertEquals("73.8", Screens.text(screen, R.id.editText3));

		// A leading dot is dropped, leaving 6 arc minutes, which is 360 arc seconds.
		Screens.type(screen, R.id.editText3, ".6");
		assertEquals("6", Screens.text(screen, R.id.editText3));
		assertEquals("360.0", Screens.text(screen, R.id.editText4));

		// Deleting the 5 from "5." leaves only a dot, which empties the field and blanks the
		// degrees field too.
		Screens.type(screen, R.id.editText2, "5.");
		((EditText) screen.findViewById(R.id.editText2)).getText().delete(0, 1);
		assertEquals("", Screens.text(screen, R.id.editText2));
		assertEquals("", Screens.text(screen, R.id.editText1));
	}

	@Test
	public void emptyingAFieldClearsTheOthers() {
		Przelicznik_kat screen = Screens.open(Przelicznik_kat.class);
		Screens.type(screen, R.id.editText1, "90");
		Screens.erase(screen, R.id.editText1);
		assertEquals("", Screens.text(screen, R.id.editText2));
		assertEquals("", Screens.text(screen, R.id.editText3));
		assertEquals("", Screens.text(screen, R.id.editText4));
	}

	@Test
	public void valuesShowAsPlainDecimalsOrAsPowersOfTen() {
		assertEquals("5400.0", Przelicznik_kat.parseToCientificNotation(5400));
		assertEquals("1.57079633", Przelicznik_kat.parseToCientificNotation(Math.PI / 2));
		// Large and small values keep four significant digits before the exponent: 12345678
		// becomes 1.235 *10^7 and 0.0005 becomes 5 *10^-4.
		assertEquals("1.235 *10^7", Przelicznik_kat.parseToCientificNotation(12345678));
		assertEquals("5 *10^-4", Przelicznik_kat.parseToCientificNotation(0.0005));
	}
}
