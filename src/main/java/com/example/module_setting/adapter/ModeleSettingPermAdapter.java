/*
 * Fills each permission row of a quick-adapter list from a PermItem: its title, its description,
 * and a status label whose text and colour follow getIsSwitch.
 */
package com.example.module_setting.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_setting.Perm.PermItem;
import com.example.module_setting.R;

public class ModeleSettingPermAdapter extends BaseQuickAdapter<PermItem, BaseViewHolder> {


    public ModeleSettingPermAdapter() {
        super(R.layout.module_setting_item_permission);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PermItem permItem) {
        baseViewHolder.setText(R.id.perm_title, permItem.getTitle());
        baseViewHolder.setText(R.id.perm_describe, permItem.getIntro());
        // A granted item shows "已允许" in the module's gray text colour, and an ungranted one shows
        // "权限设置" in #9C86FF. Both branches set the colour, so a recycled row never keeps the
        // previous item's colour.
        baseViewHolder.setText(R.id.perm_switch, permItem.getIsSwitch() ? "已允许" : "权限设置");
        if(!permItem.getIsSwitch()){
            baseViewHolder.setTextColor(R.id.perm_switch, Color.parseColor("#9C86FF"));
        } else {
            baseViewHolder.setTextColor(R.id.perm_switch, ContextCompat.getColor(mContext, R.color.module_setting_text_gray));
        }
    }
}
