/*
 * Lists the five outcomes a mobile authorization transaction can report.
 */
package com.calnono.one.pl.domain.mobileauth

enum class PolandMobileAuthTransactionStatus {
    SUCCESS, FAILED, CANCELED, TIMEOUT, BACK
}
