package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx viewbinding's ViewBinding (not served): permissionx's default dialog only needs this interface. */
public interface ViewBinding {
    View getRoot();
}
