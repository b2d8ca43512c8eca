/*
 * Shows the network-error layout with a given title, message and button text. The user can close
 * it only with its button.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.dordevio.cashapp.databinding.DialogNetworkErrorBinding

/** A message with a title and one button; the button closes it and runs the confirm listener. */
class MessageDialog(
    context: Context,
    private val title: String,
    private val message: String,
    private val confirmText: String
) : Dialog(context) {

    /**
     * Stays null until setOnConfirmListener is called; until then the button only closes the
     * dialog.
     */
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogNetworkErrorBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(false)
        binding.tvTitle.text = title
        binding.tvContent.text = message
        // The one button is the layout's cancel view, which shows the confirm text.
        binding.tvCancel.text = confirmText
        binding.cancelLayout.setOnClickListener {
            // The dialog is dismissed before the listener runs, so the listener finds it already
            // closed.
            dismiss()
            onConfirm?.invoke()
        }
    }
}
