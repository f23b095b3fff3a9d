/*
 * Checks that the length converter fills every field from the one being typed in, and that
 * shrinking the input to zero shows zeros rather than blanks.
 */
package com.lorverio.unitconverter;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DlugoscTest {

	@Test
	public void metresFillTheOtherLengthFields() {
		Przelicznik_dlugosc screen = Screens.open(Przelicznik_dlugosc.class);
		Screens.type(screen, R.id.editText1, "2");
		// Two metres give 78.74 in the seventh field and 6.56 in the eighth, with the shown values
		// rounded to two places.
		assertEquals("78.74", Screens.text(screen, R.id.editText7));
		assertEquals("6.56", Screens.text(screen, R.id.editText8));

		// The field is emptied first because typing appends to what is already there.
		Screens.erase(screen, R.id.editText1);
		Screens.type(screen, R.id.editText1, "1000");
		assertEquals("1.0", Screens.text(screen, R.id.editText2));
	}

	@Test
	public void aValueBackspacedToZeroShowsZeroInTheOthers() {
		Przelicznik_dlugosc screen = Screens.open(Przelicznik_dlugosc.class);
		Screens.type(screen, R.id.editText1, "0.5");
		assertEquals("5 *10^-4", Screens.text(screen, R.id.editText2));
		((EditText) screen.findViewById(R.id.editText1)).getText().delete(2, 3);
		assertEquals("0.0", Screens.text(screen, R.id.editText2));
		assertEquals("0.0", Screens.text(screen, R.id.editText8));
	}
}
