/*
 * Hosts HaqGeXingMainFragment: it sets the status bar colour before super.onCreate, sets a layout
 * containing the shell_fl container, and adds a new fragment instance to that container in one
 * committed transaction.
 */
package com.example.module_haq_ge_xing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.example.lib_base.utils.BaseUtils;

public class HaqGeXingMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BaseUtils.setStatusBar(this, 0xFF3284F9);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haq_ge_xing_main);
        HaqGeXingMainFragment haqGeXingMainFragment=new HaqGeXingMainFragment();
        FragmentTransaction fragmentTransaction= getSupportFragmentManager().beginTransaction();
        // shell_fl must exist in activity_haq_ge_xing_main; otherwise the transaction fails when
        // it executes.
        fragmentTransaction.add(R.id.shell_fl,haqGeXingMainFragment);
        fragmentTransaction.commit();
    }
}
