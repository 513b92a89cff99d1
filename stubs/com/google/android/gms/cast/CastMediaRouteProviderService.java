// Stand-in for the cast route discovery that Google Play services runs on a device: a media route provider service
// (declared in the manifest with the action android.media.MediaRouteProviderService) that offers each presentation
// display of the host as a cast device of the receiver application ids the app's route selectors ask for.
package com.google.android.gms.cast;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouteProviderService;
import androidx.mediarouter.media.MediaRouter;

import java.util.ArrayList;
import java.util.List;

public class CastMediaRouteProviderService extends MediaRouteProviderService {
    @Override
    public MediaRouteProvider onCreateMediaRouteProvider() {
        return new DisplayRouteProvider(this);
    }

    static class DisplayRouteProvider extends MediaRouteProvider implements DisplayManager.DisplayListener {
        private final DisplayManager displayManager;
        private final List<String> castCategories = new ArrayList<>();

        DisplayRouteProvider(Context context) {
            super(context);
            displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
            displayManager.registerDisplayListener(this, getHandler());
        }

        @Override
        public void onDiscoveryRequestChanged(MediaRouteDiscoveryRequest request) {
            castCategories.clear();
            if (request != null) {
                for (String category : request.getSelector().getControlCategories()) {
                    if (category.startsWith(CastMediaControlIntent.CATEGORY_CAST + "/")) {
                        castCategories.add(category);
                    }
                }
            }
            publishRoutes();
        }

        private void publishRoutes() {
            MediaRouteProviderDescriptor.Builder descriptor = new MediaRouteProviderDescriptor.Builder();
            if (!castCategories.isEmpty()) {
                IntentFilter filter = new IntentFilter();
                for (String category : castCategories) {
                    filter.addCategory(category);
                }
                // Only presentation displays of the host become routes, and only while the app's
                // selectors ask for at least one cast category, so a host without such a display
                // offers no cast device at all.
                for (Display display : displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)) {
                    CastDevice device = new CastDevice(display.getDisplayId(), display.getName());
                    descriptor.addRoute(new MediaRouteDescriptor.Builder("display:" + display.getDisplayId(), display.getName())
                            .addControlFilter(filter)
                            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                            .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                            .setPresentationDisplayId(display.getDisplayId())
                            .setExtras(device.toBundle())
                            .build());
                }
            }
            setDescriptor(descriptor.build());
        }

        /**
         * The controller does nothing, so selecting one of these routes reaches no device and
         * starts no session, unlike a real cast route, whose selection lets the Cast framework
         * connect to the device.
         */
        @Override
        public RouteController onCreateRouteController(String routeId) {
            return new RouteController() {
            };
        }

        @Override
        public void onDisplayAdded(int displayId) {
            publishRoutes();
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            publishRoutes();
        }

        @Override
        public void onDisplayChanged(int displayId) {
            publishRoutes();
        }
    }
}
