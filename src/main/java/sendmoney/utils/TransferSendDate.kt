/*
 * True only when the model's sendDateType equals REGULAR; any other value gives false.
 */
package sendmoney.utils

import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel

fun TransferOperativeModel.isRegularSendDate(): Boolean {
    return TransferSendDateType.REGULAR == sendDateType
}
