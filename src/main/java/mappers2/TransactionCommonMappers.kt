/*
 * Converts common transaction data between the remote and domain layers in both directions. The
 * response status is matched by enum constant name, so valueOf throws for a name that
 * TransactionCommonStatusModel lacks.
 */
package mappers2

import app.domain.blik.TransactionCommonModel
import app.domain.blik.TransactionCommonRequestModel
import com.calnono.one.pl.blik.domain.model.codev2.TransactionCommonStatusModel
import com.calnono.one.pl.data.remote.blik.codev2.dto.TransactionCommonDto
import com.calnono.one.pl.data.remote.blik.codev2.dto.TransactionCommonRequestDto

/**
 * The DTO's postingDate and postingId carry over under the same names.
 */
fun TransactionCommonDto.toTransactionCommon(): TransactionCommonModel =
    TransactionCommonModel(
        postingDate = postingDate,
        postingId = postingId,
        status = TransactionCommonStatusModel.valueOf(status.name),
    )

/**
 * Builds the request DTO by passing trnDate and trnId through unchanged.
 */
fun TransactionCommonRequestModel.toTransactionCommonRequest(): TransactionCommonRequestDto =
    TransactionCommonRequestDto(
        trnDate = trnDate,
        trnId = trnId,
    )
