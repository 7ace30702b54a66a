/*
 * Groups a list of product entries under an Int title, a string tag and a category enum value.
 */
package app.mybusiness2

import com.calnono.one.mybusiness.domain.operative.domain.MyBusinessProductTypesEnum

data class MyBusinessProduct(
    val title: Int,
    val products: List<MyBusinessProductType>,
    val tag: String,
    val productsTypeEnum: MyBusinessProductTypesEnum,
)
