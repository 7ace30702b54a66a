package eu.pelravex.vas.invoicedata

import http.BaseUrl
import retrofit2.http.Body
import call.Call2

interface InvoiceDataFormApi {
    /**
     * Posts the empty form query to the relative base "./".
     */
    @BaseUrl("./")
    fun fetchInvoiceDataForm(@Body req : InvoiceDataFormContent): Call2<InvoiceResult>
}
