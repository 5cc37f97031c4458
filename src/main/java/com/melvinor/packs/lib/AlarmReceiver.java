package com.melvinor.packs.lib;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melvinor.common.utils.VersionUtils;

/**
 * Daily reminder: while the main app is missing or too old, it posts the prompt that Main's
 * dialog shows, as a notification that opens Main.
 */
public class AlarmReceiver extends BroadcastReceiver {

	private static final String CHANNEL_ID = "reminder";
	private static final int NOTIFICATION_ID = 1;

	/**
	 * Sets the one alarm a day after the stored last_notify_time; the same PendingIntent each
	 * time, so a new call replaces the alarm rather than adding another.
	 */
	public static void startNextAlarm(Context context) {
		// With nothing stored this is 0. The trigger is then one day after the epoch, which is
		// long past, so the alarm fires at once.
		long lastNotif = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getLong("last_notify_time", 0);
		// Request code 0 and the same explicit intent match the previous PendingIntent. set() then
		// replaces the earlier alarm instead of adding one.
		PendingIntent operation = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// set() is inexact, so the system may deliver the reminder somewhat late.
		alarmManager.set(AlarmManager.RTC_WAKEUP, lastNotif + AlarmManager.INTERVAL_DAY, operation);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// -1 means the main app is missing; 132 and up is current, as in Main.
		int versionCode = VersionUtils.getVersionCode(context, "com.melvinor.app");
		// Returning here schedules no further alarm, so the reminders stop once the main app is
		// current.
		if(versionCode >= 132){
			return;
		}
		boolean needsToUpdate = -1 != versionCode;

		String message = context.getString(needsToUpdate ? R.string.update_message : R.string.message);
		// The strings carry an [app_name] placeholder, filled with this pack's name.
		message = message.replace("[app_name]", context.getString(R.string.app_name));

		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, Main.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating an existing channel again changes nothing, so this runs on every alarm.
		nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name),
				NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(R.drawable.icon)
				.setContentTitle(context.getString(needsToUpdate ? R.string.title_update : R.string.title))
				.setContentText(message)
				.setContentIntent(open)
				.setAutoCancel(true)
				.build();
		nm.notify(NOTIFICATION_ID, notification);

		SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		// The time is written before startNextAlarm reads it, so the next alarm comes a day after
		// this one. commit() writes it synchronously.
		pref.edit().putLong("last_notify_time", System.currentTimeMillis()).commit();
		startNextAlarm(context);
	}
}
