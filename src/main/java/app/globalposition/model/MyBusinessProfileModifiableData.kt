/*
 * Optional alias, products and shortcuts for a profile change, where every field is nullable and
 * defaults to null.
 */
package app.globalposition.model

import app.mybusiness2.MyBusinessProduct
import com.calnono.one.domain.common.navigation.NavigationOption

data class MyBusinessProfileModifiableData(
    val alias: String? = null,
    val products: List<MyBusinessProduct>? = null,
    val shortcuts: List<NavigationOption>? = null,
)
