/*
 * Generic confirm dialog with a title, a message and two buttons, themed with BaseDialogStyle.
 * Callers chain the setters and then show it; onCreate copies only the non-null values into the
 * layout, so anything left unset keeps the layout's default text. The buttons only call the
 * listener and never dismiss the dialog, so closing it is the listener's job.
 */
package com.example.lib_base.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.lib_base.R;

/**
 * description: 通用确认弹窗（标题、内容、左右两个按钮）
 */
public class BaseCommonDialog extends Dialog {

    private String title;
    private String message;
    private String positive;
    private String negtive;
    private OnClickBottomListener onClickBottomListener;

    public BaseCommonDialog(Context context) {
        super(context, R.style.BaseDialogStyle);
    }

    /**
     * Dialog calls onCreate once, on the first show, so fields set after that are not applied to
     * the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_common_dialog);
        // Outside taps do nothing, which pushes the user towards one of the two buttons.
        setCanceledOnTouchOutside(false);
        TextView titleTv = findViewById(R.id.base_dialog_title);
        TextView messageTv = findViewById(R.id.base_dialog_message);
        TextView positiveBn = findViewById(R.id.base_dialog_positive);
        TextView negtiveBn = findViewById(R.id.base_dialog_negtive);
        if (title != null) titleTv.setText(title);
        if (message != null) messageTv.setText(message);
        if (positive != null) positiveBn.setText(positive);
        if (negtive != null) negtiveBn.setText(negtive);
        // A missing listener makes the button inert and leaves the dialog showing.
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) onClickBottomListener.onNegtiveClick();
            }
        });
    }

    public BaseCommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BaseCommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public BaseCommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public BaseCommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public BaseCommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
