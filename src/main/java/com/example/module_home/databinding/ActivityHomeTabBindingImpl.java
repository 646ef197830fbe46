/*
 * Concrete binding for activity_home_tab. It maps the host FrameLayout and the three tab TextViews
 * into fixed slots, with the root LinearLayout in slot 0. setVariable routes the data id to
 * setData, which only stores the model. executeBindings evaluates nothing and only clears the
 * dirty bits. According to the mapping at the end of the class, bit 0x1 is tied to data and bit
 * 0x2 to no variable.
 */
package com.example.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_home.BR;
import com.example.module_home.R;

public class ActivityHomeTabBindingImpl extends ActivityHomeTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 follow the root in slot 0, so the mapped array needs five entries.
        sViewsWithIds.put(R.id.home_fl, 1);
        sViewsWithIds.put(R.id.home_tab_qm, 2);
        sViewsWithIds.put(R.id.home_tab_more, 3);
        sViewsWithIds.put(R.id.home_tab_mine, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 must exceed the highest slot index used above, or reading bindings[4] goes
        // out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHomeTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the FrameLayout, 4 to mine, 3 to more and 2 to qm. Each cast matches the
        // constructor order of the parent, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root. setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit the mapping ties to no variable, and leaves 0x1
                // clear. The flags are still nonzero, so a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. The check runs under the same lock used by
            // writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted, and it is cast to HomeViewModel. Passing another type under
        // that id throws ClassCastException, and every other id returns false.
        if (BR.data == variableId) {
            setData((com.example.module_home.viewModel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model. It sets no flag and requests no rebind, because no expression in this
     * layout reads it.
     */
    public void setData(@Nullable com.example.module_home.viewModel.HomeViewModel Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only resets every flag to
            // zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
