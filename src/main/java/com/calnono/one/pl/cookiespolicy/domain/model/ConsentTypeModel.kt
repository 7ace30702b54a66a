/*
 * Domain consent categories, each looked up in ConsentStore by the consent use cases.
 */
package com.calnono.one.pl.cookiespolicy.domain.model

enum class ConsentTypeModel {
    TECHNICAL,
    ANALYTICS,
    MARKETING
}
