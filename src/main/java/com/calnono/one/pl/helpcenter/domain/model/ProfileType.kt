/*
 * Lists the profile categories a help center user can fall into, including a not-logged-in one.
 */
package com.calnono.one.pl.helpcenter.domain.model

enum class ProfileType {
    INDIVIDUAL,
    NOT_LOGGED_IN,
    CORPORATE
}
