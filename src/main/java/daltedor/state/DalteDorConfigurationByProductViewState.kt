/*
 * Immutable view state for the by-product configuration screen. It holds a loading flag, the
 * product list, an optional selected product, the starting page, package details and two display
 * flags. Equality, hash and text form are written by hand over all seven fields. A new state
 * therefore compares equal to the old one only when every field matches.
 */
package daltedor.state

import com.calnono.one.daltedor.ui.model.DalteDorPackageItem
import com.calnono.one.daltedor.ui.model.DalteDorProductItem

class DalteDorConfigurationByProductViewState(
    val isLoading: Boolean = false,
    val products: List<DalteDorProductItem> = emptyList(),
    val selectedProduct: DalteDorProductItem? = null,
    val initialPage: Int = 0,
    val dalteDorPackageItem: DalteDorPackageItem = DalteDorPackageItem(),
    val presetsAlerts: Boolean = false,
    val isDiscreetMode: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DalteDorConfigurationByProductViewState) return false

        if (isLoading != other.isLoading) return false
        // List equality compares elements pairwise in order, so it depends on the product items'
        // own equals.
        if (products != other.products) return false
        if (selectedProduct != other.selectedProduct) return false
        if (initialPage != other.initialPage) return false
        if (dalteDorPackageItem != other.dalteDorPackageItem) return false
        if (presetsAlerts != other.presetsAlerts) return false
        if (isDiscreetMode != other.isDiscreetMode) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, in the same
        // order as equals. Int overflow simply wraps around.
        var result = isLoading.hashCode()
        result = 31 * result + products.hashCode()
        // A null selection contributes 0 to the hash.
        result = 31 * result + (selectedProduct?.hashCode() ?: 0)
        result = 31 * result + initialPage.hashCode()
        result = 31 * result + dalteDorPackageItem.hashCode()
        result = 31 * result + presetsAlerts.hashCode()
        result = 31 * result + isDiscreetMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "DalteDorConfigurationByProductViewState(" +
                "isLoading=$isLoading, " +
                "products=$products, " +
                "selectedProduct=$selectedProduct, " +
                "initialPage=$initialPage, " +
                "dalteDorPackageItem=$dalteDorPackageItem, " +
                "presetsAlerts=$presetsAlerts, " +
                "isDiscreetMode=$isDiscreetMode" +
                ")"
    }
}
