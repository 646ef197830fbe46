/*
 * Concrete binding for a layout whose root LinearLayout holds six TextViews in slots 1–6, found
 * without any view ids. Each TextView gets its own click listener object tagged with a source id
 * from 1 to 6. Every click comes back to _internalCallbackOnClick, which calls setCurrentType on
 * the current model with that same number. Listeners are attached in executeBindings only after a
 * full invalidation. Because the model is read at click time, a later setData changes what clicks
 * affect without reattaching anything.
 */
package com.example.module_wx_qian_ming.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_wx_qian_ming.BR;

public class FragmentWxGengDuoMainBindingImpl extends FragmentWxGengDuoMainBinding implements com.example.module_wx_qian_ming.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings locates all seven views only by their binding positions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public FragmentWxGengDuoMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = the root plus the six TextViews at slots 1–6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWxGengDuoMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each setTag(null) clears the tag that was used to locate the view during mapping,
        // leaving the view's tag free.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root view so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.example.module_wx_qian_ming.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.example.module_wx_qian_ming.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.example.module_wx_qian_ming.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.example.module_wx_qian_ming.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.example.module_wx_qian_ming.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.example.module_wx_qian_ming.generated.callback.OnClickListener(this, 6);
        // Must run after the listeners are created, because the pass it schedules attaches them.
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
            // Marks flag 0 (data changed) under the lock shared with executeBindings and
            // hasPendingBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable data property, then schedules a binding pass.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during this pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.lib_base.viewModel.BaseViewModel data = mData;
        // Listeners are attached only when flag 0x2 is set, that is after invalidateAll, which the
        // constructor calls. A pass started by setData alone (flag 0x1) skips this block, and the
        // listeners already attached stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback9);
            this.mboundView2.setOnClickListener(mCallback10);
            this.mboundView3.setOnClickListener(mCallback11);
            this.mboundView4.setOnClickListener(mCallback12);
            this.mboundView5.setOnClickListener(mCallback13);
            this.mboundView6.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case passes its source id as the type. Example: a tap on mboundView4 goes through
        // mCallback12 with id 4, which calls setCurrentType(4). An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.example.lib_base.viewModel.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    // A null model means the tap changes nothing and does not fail.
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
            case 4: {
                // localize variables for thread safety
                com.example.lib_base.viewModel.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.setCurrentType(4);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.example.lib_base.viewModel.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.setCurrentType(5);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.example.lib_base.viewModel.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.setCurrentType(6);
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
