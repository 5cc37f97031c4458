package com.melvinor.common;

/**
 * Named by AppInterface; the main app, which implements AppInterface, holds its members.
 */
public class Configuration {
}
