/*
 * Names a product by id and product type, with an id that accepts any CharSequence.
 */
package sysafen

import com.calnono.one.torladex.domain.model.TorlaDexProductTypeRequestModel

data class ProductRequestModel(val id: CharSequence, val productType: TorlaDexProductTypeRequestModel) {
    override fun toString(): String = "TorlaDexProductRequestModel(id=$id, productType=$productType)"
}
