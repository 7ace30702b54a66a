package com.calnono.one.presentation.delegate

import com.calnono.one.domain.common.extension.toFirstLetterCase
import com.calnono.one.domain.common.locale.Language
import currency.format.CurrencyFormatOptions
import app.resources5.LocalizedStrings

interface LanguageLabelProvider {

    val resources: LocalizedStrings

    val languageLabelsSource: CurrencyFormatOptions

    /**
     * @return The localized name of the language, or its default display name
     */
    fun Language.getLanguageDisplayName(): CharSequence =
        languageLabelsSource
            .symbolOverrides[this.appLanguage.language]
            ?.let { resources.getString(it) }
            ?: this.defaultDisplayLanguage.toFirstLetterCase()
            ?: ""

    /**
     * @return The lowercase name of the app language
     */
    fun Language.getLanguageAppCode(): String =
        this
            .appLanguage
            .name
            .lowercase()
}
