/*
 * Header row model that carries only its id, as a BannerItem.
 */
package product.sample

import filteritems.BannerItem

internal data class ProductSampleTransactionHeaderItem(override val id: String) : BannerItem
