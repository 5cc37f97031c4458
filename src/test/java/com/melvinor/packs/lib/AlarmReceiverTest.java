/*
 * Robolectric tests of the daily reminder chain. Launching Main stores last_notify_time and
 * schedules AlarmReceiver; firing that alarm posts the install or update notification, stores the
 * new time and schedules the next alarm. Each test gets a fresh application, so the shadow alarm
 * and notification managers start empty, and MainTest.installMainApp sets the main app's version
 * for the version branches.
 */
package com.melvinor.packs.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences pref = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	private final ShadowNotificationManager notifications =
			shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

	/**
	 * Expects exactly one alarm, because startNextAlarm reuses a single PendingIntent and so
	 * replaces the alarm rather than adding another.
	 */
	private ScheduledAlarm onlyAlarm() {
		assertEquals(1, alarms.getScheduledAlarms().size());
		return alarms.getScheduledAlarms().get(0);
	}

	/**
	 * send only queues the broadcast; idling the main looper delivers it to onReceive before the
	 * assertions run.
	 */
	private void fire(ScheduledAlarm alarm) throws Exception {
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchSchedulesTheReminderAndItNotifiesUntilTheMainAppIsInstalled() throws Exception {
		long before = System.currentTimeMillis();
		Robolectric.buildActivity(Main.class).setup();
		long first = pref.getLong("last_notify_time", 0);
		assertTrue(first >= before && first <= System.currentTimeMillis());
		assertEquals(first + AlarmManager.INTERVAL_DAY, onlyAlarm().getTriggerAtMs());

		// a later launch keeps the stored time and replaces the alarm
		pref.edit().putLong("last_notify_time", 1000).commit();
		Robolectric.buildActivity(Main.class).setup();
		assertEquals(1000, pref.getLong("last_notify_time", 0));
		// A stored 1000 gives a trigger of 1000 + 86400000 = 86401000 ms, and there is still only
		// one alarm.
		assertEquals(1000 + AlarmManager.INTERVAL_DAY, onlyAlarm().getTriggerAtMs());

		before = System.currentTimeMillis();
		fire(onlyAlarm());
		// With no main app the version code is -1, so the notification carries the install title
		// and the message with [app_name] filled in, and tapping it starts Main as an activity.
		assertEquals(1, notifications.getAllNotifications().size());
		Notification notification = notifications.getAllNotifications().get(0);
		assertEquals(app.getString(R.string.title), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(app.getString(R.string.message).replace("[app_name]", app.getString(R.string.app_name)),
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(Main.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
		assertTrue(shadowOf(notification.contentIntent).isActivity());

		// After notifying, the receiver stores the current time and schedules the next alarm a day
		// after it.
		long now = pref.getLong("last_notify_time", 0);
		assertTrue(now >= before && now <= System.currentTimeMillis());
		assertEquals(now + AlarmManager.INTERVAL_DAY, onlyAlarm().getTriggerAtMs());
	}

	@Test
	public void oldMainAppGetsTheUpdateReminder() throws Exception {
		MainTest.installMainApp(131);
		Robolectric.buildActivity(Main.class).setup();
		fire(onlyAlarm());
		Notification notification = notifications.getAllNotifications().get(0);
		assertEquals(app.getString(R.string.title_update),
				notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}

	@Test
	public void currentMainAppGetsNoReminderAndNoNewAlarm() {
		MainTest.installMainApp(132);
		pref.edit().putLong("last_notify_time", 1000).commit();
		// Version 132 makes onReceive return at once: no notification, no new alarm, and the
		// stored 1000 stays. The null intent is accepted because onReceive never reads it.
		new AlarmReceiver().onReceive(app, null);
		assertEquals(0, notifications.getAllNotifications().size());
		assertEquals(0, alarms.getScheduledAlarms().size());
		assertEquals(1000, pref.getLong("last_notify_time", 0));
	}
}
