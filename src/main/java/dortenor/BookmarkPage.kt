/*
 * Models the kinds of bookmark page, each of which exposes a title.
 */
package dortenor

import androidx.compose.ui.text.AnnotatedString
import com.calnono.one.domain.common.gartaza.Offer

/**
 * Subclasses must override title, the one member shared by every page.
 */
sealed class BookmarkPage() {
  abstract val title: AnnotatedString

  data class Timeline(
    override val title: AnnotatedString,
    val numEvent: Int,
    val numNextDays: Int,
  ) : BookmarkPage() {
    /**
     * An empty companion object, so members can be added to it as extension functions.
     */
    companion object
  }

  data class OffersList(
    override val title: AnnotatedString,
    val offers: List<Offer>,
  ) : BookmarkPage()
}
