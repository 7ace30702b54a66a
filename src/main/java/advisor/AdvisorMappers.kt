/*
 * Converts advisor models between the UI layer and the domain layer, copying each field unchanged.
 * Subjects and their request data convert in both directions, while a whole selection converts
 * only from UI to domain.
 */
package advisor

import app.advisor.model.AdvisorRequestUiModel
import app.advisor.model.AdvisorSelectionUiModel
import app.advisor.model.AdvisorSubjectUiModel
import help.advisor.AdvisorSelectionModel
import help.advisor.AdvisorSubjectModel
import help.advisor.ZensaBexRequestModel

/**
 * Possible subjects are mapped one by one and keep their order, and an empty list stays empty.
 */
internal fun AdvisorSelectionUiModel.toDomainResponse() =
    AdvisorSelectionModel(
        possibleSubjects = possibleSubjects.map { it.toDomainAdvisor() },
        selectedSubject = selectedSubject.toDomainAdvisor()
    )

internal fun AdvisorSubjectUiModel.toDomainAdvisor() =
    AdvisorSubjectModel(
        name = name,
        iconAbsolutePath = iconAbsolutePath,
        requireLogIn = requireLogIn,
        advisorRequestData = advisorRequestData.toDomainConnection()
    )

private fun AdvisorRequestUiModel.toDomainConnection() = ZensaBexRequestModel(
    baseAddress = baseAddress,
    productName = productName,
    msgTypeName = msgTypeName,
    messageSubject = messageSubject,
    entryDocumentId = entryDocumentId,
    ekycProcessId = ekycProcessId
)

private fun ZensaBexRequestModel.toDataConnection() = AdvisorRequestUiModel(
    baseAddress = baseAddress,
    productName = productName,
    msgTypeName = msgTypeName,
    messageSubject = messageSubject,
    entryDocumentId = entryDocumentId,
    ekycProcessId = ekycProcessId
)

internal fun AdvisorSubjectModel.toDataAdvisor() = AdvisorSubjectUiModel(
    name = name,
    iconAbsolutePath = iconAbsolutePath,
    requireLogIn = requireLogIn,
    advisorRequestData = advisorRequestData.toDataConnection()
)
