/*
 * Builds the list of promoted apps once and hands back the shared list in AdManager.apps, so every
 * caller sees the same entries.
 */
package com.jalrobex.mysong_version.m_main_files;

import java.util.ArrayList;

/**
 * The promoted apps. The list is the shared AdManager.apps, filled on the first call.
 */
public class CategoryData {
    /**
     * Each icon URL is this base plus a file name.
     */
    private static final String ICONS = "https://www.example.com/apps/icons/";

    public static ArrayList<AppItem> getItems() {
        // Filled only while the shared list is empty, so repeated calls return the same six
        // entries without adding them again.
        if (AdManager.apps.size() == 0) {
            AdManager.apps.add(new AppItem("Nature Sounds", ICONS + "nature_sounds.png", "com.jalrobex.nature_sounds"));
            AdManager.apps.add(new AppItem("Piano Melodies", ICONS + "piano_melodies.png", "com.jalrobex.piano_melodies"));
            AdManager.apps.add(new AppItem("Ringtones Pack", ICONS + "ringtones_pack.png", "com.jalrobex.ringtones_pack"));
            AdManager.apps.add(new AppItem("Sleep Sounds", ICONS + "sleep_sounds.png", "com.jalrobex.sleep_sounds"));
            AdManager.apps.add(new AppItem("Rain Sounds", ICONS + "rain_sounds.png", "com.jalrobex.rain_sounds"));
            AdManager.apps.add(new AppItem("Classic Ringtones", ICONS + "classic_ringtones.png", "com.jalrobex.classic_ringtones"));
        }
        return AdManager.apps;
    }
}
