/*
 * Turns the phone-transfer confirmation response into its domain model and copies the
 * internal-account flag unchanged.
 */
package app.blik.mapper

import blik2.BlikConfirmPhoneTransferNumberModel
import com.calnono.one.pl.data.remote.blik.dto.phonetransfer.BlikConfirmPhoneTransferNumberDto

class AccountNumberMapper {

    fun map(remoteResult: BlikConfirmPhoneTransferNumberDto) =
        BlikConfirmPhoneTransferNumberModel(
            creditAccountNumber = remoteResult.dstAccNo.filter { it.isDigit() }.toString(),
            isTransferInternal = remoteResult.isDstAccInternal
        )
}
