/*
 * Exposes basket products keyed by integer, paired with a boolean flag, as one property.
 */
package app.basket.products

import com.calnono.one.domain.type.productdisplayoptions.ProductDisplayBasketModel

import java.util.HashMap

interface BasketProductsSource {
    val basketProducts: Pair<HashMap<Int, ProductDisplayBasketModel>, Boolean>
}
