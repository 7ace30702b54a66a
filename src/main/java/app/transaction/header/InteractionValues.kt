package app.transaction.header

import java.util.Objects

/**
 * @property chevronOnClick Provides the action to be executed when user clicks in chevron. Null by default
 * @property chipOnClick Provides the action to be executed when user clicks in chip. Null by default
 * @property firstOptionOnClick Provides the action for first action to add to the header if defined
 * @property secondOptionOnClick Provides the action for second action to add to the header if defined
 * @property thirdOptionOnClick Provides the action for third action to add to the header if defined
 */
internal class InteractionValues(
    override val chevronOnClick: (() -> Unit)?,
    override val chipOnClick: (() -> Unit)?,
    override val firstOptionOnClick: (() -> Unit)?,
    override val secondOptionOnClick: (() -> Unit)?,
    override val thirdOptionOnClick: (() -> Unit)?,
) : TransactionSectionHeaderInteraction {

    /**
     * Each local holds one "name=value, " piece; only the last one, thirdOptionOnClick, has no
     * trailing separator. The output uses the interface name.
     */
    override fun toString(): String {
        val chevronOnClick = "chevronOnClick=$chevronOnClick, "
        val chipOnClick = "chipOnClick=$chipOnClick, "
        val firstOptionOnClick = "firstOptionOnClick=$firstOptionOnClick, "
        val secondOptionOnClick = "secondOptionOnClick=$secondOptionOnClick, "
        val thirdOptionOnClick = "thirdOptionOnClick=$thirdOptionOnClick"

        return "TransactionSectionHeaderInteraction($chevronOnClick$chipOnClick" +
            "$firstOptionOnClick$secondOptionOnClick$thirdOptionOnClick)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so this is never equal to EmptyInteraction, even when all
        // handlers are null.
        if (javaClass != other?.javaClass) return false

        other as InteractionValues

        // Handlers are compared with the function objects' own equals. A plain lambda has no
        // equals of its own, so two separately created lambdas with the same body make the
        // instances unequal.
        if (chevronOnClick != other.chevronOnClick) return false
        if (chipOnClick != other.chipOnClick) return false
        if (firstOptionOnClick != other.firstOptionOnClick) return false
        if (secondOptionOnClick != other.secondOptionOnClick) return false
        if (thirdOptionOnClick != other.thirdOptionOnClick) return false

        return true
    }

    /**
     * Hashes the same five handlers that equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int = Objects.hash(
        chevronOnClick,
        chipOnClick,
        firstOptionOnClick,
        secondOptionOnClick,
        thirdOptionOnClick
    )
}
