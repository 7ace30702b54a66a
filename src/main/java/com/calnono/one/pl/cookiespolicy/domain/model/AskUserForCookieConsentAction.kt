/*
 * The single outcome CheckIfAskForCookieConsentUseCase emits: show the consent prompt or not.
 */
package com.calnono.one.pl.cookiespolicy.domain.model

enum class AskUserForCookieConsentAction {
    ASK_FOR_CONSENT,
    DO_NOT_ASK_FOR_CONSENT
}
