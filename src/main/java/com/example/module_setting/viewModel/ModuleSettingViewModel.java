/*
 * Keeps an integer setting type in lifecycle-aware observable data, which getSettingType creates
 * lazily with the value 0 on first read.
 */
package com.example.module_setting.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ModuleSettingViewModel extends ViewModel {
    private MutableLiveData<Integer> settingType;

    public MutableLiveData<Integer> getSettingType() {
        if (settingType == null) {
            settingType = new MutableLiveData<>();
            settingType.setValue(0);
        }
        return settingType;
    }

    /**
     * Precondition: getSettingType must have run first, because only it creates the holder this
     * writes to.
     */
    public void setSettingType(int type){
        settingType.setValue(type);
    }
}
