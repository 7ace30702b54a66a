/*
 * An ImageTag value holding the prepaid selection image key, which each instance can override.
 */
package app.cards.tags

data class CardSelectionTypeTagPrepaid(override val image: CharSequence = "cardSelectionTypePrepaid") : ImageTag
