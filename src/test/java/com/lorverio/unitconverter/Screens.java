package com.lorverio.unitconverter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Opens screens as the launcher does and uses them as a person would. */
final class Screens {

	private Screens() {
	}

	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Focuses the field, which gives it its watcher, then types one character at a time. */
	static void type(Activity screen, int field, String keys) {
		EditText edit = screen.findViewById(field);
		edit.requestFocus();
		for (char key : keys.toCharArray()) {
			edit.append(String.valueOf(key));
		}
	}

	/** Deletes the field's characters one at a time, from the end. */
	static void erase(Activity screen, int field) {
		EditText edit = screen.findViewById(field);
		while (edit.length() > 0) {
			edit.getText().delete(edit.length() - 1, edit.length());
		}
	}

	static String text(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	/** Clicks a button whose popup comes from an AsyncTask and returns the popup's content. */
	static View popup(Activity screen, int button) {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		screen.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup.isShowing() ? popup.getContentView() : null;
	}
}
