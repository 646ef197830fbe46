/*
 * Holds the home page's title text as LiveData. The first getHomeName call creates it with a fixed
 * greeting, and later calls return that same instance.
 */
package com.example.module_home.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<String> homeName;

    public HomeViewModel() {

    }

    public MutableLiveData<String> getHomeName() {
        if (homeName == null) {
            homeName = new MutableLiveData<String>();
            homeName.setValue("我是home页");
        }
        return homeName;
    }

}
