/*
 * Maps the remote BLIK settings DTO to the domain settings model, mostly renaming fields one to
 * one.
 */
package blik.mapping

import blik.settings.BlikUserSettingsModel
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikUserSettingsDto

/**
 * The mismatch flag is true only when status is true and number is false. Any disabled status
 * gives false.
 */
fun BlikUserSettingsDto.toBlikSettingsModel(): BlikUserSettingsModel = BlikUserSettingsModel(
    isPhoneTransferEnabled = p2p.status,
    isPhoneTransferNumberMismatched = p2p.status && !p2p.number,
    dailyWithdrawalLimit = limits.dailyMoneyLimit,
    dailyShoppingLimit = limits.dailyPaymentLimit,
    isBlikBeforeEnabled = evtaRelBeforeLogin,
    isMicroPaymentEnabled = noLoginPayment,
    noCodeAccountLabel = blikLabel,
    areNoCodeTransactionDetailsVisibleBeforeLogin = noLoginDetails
)
