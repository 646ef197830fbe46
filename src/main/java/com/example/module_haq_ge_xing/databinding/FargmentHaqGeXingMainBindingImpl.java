/*
 * Concrete binding for fargment_haq_ge_xing_main. It finds the layout's views once at
 * construction, in one walk of the view tree. sViewsWithIds assigns each id a slot in the array
 * that mapBindings fills, and slot 0 holds the root LinearLayout. The layout binds no variables or
 * expressions, so the update cycle amounts to setting and clearing a single dirty flag.
 */
package com.example.module_haq_ge_xing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_haq_ge_xing.R;

public class FargmentHaqGeXingMainBindingImpl extends FargmentHaqGeXingMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 4 because slot 0 is kept for the root, which makes the array five
        // entries long.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 1);
        sViewsWithIds.put(R.id.haq_ge_xing_rv1, 2);
        sViewsWithIds.put(R.id.haq_ge_xing_rv2, 3);
        sViewsWithIds.put(R.id.banner_container, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FargmentHaqGeXingMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 must stay one above the highest slot used in sViewsWithIds, or reading
        // bindings[4] would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FargmentHaqGeXingMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing in this layout is observed. The casts map slot 4 to
        // the banner, 2 and 3 to the lists, and 1 to the toolbar.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag set on the root. setRootTag then stores this binding on the root,
        // so the binding can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with every flag set and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Any nonzero value makes hasPendingBindings report true
                // until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id is reported as accepted and the value is
        // not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flags to zero under the same
            // lock used by invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
