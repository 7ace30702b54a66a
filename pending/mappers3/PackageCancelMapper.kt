/*
 * Builds the cancel request DTO by wrapping the model key's id and date in a transaction date DTO.
 */
package mappers3

import cancellation.TransactionCancelModel
import com.calnono.one.pl.data.remote.selrario.dto.transactions.PackageTransactionDateDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel.PackageTransactionCancelRequestDTO

fun TransactionCancelModel.toCancelRequestDTO() =
    PackageTransactionCancelRequestDTO(PackageTransactionDateDTO(this.key.id, this.key.date))
