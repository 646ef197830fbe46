/*
 * Generic base Fragment that wires data binding and a ViewModel together before handing off to the
 * subclass. onCreateView inflates the layout from initLayout, resolves the ViewModel class by
 * reflection from the subclass's type arguments, binds it to the layout variable whose id initBR
 * returns, then calls initView. Subclasses therefore supply three hooks and can rely on binding,
 * mRootView and viewModel being set when initView runs. The remaining helpers show toasts and
 * start activities from the host activity.
 */
package com.example.lib_base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

/**
 * description: Fragment基类
 * 泛型 DataBinding ViewDataBinding 结合
 * 泛型 ViewModel ViewMode 结合
 */
public abstract class BaseMvvmFragment<T extends ViewDataBinding, X extends ViewModel> extends Fragment {

    protected Activity mContext;
    protected T binding;
    protected View mRootView;
    protected X viewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is ever attached to a Context that is
        // not an Activity.
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false);
        mRootView = binding.getRoot();
        // ViewModel 类型取自子类的第二个泛型参数
        Class modelClass = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        // Scoped to this fragment, so the same ViewModel instance comes back after configuration
        // changes while the fragment's store lives.
        viewModel = (X) new ViewModelProvider(this).get(modelClass);
        // Without a lifecycle owner, LiveData used in layout expressions would not refresh the
        // views.
        binding.setLifecycleOwner(this);
        binding.setVariable(initBR(), viewModel); //vm中的各个变量，各个事件函数等在layout中的引用

        // Called last so subclasses can use binding, mRootView and viewModel in their setup.
        initView(mRootView, savedInstanceState);
        return mRootView;
    }

    protected abstract int initLayout();

    protected abstract int initBR();

    protected abstract void initView(View mContentView, @Nullable Bundle savedInstanceState);

    /**
     * 显示Toast
     */
    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 在子线程显示Toast
     */
    public void showToastSync(String msg) {
        // Posting to the main looper lets callers on any thread show a toast.
        new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
    }

    /**
     * 普通页面跳转
     */
    public void navigateTo(Class<?> targetClass) {
        Intent intent = new Intent(getActivity(), targetClass);
        startActivity(intent);
    }

    /**
     * 普通页面跳转，包含参数跳转
     */
    public void navigateToWithBundle(Class<?> targetClass, Bundle bundle) {
        Intent intent = new Intent(getActivity(), targetClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 根据参数跳转
     */
    public void navigateToWithFlag(Class<?> targetClass, int flags) {
        Intent intent = new Intent(getActivity(), targetClass);
        // setFlags replaces any flags on the intent rather than adding to them.
        intent.setFlags(flags);
        startActivity(intent);
    }

}
