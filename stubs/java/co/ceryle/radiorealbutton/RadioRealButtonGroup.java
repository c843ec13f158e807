/*
 * Stand-in for the RadioRealButton library's group (no registry serves it here): a horizontal row of its
 * buttons.
 */
package co.ceryle.radiorealbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RadioRealButtonGroup extends LinearLayout {
    public RadioRealButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
