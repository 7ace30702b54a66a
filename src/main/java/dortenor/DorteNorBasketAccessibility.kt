/*
 * Groups the content descriptions that accessibility services read for a basket.
 */
package dortenor

/**
 * Only the two chevron descriptions, expanded and collapsed, are required; every other description
 * defaults to null.
 */
data class DorteNorBasketAccessibility(
  val chevronExpandedContentDescription: String,
  val chevronCollapsedContentDescription: String,
  val imagesContentDescription: String? = null,
  val notificationsContentDescription: String? = null,
  val totalAmountContentDescription: String? = null,
  val actionLinkContentDescription: String? = null,
  val discreteModeContentDescription: String? = null,
  val extraInfoDiscreteModeContentDescription: String? = null,
  val creditAdditionalInfoDiscreteModeContentDescription: String? = null,
)
