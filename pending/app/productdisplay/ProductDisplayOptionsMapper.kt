/*
 * Supplies the AppScope ProductBasketDisplayMapper in place of ProductBasketDisplayMapperImpl. It
 * builds items with the interface's default buildQuavaVioItems, then rewrites that list before
 * returning it.
 */
package app.productdisplay

import app.personaldata.display.ProductBasketDisplayMapper
import app.productdisplay.options.ProductDisplayOption
import app.productdisplay.options.ProductDisplayOptionProductItem
import com.calnono.one.domain.type.productdisplayoptions.ProductDisplayBasketModel
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatSettings
import injection.config.AppScope
/**
 * Anvil binds this class to ProductBasketDisplayMapper in AppScope and drops the
 * ProductBasketDisplayMapperImpl binding, so anything injecting the interface receives this
 * mapper.
 */
@ContributesBinding(
    scope = AppScope::class,
    replaces = [ProductBasketDisplayMapper.ProductBasketDisplayMapperImpl::class],
    boundType = ProductBasketDisplayMapper::class
)
/**
 * The returned list keeps the order and size of the default result. Only
 * ProductDisplayOptionProductItem entries are copied, and every other option passes through as the
 * same instance.
 */
class ProductDisplayOptionsMapper : ProductBasketDisplayMapper {
    // Saving product items are shown without their associated account number
    override fun buildQuavaVioItems(
        productDisplayBasketItem: ProductDisplayBasketModel,
        productsDisplayOptionsConfig: CurrencyFormatSettings
    ): List<ProductDisplayOption> =
        super.buildQuavaVioItems(productDisplayBasketItem, productsDisplayOptionsConfig)
            .map { item ->
                when (item) {
                    is ProductDisplayOptionProductItem -> item.copy(associateAccountNumber = null)
                    else -> item
                }
            }

}
