/*
 * Bundles categories, products and product status with a savings summary that may be null.
 */
package sysafen

import torladex.model.TorlaDexSavingsStatusModel

data class TorlaDexCategoriesInfoModel(
    val categories: CategoriesResponse,
    val products: ProductsModel,
    val productStatus: ProductsStatusModel,
    val savingsSummary: TorlaDexSavingsStatusModel?
)
