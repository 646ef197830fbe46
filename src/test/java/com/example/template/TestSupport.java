package com.example.template;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared by the tests and StartApp: the stub server, the URL settings pointed at it, waiting, started activities. */
public final class TestSupport {
    /** Every class that holds URL settings of the app (scheme and host are replaced, the path kept). */
    private static final String[] URL_HOLDERS = {
            "com.example.lib_base.constant.AppConfig", "com.example.utils.Util",
            "com.example.module_wx_qian_ming.utils.Util", "com.example.module_wx_qian_ming.utils.HpImgPasterUtils",
            "com.example.module_wx_qian_ming.utils.HpLaoZhaoPianUtils"};
    /**
     * One server for the whole JVM, started lazily. The method is synchronized so it is never
     * started twice.
     */
    private static StubServer server;

    private TestSupport() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start();
        }
        return server;
    }

    public static void pointAppAt(String baseUrl) {
        for (String name : URL_HOLDERS) {
            try {
                for (Field f : Class.forName(name).getDeclaredFields()) {
                    // Final fields are skipped, so URLs held in static final constants keep their
                    // host.
                    if (f.getType() != String.class || !Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                    f.setAccessible(true);
                    String value = (String) f.get(null);
                    // Null and non-http values are left as they are.
                    if (value != null && value.matches("https?://.*")) {
                        f.set(null, value.replaceFirst("^https?://[^/]+", baseUrl));
                    }
                }
            } catch (ClassNotFoundException e) {
                // that module is not built
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // 15 s of wall time, then the test fails with an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // idle() runs only tasks already due; it does not advance the looper clock.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the toast with that text. */
    public static void waitForToast(String text) {
        // Only the latest toast is compared, so a toast already replaced by a later one never
        // matches.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the next activity the app starts and returns its intent. */
    public static Intent waitForStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        // The array lets the lambda hand the consumed intent out.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    public static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // The intent must name an explicit component; an implicit one gives a
            // NullPointerException.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
