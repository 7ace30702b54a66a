/*
 * Adapts a ResultListener call to TicketValidationFragment.handleBasicError and passes the
 * captured holder, ticket option, alert builder, fragment, local items and callback unchanged
 * along with the result. The result is cast to OrderData, so any other argument type throws
 * ClassCastException.
 */
package eu.pelravex.vas.standalone.mobilet

import callbacks.Callback
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder
import eu.pelravex.vas.checkout.OrderData
import eu.pelravex.vas.ticket.TicketOption
import eu.pelravex.vas.impl.localitems.LocalItem
import kotlin.jvm.internal.Ref
import operation.binding.ResultListener

class ValidationResultCallback(
    @JvmField val resultHolder: Ref.ObjectRef<*>,
    @JvmField val session: TicketOption,
    @JvmField val alert: DialogActionBuilder.Alert,
    @JvmField val host: TicketValidationFragment,
    @JvmField val localItems: LocalItem,
    @JvmField val callback: Callback
) : ResultListener {

    override fun onResult(arg: Any) {
        TicketValidationFragment.handleBasicError(
            resultHolder,
            session,
            alert,
            host,
            localItems,
            callback,
            arg as OrderData
        )
    }
}
