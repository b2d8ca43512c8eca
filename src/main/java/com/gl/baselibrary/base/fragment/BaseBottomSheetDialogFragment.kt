/*
 * Base bottom sheet dialog fragment. It applies a custom theme, uses getContentView as its view,
 * and in onStart sizes the sheet to getSheetHeight and clears its background. After layout it sets
 * the collapsed height to the content's measured height. It also marks the content pressed while
 * the sheet slides and clears that once the sheet settles. onViewCreated then calls the setup
 * hooks in a fixed order.
 */
package com.gl.baselibrary.base.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.gl.baselibrary.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The style must be set in onCreate, before the dialog is built, or the theme is not
		// applied.
		setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return getContentView()
	}

	abstract fun getContentView(): View

	override fun onStart() {
		super.onStart()
		(dialog)?.let {
			// design_bottom_sheet is the Material container that wraps the fragment's view inside
			// the dialog.
			val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet);
			val layoutParams = bottomSheet.layoutParams
			// The default WRAP_CONTENT sizes the sheet to its content; a subclass can return
			// MATCH_PARENT for a full-height sheet.
			layoutParams.height = getSheetHeight()
			it.window?.let {
				window -> window.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.background = ColorDrawable(Color.TRANSPARENT)
			}
		}
		view?.let { contentView ->
			contentView.post {
				val parent = contentView.parent as View
				// These casts throw if the view is not directly inside the Material bottom sheet
				// with a BottomSheetBehavior.
				val layoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
				val behavior = layoutParams.behavior as BottomSheetBehavior<*>
				// With peek height equal to the content height, the collapsed state already shows
				// the whole content.
				behavior.peekHeight = contentView.measuredHeight
				behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
					override fun onStateChanged(bottomSheet: View, newState: Int) {
						// Once the sheet settles collapsed or expanded, the pressed state set
						// while sliding is cleared.
						if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
							getContentView()?.isPressed = false
						}
					}

					override fun onSlide(bottomSheet: View, slideOffset: Float) {
						// slideOffset -1 means fully hidden, so every other offset during a drag
						// marks the content pressed.
						getContentView()?.isPressed = slideOffset != -1f
					}

				})
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// initView runs first so that data, observer and listener hooks find the views ready.
		initView()
		initData()
		observeData()
		initExtras()
		initListeners()
		initListener()
	}

	protected open fun initExtras() { }

	abstract fun initView()

	open fun initData() {}

	// Other names of initData() and initListeners(), called with them.
	protected open fun observeData() {}
	protected open fun initListener() {}

	protected open fun initListeners() {}

	protected open fun getSheetHeight(): Int {
		return ViewGroup.LayoutParams.WRAP_CONTENT
	}


}
