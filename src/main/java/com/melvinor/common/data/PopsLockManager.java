package com.melvinor.common.data;

/**
 * Named by AppInterface; the main app, which implements AppInterface, holds its members.
 */
public class PopsLockManager {
}
