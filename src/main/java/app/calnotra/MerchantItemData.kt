/*
 * Holds one merchant's display data for a list row and derives its logo URL when the object is
 * built.
 */
package app.calnotra

import app.common.view.merchantIconUrl
import com.calnono.one.garvovan.domain.model.PeriodicityTypeModel
import com.calnono.one.domain.model.common.AmountModel

data class MerchantItemData(
    val id: String,
    val name: CharSequence,
    val periodicity: PeriodicityTypeModel?,
    val currentMonthAmount: AmountModel,
    private val logo: String?,
    val isGrayLogo: Boolean?,
    val isActive: Boolean?,
    val isPaused: Boolean?,
) {
    /**
     * Computed once per construction, so copy() recomputes it. A null logo gives a null URL;
     * isGrayLogo of null or false passes true to merchantIconUrl.
     */
    val logoUrl: String? = logo?.let {
        merchantIconUrl(logo, isGrayLogo != true)
    }
}
