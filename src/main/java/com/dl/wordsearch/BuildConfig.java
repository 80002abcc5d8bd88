package com.dl.wordsearch;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
