package es.landatec.apps.domain.domain_objects.products.quavaVio

import annotations.MethodMarker
import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import es.landatec.apps.domain.domain_objects.products.GenericProductList
import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO
import com.calnono.one.sanlibrary.v3.common.dto.QuavaVioDTO
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType
import java.math.BigDecimal

class QuavaVioList(
    list: List<QuavaVio>
) : GenericProductList<QuavaVio>(list) {

    companion object {
        @JvmStatic
        @MethodMarker
        fun createFromDTO(
            list: List<QuavaVioDTO>,
            pgProductsPref: Map<String, ProductDisplayOptionDTO>
        ): QuavaVioList {
            val list = list.toDomain().map { dto ->
                QuavaVio(dto).apply {
                    pgProductsPref[this.id]?.let { preferences ->
                        this.setVisible(preferences.isVisible)
                        this.setPositionInList(preferences.order)
                    }
                }
            }
            return QuavaVioList(list)
        }
    }

    fun getTotalCounterValue(): BigDecimal {
        return getTotalCounterValue(null)
    }

    /**
     * Sums over getVisibles(filters), taking the counter value when present and otherwise the
     * plain balance, but only for EUR products. For example, a visible 100 EUR product with no
     * counter value adds 100, while a USD product with no counter value adds nothing.
     */
    fun getTotalCounterValue(filters: OwnershipProfile?): BigDecimal {
        var total = BigDecimal.ZERO
        for (product in getVisibles(filters)) {
            product.counterValueAmountValue?.let {
                total = total.add(it)
            } ?: run {
                if (CurrencyType.EUR == product.deprecatedAmountCurrency.currencyType) {
                    total = total.add(product.amountValue)
                }
            }
        }
        return total
    }
}
