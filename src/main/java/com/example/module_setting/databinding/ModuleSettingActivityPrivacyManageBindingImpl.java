/*
 * Gives the privacy-management screen its concrete binding. The constructor collects nine views
 * into the bindings array, creates four click callbacks numbered 1 to 4, and calls invalidateAll.
 * The next executeBindings attaches those callbacks to the three anonymous rows and to
 * userProtocolTv. A click goes through _internalCallbackOnClick, which reads mData at that moment
 * and calls setSettingType with a code picked by the callback's id. All reads and writes of
 * mDirtyFlags are guarded by synchronized(this).
 */
package com.example.module_setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_setting.BR;
import com.example.module_setting.R;
import com.example.module_setting.generated.callback.OnClickListener;

public class ModuleSettingActivityPrivacyManageBindingImpl extends ModuleSettingActivityPrivacyManageBinding implements OnClickListener.Listener {

    /**
     * A null value means the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These IDs are mapped to slots 5 to 8 of the bindings array; slots 0 to 4 hold views that
        // mapBindings finds through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 5);
        sViewsWithIds.put(R.id.customs_tb_title, 6);
        sViewsWithIds.put(R.id.ad_ll, 7);
        sViewsWithIds.put(R.id.ad_switch, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.allen.library.SuperTextView mboundView1;
    @NonNull
    private final com.allen.library.SuperTextView mboundView2;
    @NonNull
    private final com.allen.library.SuperTextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ModuleSettingActivityPrivacyManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ModuleSettingActivityPrivacyManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.allen.library.SuperTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.allen.library.SuperTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, once the reference has
        // been stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.allen.library.SuperTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.allen.library.SuperTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.allen.library.SuperTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.userProtocolTv.setTag(null);
        // Ties this binding to the root view so that bind and the DataBindingUtil lookups can find
        // it later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets flag 0x2, so the first executeBindings attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending 0x1, but executeBindings does
                // nothing with 0x1 alone, so no work is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.data, so the caller can tell that this layout has
        // no such variable; a value of the wrong type fails at the cast.
        if (BR.data == variableId) {
            setData((com.example.module_setting.viewModel.ModuleSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.example.module_setting.viewModel.ModuleSettingViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // executeBindings acts only on 0x2, so this flag causes no view changes; the click
            // handler picks up the new model by reading mData at click time.
            mDirtyFlags |= 0x1L;
        }
        // Notifies the property-change callbacks registered on this binding that BR.data changed.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means changes made during the binding pass
        // stay queued for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.module_setting.viewModel.ModuleSettingViewModel data = mData;
            // Only invalidateAll sets 0x2, so the same four listener objects are attached again
            // after each invalidation.
            if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.userProtocolTv.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.example.module_setting.viewModel.ModuleSettingViewModel data = mData;



        // Maps source id to setting code: 1→4, 2→3, 3→1, 4→2. In every case the code is sent only
        // when data is non-null; a click without a model does nothing.
        switch(sourceId) {
            case 3: {
                // dataJavaLangObjectNull is true when data is non-null.
                dataJavaLangObjectNull = (data) != (null);

                if (dataJavaLangObjectNull) {

                    data.setSettingType(1);
                }
                break;
            }
            case 4: {
                dataJavaLangObjectNull = (data) != (null);

                if (dataJavaLangObjectNull) {

                    data.setSettingType(2);
                }
                break;
            }
            case 1: {
                dataJavaLangObjectNull = (data) != (null);

                if (dataJavaLangObjectNull) {

                    data.setSettingType(4);
                }
                break;
            }
            case 2: {
                dataJavaLangObjectNull = (data) != (null);

                if (dataJavaLangObjectNull) {

                    data.setSettingType(3);
                }
                break;
            }
        } // switch
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
