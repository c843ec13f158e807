package com.jalrobex.mysong_version.m_main_files;

/**
 * Callbacks for page scrolling and for tab selection, each given a position.
 */
public interface PageEventListener {
    void onPageScrolled(int position);
    void onPageChanged(int position);
    void onTabUnselected(int pos);
    void onTabReselected(int pos);
    void onTabSelected(int pos);

}
