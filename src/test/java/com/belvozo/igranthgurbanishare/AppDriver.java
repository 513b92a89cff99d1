package com.belvozo.igranthgurbanishare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvozo.igranthgurbanishare.Activities.SplashActivity;
import com.belvozo.igranthgurbanishare.downloader.service.DownloadService;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as its host would: launches SplashActivity, lets the clock run, follows the activities the app
 * starts, then prints the visible texts of the screen reached and writes a PNG of its window (or of the dialog it shows).
 * Not a test of its own (no *Test name): run it with `mvn test -Dtest=AppDriver [-Dclicks=a,b] [-Dshot=file.png]`;
 * each click names a view by its text or its id name (BACK presses the Back key), and is followed the same way;
 * name=text types the text into that field; menu:id picks that item of the options menu; tap:XxY touches that
 * point. An activity that finishes gives way to the one it was started from. -Dcard=true mounts a removable card as
 * the external storage. -Ddump=true prints each view's class, id, size and place; what a user can't reach is printed
 * as a fault (see {@link #faults}).
 * DownloadService, the one service the screens bind, is created, bound and handed its start intents as the system would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppDriver {

    @Test
    public void run() throws Exception {
        if (Boolean.getBoolean("card")) { // a device whose external storage is a removable card, mounted
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), true);
            ShadowEnvironment.setExternalStorageRemovable(RuntimeEnvironment.getApplication().getExternalFilesDirs(null)[0], true);
        }
        downloads = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadService.class), downloads.onBind(null));
        Activity activity = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        String clicks = System.getProperty("clicks", "");
        for (String name : clicks.split(",")) {
            if (name.trim().isEmpty()) continue;
            if (name.trim().equals("BACK")) { // the device's Back key
                System.out.println("click: BACK");
                Dialog dialog = dialog(activity);
                if (dialog != null) dialog.onBackPressed(); else activity.onBackPressed();
                activity = follow(activity);
                continue;
            }
            if (name.trim().startsWith("menu:")) { // an item of the options menu, by its id name
                System.out.println("click: " + name.trim());
                shadowOf(activity).clickMenuItem(activity.getResources().getIdentifier(name.trim().substring(5), "id", activity.getPackageName()));
                activity = follow(activity);
                continue;
            }
            if (name.trim().startsWith("tap:")) { // a touch at a point of the window, in pixels: tap:XxY
                String[] at = name.trim().substring(4).split("x");
                System.out.println("click: " + name.trim());
                for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, Float.parseFloat(at[0]), Float.parseFloat(at[1]), 0));
                }
                activity = follow(activity);
                continue;
            }
            if (name.contains("=")) { // a field and the text typed into it
                String[] field = name.trim().split("=", 2);
                ((TextView) find(front(activity), field[0], activity, false)).setText(field[1]);
                System.out.println("type: " + name.trim());
                continue;
            }
            // one on the screen first (in a dialog in front, then behind it), else an item of the toolbar's menu
            View window = activity.getWindow().getDecorView();
            View view = find(front(activity), name.trim(), activity, true);
            if (view == null) view = find(window, name.trim(), activity, true);
            if (view == null && menuItem(window, name.trim())) {
                activity = follow(activity);
                continue;
            }
            if (view == null) view = find(front(activity), name.trim(), activity, false);
            if (view == null) view = find(window, name.trim(), activity, false);
            if (view == null) throw new AssertionError("no view named " + name + " on " + activity.getClass().getName());
            System.out.println("click: " + name);
            AdapterView<?> list = view.getParent() instanceof AdapterView && !view.hasOnClickListeners() ? (AdapterView<?>) view.getParent() : null;
            if (list != null) { // a list's row with no listener of its own: its item click
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            } else {
                view.performClick();
            }
            activity = follow(activity);
        }
        System.out.println("screen: " + activity.getClass().getName());
        View root = front(activity);
        if (root != activity.getWindow().getDecorView()) {
            print(activity.getWindow().getDecorView());
            System.out.println("dialog: in front");
        }
        print(root);
        if (Boolean.getBoolean("dump")) dump(root, "");
        for (String fault : faults(root)) System.out.println("fault: " + fault);
        File shot = new File(System.getProperty("shot", "target/screen.png"));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + shot.getAbsolutePath());
    }

    private static DownloadService downloads;

    /** The activities below the current one, the latest on top. */
    private static final Deque<Activity> below = new ArrayDeque<>();

    /** Runs the clock a second at a time (and real time for background work) and moves to each activity the current one starts. */
    private static Activity follow(Activity activity) throws Exception {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            for (Intent start; (start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (start.getComponent().getClassName().equals(DownloadService.class.getName())) downloads.onStartCommand(start, 0, 1);
            }
            Thread.sleep(250); // background tasks (AsyncTask) run on real threads
            View root = activity.getWindow().getDecorView();
            if (root.getWidth() > 0) { // a display frame: what moves while drawn (the drawer) moves on
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            if (activity.isFinishing() && !below.isEmpty()) {
                activity = below.pop();
                System.out.println("back to: " + activity.getClass().getName());
                i = 0;
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("started: " + next.getComponent().getClassName());
                if (!activity.isFinishing()) below.push(activity);
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                i = 0;
            }
        }
        return activity;
    }

    /** The dialog the activity shows in front of its window, if any. */
    static Dialog dialog(Activity activity) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext(); // the activity it was made with, under its theme
            while (context != activity && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
            if (shown.get(i).isShowing() && context == activity) return shown.get(i);
        }
        return null;
    }

    static View front(Activity activity) {
        Dialog dialog = dialog(activity);
        return (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView();
    }

    private static boolean menuItem(View view, String name) {
        if (view instanceof Toolbar) {
            Menu menu = ((Toolbar) view).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible() && name.contentEquals(String.valueOf(menu.getItem(i).getTitle()))) {
                    System.out.println("click: " + name + " (menu)");
                    return menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (menuItem(((ViewGroup) view).getChildAt(i), name)) return true;
            }
        }
        return false;
    }

    static View find(View view, String name, Activity activity, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE || onScreen && !view.getGlobalVisibleRect(new Rect())) return null;
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) return view;
        if (name.contentEquals(String.valueOf(view.getContentDescription()))) return view;
        if (view.getId() != View.NO_ID) {
            try {
                if (name.equals(activity.getResources().getResourceEntryName(view.getId()))) return view;
            } catch (RuntimeException ignored) {
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            boolean drawerOpen = view instanceof DrawerLayout && ((DrawerLayout) view).isDrawerOpen(GravityCompat.START);
            for (int j = 0; j < group.getChildCount(); j++) {
                int i = drawerOpen ? group.getChildCount() - 1 - j : j; // an open drawer covers what is under it
                View found = find(group.getChildAt(i), name, activity, onScreen);
                if (found != null) return found.isClickable() || found.hasOnClickListeners() ? found : clickableParent(found);
            }
        }
        return null;
    }

    private static View clickableParent(View view) {
        View at = view;
        while (at != null && !at.isClickable() && !(at.getParent() instanceof AdapterView)) at = at.getParent() instanceof View ? (View) at.getParent() : null;
        return at != null ? at : view;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        Rect at = new Rect();
        boolean shown = view.getGlobalVisibleRect(at);
        int[] place = new int[2];
        view.getLocationInWindow(place);
        System.out.println("view: " + indent + view.getClass().getSimpleName() + " " + name(view) + " " + view.getWidth() + "x"
                + view.getHeight() + " at " + place[0] + "," + place[1] + (shown ? "" : " hidden")
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    private static String name(View view) {
        if (view.getId() == View.NO_ID) return "";
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    /**
     * What a user can't reach on the screen under root: a control (a view with a click listener, a field, a check
     * box) or a text that is 0 px, off the screen or cut by its parent (outside lists, pagers and scroll views, a
     * closed drawer and a collapsed panel), a text narrower than two of its letters, a control that a touch at its
     * middle doesn't reach (but for one behind a layer that covers all of its parent, as a screen put on top), or a
     * text in (nearly) its background's colour (a contrast under 1.25 to 1).
     */
    static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        collect(root, root, false, faults);
        return faults;
    }

    private static void collect(View root, View view, boolean scrolls, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getParent() instanceof DrawerLayout && ((DrawerLayout.LayoutParams) view.getLayoutParams()).gravity != 0
                && !((DrawerLayout) view.getParent()).isDrawerVisible(view)) return; // a closed drawer
        if (scrolls && !view.getGlobalVisibleRect(new Rect())) return; // a row, page or panel scrolled or slid away
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        boolean control = view.hasOnClickListeners() || view instanceof EditText || view instanceof CompoundButton;
        if (text || control) {
            Rect at = new Rect();
            boolean shown = view.getGlobalVisibleRect(at);
            String what = view.getClass().getSimpleName() + " " + name(view) + (text ? " \"" + ((TextView) view).getText() + "\"" : "");
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(what + ": 0 px (" + view.getWidth() + "x" + view.getHeight() + ")");
            } else if (!scrolls && (!shown || at.width() < view.getWidth() || at.height() < view.getHeight())) {
                faults.add(what + ": off the screen or cut (" + (shown ? at.toShortString() : "not shown") + ")");
            } else if (text && shown && at.width() < 2 * ((TextView) view).getTextSize()) {
                faults.add(what + ": too narrow for its text (" + at.width() + " px)");
            } else if (shown && control) {
                View reached = reached(root, at.exactCenterX(), at.exactCenterY());
                if (reached != null && !within(reached, view) && !within(view, reached) && !behindALayer(view, reached)) {
                    faults.add(what + ": a touch at its middle reaches " + reached.getClass().getSimpleName() + " " + name(reached));
                }
            }
            if (text && shown && contrast(((TextView) view).getCurrentTextColor(), background(view)) < 1.25
                    && !behindALayer(view, topmost(root, at.exactCenterX(), at.exactCenterY()))) {
                faults.add(what + ": text in (nearly) its background's colour");
            }
        }
        if (view instanceof ViewGroup) {
            boolean scrolling = scrolls || view instanceof AdapterView || view instanceof ScrollView || view instanceof HorizontalScrollView
                    || view instanceof RecyclerView || view instanceof NestedScrollView || view instanceof ViewPager || view instanceof SlidingUpPanelLayout;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(root, ((ViewGroup) view).getChildAt(i), scrolling, faults);
        }
    }

    /** The view a touch at x,y goes to: the topmost clickable view there, as a window hands a touch down its views. */
    static View reached(View view, float x, float y) {
        Rect at = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(at) || !at.contains((int) x, (int) y)) return null;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = reached(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** The view drawn on top at x,y. */
    private static View topmost(View view, float x, float y) {
        Rect at = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(at) || !at.contains((int) x, (int) y)) return null;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = topmost(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) return found;
        }
        return view;
    }

    /** Whether the view lies under a later child of their common parent that covers all of it, as a screen put on top does. */
    private static boolean behindALayer(View view, View reached) {
        View layer = reached;
        while (layer.getParent() instanceof View && !within(view, (View) layer.getParent())) layer = (View) layer.getParent();
        View parent = (View) layer.getParent();
        return parent != null && layer.getWidth() == parent.getWidth() && layer.getHeight() == parent.getHeight();
    }

    static boolean within(View view, View parent) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) if (at == parent) return true;
        return false;
    }

    /** The contrast of a colour over a background, as the web's guidelines measure it (1 to 21). */
    private static double contrast(int color, int background) {
        double alpha = Color.alpha(color) / 255.0;
        int over = Color.rgb((int) (Color.red(color) * alpha + Color.red(background) * (1 - alpha)),
                (int) (Color.green(color) * alpha + Color.green(background) * (1 - alpha)), (int) (Color.blue(color) * alpha + Color.blue(background) * (1 - alpha)));
        double a = Color.luminance(over) + 0.05, b = Color.luminance(background) + 0.05;
        return Math.max(a, b) / Math.min(a, b);
    }

    private static int background(View view) {
        for (Object at = view; at instanceof View; at = ((View) at).getParent()) {
            if (((View) at).getBackground() instanceof ColorDrawable) return ((ColorDrawable) ((View) at).getBackground()).getColor();
        }
        return Color.WHITE;
    }
}
