/*
 * Progress dialog themed with BaseDialogStyle that shows a fixed message passed to its
 * constructor. Callers show and dismiss it themselves; UserInfoUtils does both around its network
 * request.
 */
package com.example.lib_base.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.example.lib_base.R;

/**
 * description: 加载中弹窗
 */
public class BaseLoadProgressDialog extends Dialog {

    private final String message;

    public BaseLoadProgressDialog(Context context, String message) {
        super(context, R.style.BaseDialogStyle);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_load_progress_dialog);
        // Ignores outside taps; the dialog's cancelable setting is left unchanged here.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.base_load_message)).setText(message);
    }
}
