/*
 * Robolectric tests of Pref's static preference store. They check the defaults for missing keys,
 * round trips of string, long, boolean and int values, that writes made through a batch Editor
 * stay hidden until commit, and that the encrypting setter stores neither the plain key nor the
 * plain value.
 */
package com.melvinor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PrefTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Binds Pref to the fresh application that Robolectric creates for each test, before any other
	 * Pref call.
	 */
	@Before
	public void init() {
		Pref.init(app);
	}

	@Test
	public void typedValuesRoundTripAndMissingKeysReadAsDefaults() {
		// A missing key reads back as null for a string, as false or the given default for a
		// boolean, and as -1 for a long or an int.
		assertNull(Pref.getPrefString("s"));
		assertFalse(Pref.getPrefBoolean("b"));
		assertTrue(Pref.getPrefBoolean("b", true));
		assertEquals(-1, Pref.getPrefLong("l"));
		assertEquals(-1, Pref.getPrefInt("i"));

		Pref.setPrefString("s", "text");
		// 5000000000 is above the int maximum of 2147483647, so reading it back intact shows that
		// the long path keeps all 64 bits.
		Pref.setPrefLong("l", 5000000000L);
		Pref.setPrefBoolean("b", true);
		Pref.setPrefInt("i", 7);
		assertEquals("text", Pref.getPrefString("s"));
		assertEquals(5000000000L, Pref.getPrefLong("l"));
		assertTrue(Pref.getPrefBoolean("b"));
		assertEquals(7, Pref.getPrefInt("i"));

		Pref.remove("s");
		assertNull(Pref.getPrefString("s"));
	}

	@Test
	public void batchValuesLandOnCommit() {
		Editor editor = Pref.startBatchSets();
		Pref.setPrefString(editor, "s", "text");
		Pref.setPrefLong(editor, "l", 3);
		Pref.setPrefBoolean(editor, "b", true);
		Pref.setPrefInt(editor, "i", 4);
		// Until commit, nothing written through the editor can be read, so the string is still
		// null here.
		assertNull(Pref.getPrefString("s"));

		editor.commit();
		assertEquals("text", Pref.getPrefString("s"));
		assertEquals(3, Pref.getPrefLong("l"));
		assertTrue(Pref.getPrefBoolean("b"));
		assertEquals(4, Pref.getPrefInt("i"));
	}

	@Test
	public void encryptedValueRoundTripsAndIsNotStoredPlain() {
		// The salt is ANDROID_ID, which Robolectric leaves unset; the JVM's PBEWithMD5AndDES takes
		// only an 8-byte salt, so the id here has 8 characters.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		assertNull(Pref.getPrefStringEnc(app, "gmail_password"));

		Pref.setPrefStringEnc(app, "gmail_password", "secret value");
		assertEquals("secret value", Pref.getPrefStringEnc(app, "gmail_password"));

		// The encrypted entry is the only one in the com.melvinor preferences file, and neither
		// its key nor its value contains the plain key name or text.
		Map<String, ?> stored = app.getSharedPreferences("com.melvinor", Context.MODE_PRIVATE).getAll();
		assertEquals(1, stored.size());
		Map.Entry<String, ?> entry = stored.entrySet().iterator().next();
		assertFalse(entry.getKey().contains("gmail_password"));
		assertFalse(entry.getValue().toString().contains("secret"));
	}
}
