/*
 * Helpers that build ticket operations for a fragment. createTicketRequest binds an OrderData
 * operation to the fragment's executor, with a converter that turns each OrderQuery into a
 * FinishOrderRequest filled in from the current ticket. synchronizeTicket builds a sync operation
 * whose success stores the returned ticket, finishes the host activity and passes the ticket on;
 * errors and validation failures both show the given alert.
 */
package eu.pelravex.vas.ticket

import operation.binding.ParamExecutable
import com.dorrebex.android.base.interfaces.ValueGetter
import app.collect.Converter
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder
import eu.pelravex.vas.impl.BaseDynamicFragment
import eu.pelravex.vas.impl.localitems.LocalItem
import eu.pelravex.vas.impl.localitems.LocalItemChange
import eu.pelravex.vas.impl.localitems.LocalItemsStorage
import eu.pelravex.vas.localitems.LocalItemsRequest
import eu.pelravex.vas.localitems.SyncLocalItemRequest
import eu.pelravex.vas.checkout.FinishOrderRequest
import eu.pelravex.vas.checkout.OrderData
import eu.pelravex.vas.entity.TypedResponse
import eu.pelravex.vas.context.SimpleContext

object TicketRequests {

    fun createTicketRequest(fragment: BaseDynamicFragment, ticketState: ValueAccessor<LocalItem>, requestGetter: ValueGetter<in OrderData>): ValueAction<OrderQuery> {
        val operation = fragment.getOperationFactory().create(OrderData::class.java)
        // The converter reads ticketState only when a query is converted, so each request uses the
        // ticket value at that moment.
        val converter = Converter<OrderQuery, FinishOrderRequest> { query -> buildTicketValue(ticketState, query) }
        return fragment.getUpdatedAsset().getExecutor().bind(operation, requestGetter, converter)
    }

    private fun buildTicketValue(ticketState: ValueAccessor<LocalItem>, query: OrderQuery): FinishOrderRequest {
        val result = FinishOrderRequest(query.orderId, query.params)
        // A ticket without a service context still gets a context, with null code and sub-codes.
        result.setServiceContext(SimpleContext(ticketState.value.serviceContext?.code, ticketState.value.serviceContext?.subCodes))
        result.setLocation(LocalItemsUtils.findLocation(ticketState.value))
        return result
    }

    fun synchronizeTicket(fragment: BaseDynamicFragment, localItemsStorage: LocalItemsStorage, onStorageChange: ValueAction<LocalItem>, errorAlert: DialogActionBuilder.Alert<Any>): ParamExecutable<SyncLocalItemRequest> {
        return fragment
            .newOperation()
            .forOperation(LocalItemsRequest.descriptor())
            .withSuccessCallback { responseWrapper: TypedResponse<LocalItemChange> ->
                saveTicketAndFinish(localItemsStorage, fragment, onStorageChange, responseWrapper)
            }
            .withTracker(fragment.getTracker())
            .withErrorListener { _, _, _ -> errorAlert.execute(Unit) }
            .withValidationListener { errorAlert.execute(Unit) }
            .execute()
    }

    private fun saveTicketAndFinish(localItemsStorage: LocalItemsStorage, fragment: BaseDynamicFragment, localItemValueAction: ValueAction<LocalItem>, typedResponse: TypedResponse<LocalItemChange>) {
        val localItem = typedResponse.result.item
        // Storage is replaced before the activity is finished, and the callback runs after finish
        // is requested, so receivers see the stored ticket.
        localItemsStorage.replace(localItem)
        fragment.getHostActivity().finish()
        localItemValueAction.execute(localItem)
    }
}
