/*
 * Small stand-in for the FancyButtons library (mehdi.sakout.fancybuttons), written for this
 * project; it is not the library itself. A plain TextView: text comes from android:text, clicks
 * come from setOnClickListener and setBackgroundColor is View's.
 */
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FancyButton extends TextView {

    public FancyButton(Context context) {
        super(context);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FancyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
