/*
 * Serves contacts data to Robolectric tests from an in-memory SQLite database whose columns use
 * ContactsContract's names. Tests fill it through addContact, and query routes each
 * ContactsContract URI path to a table; the write methods change nothing.
 */
package com.melvinor.common.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the device's contacts provider, which Robolectric lacks: contacts, their phones
 * and emails in an in-memory database, under the column names of ContactsContract.
 */
public class TestContactsProvider extends ContentProvider {

	private SQLiteDatabase mDb;

	@Override
	public boolean onCreate() {
		// create(null) opens an in-memory database that lasts as long as this provider; data1 and
		// data2 are ContactsContract's column names for a phone number and its type, and data1 for
		// an email.
		mDb = SQLiteDatabase.create(null);
		mDb.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, photo_id INTEGER)");
		mDb.execSQL("CREATE TABLE phones (contact_id INTEGER, data1 TEXT, data2 INTEGER)");
		mDb.execSQL("CREATE TABLE emails (contact_id INTEGER, data1 TEXT)");
		return true;
	}

	/**
	 * Returns the new contact's row id. phones must hold an even number of strings, each number
	 * followed by its numeric type, e.g. a number then "2" for mobile; otherwise parseInt or the
	 * read of i + 1 throws.
	 */
	public long addContact(String name, long photoId, String email, String... phones) {
		ContentValues contact = new ContentValues();
		contact.put("display_name", name);
		contact.put("photo_id", photoId);
		long id = mDb.insert("contacts", null, contact);
		if (email != null) {
			ContentValues row = new ContentValues();
			row.put("contact_id", id);
			row.put("data1", email);
			mDb.insert("emails", null, row);
		}
		// phones alternate number and type
		for (int i = 0; i < phones.length; i += 2) {
			ContentValues row = new ContentValues();
			row.put("contact_id", id);
			row.put("data1", phones[i]);
			row.put("data2", Integer.parseInt(phones[i + 1]));
			mDb.insert("phones", null, row);
		}
		return id;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String path = uri.getPath();
		// This branch ignores projection, selection and sort order and always returns _id,
		// display_name and photo_id; a contact with two matching numbers comes back twice.
		if (path.startsWith("/phone_lookup/")) {
			// a phone lookup matches stored numbers that end with the looked-up digits
			return mDb.rawQuery("SELECT c._id, c.display_name, c.photo_id FROM contacts c JOIN phones p"
					+ " ON p.contact_id = c._id WHERE p.data1 LIKE ?", new String[] { "%" + uri.getLastPathSegment() });
		}
		// Any path other than the phone and email data paths, such as the contacts path, reads the
		// contacts table.
		String table = path.equals("/data/phones") ? "phones" : path.equals("/data/emails") ? "emails" : "contacts";
		return mDb.query(table, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
