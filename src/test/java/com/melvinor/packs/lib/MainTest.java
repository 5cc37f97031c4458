/*
 * Robolectric tests of Main's launch choice, made from the installed main app's versionCode.
 * Version 132 or higher hands the pack over to the main app and finishes; a lower version, or no
 * install, shows an update or install prompt. The tests drive the prompt's OK button, cancelling,
 * and a pause and resume around an install, through Robolectric shadows.
 */
package com.melvinor.packs.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Registers com.melvinor.app with this versionCode in the shadow package manager, so
	 * getPackageInfo finds it as VersionUtils asks; AlarmReceiverTest calls it too.
	 */
	static void installMainApp(int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.melvinor.app";
		info.versionCode = versionCode;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/**
	 * A handover starts the main app's com.melvinor.ui.Main with start_pack 1001 and the pack's
	 * name, then finishes this activity.
	 */
	private static void assertHandedOver(Main main) {
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals("com.melvinor.app", started.getComponent().getPackageName());
		assertEquals("com.melvinor.ui.Main", started.getComponent().getClassName());
		assertEquals(1001, started.getIntExtra("start_pack", 0));
		assertEquals("horrortoons", started.getStringExtra("start_pack_name"));
		assertTrue(main.isFinishing());
	}

	/**
	 * A prompt is the latest dialog, still showing, with the expected title, the message with
	 * [app_name] replaced and no placeholder left, and the pack icon, while no activity has been
	 * started and Main is not finishing.
	 */
	private static AlertDialog assertPrompt(Main main, int title, int message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		ShadowAlertDialog shadow = shadowOf(dialog);
		assertEquals(main.getString(title), shadow.getTitle().toString());
		String text = shadow.getMessage().toString();
		assertEquals(main.getString(message).replace("[app_name]", main.getString(R.string.app_name)), text);
		assertFalse(text.contains("[app_name]"));
		assertEquals(R.drawable.icon, shadow.getIconId());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(main.isFinishing());
		return dialog;
	}

	@Test
	public void currentMainAppIsStartedWithThePack() {
		installMainApp(132);
		assertHandedOver(Robolectric.buildActivity(Main.class).setup().get());
	}

	@Test
	public void missingMainAppPromptsInstallAndOkOpensTheMarket() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		AlertDialog dialog = assertPrompt(main, R.string.title, R.string.message);

		// OK opens a market details link for com.melvinor.app; the & after the id shows that more
		// query parameters follow. Main then finishes.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertTrue(market.getDataString().startsWith("market://details?id=com.melvinor.app&"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void cancellingThePromptFinishes() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		// Cancelling, with no button pressed, still finishes Main and starts nothing.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void oldMainAppPromptsUpdate() {
		installMainApp(131);
		assertPrompt(Robolectric.buildActivity(Main.class).setup().get(), R.string.title_update, R.string.update_message);
	}

	@Test
	public void resumeRebuildsThePromptFromTheInstallState() {
		ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();

		// Pausing dismisses the prompt, and resuming builds a new dialog rather than showing the
		// old one again.
		controller.pause();
		assertFalse(first.isShowing());
		controller.resume();
		AlertDialog second = assertPrompt(controller.get(), R.string.title, R.string.message);
		assertNotSame(first, second);

		controller.pause();
		// Installing version 140 while Main is paused makes the next resume hand over instead of
		// prompting, so the install state is read again on each resume.
		installMainApp(140);
		controller.resume();
		assertFalse(second.isShowing());
		assertHandedOver(controller.get());
	}
}
