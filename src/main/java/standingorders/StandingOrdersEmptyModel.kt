/*
 * StandingOrderBase variant holding only a StandingOrderType, and data class equality compares
 * just that type.
 */
package standingorders

import com.calnono.one.sendmoney.domain.model.StandingOrderType

data class StandingOrdersEmptyModel(
    val standingOrderType: StandingOrderType
) : StandingOrderBase()
