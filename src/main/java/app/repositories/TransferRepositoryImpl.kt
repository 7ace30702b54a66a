/*
 * Binds TransferRepository in the b_2 scope through Anvil's ContributesBinding. The class has a
 * no-argument constructor, so TransferRepositoryFactory builds it without providers. Its
 * operations cover adding, listing and removing usual transfers and listing transfers, each
 * returning a BSANResponse.
 */
package app.repositories

import com.calnono.one.sanlibrary.v3.common.dto.TransferDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANResponse
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope as b_2
import app.cards.repository.TransferRepository

/**
 * Implementación del repository de Transfers
 */
@b_2 @ContributesBinding(b_2::class)
class TransferRepositoryImpl : TransferRepository {
    
    override fun addUsualTransfer(usualTransferDTO: TransferDTO): BSANResponse<Void?> {
        TODO("Not yet implemented")
    }
    
    override fun getUsualTransfers(): BSANResponse<List<TransferDTO?>?> {
        TODO("Not yet implemented")
    }
    
    override fun removeUsualTransfer(usualTransferDTO: TransferDTO?): BSANResponse<Void?> {
        TODO("Not yet implemented")
    }
    
    override fun getTransfers(): BSANResponse<List<TransferDTO?>?> {
        TODO("Not yet implemented")
    }
}
