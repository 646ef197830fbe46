/*
 * Connects the permission-info layout to code. The static table puts five id-bearing views in
 * slots 1 to 5 of a six-slot array, slot 0 holds the root LinearLayout, and the constructor hands
 * the views to the superclass in that class's parameter order. The binding carries one variable, a
 * ModuleSettingViewModel, but binds no expressions, so each rebind pass only clears the dirty
 * flags. The constructor ends with invalidateAll, which schedules that first pass.
 */
package com.example.module_setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_setting.BR;
import com.example.module_setting.R;
import com.example.module_setting.viewModel.ModuleSettingViewModel;

public class ModuleSettingActivityPermissionInfoBindingImpl extends ModuleSettingActivityPermissionInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The number is the view's slot in the array that mapBindings returns; the constructor
        // reads each view back by slot, so slot 1 is cast to Toolbar.
        sViewsWithIds.put(R.id.return_tb, 1);
        sViewsWithIds.put(R.id.customs_tb_title, 2);
        sViewsWithIds.put(R.id.perm_title, 3);
        sViewsWithIds.put(R.id.perm_describe, 4);
        sViewsWithIds.put(R.id.to_system_setting, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ModuleSettingActivityPermissionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModuleSettingActivityPermissionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag then associates the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true only for BR.data; any other id leaves the binding untouched and returns
        // false, telling the caller the variable does not belong here.
        if (BR.data == variableId) {
            setData((ModuleSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ModuleSettingViewModel Data) {
        // Only stores the view model: no dirty bit is raised and no rebind is requested, and
        // executeBindings reads nothing from mData.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only marks the binding clean, and
            // hasPendingBindings then reports false.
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
