/*
 * Builds the spoken description for an RTO button. It joins the title with a loaded browser-action
 * sentence when the action is a BrowserAction, and returns an empty string for a null button.
 */
package lanvodex.util

import androidx.compose.runtime.Composable
import app.lanvodex.StringLoader as OfferAction
import app.lanvodex.RtoButton
import app.resources5.ResourceIds
import com.calnono.flame.components.utils.joinAllSentences
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun getRTOButtonContentDescription(rtoButton: RtoButton?): String {
    return rtoButton?.let { button ->
        val actionDescription =
            if (button.action is OfferAction.BrowserAction) {
                StringLoader.getString(ResourceIds.browserActionDescription)
            } else {
                null
            }
        joinAllSentences(button.title, actionDescription)
    }.orEmpty()
}
