/*
 * Finds the launcher activity through the package manager's launch intent and builds it through
 * its full lifecycle. It then advances the main looper so timed startup work can finish. After
 * that it walks the decor view tree depth-first and draws the same view into a PNG.
 */
package com.myApp.mazala.kuakiroho;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part, as Android would do it: starts the manifest's application and its MAIN/LAUNCHER
 * activity, lets the splash finish, prints the visible texts with their view ids and writes a
 * picture of the screen to target/screen.png. Run with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when the manifest has no MAIN/LAUNCHER activity, and the next line then
        // fails with a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Advancing the paused looper clock by five seconds lets posted splash delays run; the
        // next call drains whatever is still queued after that.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + launcher.getName() + ":");
        print(root);
        // Bitmap.createBitmap rejects a zero width or height, so an unlaid-out root still yields a
        // 1x1 picture.
        Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so returning here skips
        // the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "(no id)";
            if (view.getId() != View.NO_ID) {
                try {
                    id = view.getResources().getResourceEntryName(view.getId());
                } catch (android.content.res.Resources.NotFoundException e) {
                    // Ids with no resource entry, such as ones from View.generateViewId, are
                    // printed in hex instead.
                    id = Integer.toHexString(view.getId());
                }
            }
            System.out.println("  " + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
