package payoff.model

import com.calnono.one.domain.common.id.Identifiable

/**
 * Open so concrete pay-off items can subclass it; identity comes from Identifiable.
 */
open class PayOffItem : Identifiable
