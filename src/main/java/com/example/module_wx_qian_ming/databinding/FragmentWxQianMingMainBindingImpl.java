/*
 * Concrete binding for the same layout. It locates the twelve views of the layout, wires click
 * listeners on three row containers, and passes each click to the view model as a type number.
 * invalidateAll and setData set bits in mDirtyFlags and request a rebind; executeBindings later
 * clears the bits and, after invalidateAll, attaches the three listeners. A click reaches
 * _internalCallbackOnClick through the callback OnClickListener, which carries a source id from 1
 * to 3. The current mData is read at click time, so changing the model needs no new listeners.
 */
package com.example.module_wx_qian_ming.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_wx_qian_ming.BR;
import com.example.module_wx_qian_ming.R;

public class FragmentWxQianMingMainBindingImpl extends FragmentWxQianMingMainBinding implements com.example.module_wx_qian_ming.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view that has an id its slot in the bindings array: slots 4 to 11 feed the
        // parent's fields, while slots 0 to 3, absent here, hold the root and the three clickable
        // LinearLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wx_name_tv, 4);
        sViewsWithIds.put(R.id.return_tb, 5);
        sViewsWithIds.put(R.id.wx_name_rv, 6);
        sViewsWithIds.put(R.id.wx_sum_tv1, 7);
        sViewsWithIds.put(R.id.wx_sum_tv2, 8);
        sViewsWithIds.put(R.id.wx_sum_tv3, 9);
        sViewsWithIds.put(R.id.wx_qian_ming_rv, 10);
        sViewsWithIds.put(R.id.bannerContainer, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentWxQianMingMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWxQianMingMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered; the indices must agree with sViewsWithIds,
        // e.g. slot 11 is bannerContainer.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags that marked these views for mapBindings are cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.example.module_wx_qian_ming.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.example.module_wx_qian_ming.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.example.module_wx_qian_ming.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings does
                // not act on that bit either way.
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
        // BR.data is the id of the layout's data variable; any other id is reported as not set by
        // returning false.
        if (BR.data == variableId) {
            setData((com.example.lib_base.viewModel.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.example.lib_base.viewModel.BaseViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so the listeners are still attached when both are
            // queued.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers, then schedules executeBindings.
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
        // The flags are read and reset under the lock, so a change made during binding sets new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.lib_base.viewModel.BaseViewModel data = mData;
        // Only the 0x2 bit attaches listeners; a 0x1 model change alone leaves them as they are,
        // since they read mData when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the callbacks built in the constructor, and with no model set the click
        // is ignored. Example: tapping mboundView2 fires mCallback2 with sourceId 2, which calls
        // setCurrentType(2).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.example.lib_base.viewModel.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.setCurrentType(1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.example.lib_base.viewModel.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.setCurrentType(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.example.lib_base.viewModel.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.setCurrentType(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
