package com.jalrobex.mysong_version.m_main_files;

/**
 * What a tap on a song row asks for, each given the row's position: like, play, stop, its menu, unlike.
 */
public interface PageEventListener {
    void onSongLiked(int position);
    void onSongPlay(int position);
    void onSongStop(int pos);
    void onSongMenu(int pos);
    void onSongUnliked(int pos);

}
