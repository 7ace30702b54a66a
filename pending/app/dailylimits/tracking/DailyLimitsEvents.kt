/*
 * Builds tracking message strings for the daily limits screen and its contact bottom sheet, each
 * tagged with a context suffix. contextSuffix maps the kind of limits model to that suffix, and
 * callers pass its limitsContext into the message builders. For example, a ProxyLimitsModel gives
 * "[DailyLimits_Proxy] ..." for the screen-loaded message.
 */
package app.dailylimits.tracking

import app.limits.model.IndividualLimitsModel
import app.limits.model.LimitsDto
import app.limits.model.MiniCompanyLimitsModel
import app.limits.model.ProxyLimitsModel
import app.limits.model.SingleBoundLimit

object DailyLimitsEvents {
    fun contactChosenMessage(dynatraceLimitsContext: String) =
        "[DailyLimits$dynatraceLimitsContext] Wybór połączenia/Contact chosen"

    fun bottomSheetClosedMessage(dynatraceLimitsContext: String) =
        "[DailyLimitsBottomSheet$dynatraceLimitsContext] Zamknięcie wyboru formy kontaktu/ Videocall choose cancelled"

    /**
     * This when is used as an expression and has no else, so a new LimitsDto subtype will not
     * compile until it gets a branch here.
     */
    fun contextSuffix(limitsModel: LimitsDto): DynatraceLimitsContext {
        return when (limitsModel) {
            is IndividualLimitsModel -> DynatraceLimitsContext("")
            is ProxyLimitsModel -> DynatraceLimitsContext("_Proxy")
            is SingleBoundLimit -> DynatraceLimitsContext("_MFplus")
            is MiniCompanyLimitsModel -> DynatraceLimitsContext("_Minicompany")
        }
    }

    fun screenLoadedMessage(dynatraceLimitsContext: String) =
        "[DailyLimits$dynatraceLimitsContext] Załadowanie ekranu/Loaded Daily Limits Screen"

    fun accessibilityVideocallMessage(dynatraceLimitsContext: String) =
        "[DailyLimitsBottomSheet$dynatraceLimitsContext] Wybór kontaktu migowego/ Accessibility Videocall chosen"

    fun videocallChosenMessage(dynatraceLimitsContext: String) =
        "[DailyLimitsBottomSheet$dynatraceLimitsContext] Wybór wideorozmowy/Videocall chosen"
}
