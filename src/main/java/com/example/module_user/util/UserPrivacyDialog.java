/*
 * Shows a title-less prompt with an optional title, a message containing two tappable phrases, and
 * a positive and a negative button. Callers set the texts and a listener through the chained
 * setters before the dialog is first shown, because onCreate reads those fields once while it
 * builds the views. Taps on both buttons and both phrases all go to the single
 * OnClickBottomListener, and they do nothing while no listener is set. Tapping outside does not
 * cancel the dialog, and the buttons do not dismiss it themselves.
 */
package com.example.module_user.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.module_user.R;

/**
 * 登录页未勾选协议时的提示弹窗
 */
public class UserPrivacyDialog extends Dialog {

    /**
     * Optional title text; null keeps the text from the layout. Read only in onCreate.
     */
    private String title;

    private String positive;

    private String negtive;

    private OnClickBottomListener onClickBottomListener;

    public UserPrivacyDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.module_user_dialog_privacy);
        setCanceledOnTouchOutside(false);
        TextView titleTv = findViewById(R.id.module_user_dialog_title);
        TextView messageTv = findViewById(R.id.module_user_dialog_message);
        TextView positiveTv = findViewById(R.id.module_user_dialog_positive);
        TextView negtiveTv = findViewById(R.id.module_user_dialog_negtive);
        // Each null field leaves the layout's own text in place, so callers only override what
        // they set.
        if (title != null) titleTv.setText(title);
        if (positive != null) positiveTv.setText(positive);
        if (negtive != null) negtiveTv.setText(negtive);

        String agreement = getContext().getString(R.string.module_user_agreement);
        String privacy = getContext().getString(R.string.module_user_privacy);
        // Both phrases go into the formatted message as arguments. They are then located with
        // indexOf, which finds the first occurrence, so each phrase is assumed to appear in the
        // result. Example: a 6-character agreement phrase found at index 4 gets a span from 4 to
        // 10.
        String message = getContext().getString(R.string.module_user_privacy_dialog_message, agreement, privacy);
        SpannableString span = new SpannableString(message);
        int start = message.indexOf(agreement);
        span.setSpan(new LinkSpan(true), start, start + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = message.indexOf(privacy);
        span.setSpan(new LinkSpan(false), start, start + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setText(span);
        // ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());

        positiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener set is ignored.
                if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
            }
        });
        negtiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) onClickBottomListener.onNegtiveClick();
            }
        });
    }

    /**
     * Overloads Dialog's CharSequence setTitle. It only stores the text for onCreate, so a call
     * after the dialog has been created has no visible effect.
     */
    public UserPrivacyDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public UserPrivacyDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public UserPrivacyDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    /**
     * Each setter returns this, so configuration can be chained before show().
     */
    public UserPrivacyDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /** 《用户协议》回调 clickPrivacyText，《隐私政策》回调 clickAgreementText（与登录页的实现对应） */
    private class LinkSpan extends ClickableSpan {
        /**
         * Chooses which listener callback a tap on this span triggers.
         */
        private final boolean isAgreement;

        LinkSpan(boolean isAgreement) {
            this.isAgreement = isAgreement;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A tap with no listener set is ignored, like the buttons.
            if (onClickBottomListener == null) return;
            if (isAgreement) {
                onClickBottomListener.clickPrivacyText();
            } else {
                onClickBottomListener.clickAgreementText();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Applied every time the span is drawn: a fixed link color with no underline,
            // replacing the default link styling.
            ds.setColor(Color.parseColor("#0EA8E2"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * A single receiver for all four tap targets: the two buttons and the two spans in the
     * message.
     */
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();

        void clickPrivacyText();

        void clickAgreementText();
    }
}
