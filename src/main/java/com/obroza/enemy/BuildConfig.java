package com.obroza.enemy;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
