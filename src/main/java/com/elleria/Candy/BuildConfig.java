package com.elleria.Candy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
