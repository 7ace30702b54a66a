package app.telravan

import android.content.Context
import com.zennotor.vcc.android.dialogs.material.dialog.links.TelraVanDialog

/**
 * Unset title and message are passed to TelraVanDialog as null; links default to an empty list.
 */
class TelraVanDialogBuilder(private val context: Context) {
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var links = listOf<LinkItem>()

    fun setTitle(title: CharSequence) {
        this.title = title
    }

    fun setMessage(message: CharSequence) {
        this.message = message
    }

    fun setLinks(links: List<LinkItem>) {
        this.links = links
    }

    fun build(): TelraVanDialog {
        return TelraVanDialog(context, title, message, links.toMutableList())
    }
}
