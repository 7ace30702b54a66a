/*
 * Groups product display options into one basket of a given domain type, with its own
 * alias-editable flag, tag prefix and move tag; title is mutable.
 */
package app.productdisplay.options

import com.calnono.one.domain.model.productdisplayoptions.ProductDisplayBasketDomainType

data class ProductDisplayOptionBasketItem(
    override val id: String,
    override var title: String,
    val type: ProductDisplayBasketDomainType,
    val products: List<ProductDisplayOption>,
    val isAliasEditable: Boolean,
    val tagPrefix: String,
    val moveEventTag: String?
): Titled, Identifiable
