/*
 * Stand-in for the RadioRealButton library's button (no registry serves it here): a plain button with
 * the layout's text.
 */
package co.ceryle.radiorealbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class RadioRealButton extends Button {
    public RadioRealButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
