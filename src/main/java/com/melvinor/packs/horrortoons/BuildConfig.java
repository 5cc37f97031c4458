package com.melvinor.packs.horrortoons;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
