package app.limits.contact

import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel
import com.calnono.one.pl.quadazo.domain.model.ContactChannelType
import app.limits.QuadaZoContactRequestModel
import help.advisor.ZensaBexRequestModel

/**
 * Mapper from one request to another request.
 */
class ContactRequestMapper {

    /**
     * The when has no else branch, so it must cover every ContactChannelType; adding a channel
     * stops compilation here until it gets a matching AdvisorMediumTypeModel. Each channel maps to
     * the medium of the same name.
     */
    private fun toAdvisorMediumType(contactChannelType: ContactChannelType): AdvisorMediumTypeModel =
        when (contactChannelType) {
            ContactChannelType.VIDEO -> AdvisorMediumTypeModel.VIDEO
            ContactChannelType.AUDIO -> AdvisorMediumTypeModel.AUDIO
            ContactChannelType.CHAT -> AdvisorMediumTypeModel.CHAT
        }

    /**
     * Maps the request object to an ZensaBexRequestModel; the last two fields are left null.
     *
     * @param request QuadaZoContactRequestModel to do the mapping
     * @return ZensaBexRequestModel with the request information
     */
    fun toValidatedRequest(request: QuadaZoContactRequestModel): ZensaBexRequestModel =
        ZensaBexRequestModel(
            request.baseAddress,
            request.request.entryType,
            toAdvisorMediumType(request.channel),
            request.request.subjectId,
            null,
            null
        )

}
