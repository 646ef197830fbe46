/*
 * Shows each string as a list row's title, with a clickable button per row.
 */
package com.example.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_haq_ge_xing.R;

public class HaqGeXingListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public HaqGeXingListAdapter() {
        super(R.layout.item_haq_ge_xing_list);
    }


    @Override
    protected void convert(BaseViewHolder holder, String signature) {
        holder.setText(R.id.item_chunk_title, signature);
        // Routes button clicks to the adapter's child-click listener rather than the row click.
        holder.addOnClickListener(R.id.item_chunk_bt);
    }

}
