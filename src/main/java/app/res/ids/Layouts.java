package app.res.ids;

import com.jalrobex.mysong_version.R;

/**
 * The app's own layout ids, as the song rows use them.
 */
public final class Layouts {
    public static final int content_list_item = R.layout.content_list_item;
}
