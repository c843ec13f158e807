package com.jalrobex.mysong_version.m_main_files;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog with the given layout and theme, placed by the given gravity and shown with the given window
 * animation. A width or height of 0 makes it full width and as tall as its content.
 */
public class BottomDialog extends Dialog {
    public BottomDialog(Context context, int width, int height, int layout, int theme, int gravity, int animation) {
        // The theme goes to super before setContentView so the layout is inflated with it.
        super(context, theme);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Only a positive value is taken as a size, so 0 or a negative value gives the full width.
        params.width = width > 0 ? width : WindowManager.LayoutParams.MATCH_PARENT;
        params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        window.setAttributes(params);
        // animation is a style resource holding the window's enter and exit animations.
        window.setWindowAnimations(animation);
    }
}
