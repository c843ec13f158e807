package com.jalrobex.mysong_version.m_main_files;

/**
 * One promoted app: its title, the URL of its icon and its package id in the store.
 */
public class AppItem {
    private String title;
    private String iconUrl;
    private String packageId;

    /**
     * The values are held as given, nulls included. There are no setters.
     */
    public AppItem(String title, String iconUrl, String packageId) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.packageId = packageId;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPackageId() {
        return packageId;
    }
}
