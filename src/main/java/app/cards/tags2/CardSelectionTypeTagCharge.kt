/*
 * Image tag for the charge card-selection type, with a default image identifier.
 */
package app.cards.tags2

import app.cards.tags.ImageTag

data class CardSelectionTypeTagCharge(
    override val image: CharSequence = "cardSelectionTypeCharge",
) : ImageTag
