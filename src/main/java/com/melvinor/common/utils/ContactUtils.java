/*
 * Static helpers that query the Android contacts provider through the context's ContentResolver.
 * They map a contact id to an email or a preferred phone number, and map a phone number, an email
 * or an exact display name back to a contact. The finders return null when nothing is found, and
 * the id variants turn that into -1. Each helper closes the cursor it opens. Two pure string
 * helpers shorten display names.
 */
package com.melvinor.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.text.TextUtils;

import com.melvinor.common.Logger;
import com.melvinor.common.contacts.ContactDetails;

import java.util.ArrayList;
import java.util.List;

public class ContactUtils {

	/**
	 * Returns the address from the first email row for the contact, in the provider's default
	 * order. It returns null when there are no rows or no cursor.
	 */
	public static String getEmail(Context context, long contactId) {
		String retVal = null;

		Cursor emailCur = context.getContentResolver().query(
				Email.CONTENT_URI,
				null,
				Email.CONTACT_ID + "=" + contactId, null, null);

		if (emailCur != null) {
			int emailIndex = emailCur.getColumnIndex(Email.DATA);
			if (emailCur.moveToFirst()) {
				retVal = emailCur.getString(emailIndex);
			}
			emailCur.close();
		}
		return retVal;
	}

	/**
	 * Collects every number, inserting mobile numbers at the front and others at the back, then
	 * returns the head of the list. Example: rows home A, mobile B, mobile C give [C, B, A], so C
	 * is returned. With no mobile number, the first row wins.
	 */
	public static String getPhoneNumber(Context context, long contactId) {
		List<String> contactNums = new ArrayList<String>();

		Cursor pCur = context.getContentResolver().query(
				Phone.CONTENT_URI, 
				null, 
				Phone.CONTACT_ID + "=" + contactId, null, null);

		if(pCur!=null){
			int phoneIndex = pCur.getColumnIndex(Phone.NUMBER);
			int phoneTypeIndex = pCur.getColumnIndex(Phone.TYPE);
			while (pCur.moveToNext()) {
				String number = pCur.getString(phoneIndex);
				int phoneType = pCur.getInt(phoneTypeIndex);
				if(Phone.TYPE_MOBILE==phoneType){
					contactNums.add(0, number);
				}else{
					contactNums.add(number);
				}
			}
			pCur.close();
		}
		if(!contactNums.isEmpty())return contactNums.get(0);
		return null;
	}

	/**
	 * Keeps the first word plus the initial of the next one: 'Ab Cd' becomes 'Ab C.' and 'Ab '
	 * becomes 'Ab'. A name without a space is returned unchanged, and a null name throws.
	 */
	public static String getShortContactName(String contactName) {
		String retVal = contactName;
		int ind = retVal.indexOf(' ');
		if(-1!=ind){
			if(ind+1>=retVal.length()){
				retVal = retVal.substring(0, ind);
			}else{
				retVal = retVal.substring(0, ind+2)+".";
			}
		}

		return retVal;
	}
	
	public static String getContactFirstName(String contactName) {
		String retVal = contactName;
		int ind = retVal.indexOf(' ');
		if(-1!=ind){
			retVal = retVal.substring(0, ind);
		}
		return retVal;
	}

	public static ContactDetails findContactByPhoneNumber(Context context, String address) {
		ContactDetails retVal = null;

		if (!TextUtils.isEmpty(address)) {
			// Numbers longer than 9 digits are matched on their last 9 digits only.
			String lookUpNum = address;
			final int length = lookUpNum.length();
			// Length counts characters, not digits: '+15551234567' (12 characters) becomes
			// '551234567'.
			if (length > 9) {
				lookUpNum = lookUpNum.substring(length - 9, length);
			}

			Uri phoneLookupUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(lookUpNum));
			final String[] projection = new String[] {
					PhoneLookup._ID,
					PhoneLookup.DISPLAY_NAME,
					PhoneLookup.PHOTO_ID
			};

			Cursor phoneCursor = context.getContentResolver().query(
					phoneLookupUri,
					projection,
					null,
					null,
					null);

			if(phoneCursor!=null){
				// Columns are read by position, so indices 0 to 2 must follow the projection
				// order, and only the first matching contact is used.
				if(phoneCursor.moveToFirst()){
					retVal = new ContactDetails();
					retVal.setContactId(phoneCursor.getLong(0));
					retVal.setName(phoneCursor.getString(1));
					retVal.setPhotoId(phoneCursor.getLong(2));
				}
				phoneCursor.close();
			}
		}

		return retVal;
	}

	public static long findContactIdByPhoneNumber(Context context, String address) {
		long retVal = -1;
		ContactDetails cd = findContactByPhoneNumber(context, address);
		if(cd!=null)retVal = cd.getContactId();
		return retVal;
	}
	
	/**
	 * Takes the first row's number as the default, then scans only the rows after it and switches
	 * to the first mobile number found.
	 */
	public static String findContactAddress(Context context, long id) {
		String retVal = null;
		Cursor c = context.getContentResolver().query(
				Phone.CONTENT_URI,
				new String[]{Phone.NUMBER,Phone.TYPE},
				Phone.CONTACT_ID+"="+id,
				null,
				null);
		if(c!=null){
			if(c.moveToFirst())retVal = c.getString(0);
			while(c.moveToNext()){
				if(Phone.TYPE_MOBILE==c.getInt(1)){
					retVal = c.getString(0);
					break;
				}
			}
			c.close();
		}
		Logger.l("findContactAddress : "+id+"="+retVal);
		
		return retVal;
	}

	/**
	 * Scans every email row in the provider, not one contact's, and compares addresses
	 * case-sensitively. The loop does not stop on a match, so the last matching row supplies the
	 * id, and only the contact id is set.
	 */
	public static ContactDetails findContactByEmail(Context context, String address) {
		ContactDetails retVal = null;
		if (address == null || address.isEmpty()) {
			return retVal;
		} else {
			boolean contactFound = false;
			ContentResolver cr = context.getContentResolver();
			Cursor cur = cr.query(Email.CONTENT_URI, null, null, null, null);

			if (!contactFound && cur != null) {
				final int columnIndex = cur.getColumnIndex(Email.DATA);
				final int contactIdIndex = cur.getColumnIndex(Email.CONTACT_ID);
				while (cur.moveToNext()) {
					final String email = cur.getString(columnIndex);
					if (address.equals(email)) {
						contactFound = true;
						retVal = new ContactDetails();
						retVal.setContactId(cur.getLong(contactIdIndex));
					}
				}

				cur.close();
			} else if (cur == null) {
				return retVal;
			}
		}

		return retVal;
	}

	public static long findContactIdByEmail(Context context, String address) {
		long retVal = -1;
		ContactDetails cd = findContactByEmail(context, address);
		if(cd!=null)retVal = cd.getContactId();
		return retVal;
	}

	/**
	 * Matches the exact display name through a bound selection argument and takes the first row's
	 * id. Any exception thrown during the query leaves the result at -1.
	 */
	public static long findContactIdByName(Context context, String name) {
		long id = -1;
		if(!TextUtils.isEmpty(name)){
			try {
				ContentResolver cr = context.getContentResolver();
				Cursor c = cr.query(Contacts.CONTENT_URI, new String[]{Contacts._ID}, Contacts.DISPLAY_NAME+"=?",new String[]{name}, null);
				if(c!=null){
					if(c.moveToFirst()){
						id = c.getLong(0);
					}
					c.close();
				}
			} catch (Exception e) {
			}
		}
		return id;
	}
	
	/**
	 * Logs each column of the cursor's current row as name=value, so the cursor must already be
	 * positioned on a row.
	 */
	public static void printCursor(Cursor c) {
		for(int i=0;i<c.getColumnCount();i++){
			Logger.l(c.getColumnName(i)+"="+c.getString(i));
		}
	}
}
