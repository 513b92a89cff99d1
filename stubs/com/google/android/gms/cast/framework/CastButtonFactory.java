// Stand-in for Google Cast's com.google.android.gms.cast.framework.CastButtonFactory: points the menu's media route
// item (an androidx MediaRouteActionProvider) at the cast devices of the app's receiver application id.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.core.view.ActionProvider;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.CastMediaControlIntent;

public final class CastButtonFactory {
    public static MenuItem setUpMediaRouteButton(Context context, Menu menu, int menuResourceId) {
        MenuItem item = menu.findItem(menuResourceId);
        if (item == null) {
            throw new IllegalArgumentException("menu doesn't contain a menu item whose ID is " + menuResourceId + ".");
        }
        ActionProvider provider = MenuItemCompat.getActionProvider(item);
        // A menu item without a MediaRouteActionProvider is left unchanged and still returned in
        // this stub, unlike Google Cast, which throws for such an item.
        if (provider instanceof MediaRouteActionProvider) {
            String applicationId = CastContext.getSharedInstance(context).getCastOptions().getReceiverApplicationId();
            ((MediaRouteActionProvider) provider).setRouteSelector(new MediaRouteSelector.Builder()
                    .addControlCategory(CastMediaControlIntent.categoryForCast(applicationId))
                    .build());
        }
        return item;
    }
}
