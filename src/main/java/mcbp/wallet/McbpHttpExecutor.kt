/*
 * Contract for an HTTP executor: execute sends a typed request with a method, url, optional data
 * and properties, and returns a DataBlock.
 */
package mcbp.wallet

import app.payment.keyset.DataBlock
import pl.tallatia.sdk.mdes.mc.facade.config.McbpHttpExecutorRequestType
import pl.tallatia.sdk.mdes.mc.facade.config.McbpHttpMethod

interface McbpHttpExecutor {
    fun execute(
        mcbpRequestType: McbpHttpExecutorRequestType,
        mcbpHttpMethod: McbpHttpMethod,
        url: String,
        mcbpRequestData: Any?,
        requestProperties: Map<String, String>
    ): DataBlock

    val isAvailable: Boolean
}
