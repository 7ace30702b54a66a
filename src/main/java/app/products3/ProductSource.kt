/*
 * Contract for any type that exposes a list of LoadingTip values as its products.
 */
package app.products3

import loadingtip.LoadingTip

interface ProductSource {
    val products: List<LoadingTip>
}
