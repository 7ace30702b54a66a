package transfer.accounts

import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import com.calnono.one.pl.data.remote.transaction.domestic.dto.TransferAccountDTO

/**
 * Perform transformation from [PolandForTransactionAccountDTO] to [TransferAccountDTO]
 *
 * @return new [TransferAccountDTO] object.
 */
internal fun PolandForTransactionAccountDTO.toTransferAccountDTO(): TransferAccountDTO =
    TransferAccountDTO(
        accountNo = this.number,
        accountType = this.accountDetails?.accountType,
        accountSequenceNumber = this.accountDetails?.sequenceNumber
    )
