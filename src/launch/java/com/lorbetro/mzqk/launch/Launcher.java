package com.lorbetro.mzqk.launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start: runs the app under Robolectric (its host here) as a phone would, from the Application
 * and the launcher activity (or -Dactivity=NAME), on the stub server. Each argument is a user step:
 * tap:ID, type:ID=TEXT, back, wait:MS. After the start and each step it prints the texts on the
 * screen on top and saves a PNG of it under target/screens/.
 */
public class Launcher {
    public static void main(String[] args) throws Exception {
        System.setProperty("steps", String.join(" ", args));
        StubServer server = StubServer.start();
        System.setProperty("mzqk.server", server.url());
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        private int shot;
        private CharSequence lastToast;

        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // The phone: it has an Android id and an IMEI, and the user allows what the app asks for.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a1e7b2d4c60");
            shadowOf((TelephonyManager) app.getSystemService(Application.TELEPHONY_SERVICE)).setDeviceId("867530900000001");
            String name = System.getProperty("activity");
            Intent intent = name == null || name.isEmpty()
                    ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                    : new Intent().setClassName(app, name);
            start(intent);
            settle(500);
            show("start");
            for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
                if (step.isEmpty()) {
                    continue;
                }
                perform(step);
                settle(500);
                show(step);
            }
        }

        private void start(Intent intent) throws Exception {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(type, intent).setup());
        }

        private Activity top() {
            return stack.get(stack.size() - 1).get();
        }

        /** Runs the main looper for ms of app time, letting answers from the server arrive. */
        private void settle(long ms) throws Exception {
            for (long spent = 0; spent <= ms; spent += 50) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                follow();
            }
        }

        /** Starts what the app started, and drops what it finished, as Android would. */
        private void follow() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                Class<? extends Service> type = Class.forName(next.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, next).create().startCommand(0, 1);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Intent next = shadowOf(stack.get(i).get()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    start(next);
                    return;
                }
            }
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                if (stack.get(i).get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i).pause().stop().destroy();
                    if (wasTop) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                }
            }
        }

        private View find(String idName) {
            Activity activity = top();
            int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View view = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView().findViewById(id) : null;
            return view != null ? view : activity.findViewById(id);
        }

        private void perform(String step) throws Exception {
            String[] parts = step.split(":", 2);
            switch (parts[0]) {
                case "tap":
                    find(parts[1]).performClick();
                    break;
                case "type":
                    String[] field = parts[1].split("=", 2);
                    ((EditText) find(field[0])).setText(field[1]);
                    break;
                case "back":
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                case "wait":
                    settle(Long.parseLong(parts[1]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
        }

        private void show(String step) throws Exception {
            Activity activity = top();
            List<String> texts = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), texts);
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean dialogShown = dialog != null && dialog.isShowing();
            if (dialogShown) {
                texts.add("[dialog]");
                collect(dialog.getWindow().getDecorView(), texts);
            }
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                texts.add("[toast] " + toast);
                lastToast = toast;
            }
            System.out.println("== " + step + " -> " + activity.getClass().getSimpleName() + ": " + texts);

            View root = activity.getWindow().getDecorView();
            int width = 720;
            int height = 1280;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            if (dialogShown) {
                View dialogRoot = dialog.getWindow().getDecorView();
                dialogRoot.measure(View.MeasureSpec.makeMeasureSpec(width * 4 / 5, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
                dialogRoot.layout(0, 0, dialogRoot.getMeasuredWidth(), dialogRoot.getMeasuredHeight());
                canvas.drawARGB(120, 0, 0, 0);
                canvas.translate((width - dialogRoot.getMeasuredWidth()) / 2f, (height - dialogRoot.getMeasuredHeight()) / 2f);
                dialogRoot.draw(canvas);
            }
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, String.format("%02d-%s.png", shot++, step.replaceAll("[^A-Za-z0-9_-]", "_")));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        private static void collect(View view, List<String> texts) {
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
