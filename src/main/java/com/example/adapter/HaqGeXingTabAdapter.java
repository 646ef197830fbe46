/*
 * Shows tab titles as rows, making an indicator view visible only on the row whose layout position
 * equals the public position field.
 */
package com.example.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_haq_ge_xing.R;

public class HaqGeXingTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * Selected index, 0 by default; changing it redraws nothing until rows are rebound.
     */
    public int position = 0;

    public HaqGeXingTabAdapter() {
        super(R.layout.item_haq_ge_xing_tab);
    }


    @Override
    protected void convert(BaseViewHolder holder, String tabTitle) {
        holder.setText(R.id.item_chunk_title, tabTitle);
        if (holder.getLayoutPosition() == position) {
            holder.setVisible(R.id.item_chunk_view, true);
        } else {
            holder.setVisible(R.id.item_chunk_view, false);
        }
    }

}
