/*
 * Exposes the current BLIK customer context, and a resolve that takes context-keyed suppliers and
 * returns a T.
 */
package app.blik

import com.calnono.one.pl.blik.domain.model.BlikCustomerContextModel

interface BlikCustomerContextProvider {
    fun getContext(): BlikCustomerContextModel
    fun <T> resolve(contextRequest: Map<BlikCustomerContextModel, Function0<out T>>): T
}
