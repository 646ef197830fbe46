/*
 * Renders one membership goods row with a name, a price and a struck-through original price, and
 * highlights the row whose layout position equals position. Changing position repaints nothing
 * until the adapter is notified, since convert runs only when a row is bound.
 */
package com.example.module_user.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_user.R;
import com.example.module_user.entity.ModuleUserGoodsEntity;

public class ModuleUserMemberCenterGoodsAdapter extends BaseQuickAdapter<ModuleUserGoodsEntity, BaseViewHolder> {

    public int position = 0;

    public ModuleUserMemberCenterGoodsAdapter() {
        super(R.layout.module_user_item_member_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleUserGoodsEntity item) {
        helper.setText(R.id.module_user_item_goods_name, item.getGoods_name());
        helper.setText(R.id.module_user_item_goods_price, "¥" + item.getGoods_price());
        TextView originalPrice = helper.getView(R.id.module_user_item_goods_original_price);
        originalPrice.setText("¥" + item.getOriginal_price());
        // ORs the flag in so the paint's other flags survive.
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Both branches set a background, so a recycled row never keeps an old highlight.
        if (position == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.module_user_item_goods_ll, R.drawable.module_user_goods_selected_shape);
        } else {
            helper.setBackgroundRes(R.id.module_user_item_goods_ll, R.drawable.module_user_goods_normal_shape);
        }
    }
}
