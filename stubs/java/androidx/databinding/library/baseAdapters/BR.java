package androidx.databinding.library.baseAdapters;

/** Stand-in for androidx.databinding's adapters library (not served): AGP regenerates its BR in the app with the app's ids (com.example.template.BR); the ones the code reads. */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
