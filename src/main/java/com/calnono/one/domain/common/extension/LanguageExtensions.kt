/*
 * Maps a possibly null Language to a locale code string, based on its appLanguage.
 */
package com.calnono.one.domain.common.extension

import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.locale.Language

/**
 * A null receiver, null appLanguage or unlisted language yields an empty string; both Spanish and
 * both Portuguese variants share one code.
 */
fun Language?.toServiceParam(): String =
    when (this?.appLanguage) {
        AppLanguage.SPANISH, AppLanguage.SPANISH_PB -> "es-ES"
        AppLanguage.ENGLISH -> "en-GB"
        AppLanguage.CATALA -> "cat-ES-CT"
        AppLanguage.GALEGO -> "glg-ES-GA"
        AppLanguage.EUSKERA -> "eus-ES-PV"
        AppLanguage.ITALIAN -> "it-IT"
        AppLanguage.FRENCH -> "fr-FR"
        AppLanguage.POLISH -> "pl-PL"
        AppLanguage.PORTUGUESE, AppLanguage.PORTUGUESE_PJ -> "pt-PT"
        AppLanguage.RUSSIAN -> "ru-RU"
        AppLanguage.UKRAINIAN -> "uk-UA"
        else -> ""
    }
