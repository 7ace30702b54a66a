/*
 * Maps each profile kind to its fixed string identifier.
 */
package com.calnono.one.pl.customer.domain.model

enum class ProfileIdType(val id: String) {
    INDIVIDUAL("3"),
    PROXY("33"),
    COMPANY("9"),
    MINI_COMPANY("25");

    companion object
}
