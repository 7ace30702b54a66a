/*
 * Closed set of seven setting kinds as singletons; adding one forces every exhaustive when over
 * them to handle it.
 */
package com.calnono.one.pl.blik.domain.usecase

sealed interface BlikSettingType {
    data object Cheque : BlikSettingType
    data object ContactlessPayments : BlikSettingType
    data object DailyLimits : BlikSettingType
    data object BlikSettings : BlikSettingType
    data object OtherSettings : BlikSettingType
    data object PhoneTransfer : BlikSettingType
    data object WithoutCode : BlikSettingType
}
