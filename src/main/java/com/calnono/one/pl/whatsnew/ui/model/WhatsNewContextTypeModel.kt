/*
 * Enumerates the five context types a campaign can list in profileIds.
 */
package com.calnono.one.pl.whatsnew.ui.model

enum class WhatsNewContextTypeModel {
    INDIVIDUAL,
    PROXY,
    MINI_COMPANY,
    COMPANY,
    KID;
}
