/*
 * Shows the module's main layout as the activity content, with no setup beyond the base AppCompat
 * creation.
 */
package com.example.module_wx_qian_ming;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class WxQianMingMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_qian_ming_main);
    }
}
