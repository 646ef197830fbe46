/*
 * Binds entities to image-only items: convert loads Util.QM_DATA_IMG_URL plus each entity's image
 * path into item_chunk_img with Glide, and sets no text or selection styling.
 */
package com.example.module_wx_qian_ming.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_wx_qian_ming.R;
import com.example.module_wx_qian_ming.entity.WxQianMingListEntity;
import com.example.module_wx_qian_ming.utils.Util;

public class WxQianMingMainListAdapter extends BaseQuickAdapter<WxQianMingListEntity, BaseViewHolder> {

    public int position = 0;

    public WxQianMingMainListAdapter() {
        super(R.layout.item_wx_qian_ming_main_list);
    }
    @Override
    protected void convert(BaseViewHolder helper, final WxQianMingListEntity item) {
        ImageView itemChunkImg = helper.getView(R.id.item_chunk_img);

        String url = Util.QM_DATA_IMG_URL;

        // Calling into on a recycled view replaces any Glide request still pending for that view.
        Glide.with(mContext).load(url + item.getImgUrl()).into(itemChunkImg);
    }
}
