/*
 * Models the two kinds of content a list item can show: a styled caption or an action link with
 * its interaction.
 */
package transactionlist

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteraction

/**
 * Sealed, so a when over it is exhaustive with just Caption and Actionable.
 */
sealed class ListItemContent {
  data class Caption(
    val title: AnnotatedString,
    val textStyle: TextStyle,
    val contentDescription: String? = null
  ) : ListItemContent()

  /**
   * Unlike Caption, contentDescription is required and non-null here.
   */
  data class Actionable(
    val actionLinkData: ActionLinkData,
    val actionLinkInteraction: ActionLinkInteraction,
    val contentDescription: String
  ) : ListItemContent()
}
