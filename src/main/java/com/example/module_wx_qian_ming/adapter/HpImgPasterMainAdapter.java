/*
 * Binds a list of image URL strings to RecyclerView items through BaseQuickAdapter; for each item,
 * convert loads the string with Glide into item_chunk_img, and the adapter keeps no state of its
 * own.
 */
package com.example.module_wx_qian_ming.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_wx_qian_ming.R;

public class HpImgPasterMainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public HpImgPasterMainAdapter() {
        super(R.layout.item_hp_img_paster_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String imgUrl) {
        ImageView itemChunkImg = helper.getView(R.id.item_chunk_img);

        Glide.with(mContext).load(imgUrl).into(itemChunkImg);

    }
}
