package com.melvinor.common;

import android.app.PendingIntent;
import android.os.Bundle;

import com.facebook.android.Facebook;
import com.melvinor.common.contacts.ContactsManager;
import com.melvinor.common.data.Pop;
import com.melvinor.common.data.PopMessage;
import com.melvinor.common.data.PopsLockManager;
import com.melvinor.common.services.ServiceManager;

import java.util.ArrayList;

/**
 * Central access point that shared code uses to reach the host app's message log, pops lists,
 * object store, managers and caches.
 */
public interface AppInterface {

	/**
	 * Keys for putObject, getObject and clearObject. They live in one shared namespace, so each
	 * string has to stay distinct.
	 */
	public static final String OBJ_LAST_PACK = "last_pack";
	public static final String OBJ_IGNORE_SERVICE_STATS = "ignore_service_stats";
	
	public static final String OBJ_AUTH_MESSAGE_DELETE_ID = "auth_message_delete_id";
	public static final String OBJ_AUTH_SMS_VERIFIED = "auth-sms-verified";

	/**
	 * Codes 0 to 3, intended for buildAlarmOperation. Keep them distinct, or two alarm operations
	 * share a code.
	 */
	public static final int ALARM_CODE_FACEBOOK = 0;
	public static final int ALARM_CODE_TWITTER = 1;
	public static final int ALARM_CODE_CHECK_FOR_PACK_UPDATE = 2;
	public static final int ALARM_NOTIFY_ON_FACEBOOK_CONNECT = 3;

	/**
	 * Add a message to pops communication log
	 * 
	 * @param message
	 */
	void addMessage(PopMessage message);

	/**
	 * Return the message log of pops
	 * 
	 */
	public PopMessageLog getPopMessageLog();

	/**
	 * Get the partner id of the application
	 * 
	 * @return partner id
	 */
	public int getPartnerId();

	/**
	 * checks is there is application with collisions with this app
	 * 
	 * @return true if app has colliding applications
	 */
	public boolean hasCollidingApps();

	/**
	 * return the application configuration
	 * 
	 * @return the configuration object of the application
	 */
	public Configuration getConfiguration();

	/**
	 * Mark message as seen or not seen by client
	 * 
	 * @param messageId
	 *            the message id
	 * @param seen
	 *            true if message is seen otherwise unseen
	 */
	public void markMessageAsSeen(long messageId, boolean seen);

	/**
	 * Update databases with partner id if it is needed.
	 * 
	 * @param partnerId
	 *            the partner id
	 */
	public void updateInstalledPartnerId(int partnerId);

	/**
	 * Return the last time that the SMS receiver was invoked
	 */
	public long getLastSMSReceiverTime();

	/**
	 * Add the pop to my pops list.
	 * 
	 * @param pop
	 *            the original pop object
	 * @return the new pop id of the user's pops
	 */
	public long addToMyPops(Pop pop);

	/**
	 * Check if message id is a pop out message of one of my pops
	 * 
	 * @param messageId
	 *            the message id
	 * @return true if it is a pop out message
	 */
	boolean isPopOutMessage(long messageId);

	/**
	 * Return the number of pop out messages received from friends that
	 * haven't been seen yet
	 * 
	 * @return the unseen pop out message count
	 */
	public int getUnseenPopOutMessageCount();

	/**
	 * Return true if this is my pop
	 * 
	 * @param popId
	 *            the pop to test
	 * @return true if its my pop
	 */
	public boolean isMyPop(int popId);

	/**
	 * Delete popId from my pops list
	 * 
	 * @param popId
	 *            the pop id to delete
	 */
	public void removeFromMyPops(int popId);

	/**
	 * Get a pop from my pops list
	 * 
	 * @param popId
	 *            the pop id to get
	 * @return pop object
	 */
	public Pop getMyPop(int popId);

	/**
	 * Get all my pops
	 * 
	 * @return array of Pops
	 */
	public ArrayList<Pop> getMyPops();

	/**
	 * Here we will save all the message and information needed We will do here
	 * all the needed processing for this message and than we will remove the
	 * bundle data object
	 * 
	 * @param data
	 *            the message data
	 */
	public void handleNewPopOut(Bundle data);

	/* LESS needed functionality */

	public boolean isPopLiked(int popId);

	/**
	 * isLiked true marks the pop as liked and false unmarks it; isPopLiked reads the result back.
	 */
	public void markLikedPop(int popId, boolean isLiked);

	/**
	 * Upload a pop out message for the given pop
	 */
	public void uploadPopOut(PopMessage baseMessage, Pop pop,
			String previewFilePath);

	/**
	 * Notify the user interface about an unseen pop out message
	 */
	public void notifyUnseenPopOut(PopMessage message);

	/**
	 * Stores value under key in the shared object store. A listener registered for that key
	 * through setObjectChangeListener is the hook for reacting to changes.
	 */
	public void putObject(String key, Object value);

	/**
	 * Returns whatever was stored under key, as a plain Object, so callers cast it to the type
	 * they put in.
	 */
	public Object getObject(String key);

	/**
	 * Clears the entry for key; later reads go through getObject.
	 */
	public void clearObject(String key);

	/**
	 * Callback that receives the key and the value of a changed object-store entry.
	 */
	public interface OnObjectValueChangedListener {
		public void onObjectValueChanged(String key, Object value);
	}

	/**
	 * Registers listener against one key only; changes to other keys are not its concern.
	 */
	public void setObjectChangeListener(String key,
			OnObjectValueChangedListener listener);

	/**
	 * Resolves a string by its resource id.
	 */
	public String getStr(int stringId);

	/**
	 * pause true enters pause mode, false leaves it.
	 */
	public void notifyOnPauseMode(boolean pause);

	/**
	 * resultCode is passed back to whichever caller started account activation.
	 */
	public void returnFromAccActivationToCaller(int resultCode);

	/**
	 * Maps a message to the id of its contact.
	 */
	public long getContactId(PopMessage message);

	/**
	 * Called once setup has finished.
	 */
	public void onSetupDone();

	/**
	 * Announces a new pack with its name, description, thumbnail URL and download URL.
	 */
	public void notifyOnNewPack(String packName, String packDescription,
			String strThumbUrl, String downloadUrl);

	public ContactsManager getContactsManager();

	public ImageCacher createImageCacher();

	/**
	 * alarmCode is expected to be one of the ALARM_* codes above.
	 */
	public PendingIntent buildAlarmOperation(int alarmCode);

	/**
	 * authenticated is true when authentication succeeded.
	 */
	public void notifyOnAuthResult(boolean authenticated);

	public void setUnseenMessage(PopMessage message);

	public ServiceManager getServiceManager();

	public PreviewCache getPreviewCache();

	public Facebook getFacebook();

	public PopsLockManager getPopsLockManager();

}
