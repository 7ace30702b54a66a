/*
 * Range filter over BigDecimal bounds; it is active once either bound is set, zero included.
 */
package filter

import java.math.BigDecimal

data class AmountFilter(
    @Suppress("MissingPrimaryConstructorComment")
    val from: BigDecimal? = null,
    @Suppress("MissingPrimaryConstructorComment")
    val to: BigDecimal? = null
) : Filter2 {

    override fun isActive(): Boolean = from != null || to != null
}
