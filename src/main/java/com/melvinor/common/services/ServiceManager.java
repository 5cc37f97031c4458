package com.melvinor.common.services;

/**
 * Named by AppInterface; the main app, which implements AppInterface, holds its members.
 */
public class ServiceManager {
}
