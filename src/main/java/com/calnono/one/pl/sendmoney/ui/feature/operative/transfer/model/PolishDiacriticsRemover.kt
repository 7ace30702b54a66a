/*
 * Replaces Polish accented letters with their plain forms one character at a time, keeping the
 * letter case and leaving every other character unchanged.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model

import javax.inject.Singleton

@Singleton
class PolishDiacriticsRemover {

    private fun Char.stripDiacritic(): Char =
        when (this) {
            'ó' -> 'o'
            'Ó' -> 'O'
            'ę' -> 'e'
            'Ę' -> 'E'
            'ś' -> 's'
            'Ś' -> 'S'
            'ą' -> 'a'
            'Ą' -> 'A'
            'ć' -> 'c'
            'Ć' -> 'C'
            'ł' -> 'l'
            'Ł' -> 'L'
            'ń' -> 'n'
            'Ń' -> 'N'
            'ż' -> 'z'
            'Ż' -> 'Z'
            'ź' -> 'z'
            'Ź' -> 'Z'
            else -> this
        }

    /**
     * A null input returns null and an empty string stays empty. For example, "Łódź" becomes
     * "Lodz".
     */
    fun removeDiacritics(text: String?) = text?.map { it.stripDiacritic() }?.joinToString("")
}
