package com.example.template;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.example.module_launch.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): `mvn -q test -Dtest=StartApp`. Does the host's part: the stub server and the URL settings
 * (TestApp), LauncherActivity started as the launcher intent starts it, the main looper run, each activity that the
 * app starts started in turn; then a PNG of the foreground window in target/screens/ and the foreground activity and
 * the latest toast printed. -Dconsent=true taps 同意 on the privacy dialog, as a new user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LauncherActivity.class.getName());
        Activity foreground = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        // Wall-clock limit of 8 s. Each pass also advances the looper clock by 200 ms, so delayed
        // posts come due.
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Boolean.getBoolean reads the system property set with -Dconsent=true.
            if (Boolean.getBoolean("consent") && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                View agree = ShadowDialog.getLatestDialog().findViewById(com.example.module_launch.R.id.launcher_privacy_positive);
                if (agree != null) agree.performClick();
            }
            // One intent is taken per pass, so several starts in one pass take several passes.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // Earlier activities are not destroyed; foreground only points at the newest one.
                foreground = TestSupport.launch(next);
            }
            // Gives network threads time to post their answers.
            Thread.sleep(50);
        }
        // A dialog that is showing is captured instead of the activity behind it.
        View window = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : foreground.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, as before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Named by activity class, so a rerun overwrites the same file.
        File png = new File(dir, foreground.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("foreground activity: " + foreground.getClass().getName());
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
