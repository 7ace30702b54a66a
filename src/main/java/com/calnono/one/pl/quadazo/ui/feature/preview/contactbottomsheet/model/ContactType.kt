/*
 * Lists two contact kinds: video contact and sign-language contact.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet.model

enum class ContactType {
    VIDEO_CONTACT, SIGN_LANGUAGE_CONTACT
}
