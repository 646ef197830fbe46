/*
 * Hosts HpDrawingBoardMainFragment directly in the window content view, reachable through the
 * ARouter path below.
 */
package com.example.module_drawing_board.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_drawing_board.HpDrawingBoardMainFragment;

/**
 * 签名练习画板
 */
@Route(path = "/drawingBoard/route/HpDbActivity")
public class HpDbActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the FragmentManager restores the existing fragment, so adding one
        // only on a fresh start avoids two copies.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new HpDrawingBoardMainFragment())
                    .commit();
        }
    }
}
