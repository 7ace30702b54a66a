/*
 * Values used to build an advisor request; entryDocumentId and ekycProcessId may be null.
 */
package help.advisor

import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel

data class ZensaBexRequestModel(
    val baseAddress: String,
    val msgTypeName: String,
    val productName: AdvisorMediumTypeModel,
    val messageSubject: String,
    val entryDocumentId: String?,
    val ekycProcessId: String?
)
