package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment (not served; no Jetifier in Maven): arouter-compiler 1.5.2 looks this
 * type up unconditionally (NPE without it); arouter-api tests instanceof against it.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
