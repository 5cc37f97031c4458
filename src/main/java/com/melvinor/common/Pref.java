package com.melvinor.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.melvinor.common.utils.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Static wrapper around one private SharedPreferences file plus the key names stored in it. The
 * nested classes only group key strings.
 */
public class Pref {

	public static class InstallParams {
		public static final String UTM_CAMPAIGN = "utm_campaign";
		public static final String UTM_TERM = "utm_term";
		public static final String UTM_CONTENT = "utm_content";
		public static final String INSTALL_TIME = "install_time";
		public static final String REFERRER = "referrer";
		public static final String INITIAL_PACK = "initial_pack";
		
	}

	public static class Server {
		public static final String LAST_SERVER_MESSAGE = "last_server_message";

	}

	public static class Like {
		public static final String LIKED_POPS = "liked_pops";
		public static final String IS_LIKING_POPS = "is_liking_pops";
		public static final String SEEN_RATE_US = "seen_rate_us";
	}

	public static class Email {

		public static class Gmail {

			public static final String GMAIL_PASSWORD = "gmail_password";
			public static final String GMAIL_USERNAME = "gmail_username";
			public static final String GMAIL_LOGIN_USING_2STEP_AUTH = "gmail_login_using_2step_auth";

		}

		public static class Hotmail {

			public static final String HOTMAIL_PASSWORD = "hotmail_password";
			public static final String HOTMAIL_USERNAME = "hotmail_username";

		}

	}

	public static class Setup {

		/**
		 * The stored string is what matters. Renaming the constant is harmless, but changing the
		 * string makes values already saved under the old key unreachable. This applies to every
		 * key here.
		 */
		public static final String SETUP_DONE = "setup_done_2";

		public static final String POPOUT_FIRST_TIME = "popout_first_time";

		public static final String ACTIVAT_TOP_SERVICES = "activate_top_services";

		public static final String FIRST_TIME_VIDEO = "first_time_video_explenation";

		public static final String THIRD_PARTY_APPS_HANDLED = "third_party_apps_handled";

		public static final String BETA_FIRST_TIME = "beta_first_time";

		public static final String ONE_TIME_MORE_ACTIVATIONS_SERVICES = "onr_time_more_activation_services";

		public static final String PHONE_NUMBER_ADDED = "phone_number_added";

	}

	public static class PopsGallery {
		public static final String FIRST_TIME_POP_GALLERY = "pops_gallery_first_time";
	}

	public static class Featured {

		public static final String FEATURED_PACKS = "featured_packs";

	}

	public static class Intro {
		public static final String SHOW_INTRO = "show_intro";
		public static final String FIRST_RUN_FROM_INTRO = "first_run_from_intro";
		public static final String INITIAL_LOG_POPULATED = "initial_log_populated";
	}

	public static class Facebook {
		public static final String LAST_SET_FACEBOOK_SHARE_TIME = "last_set_facebook_share_time";
		public static final String FIRST_FACEBOOK_LOGIN = "first_facebook_login";
		public static final String FRIENDS_LIST_CACHE = "friends_list_cache";

	}

	public static class DeviceProperties {

		public static final String DEVICE_ID = "device_id";

		public static final String RESOLUTION_ID = "resolution_id";

		public static final String USER_ID = "user_id";

	}

	public static class Lock {

		public static final String INVITED_FRIENDS = "invited_friends";

		public static final String POP_UNLOCK_TYPES = "pop_uplock_types";

	}

	public static class Update {

		public static final String NEW_PACKS = "new_packs";

		public static final String VERSION_CODE = "version_code";

		public static final String SHOW_WHATS_NEW = "show_whats_new_message";

		public static final String URL = "url";

		public static final String LAST_CHECK_FOR_NEW_PACK = "last_check_for_new_pack";

		/**
		 * Same string as UpdateManager.LAST_UPDATE_TIME, so both names read and write one stored
		 * value.
		 */
		public static final String LAST_UPDATE_TIME = "last_update_time";
	}

	public static class UpdateManager {

		public static final String LAST_PACKAGES_COUNT = "last_packages_count";

		public static final String LAST_UPDATE_TIME = "last_update_time";
	}

	public static class Rating {

		/**
		 * Same string as PopsSettings.Rating.SHOW_RATING_DIALOG; both refer to one stored value.
		 */
		public static final String SHOW_RATING_DIALOG = "show_rating_dialog";

		public static final String PREVIEW_BOUNS_POP = "preview_bouns_pop";

		public static final String WAIT_FOR_USER_MARKET_RATING = "wait_for_user_market_rating";

	}

	public static class PopsSettings {
		// =============== Settings KEYS =================== //

		public static final String POP_DIMISS_TIME = "pop_dismiss_time";

		public static final String NEW_CONTENT_ENABLED = "notifications_enabled";

		public static final String POPS_SOUND = "sound";

		public static final String VIBRATE = "vibrate";

		public static final String PRIVACY = "_privacy_enabled";

		public static final String OPEN_SCREEN_POPS = "on_screen_pops";

		public static final String BLOCK_POP_OUT = "block_pop_out";

		public static final String FIRST_SETALL_FROM_SHUFFLE = "first_setall_from_shuffle";

		public static final String INFORM_FRIENDS_ON_SET = "infrom_friends_on_set";

		public static final String AUTO_SHARE = "facebook_share";

		public static final String NOTIFICATION_CONTENT = "notification_content";

		public static final String NOTIFICATION_CONTENT_TIMING = "notification_content_timing";

		public static final String PAUSE_MODE_START_TIME = "pause_mode_start_time";

		public static final String PAUSE_MODE_END_TIME = "pause_mode_end_time";

		public static final int NOTIFICATION_CONTENT_SHOW = 0;

		public static final int NOTIFICATION_CONTENT_HIDE = 1;

		public static final int NOTIFICATION_CONTENT_TIMING_START = 0;

		public static final int NOTIFICATION_CONTENT_TIMING_END = 1;

		public static class Shuffle {

			public static final String SHUFFLE_ENABLED = "shuffle_pops";

		}

		public static class Signature {

			public static final String SIGNATURE_ENABLE = "sms_signature_enable";

			public static final String SIGNATURE_USER = "sms_signature_user";

			public static final String DEFAULT_SIGNATURE = "sms_signature";

		}

		public static class SleepMode {

			public static final String SLEEP_MODE_ENABLE = "sleep_mode_enable";

			public static final String SLEEP_MODE_ENABLE_NOTIFICAION = "sleep_mode_notification";

			public static final String SLEEP_MODE_ENABLE_NOTIFICATION_IN_APP = "sleep_mode_notification_in_app";

			public static final String SLEEP_MODE_FROM_HOUR = "sleep_mode_from_h";

			public static final String SLEEP_MODE_FROM_MINUTES = "sleep_mode_from_m";

			public static final String SLEEP_MODE_TO_HOUR = "sleep_mode_to_h";

			public static final String SLEEP_MODE_TO_MINUTES = "sleep_mode_to_m";

		}

		public static class Rating {

			public static final String SHOW_RATING_DIALOG = "show_rating_dialog";

			public static final String GIFT_POP_POSITION_IN_GALLERY = "gift_pop_position_in_gallery";

			public static final String CHECK_FOR_USER_MARKET_RATING = "check_for_user_market_rating";

		}
	}

	public static class Notification {

		public static final String SHOW_UPDATES = "show_updates";

		public static final String SHOW_NOTIFICATIONS = "show_notifications";

		public static final String NOTIFICATION_LOG_FILTER = "notification_log_filter";

	}
	
	public static class User {
		public static final String IS_REGISTERED = "is_registered";
		public static final String PRIMARY_EMAIL = "primary_email";

		public static final String REGISTER_TYPE = "register_type";
		
		public static final String USER_NAME = "user_name";
	}

	public static class Player {

		public static final String SHOW_FIRST_TIME_PLAYER_CONTROL = "show_first_time_player_control";

		public static final String PLAYER_HINT_CANCELLED = "player_hint_cancelled";

		public static final String PLAYER_POP_COUNT = "player_pop_count";

	}

	public static class Guide {

		public static final String POP_IN_SET_BALLON_COUNT = "pop_in_set_ballon_count";

		public static final String POP_REPLY_BALLON_COUNT = "pop_reply_ballon_count";

		public static final String SMS_APP_ALERT_SHOW_AGAIN_COUNT = "sms_app_alert_show_again_count";

		public static final String SHOW_SET_GUIDE = "show_set_guide";

		public static final String SHOW_POPOUT_GUIDE = "show_popout_guide";

		public static final String SHOW_POPOUT_SEND_GUIDE = "show_popout_send_guide";

		public static final String SHOW_CONTACT_PICK_GUIDE = "show_contact_pick_guide";

		public static final String SHOW_GALLERY_GUIDE = "show_gallery_guide";

		public static final String SHOW_INFORM_FRIENDS_ON_SET_COUNT = "show_infrom_friends_on_set_count";

	}

	public static class DeustchDialog {

		public static final String DEUTSCHE_GIFT_SHOWN = "deutsche_gift_dialog";

		public static final String ATNT_UPDATE_LAST_SHOW_TIME = "atnt_updatE_last_show_time";
	}

	/**
	 * Represents an easy API to storing permanently data in the application
	 * preferences storage container
	 */
	private static final String PREF_NAME = "com.melvinor";
	private static SharedPreferences sPref;
	/**
	 * Password for key derivation. encrypt and decrypt must use the same characters, or stored
	 * encrypted values stop decrypting.
	 */
	private static final char[] SOD = { 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R' };

	public static class Counters {

		public static final String PACKS_SCREEN_SEEN_COUNT = "packs_screen_seen_count";

	}

	public static class Eula {

		public static final String EULA_ACCEPTED = "eula_accepted";

	}

	public static class Data {
		public static final String CUSTOM_POP_ID = "custom_pop_id";
	}

	public static class Stats {

		public static class Install {

			public static final String FIRST_TIME = "first_time_2";

			public static final String PREV_VERSION_CODE = "prev_version_code";

			public static final String START_PAGE_COUNT = "start_page_count";

		}

		public static final String LAST_KEEP_ALIVE_TIME = "last_keep_alive_time";

		public static final String SET_COUNTER = "set_counter";

		public static final String POP_COUNTER = "pop_counter";

	}

	public static class SMS {

		public static final String LAST_NEW_SMS_TIME = "last_new_sms_time";

	}

	public static class AccessibilityService {

		public static final String ACCESSIBILITY_GRANTED = "accessibility_granted_2";

		public static final String FIRST_ACCESSIBILITY_GRANTED = "first_accessibility_granted_2";

		public static final String ACTIVATION_CALLER = "activation_caller";

		public static final String ACTIVATE_SERVICE_NAME = "activate_service_name";

		public static final String ACTIVATE_FB_JSON = "activate_fb_json";

	}

	/**
	 * Must run before any other method here; until then sPref is null and every getter or setter
	 * throws NullPointerException.
	 */
	public static void init(Context context) {
		sPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Start batch sets of preferences. call commit() whe finished.
	 */
	public static Editor startBatchSets() {
		// Changes made on the returned editor persist only after the caller commits them.
		return sPref.edit();
	}

	/**
	 * Sets a string in preferences
	 * 
	 * @param prefEditor
	 *            the editor object given by start batch sets. You calls commit
	 *            when finish
	 */
	public static void setPrefString(Editor prefEditor, String key, String value) {
		// Key and value both go to the log at info level. This holds for every plain setter here.
		Logger.l(Log.INFO, "setPrefString " + key + "=" + value);
		prefEditor.putString(key, value);
	}

	/**
	 * Sets a long in preferences
	 * 
	 * @param prefEditor
	 *            the editor object given by start batch sets. You calls commit
	 *            when finish
	 */
	public static void setPrefLong(Editor prefEditor, String key, long value) {
		Logger.l(Log.INFO, "setPrefLong " + key + "=" + value);
		prefEditor.putLong(key, value);
	}

	/**
	 * Sets an boolean in preferences
	 * 
	 * @param prefEditor
	 *            the editor object given by start batch sets. You calls commit
	 *            when finish
	 */
	public static void setPrefBoolean(Editor prefEditor, String key,
			boolean value) {
		Logger.l(Log.INFO, "setPrefBoolean " + key + "=" + value);
		prefEditor.putBoolean(key, value);
	}

	/**
	 * Sets an integer in preferences
	 * 
	 * @param prefEditor
	 *            the editor object given by start batch sets. You calls commit
	 *            when finish
	 */
	public static void setPrefInt(Editor prefEditor, String key, int value) {
		Logger.l(Log.INFO, "setPrefInt " + key + "=" + value);
		prefEditor.putInt(key, value);
	}

	/**
	 * Stores a string to the application preferences
	 * 
	 * @param key
	 *            the string key name
	 * @param value
	 *            the string value
	 */
	public static void setPrefString(String key, String value) {
		// Commits right away. For many values, the startBatchSets editor saves one commit per
		// value.
		Logger.l(Log.INFO, "setPrefString " + key + "=" + value);
		Editor editor = sPref.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Stores an encrypted string to the application preferences
	 * 
	 * @param context
	 *            the context
	 * @param key
	 *            the string key name
	 * @param value
	 *            the string value
	 * @return false, with nothing stored, when the key or the value could not be encrypted
	 */
	public static boolean setPrefStringEnc(Context context, String key,
			String value) {
		// Both the key and the value are encrypted. Encryption is deterministic for a given
		// device, since the password, salt and iteration count are fixed, so the same key always
		// yields the same stored name. getPrefStringEnc depends on that to find it again.
		String encKey = encrypt(context, key);
		String encValue = encrypt(context, value);
		if (encKey == null || encValue == null) {
			return false;
		}
		setPrefString(encKey, encValue);
		return true;
	}

	/**
	 * Stores a long to the application preferences
	 * 
	 * @param key
	 *            the long key name
	 * @param value
	 *            the long value
	 */
	public static void setPrefLong(String key, long value) {
		Logger.l(Log.INFO, "setPrefLong " + key + "=" + value);
		Editor editor = sPref.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * Stores a boolean to the application preferences
	 * 
	 * @param key
	 *            the boolean key name
	 * @param value
	 *            the boolean value
	 */
	public static void setPrefBoolean(String key, boolean value) {
		Logger.l(Log.INFO, "setPrefBoolean " + key + "=" + value);
		Editor editor = sPref.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * Stores an int to the application preferences
	 * 
	 * @param key
	 *            the int key name
	 * @param value
	 *            the int value
	 */
	public static void setPrefInt(String key, int value) {
		Logger.l(Log.INFO, "setPrefInt " + key + "=" + value);
		Editor editor = sPref.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * Gets a string from the preferences containers
	 * 
	 * @param key
	 *            the string key name
	 */
	public static String getPrefString(String key) {
		// Missing keys give null.
		return sPref.getString(key, null);
	}

	/**
	 * Gets a string from the preferences container Considers an enrypted string
	 * 
	 * @param context
	 *            the context
	 * @param key
	 *            the string key name
	 */
	public static String getPrefStringEnc(Context context, String key) {
		// The key is re-encrypted to rebuild the stored name. If ANDROID_ID has changed since the
		// value was stored, the salt differs and the lookup finds nothing.
		String ret = getPrefString(encrypt(context, key));
		if (ret != null) {
			// decrypt returns null on any failure, so null here means either absent or
			// undecryptable.
			ret = Pref.decrypt(context, ret);
		}
		// Only presence is logged, never the decrypted value.
		Logger.l("getPrefStringEnc: " + (ret != null ? "found" : "null"));
		return ret;
	}

	/**
	 * Gets a boolean from the preferences containers
	 * 
	 * @param key
	 *            the boolean key name
	 */
	public static boolean getPrefBoolean(String key) {
		// Missing keys read as false.
		return sPref.getBoolean(key, false);
	}

	public static boolean getPrefBoolean(String key, boolean defValue) {
		return sPref.getBoolean(key, defValue);
	}

	/**
	 * Gets a long from the preferences containers
	 * 
	 * @param key
	 *            the long key name
	 */
	public static long getPrefLong(String key) {
		// Missing keys read as -1, so a stored -1 cannot be told apart from an absent value.
		return sPref.getLong(key, -1);
	}

	/**
	 * Gets a int from the preferences containers
	 * 
	 * @param key
	 *            the int key name
	 */
	public static int getPrefInt(String key) {
		// Missing keys read as -1, so a stored -1 is indistinguishable from an absent value.
		return sPref.getInt(key, -1);
	}

	/**
	 * Removes a the value that keeps the key param passed to this function
	 * 
	 * @param key
	 *            the key name
	 */
	public static void remove(String key) {
		Editor editor = sPref.edit();
		editor.remove(key);
		editor.commit();
	}

	/**
	 * Returns Base64 ciphertext, or null if any step throws. A null text is encrypted as zero
	 * bytes rather than rejected.
	 */
	private static String encrypt(Context context, String text) {
		try {
			byte[] dataToEncrypt;
			if (text != null) {
				dataToEncrypt = text.getBytes("utf-8");
			} else {
				dataToEncrypt = new byte[0];
			}

			SecretKeyFactory skf = SecretKeyFactory
					.getInstance("PBEWithMD5AndDES");
			SecretKey key = skf.generateSecret(new PBEKeySpec(SOD));

			Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
			// The salt is this device's ANDROID_ID and the iteration count is 20. Values encrypted
			// on one device therefore do not decrypt on another.
			PBEParameterSpec pbeps = new PBEParameterSpec(android.provider.Settings.Secure
					.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID)
					.getBytes("utf-8"), 20);
			cipher.init(Cipher.ENCRYPT_MODE, key, pbeps);
			return new String(Base64.encode(cipher.doFinal(dataToEncrypt),
					Base64.NO_WRAP), "utf-8");

		} catch (Exception e) {
			Logger.l(e);
		}
		return null;
	}

	/**
	 * Reverses encrypt with the same password, salt and count. A null text is decrypted as zero
	 * bytes. Any failure, such as bad Base64 or padding, is logged and returns null.
	 */
	private static String decrypt(Context context, String text) {
		try {
			byte[] dataToDecrypt;

			if (text != null) {
				// Default decoding accepts both wrapped and unwrapped input, including encrypt's
				// unwrapped output.
				dataToDecrypt = Base64.decode(text, Base64.DEFAULT);
			} else {
				dataToDecrypt = new byte[0];
			}

			SecretKeyFactory skf = SecretKeyFactory
					.getInstance("PBEWithMD5AndDES");
			SecretKey key = skf.generateSecret(new PBEKeySpec(SOD));

			Cipher cipher = Cipher.getInstance("PBEWithMD5AndDES");
			PBEParameterSpec pbeps = new PBEParameterSpec(android.provider.Settings.Secure
					.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID)
					.getBytes("utf-8"), 20);
			cipher.init(Cipher.DECRYPT_MODE, key, pbeps);
			return new String(cipher.doFinal(dataToDecrypt), "utf-8");

		} catch (Exception e) {
			Logger.l(e);
		}
		return null;
	}

}
