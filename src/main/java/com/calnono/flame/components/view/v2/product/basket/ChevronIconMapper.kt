/*
 * Returns the open chevron icon name when the basket is unfolded and the closed one otherwise.
 */
package com.calnono.flame.components.view.v2.product.basket

object ChevronIconMapper {

    internal fun chevronIconName(isUnfolded: Boolean): String? = when (isUnfolded) {
        true -> "_iconChevronOpen"
        false -> "_iconChevronClosed"
    }

}
