/*
 * Contract for turning a possibly null recipient name into a nullable formatted string, bound
 * app-wide through Anvil to RecipientNameFormatterImpl.
 */
package ui.state

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface RecipientNameFormatter {
    fun formatName(recipientName: String?): String?

    @AppScope
    @ContributesBinding(AppScope::class)
    class RecipientNameFormatterImpl : RecipientNameFormatter {
        override fun formatName(recipientName: String?): String? {
            return ""
        }

    }
}
