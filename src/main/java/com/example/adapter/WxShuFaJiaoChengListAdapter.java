/*
 * Binds NewsItem entries to rows, loading each image URL through Glide and showing the title plus
 * a view count.
 */
package com.example.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.entity.NewsItem;
import com.example.module_haq_ge_xing.R;

import java.util.Random;

public class WxShuFaJiaoChengListAdapter extends BaseQuickAdapter<NewsItem, BaseViewHolder> {


    public WxShuFaJiaoChengListAdapter() {
        super(R.layout.item_wx_shu_fa_jiao_cheng_list);
    }


    @Override
    protected void convert(BaseViewHolder holder, NewsItem newsItem) {
        ImageView item_chunk_img = holder.getView(R.id.item_chunk_img);
        Glide.with(mContext).load(newsItem.getImgUrl()).into(item_chunk_img);
        holder.setText(R.id.item_chunk_title, newsItem.getTitle());
        // The count is random, not from the item: nextInt(1000)+5000 spans 5000–5999 (e.g. 237
        // gives 5237) and changes on every rebind.
        int viewCount = new Random().nextInt(1000) + 5000;
        holder.setText(R.id.item_chunk_num, viewCount + "次查看");
    }

}
