/*
 * Describes a contact row with name, phone number, initials and color, shareable through
 * caller-supplied text.
 */
package app.summary3

import share.ShareableItem
import android.net.Uri
import com.calnono.one.presentation.manager.contact.ContactColor

/**
 * Every property is var, and shareableText has no default.
 */
data class SummaryDetailContactItem(
    var name: CharSequence,
    var phoneNumber: CharSequence,
    var initials: CharSequence,
    var color: ContactColor,
    var photo: Uri? = null,
    var logoPhonePay: Int? = null,
    override var shareableText: String,
    var contactListener: ((SummaryDetailContactItem) -> Unit)? = null
) : SummaryDetailItem, ShareableItem
