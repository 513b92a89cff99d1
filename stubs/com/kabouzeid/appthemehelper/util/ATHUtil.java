// Stand-in for the AppThemeHelper library's com.kabouzeid.appthemehelper.util.ATHUtil: resolves a theme attribute
// of the context to a colour.
package com.kabouzeid.appthemehelper.util;

import android.content.Context;
import android.content.res.TypedArray;

public final class ATHUtil {
    public static int resolveColor(Context context, int attr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
