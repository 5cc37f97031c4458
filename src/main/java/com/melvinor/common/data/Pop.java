/*
 * Plain holder for one pop: two int ids, a name, and the strings naming its playable file and its
 * small and large images. The setters take any value without checks, so each field stays null or 0
 * until it is set.
 */
package com.melvinor.common.data;

/**
 * A pop: its ids, name, the file it plays and its small and large images.
 */
public class Pop {

	private int mId;
	private int mGroupId;
	private String mName;
	private String mFileName;
	private String mSmallImage;
	private String mLargeImage;

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		mId = id;
	}

	public int getGroupId() {
		return mGroupId;
	}

	public void setGroupId(int groupId) {
		mGroupId = groupId;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	public String getFileName() {
		return mFileName;
	}

	public void setFileName(String fileName) {
		mFileName = fileName;
	}

	public String getSmallImage() {
		return mSmallImage;
	}

	public void setSmallImage(String smallImage) {
		mSmallImage = smallImage;
	}

	public String getLargeImage() {
		return mLargeImage;
	}

	public void setLargeImage(String largeImage) {
		mLargeImage = largeImage;
	}
}
