/*
 * Keeps none of the songs, context or listener it receives, and getCount returns 0, so a ViewPager
 * using this adapter shows no pages.
 */
package com.jalrobex.mysong_version.m_main_files;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.jalrobex.mysong_version.m_sup_files.Song;

import java.util.List;

class SectionPagerAdapter extends PagerAdapter {
    public SectionPagerAdapter(List<Song> songs, Context context, PageEventListener pageEventListener) {
        LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
