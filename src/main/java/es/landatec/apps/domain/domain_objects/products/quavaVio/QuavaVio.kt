/*
 * Presents a GpQuavaVioModel as a GenericProduct, reading the id, alias, display id and current
 * balance from the wrapped model. The alias-and-info text is the alias, a pipe, then the display
 * id.
 */
package es.landatec.apps.domain.domain_objects.products.quavaVio

import es.landatec.apps.domain.domain_objects.products.GenericProduct
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc
import gp.model.GpQuavaVioModel
import java.math.BigDecimal

data class QuavaVio(
    val core: GpQuavaVioModel
) : GenericProduct() {

    override fun getDeprecatedAmountCurrency() = CurrencyDTO.create(core.currentBalance.currency.code)
    override fun getAlias(): String = core.alias
    override fun getAmountValue(): BigDecimal = core.currentBalance.value
    override fun getDetailUI() = core.displayId
    override val id: String get() = core.id
    override fun getAliasAndInfo(): String = "${core.alias} | ${core.displayId}"

    /**
     * Null when the model has no counter-value balance; getTotalCounterValue then falls back on
     * the currency check.
     */
    val counterValueAmountValue
        get() = core.counterValueCurrentBalance?.value

    /**
     * Every instance reports owner as its ownership type.
     */
    override fun getTipoInterv() = OwnershipTypeDesc.OWNER
}
