/*
 * Translates the backend wallet status into the domain wallet status, mapping each value to its
 * matching constant.
 */
package app.mapper

import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikWalletStatus
import com.calnono.one.pl.data.remote.blik.phonetransferv2.dto.WalletStatus
import com.calnono.one.pl.data.remote.blik.phonetransferv2.dto.WalletStatusDto

internal fun WalletStatusDto.toWalletStatus() =
    when (status) {
        WalletStatus.ACTIVE -> BlikWalletStatus.ACTIVE
        WalletStatus.UNREGISTERED -> BlikWalletStatus.UNREGISTERED
        WalletStatus.BLOCKED -> BlikWalletStatus.BLOCKED
        WalletStatus.BLOCKED_USER -> BlikWalletStatus.BLOCKED_USER
        WalletStatus.CLOSED -> BlikWalletStatus.CLOSED
    }
