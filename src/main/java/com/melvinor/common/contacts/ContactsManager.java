package com.melvinor.common.contacts;

/**
 * Named by AppInterface; the main app, which implements AppInterface, holds its members.
 */
public class ContactsManager {
}
