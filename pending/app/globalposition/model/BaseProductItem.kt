/*
 * Implements ProductItem with an id read from a private field and null preferences.
 */
package app.globalposition.model

class BaseProductItem: ProductItem {
    private var baseId: String? = null
    override fun getId() = baseId
    val details: BeanDefinition2? get() = null

    override val preferences: SharedDataInterface? get() = null
}
