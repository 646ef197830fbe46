package androidx.databinding.library.baseAdapters;

/** Stand-in for androidx.databinding's adapters library (not served): its BR holds _all and, as AGP regenerates it
 *  in the app, the app's variable data (WxQianMingEditActivity, WxQianMingZpActivity read BR.data from here). */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
