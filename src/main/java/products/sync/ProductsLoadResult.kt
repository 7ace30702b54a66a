/*
 * Sealed result of loading products, with ServiceError as a singleton case.
 */
package products.sync

sealed class ProductsLoadResult {
    data object ServiceError : ProductsLoadResult()
}
