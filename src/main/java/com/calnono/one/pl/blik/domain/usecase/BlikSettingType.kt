package com.calnono.one.pl.blik.domain.usecase

/**
 * Sealed, so a `when` over it can be exhaustive; a new member forces those branches to change.
 */
sealed interface BlikSettingType {
    data object BlikCheque : BlikSettingType
    data object BlikContactlessPayments : BlikSettingType
    data object BlikDailyLimits : BlikSettingType
    data object BlikSettings : BlikSettingType
    data object BlikOtherSettings : BlikSettingType
    data object CyveRen : BlikSettingType
    data object BlikWithoutCode : BlikSettingType
}
