// Stand-in for the LineColorPicker library's uz.shift.colorpicker.LineColorPicker (a row of colours to pick from).
// The app only declares fields of this type (Fragment_Home) and never finds, creates or calls one, so the
// stand-in is the view type alone.
package uz.shift.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineColorPicker extends View {
    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
