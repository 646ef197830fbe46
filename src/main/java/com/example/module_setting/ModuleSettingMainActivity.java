/*
 * Hosts the settings screen: it colours the status bar, sets a shell layout and places the
 * settings fragment into its shell_fl container.
 */
package com.example.module_setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.example.lib_base.utils.BaseUtils;

public class ModuleSettingMainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BaseUtils.setStatusBar(this, 0xFF17D094);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_setting_activity_shell_main);

        // On recreation the fragment manager restores the fragment already added. Adding it only
        // when there is no saved state avoids a second copy stacked in shell_fl.
        if (savedInstanceState == null) {
            ModuleSettingMainFragment moduleSettingMainFragment = new ModuleSettingMainFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.shell_fl, moduleSettingMainFragment);
            fragmentTransaction.commit();
        }
    }
}
