/*
 * Source of the prefix list that both use cases emit or scan exactly as returned.
 */
package com.calnono.one.pl.domain.phoneprefix

interface PhoneNumberPrefixRepository {
    fun getPhoneNumberPrefixes(): List<PhoneNumberPrefix>
}
