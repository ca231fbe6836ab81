package com.pririnex.pyramidjump;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * String table for the texts of the Android dialogs and share intents. It is read once from
 * strings.properties through Gdx.files, so it needs no Android Context; the first
 * getInstance runs in PyramidJumpGame.create(). Android's UI thread reads it as well, so getInstance
 * is synchronized, and the table is never changed after loading.
 */
public final class Localization {
	private static Localization instance = null;
	private final Properties table = new Properties();

	private Localization() {
		try (Reader reader = new InputStreamReader(com.badlogic.gdx.Gdx.files.internal("strings.properties").read(), "UTF-8")) {
			table.load(reader);
		} catch (Exception ex) {
			// The table stays empty, so every lookup answers its own key.
			System.out.println("Error loading strings.properties: " + ex.getLocalizedMessage());
		}
	}

	public static synchronized Localization getInstance() {
		if (instance == null) {
			instance = new Localization();
		}
		return instance;
	}

	/**
	 * Unknown keys come back unchanged and null stays null, so run-time keys such as an offer's
	 * RedeemMessage may also be plain text.
	 */
	public String translate(String key) {
		return key == null ? null : table.getProperty(key, key);
	}

	/**
	 * The same lookup as translate.
	 */
	public String get(String key) {
		return translate(key);
	}
}
