/*
 * Shows an invoice's payment details as a dynamic choice form. initialize binds two operations.
 * One fetches the invoice, which showResult uses to set the title and load the form groups. The
 * other submits the form data and reports failure through InvoiceCallback. The fetch is fired from
 * onScreenCreated, the pay button calls onLoaded, and submit sends the form map.
 */
package eu.pelravex.vas.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.view2.ViewClickListeners
import com.dorrebex.android.base.interfaces.ValueAction
import commonui.R as CommonR
import eu.pelravex.vas.actions.WindowSecurity
import eu.pelravex.vas.dynamicform.ChoiceOption
import eu.pelravex.vas.dynamicform.FormChoiceGroup
import eu.pelravex.vas.dynamicform.FormChoiceItem
import eu.pelravex.vas.dynamicform.SubmitDynamicFormFragment
import eu.pelravex.vas.invoicedata.InvoiceCallback
import eu.pelravex.vas.invoicedata.InvoiceData
import eu.pelravex.vas.invoicedata.InvoiceDataFormContent
import eu.pelravex.vas.invoicedata.InvoiceDataRequest
import eu.pelravex.vas.invoicedata.InvoiceEmptyResult
import eu.pelravex.vas.invoicedata.InvoiceRequestHolder
import eu.pelravex.vas.invoicedata.InvoiceResult
import eu.pelravex.vas.query.EventBinder
import operation.binding.ResultListener

class PaymentDetailsFragment : SubmitDynamicFormFragment<FormChoiceItem, FormChoiceGroup, ChoiceOption>() {

    /**
     * This stays null until initialize binds it, so the safe calls that use it do nothing before
     * then.
     */
    private var fetchAction: ValueAction<in InvoiceDataFormContent>? = null
    private var result: InvoiceResult? = null
    private var invoiceAction: ValueAction<in InvoiceData>? = null
    private val invoiceListener = ResultListener<InvoiceResult> { result -> showResult(result) }
    private val invoiceEmptyListener = ResultListener<InvoiceEmptyResult> { result ->
        handleStatus(result)
    }

    private fun showResult(result: InvoiceResult?) {
        // A null result or invoice clears the title, because setTitle receives null.
        activity?.setTitle(result?.invoice?.title)
        this.result = result
        loadGroups(result?.invoice?.groups)
    }

    private fun handleStatus(result: InvoiceEmptyResult?) {
        // Only a non-null result whose status is 0 triggers onError; any other status is ignored.
        if (result != null && result.status == 0) {
            callback(InvoiceCallback::class.java).onError()
        }
    }

    private fun emitOpenEvent() {
        fetchAction?.execute(InvoiceDataFormContent())
    }

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        super.onScreenCreated(savedInstanceState)
        // The fetch depends on fetchAction having been bound in initialize first; otherwise this
        // call has no effect.
        emitOpenEvent()
        WindowSecurity.setSecure(hostWindow())
    }


    override fun getLayoutId2(): Int {
        return CommonR.layout.payment_details
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        val operation = operationFactory().forResult(InvoiceResult::class.java)
        fetchAction = operations()
                .bindOperation(operation, invoiceListener) { content -> InvoiceRequestHolder(content) }

        val invoiceEmptyOperation = EventBinder.forService(serviceProvider(), InvoiceEmptyResult::class.java)
        invoiceAction = operations()
                .bindServiceOperation(invoiceEmptyOperation, invoiceEmptyListener) { data -> InvoiceDataRequest(data) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The layout must contain pay_button as a Button; a missing view or another type makes
        // this cast throw.
        val paymentButton = view?.findViewById<View>(CommonR.id.pay_button) as Button
        // The click is routed through ViewClickListeners together with the activity, and it calls
        // the host's onLoaded callback.
        paymentButton.setOnClickListener(ViewClickListeners.clickListenerFor({ callback(InvoiceCallback::class.java).onLoaded() }, activity))
        return view
    }

    override fun submit(map: Map<String, Any?>) {
        // The submitted field map is wrapped whole in InvoiceData.
        invoiceAction?.execute(InvoiceData(map))
    }
}
