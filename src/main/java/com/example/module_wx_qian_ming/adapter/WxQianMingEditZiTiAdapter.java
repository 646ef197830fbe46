/*
 * Shows entity images in a list and highlights one of them: each item loads Util.QM_DATA_IMG_URL
 * joined with its image path through Glide, and the item whose layout position equals the public
 * position field gets the yuanjiao2 background while all others get yuanjiao3.
 */
package com.example.module_wx_qian_ming.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_wx_qian_ming.R;
import com.example.module_wx_qian_ming.entity.WxQianMingListEntity;
import com.example.module_wx_qian_ming.utils.Util;

public class WxQianMingEditZiTiAdapter extends BaseQuickAdapter<WxQianMingListEntity, BaseViewHolder> {

    /**
     * Starts at -1, which matches no layout position, so no item is highlighted until a caller
     * sets it and refreshes the list.
     */
    public int position = -1;

    public int lang = 1;

    public WxQianMingEditZiTiAdapter() {
        super(R.layout.item_wx_qian_ming_edit_zi_ti);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WxQianMingListEntity item) {
        ImageView itemChunkImg = helper.getView(R.id.item_chunk_img);

        String url = Util.QM_DATA_IMG_URL;

        Glide.with(mContext).load(url + item.getImgUrl()).into(itemChunkImg);


        if (position == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.item_chunk_ll, R.drawable.module_wx_qian_ming_yuanjiao2_shape);
        } else {
            helper.setBackgroundRes(R.id.item_chunk_ll, R.drawable.module_wx_qian_ming_yuanjiao3_shape);
        }
    }
}
