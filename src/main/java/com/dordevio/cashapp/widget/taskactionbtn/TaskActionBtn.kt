/*
 * A frame-based button whose inflated layout switches between an action row, made of an icon and a
 * label, and a Lottie loading view. showLoading and showContent flip between these two states.
 * applyStyle and setAction restyle the label, background and icon in place.
 */
package com.dordevio.cashapp.widget.taskactionbtn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dordevio.cashapp.databinding.LayoutTaskActionBtnBinding
import unnamed.ViewBindingDelegate
import unnamed.setGone
import unnamed.setInvisible
import unnamed.setVisible

class TaskActionBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by ViewBindingDelegate(LayoutTaskActionBtnBinding::class.java, LayoutInflater.from(getContext()))

    init {
        setupViews()
    }

    fun showContent() {
        // The loading view goes GONE here, while showLoading only makes the row INVISIBLE, so the
        // button keeps the row's room while loading.
        binding.lottieView.setGone()
        binding.llAction.setVisible()
    }

    fun applyStyle(bkgDrawableRes: Int, textColorRes: Int, labelText: CharSequence) {
        // Sets the background on the inflated root rather than on this FrameLayout; both this
        // method and setAction overwrite the label's colour and text.
        binding.root.setBackgroundResource(bkgDrawableRes)
        binding.tvAction.setTextColor(ContextCompat.getColor(context, textColorRes))
        binding.tvAction.text = labelText
    }

    fun setIconVisible(visible: Boolean) {
        if (visible)
            binding.ivAction.setVisible()
        else
            binding.ivAction.setGone()
    }

    fun showLoading() {
        binding.llAction.setInvisible()
        binding.lottieView.setVisible()
    }

    /** The task lists' names: loading on and off, and the row's icon, text colour and label. */
    fun startLoading() = showLoading()
    fun stopLoading() = showContent()

    fun setAction(iconRes: Int, textColorRes: Int, labelText: CharSequence) {
        binding.ivAction.setImageResource(iconRes)
        binding.tvAction.setTextColor(ContextCompat.getColor(context, textColorRes))
        binding.tvAction.text = labelText
    }

    /** The action row's enabled state; the button itself still takes the tap, which the lists' handlers decide on. */
    fun setActionEnabled(enabled: Boolean) {
        binding.llAction.isEnabled = enabled
    }

    fun setupViews() {

    }
}
