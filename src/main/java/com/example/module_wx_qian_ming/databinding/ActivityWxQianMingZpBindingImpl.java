/*
 * Concrete binding for the Zp layout. A static table assigns fourteen view ids to slots 1–14, and
 * slot 0 is the root LinearLayout. mapBindings fills a 15-slot array, and the private constructor
 * passes the slots to the parent in its parameter order. Dirty flags go through invalidateAll,
 * requestRebind and executeBindings. executeBindings binds no expressions, so it only clears the
 * flags, and setData just stores the model.
 */
package com.example.module_wx_qian_ming.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_wx_qian_ming.BR;
import com.example.module_wx_qian_ming.R;

public class ActivityWxQianMingZpBindingImpl extends ActivityWxQianMingZpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. The root is always slot 0 and is not
        // listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 1);
        sViewsWithIds.put(R.id.customs_tb_title, 2);
        sViewsWithIds.put(R.id.xiang_ce_info_tips, 3);
        sViewsWithIds.put(R.id.font_info_rl, 4);
        sViewsWithIds.put(R.id.haq_qm_edit_img, 5);
        sViewsWithIds.put(R.id.wx_qm_edit_xz, 6);
        sViewsWithIds.put(R.id.wx_qm_edit_et, 7);
        sViewsWithIds.put(R.id.item_tv, 8);
        sViewsWithIds.put(R.id.wx_edit_rv1, 9);
        sViewsWithIds.put(R.id.item_img, 10);
        sViewsWithIds.put(R.id.wx_edit_rv2, 11);
        sViewsWithIds.put(R.id.wx_qm_edit_sc, 12);
        sViewsWithIds.put(R.id.wx_qm_edit_bc, 13);
        sViewsWithIds.put(R.id.bannerContainer, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWxQianMingZpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 = the root slot plus the fourteen mapped ids, so every index used below is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWxQianMingZpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, and each index follows the table. For
        // example, R.id.wx_edit_rv2 is at 11, so bindings[11] is the second RecyclerView, and
        // bindings[9] is the first. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding on the root so it can be
        // found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 ("null"), the full-invalidation marker. Assigning it discards any
                // bits set earlier.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag remains that executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the variable with id BR.data. Any other id leaves the state unchanged and
        // returns false.
        if (BR.data == variableId) {
            setData((com.example.lib_base.viewModel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.example.lib_base.viewModel.BaseViewModel Data) {
        // Stores the model without setting a dirty bit or requesting a rebind, because nothing in
        // executeBindings reads it.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, which makes hasPendingBindings false until the next
            // invalidation.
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
