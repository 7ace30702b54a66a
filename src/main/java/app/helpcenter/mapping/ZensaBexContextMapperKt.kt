package app.helpcenter.mapping

import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.context.ZensaBexContextDto
import help.advisor.ZensaBexRequestModel

/**
 * Arguments are passed by position, so this order must follow the ZensaBexContextDto
 * constructor.
 */
fun ZensaBexRequestModel.toZensaBexContext(sessionFeId: String) =
    ZensaBexContextDto(
        baseAddress,
        msgTypeName,
        productName.toMediumTypeDto(),
        messageSubject,
        sessionFeId,
        entryDocumentId,
        ekycProcessId
    )
