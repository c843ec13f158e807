package app.res.ids;

import com.jalrobex.mysong_version.R;

/**
 * The app's own view ids in a song row.
 */
public final class ViewIds {
    public static final int imageView = R.id.imageView;
    public static final int ib_play_circle_menu = R.id.ib_play_circle_menu;
    public static final int vumeter = R.id.vumeter;
    public static final int ib_fav = R.id.ib_fav;
    public static final int liner_mucis_view = R.id.liner_mucis_view;
    public static final int ads_in_adapter = R.id.ads_in_adapter;
    public static final int adView1 = R.id.adView1;
    public static final int adView2 = R.id.adView2;
    public static final int adView3 = R.id.adView3;
    public static final int title = R.id.title;
    public static final int artist = R.id.artist;
    public static final int duration = R.id.duration;
    public static final int ib_play_circle = R.id.ib_play_circle;
    public static final int content = R.id.content;
}
