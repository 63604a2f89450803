/*
 * Drives the app as a user would, from scripted or typed commands, inside one Robolectric test.
 * stack holds one controller per open activity, the top one being current; open pushes in the
 * platform's pause, create, stop order. settle, called after most commands, advances the main
 * looper in step with real time, then runs follow and now and then frame. follow starts requested
 * services, opens or answers started activities and pops finishing ones, passing their results
 * down. find locates views by id or quoted text in the top dialog or the activity.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: boots the app under Robolectric with the server stand-in of stubs/server running, starts the
 * manifest's launcher activity, follows the activities the app starts, and runs commands from -Dapp.script
 * ("cmd; cmd; ...") or, without it, from standard input. Commands: dump, click ID|"text", type ID TEXT, text ID,
 * scroll ID [up] (a screen down or up), swipe ID (to the next page), pull ID (pull to refresh), back, wait MS, shot FILE.png, sent (what the stand-in received
 * since the last sent), server start|stop, quit. After each it prints the current activity. A finished activity's
 * result goes back to the one that started it; a permission request is allowed.
 * With -Dapp.server=off the stand-in is not started until "server start".
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Open activities in start order; the last is the one commands act on. open pushes and follow
     * pops.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private stubs.server.StubServer server;
    /**
     * Reused target for frame, made again only when the decor view's size changes.
     */
    private Canvas canvas;
    /**
     * Counts settle passes across all calls, so every fifth pass draws a frame whatever the wait
     * length.
     */
    private int steps;
    /**
     * How many of the server's recorded requests the sent command has already printed.
     */
    private int seen;

    public static void main(String[] args) {
        // Running through JUnit lets the Robolectric runner build the Android environment first;
        // the exit code is 1 if the test failed.
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Any value of app.server but "off", or none at all, starts the server before the app
        // boots.
        if (!"off".equals(System.getProperty("app.server"))) server = stubs.server.StubServer.start();
        // This machine's device id, which the app reads from the system settings and sends with system/info
        android.provider.Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "start-device");
        // Registering under the authority "media" sends the app's resolver calls for it to
        // DeviceMedia.
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The manifest must declare a launcher activity, since open reads the intent's component.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        open(launch);
        String script = System.getProperty("app.script");
        if (script != null && !script.isEmpty()) {
            // A command here cannot itself contain a semicolon; the script stops early at quit or
            // once no activity remains.
            for (String cmd : script.split(";")) {
                if (!exec(cmd.trim())) break;
            }
        } else {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null && exec(line.trim())) { }
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // The activity below pauses before the new one is created, started and resumed, and stops
        // only after it.
        if (below != null) below.pause();
        stack.add(c);
        c.setup();
        if (below != null) below.stop();
        settle(300);
    }

    private Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the main looper, the clock and the app's background threads run for about ms, following started and finished activities. */
    private void settle(long ms) throws Exception {
        // Each pass sleeps about 20 ms and advances the paused main looper by the wall time that
        // really passed, so the app's clock keeps pace with its real background threads. The loop
        // runs at least once, so even settle(0) makes one pass.
        long last = System.currentTimeMillis(), end = last + ms;
        do {
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(now - last, TimeUnit.MILLISECONDS);
            last = now;
            follow();
            // With passes of about 20 ms, a frame is drawn roughly every 100 ms.
            if (++steps % 5 == 0) frame();
        } while (System.currentTimeMillis() < end);
    }

    /** Draws the screen off-line, as a frame would, so that scrolling views (a pager turning its page) move on. */
    private void frame() {
        if (current() == null) return;
        View v = current().getWindow().getDecorView();
        // Before layout the decor view has no size, and a bitmap of zero size cannot be created.
        if (v.getWidth() == 0 || v.getHeight() == 0) return;
        if (canvas == null || canvas.getWidth() != v.getWidth() || canvas.getHeight() != v.getHeight()) {
            canvas = new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
        }
        v.draw(canvas);
    }

    private void follow() throws Exception {
        // At most one started service is taken per pass; it is created and given start id 1, and
        // any further one waits for a later pass.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service != null && service.getComponent() != null) {
            Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(cls, service).create().startCommand(0, 1);
        }
        // Scans from the top activity down. getNextStartedActivity consumes the intent, and
        // handling one ends this pass, so a second start waits for the next pass. Intents without
        // a component are only printed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) { allow(a, next); return; }
            if (next != null && next.getComponent() != null) { open(next); return; }
            if (next != null) System.out.println("[intent] " + next);
        }
        // Pops every finishing activity from the top: it pauses, the one below restarts, takes the
        // result and resumes, and only then is the finished one stopped and destroyed.
        while (!stack.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            Activity child = c.get();
            c.pause();
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).restart();
                try {
                    shadowOf(current()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
                } catch (RuntimeException notForResult) { }
                stack.get(stack.size() - 1).resume();
            }
            c.stop().destroy();
        }
    }

    /** Answers a permission request as a user allowing it. */
    private void allow(Activity a, Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        System.out.println("[permission] allowed " + String.join(", ", names));
        // Each entry of the new int array is 0, the value of PERMISSION_GRANTED, so every
        // requested permission reads as granted; the request code is the one from the activity's
        // last permission request.
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, names, new int[names.length]);
    }

    private boolean exec(String cmd) throws Exception {
        if (cmd.isEmpty()) return true;
        System.out.println("> " + cmd);
        // At most three parts, so typed text keeps its spaces: "type name Ann Lee" gives name and
        // "Ann Lee". A command that lacks its argument throws, which ends the run.
        String[] p = cmd.split("\\s+", 3);
        switch (p[0]) {
            case "quit": return false;
            case "dump": frame(); dump(root(), 0); break;
            case "wait": settle(Long.parseLong(p[1])); break;
            case "back":
                current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                settle(300);
                break;
            case "click": {
                // Takes everything after "click " rather than p[1], so quoted text with spaces
                // stays whole: click "Log in" searches for Log in.
                View v = find(cmd.substring(6).trim());
                if (v == null) System.out.println("no view " + p[1]); else { clickView(v); settle(300); }
                break;
            }
            case "type": {
                View v = find(p[1]);
                // Only an EditText is changed, and without a third part its text is cleared.
                if (v instanceof EditText) ((EditText) v).setText(p.length > 2 ? p[2] : ""); else System.out.println("no field " + p[1]);
                settle(100);
                break;
            }
            case "scroll": {
                View v = find(p[1]);
                // Scrolls by one view height, negative for up; a view that does not scroll its own
                // content does not move.
                if (v == null) System.out.println("no view " + p[1]); else v.scrollBy(0, p.length > 2 && p[2].equals("up") ? -v.getHeight() : v.getHeight());
                settle(300);
                break;
            }
            case "swipe": {
                View v = find(p[1]);
                if (v == null) System.out.println("no view " + p[1]); else swipe(v);
                settle(600);
                break;
            }
            case "pull": {
                View v = find(p[1]);
                while (v != null && !hasMethod(v, "autoRefresh")) v = v.getParent() instanceof View ? (View) v.getParent() : null;
                if (v == null) System.out.println("no refresh layout at " + p[1]); else v.getClass().getMethod("autoRefresh").invoke(v);
                settle(300);
                break;
            }
            case "text": {
                View v = find(p[1]);
                System.out.println(v instanceof TextView ? ((TextView) v).getText() : "no text view " + p[1]);
                break;
            }
            case "shot": shot(new File(p[1])); break;
            case "sent":
                // Prints only the requests from index seen on: with seen at 3 and 5 recorded, the
                // last two.
                if (server != null) for (Object r : server.requests().subList(seen, server.requests().size())) System.out.println("[sent] " + r);
                if (server != null) seen = server.requests().size();
                break;
            case "server":
                // A new server restarts the count at 0, so its requests print from its first.
                if ("start".equals(p[1]) && server == null) { server = stubs.server.StubServer.start(); seen = 0; }
                if ("stop".equals(p[1]) && server != null) { server.stop(); server = null; }
                break;
            default: System.out.println("unknown command " + p[0]);
        }
        Activity a = current();
        System.out.println("[activity] " + (a == null ? "none" : a.getClass().getName()));
        // false once no activity is left, which ends the script or input loop.
        return a != null;
    }

    /** Clicks the view; one that takes no clicks itself (a row of a list or dialog menu, a banner) is tapped at its centre. */
    private void clickView(View v) throws Exception {
        // A view that takes no clicks gets a down and an up touch 50 ms apart at its centre, sent
        // to the root, so whatever handles touches there, such as a list, sees a tap.
        if (v.isClickable()) { v.performClick(); return; }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Centre in window coordinates: a view at (100, 200) sized 300 by 80 gives (250, 240).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        settle(50);
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Drags a finger across the view from right to left, as a swipe to the next page. */
    private void swipe(View v) throws Exception {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float y = at[1] + v.getHeight() / 2f;
        long start = android.os.SystemClock.uptimeMillis(), t = start;
        // The finger goes from 90% of the width to 20% in ten moves of 7%, about 16 ms apart; on a
        // view 1000 pixels wide that is 900 to 200 in 70-pixel steps.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(start, t, MotionEvent.ACTION_DOWN, at[0] + v.getWidth() * 0.9f, y, 0));
        for (int i = 1; i <= 10; i++) {
            settle(16);
            t = android.os.SystemClock.uptimeMillis();
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(start, t, MotionEvent.ACTION_MOVE, at[0] + v.getWidth() * (0.9f - 0.07f * i), y, 0));
        }
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(start, t, MotionEvent.ACTION_UP, at[0] + v.getWidth() * 0.2f, y, 0));
    }

    private static boolean hasMethod(View v, String name) {
        try { v.getClass().getMethod(name); return true; } catch (NoSuchMethodException e) { return false; }
    }

    private View root() {
        // Only the latest dialog counts; once it is closed, the activity's window is searched even
        // if an older dialog still shows.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) return d.getWindow().getDecorView();
        return current().getWindow().getDecorView();
    }

    /** The view of that id or text, preferring one on the screen over one off it (another page of a pager). */
    private View find(String key) {
        // The second search also finds views that are shown but clipped or moved out of sight.
        View v = find(key, true);
        return v != null ? v : find(key, false);
    }

    /** Searches the window's layers from the top one (a dialog drawn over the activity) down. */
    private View find(String key, boolean onScreen) {
        // A name with no such id in the app's package gives 0, which matches nothing. A key that
        // starts with a quote is matched as text, with every quote removed.
        int id = current().getResources().getIdentifier(key, "id", current().getPackageName());
        ViewGroup top = (ViewGroup) root();
        // The decor's later children lie on top, so they are searched first.
        for (int i = top.getChildCount() - 1; i >= 0; i--) {
            View v = key.startsWith("\"") ? byText(top.getChildAt(i), key.replace("\"", ""), onScreen)
                    : id == 0 ? null : byId(top.getChildAt(i), id, onScreen);
            if (v != null) return v;
        }
        return null;
    }

    private static boolean shown(View v, boolean onScreen) {
        // isShown needs the view and all its ancestors visible and attached; onScreen also needs
        // part of the view inside the visible area.
        return v.isShown() && (!onScreen || v.getGlobalVisibleRect(new Rect()));
    }

    private View byId(View v, int id, boolean onScreen) {
        if (v.getId() == id && shown(v, onScreen)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = byId(((ViewGroup) v).getChildAt(i), id, onScreen);
            if (r != null) return r;
        }
        return null;
    }

    private View byText(View v, String text, boolean onScreen) {
        // The whole text must match exactly. An EditText is excluded so that typed content is not
        // taken for a label.
        if (v instanceof TextView && !(v instanceof EditText) && shown(v, onScreen) && text.contentEquals(((TextView) v).getText())) {
            View c = v;
            while (c != null && !c.isClickable() && !(c.getParent() instanceof AdapterView) && c.getParent() instanceof View) c = (View) c.getParent();
            return c != null && c.isClickable() ? c : v;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = byText(((ViewGroup) v).getChildAt(i), text, onScreen);
            if (r != null) return r;
        }
        return null;
    }

    private void dump(View v, int depth) {
        // Invisible or wholly clipped views are skipped along with all their children.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < depth; i++) s.append("  ");
        s.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id with no resource name makes the lookup throw, and such a view prints without
            // #name.
            try { s.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) s.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1);
    }

    private void shot(File file) throws Exception {
        View v = root();
        // A size of at least 1 keeps createBitmap from failing before layout; for PNG the quality
        // argument is ignored.
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
