/*
 * Two-button prompt dialog. Callers chain the setters to fill title, message, button labels and a
 * click listener, then show it; onCreate copies those fields into the inflated layout. Neither
 * button dismisses the dialog itself, so closing it is left to the listener.
 */
package com.example.lib_ad;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * 看广告解锁提示弹框
 */
public class AdDialog extends Dialog {
    private String title;
    private String message;
    private String positive;
    private String negtive;
    private OnClickBottomListener onClickBottomListener;

    public AdDialog(Context context) {
        super(context);
    }

    /**
     * Dialog runs onCreate once, on the first show, so setter calls made after that do not reach
     * the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ad_dialog);
        // Outside taps are ignored, so the user has to answer with one of the two buttons.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.ad_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.ad_dialog_message)).setText(message);
        // Title and message are applied even when null, while each button keeps the layout's own
        // label unless a value was set.
        TextView positiveBt = findViewById(R.id.ad_dialog_positive);
        TextView negtiveBt = findViewById(R.id.ad_dialog_negtive);
        if (positive != null) positiveBt.setText(positive);
        if (negtive != null) negtiveBt.setText(negtive);
        // With no listener set, a click does nothing and the dialog stays open.
        positiveBt.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
        });
        negtiveBt.setOnClickListener(v -> {
            if (onClickBottomListener != null) onClickBottomListener.onNegtiveClick();
        });
    }

    public AdDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AdDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public AdDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public AdDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public AdDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
