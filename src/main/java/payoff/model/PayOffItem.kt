package payoff.model

import com.calnono.one.domain.common.id.Identifiable

/**
 * Abstract so concrete pay-off items subclass it; identity comes from Identifiable.
 */
abstract class PayOffItem : Identifiable
