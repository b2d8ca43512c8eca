/*
 * Implements the picture selector's image loading with Glide. Plain loads go straight into the
 * view, and folder and grid thumbnails are center-cropped. The preview load reports progress
 * through the selector's callback. It uses a custom view target so it can hide the loading
 * indicator on both success and failure, and put the placeholder back when Glide clears the
 * request.
 */
package com.dordevio.cashapp.http.glide

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/** The picture selector's image loading, done by Glide. */
class GlImageEngine : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** The preview: the picture goes into the image view (the long-image view is not used). */
    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        // Loading is shown before the request starts. Both the success and failure handlers below
        // hide it, so a finished request, good or failed, takes the indicator down.
        callback?.onShowLoading()
        Glide.with(context).load(url).into(object : CustomViewTarget<ImageView, Drawable>(imageView) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                callback?.onHideLoading()
                imageView.setImageDrawable(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onHideLoading()
            }

            // Glide calls this when it clears or reuses the target. Setting the placeholder stops
            // the view from showing the drawable Glide is releasing.
            override fun onResourceCleared(placeholder: Drawable?) {
                imageView.setImageDrawable(placeholder)
            }
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }
}
