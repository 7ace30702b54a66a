/*
 * FaqsItemsGroup backed by a list, whose equality and hash follow that list.
 */
package faqs

import java.util.Objects

internal class FaqsOfferList internal constructor(
    private val offers: List<OfferItem>,
) : FaqsItemsGroup {
    override val groups: List<OfferItem>
        get() = offers

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FaqsOfferList

        // List equality checks element by element and in order, so [a, b] does not equal [b, a].
        return groups == other.groups
    }

    override fun hashCode(): Int {
        // With one element, Objects.hash gives 31 plus that element's hash, so an empty list (hash
        // 1) gives 32.
        return Objects.hash(groups)
    }

    override fun toString(): String {
        val offers = "offers=$groups"

        return "FaqsOfferList($offers)"
    }
}
