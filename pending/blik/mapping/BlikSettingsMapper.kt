package blik.mapping

import blik.settings.BlikUserSettingsModel
import com.calnono.one.pl.data.remote.blik.settingsv2.dto.BlikUserSettingsDto

fun BlikUserSettingsDto.toBlikSettingsModel(): BlikUserSettingsModel = BlikUserSettingsModel(
    isBlikServiceEnabled = p2p.status,
    isPhoneNumberMismatched = p2p.status && !p2p.number,
    dailyMoneyLimit = limits.dailyMoneyLimit,
    dailyPaymentLimit = limits.dailyPaymentLimit,
    evtaRelBeforeLogin = evtaRelBeforeLogin,
    noLoginPayment = noLoginPayment,
    note = blikLabel,
    noLoginDetails = noLoginDetails
)
