package com.melvinor.common.contacts;

/**
 * One contact found by ContactUtils: its id, display name and photo id.
 */
public class ContactDetails {

	/**
	 * All fields start at 0 or null until set, and nothing here checks the values.
	 */
	private long mContactId;
	private String mName;
	private long mPhotoId;

	public long getContactId() {
		return mContactId;
	}

	public void setContactId(long contactId) {
		mContactId = contactId;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public long getPhotoId() {
		return mPhotoId;
	}

	public void setPhotoId(long photoId) {
		mPhotoId = photoId;
	}
}
