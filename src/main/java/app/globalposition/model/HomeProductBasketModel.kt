/*
 * Describes a basket of ProductItem entries of one MyBusinessProductTypesEnum type, with its
 * navigation, total balance and optional offer locations, and compares by value over all five
 * fields. Four fields are lateinit, so each must be assigned inside the class before equals,
 * hashCode, toString or the read-only views run. Until then, reading one throws
 * UninitializedPropertyAccessException.
 */
package app.globalposition.model

import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.mybusiness.domain.operative.domain.MyBusinessProductTypesEnum

class HomeProductBasketModel {

    lateinit var navigation: Navigation
        private set

    lateinit var productType: MyBusinessProductTypesEnum
        private set

    /**
     * Read-only alias for productType, which throws the same way while productType is unassigned.
     */
    val productTypeValue: MyBusinessProductTypesEnum get() = productType

    lateinit var basketProducts: List<ProductItem>
        private set

    /**
     * Returns the same list instance as basketProducts, not a copy.
     */
    val products: List<ProductItem> get() = basketProducts

    private lateinit var totalBalance: AmountModel

    private var offerLocations: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeProductBasketModel) return false

        if (navigation != other.navigation) return false
        // Enum constants are single instances, so a reference comparison gives the same result as
        // equals here.
        if (productType !== other.productType) return false
        if (basketProducts != other.basketProducts) return false
        if (totalBalance != other.totalBalance) return false
        if (offerLocations != other.offerLocations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = navigation.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + basketProducts.hashCode()
        result = 31 * result + totalBalance.hashCode()
        // offerLocations is the only nullable field, and a null value adds 0 to the hash.
        result = 31 * result + (offerLocations?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeProductBasketModel(navigation=$navigation, productType=$productType, basketProducts=$basketProducts, totalBalance=$totalBalance, offerLocations=$offerLocations)"
    }

}
