/*
 * Binds the login layout and turns two clicks into view-model updates. Slots 3 to 10 hold the
 * id-bearing views, and slots 1 and 2 hold TextViews without ids that this class keeps itself.
 * Each of those two TextViews gets an OnClickListener built with a number that matches a case in
 * _internalCallbackOnClick. That method reads mData at click time and calls setCurrentType, so a
 * view model set after binding takes effect without touching the listeners. executeBindings
 * attaches the listeners only on a full invalidation, which is flagged by bit 0x2.
 */
package com.example.module_user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_user.BR;
import com.example.module_user.R;
import com.example.module_user.generated.callback.OnClickListener;

public class ModuleUserActivityLoginBindingImpl extends ModuleUserActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 3; slots 1 and 2 go to the two id-less TextViews kept in mboundView1
        // and mboundView2.
        sViewsWithIds.put(R.id.return_tb, 3);
        sViewsWithIds.put(R.id.user_et_phone, 4);
        sViewsWithIds.put(R.id.user_et_security, 5);
        sViewsWithIds.put(R.id.user_bt_security, 6);
        sViewsWithIds.put(R.id.user_bt_security_tv, 7);
        sViewsWithIds.put(R.id.user_bt_login, 8);
        sViewsWithIds.put(R.id.user_check_box, 9);
        sViewsWithIds.put(R.id.user_ali_login, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ModuleUserActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ModuleUserActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Comes after both listeners are created, since the pass it schedules sets them on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setData is dropped; nothing is
                // lost, because executeBindings only acts on 0x2.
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
            setData((com.example.lib_base.viewModel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike a plain store, this raises bit 0x1, notifies observers of BR.data and requests a
     * rebind. That rebind sets no listeners, because 0x1 & 0x2 is 0.
     */
    public void setData(@Nullable com.example.lib_base.viewModel.BaseViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Reading and clearing under the same lock as setData means a bit set during this pass
            // survives for the next one instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.lib_base.viewModel.BaseViewModel data = mData;
            // True after construction or invalidateAll. For example, invalidateAll followed by
            // setData leaves 0x3, and 0x3 & 0x2 = 0x2, so the listeners are attached.
            if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.example.lib_base.viewModel.BaseViewModel data = mData;



        // With mData null, a click does nothing. Source 1, the listener on mboundView1, sets
        // current type 2; source 2, on mboundView2, sets type 1.
        switch(sourceId) {
            case 1: {
                dataJavaLangObjectNull = (data) != (null);

                if (dataJavaLangObjectNull) {

                    data.setCurrentType(2);
                }
                break;
            }
            case 2: {
                dataJavaLangObjectNull = (data) != (null);

                if (dataJavaLangObjectNull) {

                    data.setCurrentType(1);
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
