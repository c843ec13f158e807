package com.jalrobex.mysong_version.m_main_files;

import android.content.Context;
import android.view.LayoutInflater;

import com.jalrobex.mysong_version.m_sup_files.Song;

import java.util.List;

/**
 * Builds no pages and keeps none of its arguments. The constructor only gets a LayoutInflater and
 * drops it.
 */
class SectionPagerAdapter extends b.p.a.a_2 {
    public SectionPagerAdapter(List<Song> songs, Context context, PageEventListener pageEventListener) {
        LayoutInflater.from(context);

    }
}
