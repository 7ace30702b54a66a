/*
 * Contract for callers that receive loaded basket products keyed by integer, or a signal that
 * there are none.
 */
package app.basket.products

import com.calnono.one.domain.type.productdisplayoptions.ProductDisplayBasketModel

import java.util.HashMap

interface BasketProductsListener {
    fun onProductsLoaded(products: HashMap<Int, ProductDisplayBasketModel>)
    fun onEmpty()
}
