/*
 * Maps the contact type a user picks to the request model for a contact session, copying the given
 * services base address into it unchanged.
 */
package contactentry

import com.calnono.one.pl.quadazo.domain.model.ContactChannelType
import com.calnono.one.pl.quadazo.domain.model.ContactRequestType
import com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet.model.ContactType
import app.limits.QuadaZoContactRequestModel

class ContactEntryFactory {

    fun createContactRequest(
        contactType: ContactType,
        zensaBexServicesBaseUrl: String
    ): QuadaZoContactRequestModel {
        // The when is an expression with no else, so it must be exhaustive. Both branches use the
        // VIDEO channel and differ only in request type, and a new ContactType value will not
        // compile until it gets a branch.
        return when (contactType) {
            ContactType.VIDEO_CONTACT -> {
                QuadaZoContactRequestModel(
                    baseAddress = zensaBexServicesBaseUrl,
                    channel = ContactChannelType.VIDEO,
                    request = ContactRequestType.VIDEO_ENTRY
                )
            }

            ContactType.SIGN_LANGUAGE_CONTACT -> {
                QuadaZoContactRequestModel(
                    baseAddress = zensaBexServicesBaseUrl,
                    channel = ContactChannelType.VIDEO,
                    request = ContactRequestType.SIGN_LANGUAGE_ENTRY
                )
            }
        }
    }
}
