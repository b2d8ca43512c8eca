/*
 * Supplies banner pages as bare ImageViews that fill the pager, with fixed side and bottom
 * margins, a shared background drawable and centred scaling. Binding an image to each holder is
 * left to subclasses.
 */
package com.dordevio.cashapp.ui.task.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dordevio.cashapp.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import unnamed.DimensionUtils;

public abstract class ImageAdapter<T> extends BannerAdapter<T, BannerImageHolder> {
    public ImageAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //图片加载自己实现
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The margins are 15 on the left and right, 0 on top and 30 on the bottom, all in dp
        // units.
        params.setMargins(DimensionUtils.INSTANCE.dp2px(15.0F), 0,
                DimensionUtils.INSTANCE.dp2px(15.0F), DimensionUtils.INSTANCE.dp2px(30.0F));
        imageView.setLayoutParams(params);
        // Every page gets the same shape_alert_bg background, which fills the view inside its
        // margins behind the image.
        imageView.setBackground(ContextCompat.getDrawable(parent.getContext(),
                R.drawable.shape_alert_bg));
        // FIT_CENTER scales the whole image up or down to fit inside the view while keeping its
        // aspect ratio, so nothing is cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new BannerImageHolder(imageView);
    }

}
