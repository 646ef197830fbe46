package androidx.databinding.library.baseAdapters;

/** Stand-in for androidx.databinding's adapters library (not served): its BR holds only _all. */
public class BR {
  public static final int _all = 0;
}
