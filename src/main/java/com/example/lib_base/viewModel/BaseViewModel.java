/*
 * ViewModel base that holds which page entry the user picked, as LiveData starting at 0 so
 * observers get a value at once.
 */
package com.example.lib_base.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * description: ViewModel基类，currentType 记录页面上点击的入口
 */
public class BaseViewModel extends ViewModel {

    private final MutableLiveData<Integer> currentType = new MutableLiveData<>(0);

    public MutableLiveData<Integer> getCurrentType() {
        return currentType;
    }

    public void setCurrentType(int type) {
        // setValue has to be called from the main thread.
        currentType.setValue(type);
    }
}
