/*
 * Contact request kinds, each pairing an entry type string with a subject id.
 */
package com.calnono.one.pl.quadazo.domain.model

enum class ContactRequestType(val entryType: String, val subjectId: String) {
    VIDEO_ENTRY("produktymobile", "limitdziennyprzelew"),
    SIGN_LANGUAGE_ENTRY("pjmmobile", "pjmmobile");
}
