package com.example.template;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * The Application in tests and StartApp (robolectric.properties): the host's part that a device does for
 * MyApplication. ARouter.init() finds its generated route indexes by scanning the APK's dex files, which finds
 * nothing on the JVM: list them on the class path and put them into the cache init() reads (SP_AROUTER_CACHE),
 * and reset ARouter's static init flags, which Robolectric keeps from one test to the next. After the app has
 * started, its URL settings are pointed at the stub server.
 */
public class TestApp extends MyApplication {
    @Override
    public void onCreate() {
        try {
            // Runs before super.onCreate(), so the flags and the route cache are in place before
            // anything there reads them.
            for (Class<?> c : new Class<?>[] {ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                Field hasInit = c.getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            Set<String> names = new HashSet<>();
            Enumeration<URL> dirs = getClassLoader().getResources("com/alibaba/android/arouter/routes");
            while (dirs.hasMoreElements()) {
                URL url = dirs.nextElement();
                // Only class-path directories are listed. Route classes inside jars are not found.
                if (!"file".equals(url.getProtocol())) continue;
                for (String f : new File(url.toURI()).list()) {
                    // For example "ARouter$$Root$$app.class" becomes ...routes.ARouter$$Root$$app,
                    // dropping the 6 characters of ".class".
                    if (f.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+\\.class")) {
                        names.add("com.alibaba.android.arouter.routes." + f.substring(0, f.length() - 6));
                    }
                }
            }
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            // commit() writes synchronously, so the cache exists before super.onCreate() runs.
            getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", names)
                    .putString("LAST_VERSION_NAME", pi.versionName)
                    .putInt("LAST_VERSION_CODE", pi.versionCode)
                    .commit();
        } catch (Exception e) {
            // Any failure here stops the app from starting at all.
            throw new IllegalStateException(e);
        }
        super.onCreate();
        // The first call starts the stub server.
        TestSupport.pointAppAt(TestSupport.server().baseUrl());
    }
}
