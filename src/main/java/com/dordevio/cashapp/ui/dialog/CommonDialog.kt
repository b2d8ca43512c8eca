/*
 * Shows a bottom sheet with a title, a message and one confirm button that may carry an icon at
 * its start. Text comes from the secondary constructor or the public title and spannableContent
 * fields, and initView copies it into the binding. A click runs the action callback and then
 * dismisses, and every dismissal ends in the dismiss callback.
 */
package com.dordevio.cashapp.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import com.dordevio.cashapp.databinding.DialogCommonBinding
import com.gl.baselibrary.base.fragment.BaseBottomSheetDialogFragment
import unnamed.FragmentViewBindingDelegate

/**
 * The no-argument constructor lets the framework recreate the fragment, while the secondary one
 * only fills fields.
 */
class CommonDialog() : BaseBottomSheetDialogFragment() {

    private val binding by FragmentViewBindingDelegate(DialogCommonBinding::class.java, this)

    var title: String? = null
    private var content: String? = null
    private var actionText: String? = null
    private var icon: Drawable? = null
    var spannableContent: SpannableStringBuilder? = null

    private var actionCallback: (() -> Unit)? = null

    private var dismissCallback: (() -> Unit)? = null

    constructor(
        title: String,
        content: String,
        actionText: String,
        icon: Drawable?
    ) : this() {
        this.title = title
        this.content = content
        this.actionText = actionText
        this.icon = icon
    }

    fun setActionCallback(action: () -> Unit) {
        this.actionCallback = action
    }

    fun setDismissCallback(action: () -> Unit) {
        this.dismissCallback = action
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.confirmText.setOnClickListener {
            // The action runs before dismiss, so it also runs before dismissCallback.
            actionCallback?.invoke()
            dismiss()
        }
    }

    override fun initView() {
        binding.titleText.text = title
        // A non-null spannableContent wins over the plain content string.
        binding.messageText.text = spannableContent ?: content
        binding.confirmText.text = actionText
        binding.confirmText.isSelected = true
        // Bounds must be set because setCompoundDrawables draws the icon at its current bounds,
        // and a null icon leaves the button without one.
        icon?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        binding.confirmText.setCompoundDrawables(
            icon,
            null,
            null,
            null
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

}
