/*
 * Base activity that inflates a data-bound layout, obtains the view model whose class is the
 * subclass's second type argument, and binds it into the layout. onCreate calls the subclass hooks
 * in order: layout id, then binding variable id, then view setup. initView therefore runs with
 * binding and viewModel already set.
 */
package com.example.lib_base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

/**
 * description: Activity基类
 * 泛型 DataBinding ViewDataBinding 结合
 * 泛型 ViewModel ViewMode 结合
 */
public abstract class BaseMvvmActivity<T extends ViewDataBinding, X extends ViewModel> extends AppCompatActivity {

    protected Activity mContext;
    protected T binding;
    protected X viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, initLayout());
        // ViewModel 类型取自子类的第二个泛型参数
        Class modelClass = (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        // Works only when the concrete activity extends this class directly with both type
        // arguments given; otherwise getGenericSuperclass is not a ParameterizedType and the cast
        // throws. ViewModelProvider returns the same instance across configuration changes.
        viewModel = (X) new ViewModelProvider(this).get(modelClass);
        binding.setLifecycleOwner(this);
        // If initBR names no variable of the layout, setVariable returns false and the view model
        // is not bound.
        binding.setVariable(initBR(), viewModel); //vm中的各个变量，各个事件函数等在layout中的引用
        initView();
    }

    protected abstract int initLayout();

    protected abstract int initBR();

    protected abstract void initView();

    /**
     * 显示Toast
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 在子线程显示Toast
     */
    public void showToastSync(String msg) {
        runOnUiThread(() -> showToast(msg));
    }

    /**
     * 普通页面跳转
     */
    public void navigateTo(Class<?> targetClass) {
        startActivity(new Intent(this, targetClass));
    }

    /**
     * 普通页面跳转，包含参数跳转
     */
    public void navigateToWithBundle(Class<?> targetClass, Bundle bundle) {
        Intent intent = new Intent(this, targetClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
