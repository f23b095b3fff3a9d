package com.lorverio.unitconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DlugoscTest {

	@Test
	public void metresFillTheOtherLengthFields() {
		Przelicznik_dlugosc screen = Screens.open(Przelicznik_dlugosc.class);
		Screens.type(screen, R.id.editText1, "2");
		assertEquals("78.74", Screens.text(screen, R.id.editText7));
		assertEquals("6.56", Screens.text(screen, R.id.editText8));

		Screens.erase(screen, R.id.editText1);
		Screens.type(screen, R.id.editText1, "1000");
		assertEquals("1.0", Screens.text(screen, R.id.editText2));
	}
}
