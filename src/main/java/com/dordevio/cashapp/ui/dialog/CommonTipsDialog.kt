/*
 * Shows a bottom sheet with a title, a message and two buttons: confirm, which may carry a start
 * icon, and cancel. Each button runs its own callback and then dismisses. onDismiss then runs
 * dismissCallback, so that callback fires after either button and on any other dismissal.
 */
package com.dordevio.cashapp.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.View
import com.dordevio.cashapp.databinding.DialogCommonTipsBinding
import com.gl.baselibrary.base.fragment.BaseBottomSheetDialogFragment
import unnamed.FragmentViewBindingDelegate

/**
 * All constructor parameters have defaults, so Kotlin also emits the no-argument constructor the
 * framework needs to recreate the fragment.
 */
class CommonTipsDialog(
    val title: String? = null,
    private val content: String? = null,
    private val actionText: String? = null,
    private val cancelText: String? = null,
    private val icon: Drawable? = null
) : BaseBottomSheetDialogFragment() {

    private val binding by FragmentViewBindingDelegate(DialogCommonTipsBinding::class.java, this)

    private var actionCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null

    fun setActionCallback(action: () -> Unit) {
        this.actionCallback = action
    }

    fun setCancelCallback(action: () -> Unit) {
        this.cancelCallback = action
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.confirmLayout.setOnClickListener {
            actionCallback?.invoke()
            dismiss()
        }
        binding.cancelLayout.setOnClickListener {
            cancelCallback?.invoke()
            dismiss()
        }
    }

    override fun initView() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvConfirm.text = actionText
        binding.tvCancel.text = cancelText
        binding.tvConfirm.isSelected = true
        // icon is a val, so the smart cast lets setBounds use its intrinsic size, and
        // setCompoundDrawables draws it at these bounds.
        icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        binding.tvConfirm.setCompoundDrawables(icon, null, null, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

}
