package app.res.ids;

import com.jalrobex.mysong_version.R;

/**
 * The app's own drawable ids, as the song rows use them.
 */
public final class Drawables {
    public static final int fav = R.drawable.fav;
    public static final int unlike = R.drawable.unlike;
    public static final int music_icons = R.drawable.music_icons;
    public static final int pausee = R.drawable.pausee;
}
