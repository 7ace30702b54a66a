/*
 * Maps each WelmeNo row type to the string stored in tag. The string is what other code compares
 * against, not the enum name.
 */
package com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor

/**
 * Some tags do not follow their constant names, such as QUICK_BALANCE and SECURITY_PRIVACY, so any
 * matching must use tag.
 */
enum class WelmeNoTypeTag(val tag: String) {
    BIOMETRIC("biometric"),
    FRAUD("fraud"),
    PASS_CHANGE("passChange"),
    PIN_CHANGE("pinChange"),
    E_SIGNATURE("eSignature"),
    FORM_CORRESPONDENCE("formCorrespondence"),
    THEFT_CARD("theftCard"),
    ALERTS("alerts"),
    LOCATION("location"),
    QUICK_BALANCE("braraVio"),
    SECURITY_PRIVACY("security"),
    PRIVACY("privacy"),
    TIPS("tips"),
    NOTIFICATIONS("notifications"),
    E_STATEMENT("eStatement")
}
