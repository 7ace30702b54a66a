/*
 * Turns the e-wallet list response into a Result2: no entries yields a failure carrying
 * BlikPermissionGranted, while any entries yield a success built from the first entry only.
 */
package app.blik.mapper

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import blik2.BlikInfoModel
import blik2.BlikPermissionState
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto

class BlikEwalletMapper {

    fun toWalletResult(
        dtoList: List<BlikEwalletDto>
    ): Result2<BlikInfoModel, BlikPermissionState> {
        val result = if (dtoList.isEmpty()) {
            failure(BlikPermissionState.BlikPermissionGranted)
        } else {
            // The account of this entry may be null, which leaves linkedAccountNumber null.
            val account = dtoList.firstOrNull()
            success(BlikInfoModel(
                linkedAccountNumber = account?.account?.accountNumber
            ))
        }
        return result
    }
}
