/*
 * Maps a bank code to an accessibility string resource for its logo. Each entry pairs a code with
 * a resource ID, and several entries share one ID. fromCodBank looks up an entry by the leading
 * characters of an incoming code and falls back to UNDEFINED, whose description is null.
 */
package com.calnono.one.presentation.accessibility

import androidx.annotation.StringRes
import resources.R

/**
 * logoDescription is nullable so that UNDEFINED can carry no resource; a caller needs a null check
 * before resolving a string from it.
 */
enum class BankLogoModel(
    val codBank: CharSequence,
    @StringRes val logoDescription: Int?
) {
    SANTANDER("0049", R.string.bank_logo_content_desc),
    SANTANDER2("1090", R.string.bank_logo_content_desc),
    SANTANDER3("1500", R.string.bank_logo_content_desc),
    SANTANDER4("1910", R.string.bank_logo_content_desc),
    ABANCA("2080", R.string.bank_logo_accessibility_abanca),
    BBVA("0182", R.string.bank_logo_accessibility_bbva),
    SABADELL("0081", R.string.bank_logo_accessibility_banc_sabadell),
    BANKINTER("0128", R.string.bank_logo_accessibility_bankinter),
    CAIXABANK("2100", R.string.bank_logo_accessibility_caixabank),
    CAIXABANK_1("0130", R.string.bank_logo_accessibility_caixabank),
    CAJAMAR("3058", R.string.bank_logo_accessibility_cajamar),
    EVO("0239", R.string.bank_logo_accessibility_evo),
    ING("1465", R.string.bank_logo_accessibility_ing),
    IBERCAJA("2085", R.string.bank_logo_accessibility_ibercaja),
    N26("1563", R.string.bank_logo_n26),
    N26_1("NTSP", R.string.bank_logo_n26),
    N26_2("2610", R.string.bank_logo_n26),
    OPENBANK("0073", R.string.bank_logo_accessibility_openbank),
    REVOLUT("REVO", R.string.bank_logo_accessibility_revolut),
    REVOLUT_1("0089", R.string.bank_logo_accessibility_revolut),
    RURALVIA("3157", R.string.bank_logo_accessibility_ruralvia),
    RURALVIA_1("3005", R.string.bank_logo_accessibility_ruralvia),
    RURALVIA_2("3081", R.string.bank_logo_accessibility_ruralvia),
    TARGOBANK("0216", R.string.bank_logo_accessibility_targobank),
    UNICAJA("2103", R.string.bank_logo_accessibility_unicaja),
    INVALIDATE("0229", R.string.bank_logo_accessibility_invalidate),
    UNDEFINED("", null);

    companion object {
        // Matches on the first four characters of the given bank code.
        fun fromCodBank(codBank: CharSequence?) = entries.firstOrNull {
            // Example: "0049123" is cut by take(4) to "0049" and matches SANTANDER. A null input
            // yields null, which equals no stored code, so UNDEFINED is returned. No code repeats,
            // so at most one entry matches.
            it.codBank == codBank?.take(4)
        } ?: UNDEFINED
    }
}
