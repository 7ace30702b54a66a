package transfer.accounts

import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO

/**
 * Perform transformation from [PolandForTransactionAccountDTO] to [TransferAccountDTO]
 *
 * @return new [TransferAccountDTO] object.
 */
fun PolandForTransactionAccountDTO.toTransferAccountDTO(): TransferAccountDTO =
    TransferAccountDTO(
        number = this.number,
        accountType = this.accountDetails?.accountType,
        sequenceNumber = this.accountDetails?.sequenceNumber
    )
