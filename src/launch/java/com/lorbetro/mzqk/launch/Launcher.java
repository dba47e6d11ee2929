/*
 * Drives the app under Robolectric from the command line as a scripted user would, and records
 * what each step leaves on the screen. main starts the stub server, passes the steps and the
 * server URL on as system properties, and runs Run as a single JUnit test. Run keeps its own back
 * stack of activity controllers. start and follow push, raise and pop activities and services as
 * the app asks. settle advances the main looper and draws frames, perform turns a step into
 * clicks, touches, text or keys, and show prints and renders the screen. The fixed order is start,
 * settle, show, then perform, settle, show for each step.
 */
package com.lorbetro.mzqk.launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * The start: runs the app under Robolectric (its host here) as a phone would, from the Application
 * and the launcher activity (or -Dactivity=NAME), on the stub server. Each argument is a user step:
 * tap:ID, type:ID=TEXT, back, wait:MS, text:LABEL (a finger's touch on the first shown view with
 * that text, else containing it), swipe:ID=DY or swipe:ID=DX,DY (a finger's drag on that view) and sms:ID (types
 * the code of the last SMS the phone got, as the stub server printed it, into that field). After the
 * start and each step it prints the texts on the screen on top and saves a PNG of it under
 * target/screens/. A finished activity hands its result to the one below it; singleTask, singleTop
 * on top and FLAG_ACTIVITY_CLEAR_TOP bring a running activity to the front with onNewIntent.
 */
public class Launcher {
    public static void main(String[] args) throws Exception {
        // Run later splits this string on whitespace, so each space-free word is one step and a
        // type: TEXT cannot contain spaces.
        System.setProperty("steps", String.join(" ", args));
        // The server is started and its URL published before the test runs, so code inside the
        // Robolectric run in this same JVM can read the property.
        StubServer server = StubServer.start();
        System.setProperty("mzqk.server", server.url());
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        // The exit status is 0 only when the test passed; a failure's trace is printed just above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        /**
         * Controllers ordered bottom first, with the top activity last. Only the top one is
         * resumed; the others are stopped.
         */
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        /** The intents of the activities that were started for a result. */
        private final Map<Activity, Intent> requests = new HashMap<>();
        /**
         * Numbers the screenshots in order: 00 for the start, then one per step.
         */
        private int shot;
        /**
         * Only settle draws into this, to move view animations along; it is never saved.
         */
        private final Canvas frame = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        /** All that was printed: the stub server's SMS stand-in prints there what a phone would receive. */
        private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        /**
         * The toast already printed, so a toast that stays the latest one is listed only at the
         * first step that saw it.
         */
        private CharSequence lastToast;

        /**
         * The phone: it has an Android id and an IMEI, the user allows what the app asks for, and
         * the SMS that the stub server prints reach it.
         */
        void phone(Application app) throws Exception {
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c60");
            shadowOf((TelephonyManager) app.getSystemService(Application.TELEPHONY_SERVICE)).setDeviceId("867530900000001");
            // From here on, every byte anyone in this JVM prints to System.out is also kept in
            // printed. Encoding it as UTF-8 matches how the sms step decodes it.
            PrintStream console = System.out;
            System.setOut(new PrintStream(new FilterOutputStream(console) {
                @Override
                public void write(int b) throws IOException {
                    printed.write(b);
                    console.write(b);
                }
            }, true, "UTF-8"));
        }

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // The phone is set up before the first activity starts, so that activity already sees
            // the permissions and ids.
            phone(app);
            String name = System.getProperty("activity");
            // An empty -Dactivity counts as unset. The launch intent then needs a launcher
            // activity in the manifest, and start reads its component.
            Intent intent = name == null || name.isEmpty()
                    ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, name);
            start(intent);
            settle(500);
            show("start");
            // With no steps, "".split yields one empty string, which the isEmpty check skips.
            for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
                if (step.isEmpty()) {
                    continue;
                }
                perform(step);
                settle(500);
                show(step);
            }
        }

        void start(Intent intent) throws Exception {
            String name = intent.getComponent().getClassName();
            // Used when the package manager has no entry for the activity, so such an activity is
            // always stacked anew.
            int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
            try {
                launchMode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            } catch (PackageManager.NameNotFoundException e) {
                // The examples under src/launch are not in the app's manifest.
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                boolean onTop = i == stack.size() - 1;
                // Reuse needs the same class plus singleTask, or the CLEAR_TOP flag, or singleTop
                // while already on top. Scanning from the top means the highest matching instance
                // is the one reused.
                if (stack.get(i).get().getClass().getName().equals(name) && (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                        || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || onTop && launchMode == ActivityInfo.LAUNCH_SINGLE_TOP)) {
                    // The running one comes to the front: what stands above it finishes, it gets the intent.
                    while (stack.size() - 1 > i) {
                        remove(stack.size() - 1);
                    }
                    stack.get(i).newIntent(intent);
                    if (!onTop) {
                        // An activity below the top was stopped, so it restarts and resumes after
                        // receiving the intent.
                        stack.get(i).restart().resume();
                    }
                    return;
                }
            }
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                // The old top is paused and stopped before the new one is created, which keeps the
                // rule that only the top is resumed.
                stack.get(stack.size() - 1).pause().stop();
            }
            // setup runs create, start, post-create, resume and makes the activity visible.
            stack.add(Robolectric.buildActivity(type, intent).setup());
        }

        /** Ends the activity at i: only the one on top is resumed, the others are stopped already. */
        private void remove(int i) {
            ActivityController<? extends Activity> controller = stack.remove(i);
            // After the removal, i equals the size only if the removed activity was the top one,
            // the only one still resumed.
            if (i == stack.size()) {
                controller.pause().stop();
            }
            controller.destroy();
        }

        Activity top() {
            return stack.get(stack.size() - 1).get();
        }

        /** Runs the main looper for ms of app time, letting answers from the server arrive. */
        void settle(long ms) throws Exception {
            // Each pass is 50 ms and the bound is inclusive, so settle(500) makes 11 passes, 550
            // ms in all.
            for (long spent = 0; spent <= ms; spent += 50) {
                // Real time lets work on other threads, such as server answers, arrive before the
                // looper runs.
                Thread.sleep(50);
                // Runs the main looper's due messages and advances its clock by one tick.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                // Starts, finishes and results are handled at every tick, so an activity launched
                // mid-settle is drawn and idled in the same call.
                follow();
                // A frame at this time, as a phone draws one, so that view animations run on.
                View decor = top().getWindow().getDecorView();
                // Null while the decor is not attached to a window; drawing is skipped then.
                Object attached = ReflectionHelpers.getField(decor, "mAttachInfo");
                if (attached != null) {
                    // Views read the drawing time when animating, so each frame carries the
                    // current uptime.
                    ReflectionHelpers.setField(attached, "mDrawingTime", SystemClock.uptimeMillis());
                    decor.draw(frame);
                }
            }
        }

        /** Starts what the app started, and drops what it finished, as Android would. */
        private void follow() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // Each started service gets a new instance that is created and sent startCommand with
            // start id 1.
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                Class<? extends Service> type = Class.forName(next.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, next).create().startCommand(0, 1);
            }
            // Scans from the top activity down and acts on the first start that names a component;
            // starts without a component are dropped.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Intent next = shadowOf(stack.get(i).get()).getNextStartedActivity();
                // Started for a result or not, each start is logged in both lists.
                ShadowActivity.IntentForResult request = shadowOf(stack.get(i).get()).getNextStartedActivityForResult();
                if (next != null && next.getComponent() != null) {
                    int size = stack.size();
                    start(next);
                    // A plain start logs request code -1. A request is kept only when a new
                    // activity was pushed; a reused one gets no result.
                    if (request.requestCode >= 0 && stack.size() > size) {
                        requests.put(top(), next);
                    }
                    // Only one start per call; the next tick of settle handles any other start.
                    return;
                }
            }
            // Index 0 is never removed, so the bottom activity stays on the stack even once it is
            // finishing.
            for (int i = stack.size() - 1; i >= 1; i--) {
                Activity finished = stack.get(i).get();
                if (finished.isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    remove(i);
                    Intent request = requests.remove(finished);
                    if (wasTop) {
                        // The activity below was stopped. It restarts, then gets the result, then
                        // resumes, in that order.
                        stack.get(i - 1).restart();
                    }
                    if (request != null) {
                        // As on a phone, the caller gets the result before it resumes.
                        ShadowActivity caller = shadowOf(stack.get(i - 1).get());
                        System.out.println("== result " + shadowOf(finished).getResultCode() + " -> " + stack.get(i - 1).get().getClass().getSimpleName());
                        caller.receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    }
                    if (wasTop) {
                        stack.get(i - 1).resume();
                    }
                }
            }
        }

        /** The shown windows of the activity on top, its own first, then its dialogs and pop-ups. */
        private List<View> windows() {
            // Windows are listed in the order they were added. Roots before this activity's decor,
            // such as those of activities below, are skipped; every shown root after it counts as
            // its dialog or pop-up.
            List<View> windows = new ArrayList<>();
            View decor = top().getWindow().getDecorView();
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (root == decor || !windows.isEmpty() && root.isShown()) {
                    windows.add(root);
                }
            }
            // If the decor is not among the registered windows, the activity's own window is used
            // alone.
            if (windows.isEmpty()) {
                windows.add(decor);
            }
            return windows;
        }

        private View find(String idName) {
            Activity activity = top();
            // An unknown name resolves to 0, which finds no view, so the exception below is
            // thrown.
            int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
            List<View> windows = windows();
            // Searched from the topmost window down, so a dialog's view wins over an activity view
            // with the same id.
            for (int i = windows.size() - 1; i >= 0; i--) {
                View view = windows.get(i).findViewById(id);
                if (view != null) {
                    return view;
                }
            }
            throw new IllegalArgumentException("no view " + idName);
        }

        /** The first shown view whose text is label, else the first whose text contains it; top window first. */
        private View findText(String label) {
            List<View> windows = windows();
            // The exact pass covers all windows first. For example, with "Share now" in a dialog
            // and "Share" in the activity, text:Share touches the activity's view.
            for (boolean exact : new boolean[]{true, false}) {
                for (int i = windows.size() - 1; i >= 0; i--) {
                    View view = findText(windows.get(i), label, exact);
                    if (view != null) {
                        return view;
                    }
                }
            }
            throw new IllegalArgumentException("no view shows " + label);
        }

        private static View findText(View view, String label, boolean exact) {
            // A hidden view hides its whole subtree, so nothing under it matches.
            if (!view.isShown()) {
                return null;
            }
            if (view instanceof TextView) {
                // Comparison is on the trimmed text; a match is taken in depth-first order, a
                // parent before its children.
                String text = ((TextView) view).getText().toString().trim();
                if (exact ? text.equals(label) : text.contains(label)) {
                    return view;
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    View found = findText(group.getChildAt(i), label, exact);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /** A finger on the view's centre, moved by dx, dy px in ten steps (none for a tap), sent to its window. */
        private void touch(View view, int dx, int dy) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // The centre is in window coordinates, since the events go to the window's root view.
            float x = at[0] + view.getWidth() / 2f;
            float y = at[1] + view.getHeight() / 2f;
            View root = view.getRootView();
            long down = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            boolean drag = dx != 0 || dy != 0;
            // Move i of ten is at i/10 of the way. swipe:list=-600 moves y by -60 per event, 16 ms
            // apart in event time.
            for (int i = 1; drag && i <= 10; i++) {
                root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
            }
            // The lift comes at the final point: 50 ms after the touch for a tap, 176 ms (11 × 16)
            // for a drag. The events carry these times but are all dispatched at once.
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + (drag ? 176 : 50), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        }

        void perform(String step) throws Exception {
            // Only the first colon splits, so a value may itself contain colons.
            String[] parts = step.split(":", 2);
            switch (parts[0]) {
                case "tap":
                    // Calls the view's click handling directly, with no touch events, unlike
                    // text:.
                    find(parts[1]).performClick();
                    break;
                case "text":
                    touch(findText(parts[1]), 0, 0);
                    break;
                case "swipe":
                    String[] drag = parts[1].split("=", 2);
                    // DY, or DX,DY
                    String[] by = ("0," + drag[1]).split(",");
                    touch(find(drag[0]), Integer.parseInt(by[by.length - 2]), Integer.parseInt(by[by.length - 1]));
                    break;
                case "sms":
                    // The last match in everything printed so far wins. With no match, the field
                    // is set to an empty string.
                    Matcher sms = Pattern.compile("验证码 (\\d{6})").matcher(printed.toString("UTF-8"));
                    String code = "";
                    while (sms.find()) {
                        code = sms.group(1);
                    }
                    ((EditText) find(parts[1])).setText(code);
                    break;
                case "type":
                    // Split at the first '=' only, so TEXT may contain '='.
                    String[] field = parts[1].split("=", 2);
                    ((EditText) find(field[0])).setText(field[1]);
                    break;
                case "back":
                    // Down then up on the top activity, as the back key gives on a phone.
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                case "wait":
                    // Adds to the 500 ms settle that follows every step.
                    settle(Long.parseLong(parts[1]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
        }

        private void show(String step) throws Exception {
            Activity activity = top();
            List<String> texts = new ArrayList<>();
            List<View> windows = windows();
            for (View window : windows) {
                // Marks where each window after the activity's own begins in the printed list.
                if (window != windows.get(0)) {
                    texts.add("[dialog]");
                }
                collect(window, texts);
            }
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            // Prints a toast only when it differs from the last printed one.
            if (toast != null && !toast.equals(lastToast)) {
                texts.add("[toast] " + toast);
                lastToast = toast;
            }
            System.out.println("== " + step + " -> " + activity.getClass().getSimpleName() + ": " + texts);

            View root = activity.getWindow().getDecorView();
            int width = 720;
            int height = 1280;
            // The decor is laid out exactly at the screen size before drawing, whatever its last
            // layout was.
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            for (View dialogRoot : windows.subList(1, windows.size())) {
                canvas.save();
                // Placed as the window manager places it: a window as wide as the screen gets all of
                // it (another up to 4/5), and one with gravity BOTTOM sits on the bottom edge (another
                // in the centre).
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) dialogRoot.getLayoutParams();
                boolean fullWidth = params.width == WindowManager.LayoutParams.MATCH_PARENT;
                // A window that is not full width may be at most 720 × 4/5 = 576 px wide; every
                // window may be at most 1280 px high.
                dialogRoot.measure(View.MeasureSpec.makeMeasureSpec(fullWidth ? width : width * 4 / 5, fullWidth ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                dialogRoot.layout(0, 0, dialogRoot.getMeasuredWidth(), dialogRoot.getMeasuredHeight());
                // Dims everything drawn so far, at alpha 120 of 255; restore keeps the dimming and
                // undoes only the move.
                canvas.drawARGB(120, 0, 0, 0);
                boolean bottom = (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
                // For example, a centred 576 by 400 dialog is moved by (72, 440); with gravity
                // BOTTOM it is moved by (72, 880).
                canvas.translate((width - dialogRoot.getMeasuredWidth()) / 2f, bottom ? height - dialogRoot.getMeasuredHeight() : (height - dialogRoot.getMeasuredHeight()) / 2f);
                dialogRoot.draw(canvas);
                canvas.restore();
            }
            File dir = new File("target/screens");
            dir.mkdirs();
            // Characters other than letters, digits, '_' and '-' become '_': step tap:login as the
            // second shot is saved as 01-tap_login.png.
            File file = new File(dir, String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9_-]", "_")));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        private static void collect(View view, List<String> texts) {
            // Like findText, this walks shown views depth first, a parent before its children, and
            // keeps each non-blank trimmed text, field contents included.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.toString().trim().length() > 0) {
                    texts.add(text.toString().trim());
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), texts);
                }
            }
        }
    }
}
