/*
 * Sealed results of syncing products, where each case names a failure and carries what is known at
 * that point. Four of the cases also implement ProductsState. This lets callers read any products
 * or status gathered before the failure in the same way, whichever stage failed.
 */
package products.sync

import app.pl.model.DomainError
import sysafen.CategoriesResponse
import sysafen.ProductsModel
import sysafen.ProductsStatusModel

sealed class ProductsSyncResult {

    /**
     * Products are always present for this case, while categories are optional and default to
     * null.
     */
    data class ProductStatusError(val productsResponse: ProductsModel, val categoriesResponse: CategoriesResponse? = null): ProductsSyncResult()

    data object UpdatePendingError: ProductsSyncResult()

    data class DomainServiceError(val domainError: DomainError): ProductsSyncResult()

    /**
     * Both fields default to null, so the case can be created before any products or status are
     * known.
     */
    data class CheckEntitiesOKError(
        override val newProducts: ProductsModel?  = null,
        override val newProductsStatus: ProductsStatusModel? = null
    ) : ProductsSyncResult(), ProductsState


    data class SyncError(
        override val newProducts: ProductsModel?  = null,
        override val newProductsStatus: ProductsStatusModel? = null
    ) : ProductsSyncResult(), ProductsState

    data class UpdateError(
        override val newProducts: ProductsModel?  = null,
        override val newProductsStatus: ProductsStatusModel? = null
    ) : ProductsSyncResult(), ProductsState

    data class CredentialsError(
        override val newProducts: ProductsModel?  = null,
        override val newProductsStatus: ProductsStatusModel? = null
    ) : ProductsSyncResult(), ProductsState


}
