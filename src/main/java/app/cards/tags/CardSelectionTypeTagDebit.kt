/*
 * An ImageTag value holding the debit selection image key, which each instance can override.
 */
package app.cards.tags

data class CardSelectionTypeTagDebit(override val image: CharSequence = "cardSelectionTypeDebit") : ImageTag
