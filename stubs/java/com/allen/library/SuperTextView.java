package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Stand-in for SuperTextView (not served): a row with a left text, an optional right text and a switch
 * that is added when sRightViewType is switchBtn or the switch is used from code.
 * Attributes: declare-styleable SuperTextView in res/values/attrs_super_text_view.xml.
 */
public class SuperTextView extends LinearLayout {
    private Switch switchView;

    /**
     * Only the left and right texts, the right view type and the checked state are read; any other
     * SuperTextView attribute has no effect in this stub.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TextView left = new TextView(context);
        left.setText(string(attrs, "sLeftTextString"));
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView right = new TextView(context);
        right.setText(string(attrs, "sRightTextString"));
        addView(right);
        TypedValue type = value(attrs, "sRightViewType");
        if (type != null && type.data == 1) {
            TypedValue checked = value(attrs, "sIsChecked");
            setSwitchIsChecked(checked != null && checked.data != 0);
        }
    }

    /** The attribute's value, looked up by name: aapt makes no R for com.allen.library. */
    private TypedValue value(AttributeSet attrs, String name) {
        Context c = getContext();
        TypedArray a = c.obtainStyledAttributes(attrs, new int[]{c.getResources().getIdentifier(name, "attr", c.getPackageName())});
        TypedValue v = new TypedValue();
        boolean found = a.getValue(0, v);
        a.recycle();
        return found ? v : null;
    }

    private CharSequence string(AttributeSet attrs, String name) {
        TypedValue v = value(attrs, name);
        return v == null ? null : v.coerceToString();
    }

    private Switch switchView() {
        if (switchView == null) {
            switchView = new Switch(getContext());
            addView(switchView);
        }
        return switchView;
    }

    public void setSwitchIsChecked(boolean checked) {
        switchView().setChecked(checked);
    }

    public void setSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        switchView().setOnCheckedChangeListener(listener::onCheckedChanged);
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
