/*
 * Callback for special-price responses: success and failure both receive SpecialPricesInfo, while
 * updates receive a TransferInfoMarker.
 */
package ui.state

import app.transfer.model.SpecialPricesInfo
import app.transfer.model.TransferInfoMarker

interface ResponseCallback {

    fun onSuccess(response: SpecialPricesInfo)

    fun onFailure(response: SpecialPricesInfo)

    fun onUpdate(response: TransferInfoMarker)
}
