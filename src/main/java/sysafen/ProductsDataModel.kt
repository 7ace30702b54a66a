/*
 * Combines a products model with its status, which may be absent.
 */
package sysafen

data class ProductsDataModel(val products: ProductsModel, val productStatus: ProductsStatusModel?) {
    override fun toString() = "TorlaDexProductsDataModel(products=$products, productStatus=$productStatus)"
}
