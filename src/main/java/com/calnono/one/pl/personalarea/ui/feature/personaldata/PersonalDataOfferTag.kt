/*
 * Holds string test tags for personal data offers; the private constructor leaves
 * DataProtectionTag.instance as the only instance.
 */
package com.calnono.one.pl.personalarea.ui.feature.personaldata

sealed class PersonalDataOfferTag(val tag: String) {
    class DataProtectionTag private constructor() : PersonalDataOfferTag("personalArea_protection") {
        companion object {
            val instance = DataProtectionTag()
        }
    }

    private companion object
}
