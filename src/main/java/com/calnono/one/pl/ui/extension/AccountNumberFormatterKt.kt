/*
 * Splits account numbers into space-separated groups; input too short for the fixed substring
 * bounds is returned unchanged.
 */
package com.calnono.one.pl.ui.extension

import app.common.view.isDigitsOnly

fun String.formatIbanNumber(): String {
    return try {
        // Two leading non-digits are dropped first. Then "12345678901234567890123456" gives "12
        // 3456 7890 1234 5678 9012 3456", which needs at least 22 characters.
        val bank = if (take(2).isDigitsOnly()) this else replaceRange(0..1, "")
        listOf(
            bank.substring(0, 2),
            bank.substring(2, 6),
            bank.substring(6, 10),
            bank.substring(10, 14),
            bank.substring(14, 18),
            bank.substring(18, 22),
            bank.substring(22, bank.length),
        ).joinToString(" ")
    } catch (e: Exception) {
        this
    }
}

fun String.formatNumberGroups(): String {
    // Digit-led input goes to formatIbanNumber; otherwise every character stays, grouped by four
    // from index 0.
    return if (take(2).isDigitsOnly()) this.formatIbanNumber() else
        try {
            listOf(
                substring(0, 4),
                substring(4, 8),
                substring(8, 12),
                substring(12, 16),
                substring(16, 20),
                substring(20, 24),
                substring(24, length),
            ).joinToString(" ")
        } catch (e: Exception) {
            this
        }
}
