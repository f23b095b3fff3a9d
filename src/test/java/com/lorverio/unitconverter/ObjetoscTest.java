/*
 * Checks that one litre in the first field gives 1000.0 in the twelfth and 0.001 in the second.
 */
package com.lorverio.unitconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjetoscTest {

	@Test
	public void litresFillTheOtherVolumeFields() {
		Przelicznik_objetosc screen = Screens.open(Przelicznik_objetosc.class);
		Screens.type(screen, R.id.editText1, "1");
		assertEquals("1000.0", Screens.text(screen, R.id.editText12));
		assertEquals("0.001", Screens.text(screen, R.id.editText2));
	}
}
