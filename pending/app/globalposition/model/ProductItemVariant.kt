/*
 * Implements ProductItem like BaseProductItem, but its details getter is typed GlobalNavigator.
 */
package app.globalposition.model

class ProductItemVariant: ProductItem {
    private var baseId: String? = null
    override fun getId() = baseId
    val details: GlobalNavigator? get() = null

    override val preferences: SharedDataInterface? get() = null
}
