package com.dordevio.cashapp.http.glide

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/** Loads pictures from a URL into image views with Glide. */
object GlideHelper {

    /** Shows the placeholder while loading and when the picture cannot be loaded. */
    fun loadImage(context: Context, url: String, imageView: ImageView, @DrawableRes placeholder: Int) {
        // One drawable serves as both placeholder and error image, so a failed load looks the same
        // as a load still in progress.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}
