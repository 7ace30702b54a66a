/*
 * Lists the eight kinds of value an alias may carry.
 */
package com.calnono.one.pl.blik.domain.model.nocodepaymentsv2

enum class AliasValueTypeModel {
    UID, PAYID, COOKIE, MD, MSISDN, EMAIL, HCE, MDM
}
