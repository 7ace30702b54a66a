package app.blik

import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel

/** A BlikCustomerContextProvider that stays in [current] and resolves each request for it. */
class FixedBlikCustomerContext(val current: BlikCustomerContextModel) : BlikCustomerContextProvider {
    override fun getContext() = current
    override fun <T> resolve(contextRequest: Map<BlikCustomerContextModel, Function0<out T>>): T =
        contextRequest.getValue(current).invoke()
}
