/*
 * Renders color swatches from Integer indices, picking each swatch drawable by name at bind time,
 * and frames the item whose layout position equals the public position field, which starts at 2.
 */
package com.example.module_wx_qian_ming.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_wx_qian_ming.R;

public class WxQianMingEditTextColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public int position = 2;

    public WxQianMingEditTextColorAdapter() {
        super(R.layout.item_wx_qian_ming_text_color);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Integer colorIndex) {

        // For index 3 the name is hp_img_add_word_yuanjiao_3; getIdentifier gives 0 if no such
        // drawable exists.
        String drawableName = "hp_img_add_word_yuanjiao_" +colorIndex;

        int resId = mContext.getResources().getIdentifier(drawableName,"drawable",mContext.getPackageName());

        helper.setBackgroundRes(R.id.item_tv,resId);

        if (position == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.item_rl, R.drawable.hp_img_add_word_bg_1);
        } else {
            helper.setBackgroundRes(R.id.item_rl, 0);
        }
    }
}
