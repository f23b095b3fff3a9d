/*
 * Checks the density converter, whose result is computed only when its button is pressed: four
 * ticked boxes choose the units, and 1 g/cm³ gives 1000.0.
 */
package com.lorverio.unitconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestoscTest {

	@Test
	public void gramsPerCubicCentimetreBecomeKilogramsPerCubicMetre() {
		Przelicznik_gestosc screen = Screens.open(Przelicznik_gestosc.class);
		screen.findViewById(R.id.checkBox1a).performClick();
		screen.findViewById(R.id.checkBox2c).performClick();
		screen.findViewById(R.id.checkBox2b).performClick();
		screen.findViewById(R.id.checkBox5d).performClick();
		Screens.type(screen, R.id.editText1, "1");
		screen.findViewById(R.id.Button02).performClick();
		assertEquals("1000.0", Screens.text(screen, R.id.TV));

		Screens.erase(screen, R.id.editText1);
		// Pressing again with the input empty leaves the earlier result in place instead of
		// clearing it.
		screen.findViewById(R.id.Button02).performClick();
		assertEquals("1000.0", Screens.text(screen, R.id.TV));
	}
}
