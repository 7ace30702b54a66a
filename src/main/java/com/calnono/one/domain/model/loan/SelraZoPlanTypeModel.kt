/*
 * Enumerates two constants, NORMAL and DEEPLINK, with no attached data.
 */
package com.calnono.one.domain.model.loan

enum class SelraZoPlanTypeModel {
    NORMAL, DEEPLINK
}
