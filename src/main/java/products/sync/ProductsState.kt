/*
 * Lets a result carry newly loaded products and their status, where each may be null.
 */
package products.sync

import sysafen.ProductsModel
import sysafen.ProductsStatusModel

interface ProductsState {
    val newProducts: ProductsModel?

    val newProductsStatus: ProductsStatusModel?
}
