package android.support.v4.app;

/**
 * Stand-in for the support library's ActivityCompat (not served; no Jetifier in Maven): arouter-api 1.5.2 calls it
 * statically; the calls resolve through this subclass to androidx's methods.
 */
public class ActivityCompat extends androidx.core.app.ActivityCompat {
    protected ActivityCompat() {
    }
}
