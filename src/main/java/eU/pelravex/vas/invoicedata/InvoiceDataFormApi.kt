/*
 * Declares a Retrofit endpoint that POSTs the invoice data form query and returns an
 * InvoiceResult.
 */
package eu.pelravex.vas.invoicedata

import retrofit2.http.POST as BaseUrl
import retrofit2.http.Body
import eu.pelravex.vas.query.Call2

interface InvoiceDataFormApi {
    @BaseUrl("./")
    fun fetchInvoiceDataForm(@Body req : InvoiceDataFormContent): Call2<InvoiceResult>
}
