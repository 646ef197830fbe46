/*
 * Binds the member-center layout and routes clicks on its two pay controls to the view model. A
 * fourteen-slot array holds the root in slot 0, userMemberBtPay1 and userMemberBtPay2 in slots 1
 * and 2 (neither has an entry in the id table), and the eleven id-bearing views in slots 3 to 13.
 * Two listeners built with numbers 1 and 2 match the cases in _internalCallbackOnClick, which
 * reads mData and calls setCurrentType. executeBindings attaches those listeners only while bit
 * 0x2, set by invalidateAll, is pending.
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

public class ModuleUserActivityMemberCenterBindingImpl extends ModuleUserActivityMemberCenterBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.return_tb, 3);
        sViewsWithIds.put(R.id.module_user_price_rv, 4);
        sViewsWithIds.put(R.id.user_member_price, 5);
        sViewsWithIds.put(R.id.user_member_reduced, 6);
        sViewsWithIds.put(R.id.user_member_coupon, 7);
        sViewsWithIds.put(R.id.user_member_bt_pay1_iv, 8);
        sViewsWithIds.put(R.id.user_member_bt_pay, 9);
        sViewsWithIds.put(R.id.user_member_ll, 10);
        sViewsWithIds.put(R.id.user_check_box, 11);
        sViewsWithIds.put(R.id.user_member_bt_notice, 12);
        sViewsWithIds.put(R.id.user_member_web_view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ModuleUserActivityMemberCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is slot 0 plus slots 1 to 13; raising an index in the table without raising this
        // count would put it outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ModuleUserActivityMemberCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.webkit.WebView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two pay controls have their tags cleared like the root; these are the views that
        // receive click listeners.
        this.userMemberBtPay1.setTag(null);
        this.userMemberBtPay2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Placed after both listeners are created, since the pass it schedules sets them on the
        // pay controls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value and any pending 0x1; only the
                // 0x2 branch in executeBindings does any work, so the overwrite drops nothing.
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
     * Stores the view model, raises bit 0x1, notifies BR.data observers and requests a rebind.
     * That rebind attaches no listeners, because 0x1 & 0x2 is 0, and none are needed, since clicks
     * read mData when they happen.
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
            // Taken under the same lock that setData uses, so a bit set concurrently lands after
            // the clear and is handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.lib_base.viewModel.BaseViewModel data = mData;
            // For example, construction followed by setData gives 0x2 | 0x1 = 0x3 if no pass ran
            // in between; 0x3 & 0x2 is nonzero, so the listeners go on in that pass.
            if ((dirtyFlags & 0x2L) != 0) {

            this.userMemberBtPay1.setOnClickListener(mCallback1);
            this.userMemberBtPay2.setOnClickListener(mCallback2);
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



        // Source 1, from userMemberBtPay1, sets current type 0; source 2, from userMemberBtPay2,
        // sets type 1. With mData null, a click changes nothing.
        switch(sourceId) {
            case 1: {
                dataJavaLangObjectNull = (data) != (null);

                if (dataJavaLangObjectNull) {

                    data.setCurrentType(0);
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
