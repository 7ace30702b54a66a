/*
 * Keeps the stored basket preferences in step with loaded product baskets. onProductsLoaded saves
 * each product option's visibility and order, then writes a full basket order into the PB or
 * retail slot that isUserPB selects. onEmpty clears the option preferences and that same slot.
 * Both paths work through the UserSessionStore given at construction.
 */
package productdisplay

import injection.config.AppScope
import app.basket.products.BasketProductsListener
import app.user.session.UserSessionStore
import com.calnono.one.data.feature.product.ProductBasketTypeDTO
import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.domain.type.productdisplayoptions.ProductDisplayBasketModel
import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(scope = AppScope::class)
@AppScope
class ProductDisplayOptionsRepositoryImpl(
    private val userPrefsLocalDataSource: UserSessionStore,
) : BasketProductsListener {

    override fun onProductsLoaded(products: HashMap<Int, ProductDisplayBasketModel>) {
        for (productDisplayBasketModel in products.values) {
            val productOptions = productDisplayBasketModel.productOptions
            for (item in productOptions) {
                userPrefsLocalDataSource.userPref.addPgProductsPref(
                    key = item.id,
                    value = ProductDisplayOptionDTO(item.visible, item.order),
                )
            }
        }

        // The fallback order depends on the user type, matching the slot that setBasketOrder later
        // writes.
        val defaultOrders =
            if (userPrefsLocalDataSource.userPref.isUserPB) ProductBasketTypeDTO.defaultPbOrder()
            else ProductBasketTypeDTO.defaultRetailOrder()

        // valueOf expects each basket id to be the name of a ProductBasketTypeDTO constant and
        // throws for any other value.
        val loadedOrders = products.entries.map { ProductBasketTypeDTO.valueOf(it.value.id) }
        // Loaded baskets first, then the default ones that were not loaded
        val completeOrders = loadedOrders + (defaultOrders - loadedOrders)
        // Each entry is looked up again by name, which turns the list into the nullable element
        // type that setBasketOrder takes.
        val mobileCompatible = completeOrders.map { dto -> ProductBasketTypeDTO.values().find { dto.name == it.name } }

        userPrefsLocalDataSource.updateUserPref {
            it.setBasketOrder(mobileCompatible)
        }
    }

    override fun onEmpty() {
        userPrefsLocalDataSource.updateUserPref {
            it.resetBasketOrder()
        }
    }

    /**
     * Only the order slot for the current user type is cleared, so the other type's saved order is
     * kept.
     */
    private fun UserPrefDTO.resetBasketOrder() {
        resetPgProductsPref()

        if (isUserPB) {
            pbBasketsOrder = null
        } else {
            retailBasketsOrder = null
        }
    }

    private fun UserPrefDTO.setBasketOrder(order: List<ProductBasketTypeDTO?>) {
        if (isUserPB) {
            pbBasketsOrder = order
        } else {
            retailBasketsOrder = order
        }
    }
}
