// Stand-in for Google Cast's com.google.android.gms.cast.CastPresentation: a plain android.app.Presentation
// shown on the display of the stand-in cast device.
package com.google.android.gms.cast;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;

public class CastPresentation extends Presentation {
    public CastPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }
}
