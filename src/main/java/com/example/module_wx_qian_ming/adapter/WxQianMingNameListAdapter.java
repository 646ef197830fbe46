/*
 * Shows name strings as rows, hiding item_chunk_line on the row at layout position 0 and showing
 * it on every later row.
 */
package com.example.module_wx_qian_ming.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_wx_qian_ming.R;

public class WxQianMingNameListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WxQianMingNameListAdapter() {
        super(R.layout.item_wx_qian_ming_name_list);
    }
    @Override
    protected void convert(BaseViewHolder helper, final String name) {
        helper.setText(R.id.item_chunk_title,name);

        int position = helper.getLayoutPosition();

        // Both branches set visibility because a recycled holder may still carry the other state
        // from its previous row.
        if (position == 0) {
            helper.setVisible(R.id.item_chunk_line, false);
        } else {
            helper.setVisible(R.id.item_chunk_line, true);
        }
    }
}
