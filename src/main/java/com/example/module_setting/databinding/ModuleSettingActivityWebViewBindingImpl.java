/*
 * Gives the web-view screen a concrete binding that has no listeners and no expressions. The
 * constructor maps five views, where only the root is found by its tag and the rest by ID, then
 * calls invalidateAll. setData only stores the model: it sets no flag, sends no notification and
 * requests no rebind. executeBindings just clears the flags without touching any view, so the
 * model never changes what is shown.
 */
package com.example.module_setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_setting.BR;
import com.example.module_setting.R;

public class ModuleSettingActivityWebViewBindingImpl extends ModuleSettingActivityWebViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are found by ID; slot 0 is the tagged root ConstraintLayout.
        sViewsWithIds.put(R.id.return_tb, 1);
        sViewsWithIds.put(R.id.web_view_title, 2);
        sViewsWithIds.put(R.id.web_view_content, 3);
        sViewsWithIds.put(R.id.web_view_cover, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ModuleSettingActivityWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the bindings array size, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModuleSettingActivityWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the super call differs from slot order: returnTb is slot 1, webViewContent
        // slot 3, webViewCover slot 4, and webViewTitle slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.webkit.WebView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings clears this flag without doing any work, so it only makes
                // hasPendingBindings true until the next pass.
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
        // Returns false for any id other than BR.data; a value that is not a
        // ModuleSettingViewModel throws at the cast.
        if (BR.data == variableId) {
            setData((com.example.module_setting.viewModel.ModuleSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.example.module_setting.viewModel.ModuleSettingViewModel Data) {
        // getData returns the new value at once, but no view reacts to it, because this method
        // sets no dirty flag and requests no rebind.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every flag, so hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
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
