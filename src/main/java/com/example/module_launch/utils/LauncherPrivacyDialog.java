/*
 * Shows the launcher_privacy_dialog layout in a dialog that back presses and outside taps cannot
 * close, and sends taps on its four views to one listener the caller supplies. The builder-style
 * setter returns the dialog, so it can be chained before show.
 */
package com.example.module_launch.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.example.module_launch.R;

/**
 * description: 首次启动的隐私政策弹窗
 */
public class LauncherPrivacyDialog extends Dialog {

    /**
     * Must be set before the user taps any of the four views, because each click handler calls it
     * without a null check.
     */
    private OnClickBottomListener onClickBottomListener;

    public LauncherPrivacyDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_privacy_dialog);
        // Back presses and touches outside do not close the dialog, so it ends only through the
        // listener's handling of the buttons.
        setCancelable(false);
        // Each view forwards to its own listener method, which looks up the current listener at
        // tap time, so replacing the listener later takes effect on the next tap.
        findViewById(R.id.launcher_privacy_positive).setOnClickListener(v -> onClickBottomListener.onPositiveClick());
        findViewById(R.id.launcher_privacy_negtive).setOnClickListener(v -> onClickBottomListener.onNegtiveClick());
        findViewById(R.id.launcher_privacy_text).setOnClickListener(v -> onClickBottomListener.clickPrivacyText());
        findViewById(R.id.launcher_agreement_text).setOnClickListener(v -> onClickBottomListener.clickAgreementText());
    }

    /**
     * Returns this dialog so the call can be chained with show.
     */
    public LauncherPrivacyDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();

        void clickPrivacyText();

        void clickAgreementText();
    }
}
