/*
 * Concrete binding for the destroy layout. The static table gives seven id-bearing views slots 1
 * to 7 in an eight-slot array, slot 0 is the root LinearLayout, and the private constructor casts
 * each slot to the superclass parameter it belongs to. Its single variable is a BaseViewModel that
 * setData stores without requesting a rebind. executeBindings has no expressions, so a rebind pass
 * just resets the dirty flags. The constructor's invalidateAll schedules the first pass.
 */
package com.example.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_user.BR;
import com.example.module_user.R;
import com.example.lib_base.viewModel.BaseViewModel;

public class ModuleUserActivityDestroyBindingImpl extends ModuleUserActivityDestroyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 1);
        sViewsWithIds.put(R.id.user_et_phone, 2);
        sViewsWithIds.put(R.id.user_et_security, 3);
        sViewsWithIds.put(R.id.user_bt_security, 4);
        sViewsWithIds.put(R.id.user_bt_security_tv, 5);
        sViewsWithIds.put(R.id.user_bt_login, 6);
        sViewsWithIds.put(R.id.user_ali_login, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ModuleUserActivityDestroyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven entries of sViewsWithIds, and mapBindings
        // fills each slot by looking up the view under its id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ModuleUserActivityDestroyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: userAliLogin comes
        // second but reads slot 7, the slot R.id.user_ali_login was given.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it, which replaces the all-ones start value;
                // hasPendingBindings stays true until executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable BaseViewModel Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
