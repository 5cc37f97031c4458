/*
 * Robolectric tests of ContactUtils run against TestContactsProvider, which is registered under
 * the contacts authority before each test. It holds two contacts: the first has photo id 77, an
 * email, and a home and a mobile number; the second has photo id 0, no email and only a home
 * number. The tests cover reading an email or number by id, finding contacts by number, email or
 * exact name, and shortening names.
 */
package com.melvinor.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.melvinor.common.contacts.ContactDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactUtilsTest {

	/**
	 * Phone type codes as strings, because addContact takes numbers and types in one varargs list
	 * of strings.
	 */
	private static final String HOME = String.valueOf(Phone.TYPE_HOME);
	private static final String MOBILE = String.valueOf(Phone.TYPE_MOBILE);

	private final Application app = RuntimeEnvironment.getApplication();
	private long john;
	private long jane;

	@Before
	public void addContacts() {
		TestContactsProvider provider = Robolectric.setupContentProvider(TestContactsProvider.class,
				ContactsContract.AUTHORITY);
		john = provider.addContact("John Smith", 77, "john@example.com", "031234567", HOME, "0521234567", MOBILE);
		jane = provider.addContact("Jane Doe", 0, null, "0549876543", HOME);
	}

	@Test
	public void readsEmailAndPrefersTheMobileNumber() {
		// The mobile number is chosen over the home number when both exist; a lone home number is
		// returned as it is, and an unknown id gives null.
		assertEquals("john@example.com", ContactUtils.getEmail(app, john));
		assertNull(ContactUtils.getEmail(app, jane));
		assertEquals("0521234567", ContactUtils.getPhoneNumber(app, john));
		assertEquals("0549876543", ContactUtils.getPhoneNumber(app, jane));
		assertEquals("0521234567", ContactUtils.findContactAddress(app, john));
		assertEquals("0549876543", ContactUtils.findContactAddress(app, jane));
		assertNull(ContactUtils.getPhoneNumber(app, 999));
	}

	@Test
	public void findsContactsByPhoneNumberOnTheLastNineDigits() {
		// A number with a country prefix in place of the leading zero still finds the contact
		// stored with the zero-led form; a number with no match and an empty number both give -1.
		ContactDetails found = ContactUtils.findContactByPhoneNumber(app, "+972521234567");
		assertEquals(john, found.getContactId());
		assertEquals("John Smith", found.getName());
		assertEquals(77, found.getPhotoId());
		assertEquals(jane, ContactUtils.findContactIdByPhoneNumber(app, "0549876543"));
		assertEquals(-1, ContactUtils.findContactIdByPhoneNumber(app, "0500000000"));
		assertEquals(-1, ContactUtils.findContactIdByPhoneNumber(app, ""));
	}

	@Test
	public void findsContactsByEmailAndName() {
		assertEquals(john, ContactUtils.findContactByEmail(app, "john@example.com").getContactId());
		assertEquals(john, ContactUtils.findContactIdByEmail(app, "john@example.com"));
		// Email matching is case-sensitive, and name matching needs the whole display name, so a
		// first name alone gives -1.
		assertEquals(-1, ContactUtils.findContactIdByEmail(app, "JOHN@example.com"));
		assertEquals(-1, ContactUtils.findContactIdByEmail(app, ""));
		assertEquals(jane, ContactUtils.findContactIdByName(app, "Jane Doe"));
		assertEquals(-1, ContactUtils.findContactIdByName(app, "Jane"));
	}

	@Test
	public void shortensNames() {
		// A first and last name becomes the first name, the last name's initial and a dot; a
		// trailing space or a single word leaves only the first name.
		assertEquals("John S.", ContactUtils.getShortContactName("John Smith"));
		assertEquals("John", ContactUtils.getShortContactName("John "));
		assertEquals("John", ContactUtils.getShortContactName("John"));
		assertEquals("John", ContactUtils.getContactFirstName("John Smith"));
		assertEquals("John", ContactUtils.getContactFirstName("John"));
	}
}
