/*
 * Asks the package manager for every MAIN/LAUNCHER activity of this package, starts each one with
 * the intent a launcher would send, and checks that it shows the converter header and runs under
 * the ZmienneGlobalne application. The simple class names are gathered into a sorted set and
 * compared with the exact list of nine converters, so an added, dropped or renamed entry fails the
 * test.
 */
package com.lorverio.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: opens every MAIN/LAUNCHER entry of the manifest, as the phone's launcher does. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void everyLauncherEntryOpens() throws Exception {
		// Limiting the query to the app's own package keeps launcher entries of other installed
		// packages out of the set.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		Set<String> names = new TreeSet<>();
		for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0)) {
			String name = entry.activityInfo.name;
			// Only the part after the last dot is kept, so the comparison below does not depend on
			// the package name.
			names.add(name.substring(name.lastIndexOf('.') + 1));
			Intent start = new Intent(launcher).setClassName(entry.activityInfo.packageName, name);
			// The class is loaded by name and built with the same intent, so each activity starts
			// as it would from the home screen.
			Activity screen = Robolectric
					.buildActivity(Class.forName(name).asSubclass(Activity.class), start).setup()
					.get();
			assertNotNull(screen.findViewById(R.id.konwerter_naglowek));
			assertTrue(screen.getApplication() instanceof ZmienneGlobalne);
		}
		// Set equality compares contents, so the sorted TreeSet matches the unordered Set.of.
		assertEquals(Set.of("Przelicznik_czas", "Przelicznik_dlugosc", "Przelicznik_gestosc",
				"Przelicznik_kat", "Przelicznik_masa", "Przelicznik_objetosc",
				"Przelicznik_powierzchnia", "Przelicznik_predkosc", "Przelicznik_temperatura"),
				names);
	}
}
