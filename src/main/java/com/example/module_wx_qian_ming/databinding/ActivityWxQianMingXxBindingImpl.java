/*
 * Concrete binding for the Xx layout. A static table maps ten view ids to slots 1–10, and slot 0
 * holds the root LinearLayout. mapBindings fills an 11-slot array from that table, and the private
 * constructor hands the slots to the parent in its parameter order. The dirty flags follow the
 * usual invalidate, request rebind and execute cycle. executeBindings binds no expressions and
 * only clears the flags, and setData stores the model without scheduling any work.
 */
package com.example.module_wx_qian_ming.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_wx_qian_ming.BR;
import com.example.module_wx_qian_ming.R;

public class ActivityWxQianMingXxBindingImpl extends ActivityWxQianMingXxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is not listed because it is
        // always the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 1);
        sViewsWithIds.put(R.id.customs_tb_title, 2);
        sViewsWithIds.put(R.id.sign_img, 3);
        sViewsWithIds.put(R.id.wx_qm_edit_et, 4);
        sViewsWithIds.put(R.id.item_tv, 5);
        sViewsWithIds.put(R.id.wx_edit_rv1, 6);
        sViewsWithIds.put(R.id.wx_qm_edit_sc, 7);
        sViewsWithIds.put(R.id.wx_qm_edit_bc, 8);
        sViewsWithIds.put(R.id.wx_qm_edit_lx, 9);
        sViewsWithIds.put(R.id.bannerContainer, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWxQianMingXxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = the root slot plus the ten mapped ids. The array must be at least as large as the
        // highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWxQianMingXxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the table above; for example, R.id.bannerContainer was put at 10, so
        // bindings[10] is passed as the FrameLayout. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag. setRootTag then records this binding on the root so it can
        // later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first execution pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 ("null" in the mapping below), the all-invalid marker. It
                // replaces, rather than adds to, any earlier flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable with id BR.data is accepted. Any other id leaves the state unchanged
        // and returns false, so callers can tell that it was ignored.
        if (BR.data == variableId) {
            setData((com.example.lib_base.viewModel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.example.lib_base.viewModel.BaseViewModel Data) {
        // Only stores the model. No dirty bit or rebind follows, because executeBindings reads
        // nothing from it.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flags, under the same lock used by hasPendingBindings.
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
