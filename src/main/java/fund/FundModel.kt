/*
 * Describes one fund as an immutable, identifiable value. Only id, alias and number are required,
 * and every other field defaults to null, so a fund can be built from partial data. Because
 * isHidden is a nullable Boolean, callers must treat null separately from false.
 */
package fund

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.data.feature.session.model.FundInfo
import com.calnono.one.sanlibrary.v3.common.dto.ProductSubtypeDTO

data class FundModel(
    override val id: String,
    val alias: String,
    val number: String,
    val amount: AmountModel? = null,
    val counterValueAmount: AmountModel? = null,
    val profitability: Float? = null,
    val profitabilityAmount: AmountModel? = null,
    val contractDescription: String? = null,
    val statusType: FundInfo? = null,
    val productSubtypeDTO: ProductSubtypeDTO? = null,
    val fundSubType: FundsSubType? = null,
    val isHidden: Boolean? = null
) : Identifiable
