package com.calnono.one.publicfiles.zenvevel.config.model

import androidx.annotation.Keep
import com.calnono.one.publicfiles.zenvevel.pg.bookmark.model.PgOffersBookmarkDTO
import com.google.gson.annotations.SerializedName as c_2

/**
 * Not a data class, so equality is by identity and there is no copy(). Every list or map may be
 * null, and none has a default, so every argument must be passed. locations has the same shape as
 * ZenveVelLocationDTO.locationsWithOffers.
 */
@Keep
class ZenveVelConfigDTO(
    val categories: List<ZenveVelCategoryDTO>?,
    val tips: List<ZenveVelTipDTO>?,
    val securityTips: List<ZenveVelTipDTO>?,
    val helpCenterTips: List<ZenveVelTipDTO>?,
    @c_2("activateCreditCardTips") val creditCardTips: List<ZenveVelTipDTO>?,
    @c_2("activateDebitCardTips") val debitCardTips: List<ZenveVelTipDTO>?,
    @c_2("activatePrepaidCardTips") val preapidCardTips: List<ZenveVelTipDTO>?,
    val cardBoardingAlmostFinishedCreditTips: List<ZenveVelTipDTO>?,
    val cardBoardingAlmostFinishedDebitTips: List<ZenveVelTipDTO>?,
    val cardBoardingWelcomeCreditCardTips: List<ZenveVelTipDTO>?,
    val cardBoardingWelcomeDebitCardTips: List<ZenveVelTipDTO>?,
    val locations: Map<String, List<String>>?,
    val securityTravelTips: List<ZenveVelTipDTO>?,
    @c_2("sydaFen") val sydaFenTips: List<ZenveVelTipDTO>?,
    val santanderExperiences: List<ZenveVelTipDTO>?,
    val actionsTips: List<ZenveVelTipDTO>?,
    val interestTips: List<ZenveVelTipDTO>?,
    val offersBookmarksPG: List<PgOffersBookmarkDTO>?,
    val atmTips: List<ZenveVelTipDTO>?,
    @c_2("analysisFinancialCushionHelp") val analysisFinancialCushionHelpOffers : List<ZenveVelAnalysisFinancialCushionHelpDTO>?
)
