/*
 * Concrete binding for the Kt layout that turns clicks into view model type changes. Five views,
 * the wxQmEditBc text and four LinearLayouts without ids in the table, get listeners carrying
 * source ids 1 to 5; a click reaches _internalCallbackOnClick, which calls setCurrentType on the
 * current model with a number chosen by source id. executeBindings attaches the listeners only on
 * the 0x2 flag that invalidateAll sets, while setData stores the model, sets 0x1 and requests a
 * rebind. Clicks made while no model is set do nothing.
 */
package com.example.module_wx_qian_ming.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_wx_qian_ming.BR;
import com.example.module_wx_qian_ming.R;

public class ActivityWxQianMingKtBindingImpl extends ActivityWxQianMingKtBinding implements com.example.module_wx_qian_ming.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with ids appear here, in slots 6 to 13; slots 0 to 5 (the root, wxQmEditBc
        // and the four LinearLayouts) are absent from this table but still filled by mapBindings,
        // which is why 14 slots are requested.
        sViewsWithIds.put(R.id.body, 6);
        sViewsWithIds.put(R.id.return_tb, 7);
        sViewsWithIds.put(R.id.customs_tb_title, 8);
        sViewsWithIds.put(R.id.wx_qian_ming_zp_bg, 9);
        sViewsWithIds.put(R.id.rl_content_root, 10);
        sViewsWithIds.put(R.id.detail_img, 11);
        sViewsWithIds.put(R.id.xiang_ce_info_tips, 12);
        sViewsWithIds.put(R.id.bannerContainer, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityWxQianMingKtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWxQianMingKtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers, e.g. bindings[1] is wxQmEditBc and bindings[12] is
        // xiangCeInfoTips; the 0 means no observable fields are tracked, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.wxQmEditBc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.example.module_wx_qian_ming.generated.callback.OnClickListener(this, 4);
        // Listeners are built once and kept across rebinds, reading mData only at click time; the
        // field number and the source id differ, with mCallback4 carrying 1 up to mCallback8
        // carrying 5, so match them by the id.
        mCallback8 = new com.example.module_wx_qian_ming.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.example.module_wx_qian_ming.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.example.module_wx_qian_ming.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.example.module_wx_qian_ming.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, since the pass it schedules is the one that attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value and any pending
                // 0x1, which loses nothing because executeBindings acts only on 0x2.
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
            // Bit 0x1 is set and a rebind requested, yet the pass that follows skips the listener
            // block, which checks only 0x2; the listeners pick up the new model on their own.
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
            // Copying and clearing under the lock means a setData during the pass sets a fresh bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.lib_base.viewModel.BaseViewModel data = mData;
        // Right after construction the flags are 0x2, so all five listeners are set: mboundView2
        // to mboundView5 get source ids 2 to 5 and wxQmEditBc gets 1.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback8);
            this.wxQmEditBc.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps source id to type: 1 (wxQmEditBc) gives 5, 2 (mboundView2) gives 1, 3 gives 2, 4
        // gives 3 and 5 gives 4; any other id matches no case and does nothing.
        switch(sourceId) {
            // Each case reads mData once into a local, so the null check and the call use the same
            // model even if setData replaces it in between.
            case 1: {
                // localize variables for thread safety
                com.example.lib_base.viewModel.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.setCurrentType(5);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.example.lib_base.viewModel.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.setCurrentType(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.example.lib_base.viewModel.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.setCurrentType(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.example.lib_base.viewModel.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.setCurrentType(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.example.lib_base.viewModel.BaseViewModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    data.setCurrentType(4);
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
