package app.cards.repository

import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.domain.error.exception.NetworkException
import com.calnono.one.domain.error.exception.ServiceException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.domain.error.exception.UnauthorizedException
import com.calnono.one.sanlibrary.v3.common.dto.TransferDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANResponse

/**
 * TransferDTO data repository
 */
interface TransferRepository {
    /**
     * Get the user's transfers.
     *
     * @return transfers
     */
    @Throws(
        IllegalStateException::class,
        ServiceNoImplementedException::class,
        NetworkException::class,
        UnauthorizedException::class,
        ServiceException::class
    )
    /**
     * Only getTransfers declares ServiceNoImplementedException; Java callers of the other methods
     * are not told to expect it.
     */
    fun getTransfers(): BSANResponse<List<TransferDTO?>?>

    /**
     * Get the usual transfers
     *
     * @return usual transfers
     */
    @Throws(
        IllegalStateException::class,
        NetworkException::class,
        UnauthorizedException::class,
        ServiceException::class
    )
    fun getUsualTransfers(): BSANResponse<List<TransferDTO?>?>

    /**
     * Add a transfer to the repository
     *
     * @param usualTransferDTO transfer to save
     * @return status of set result
     */
    @Throws(
        IllegalStateException::class,
        NetworkException::class,
        UnauthorizedException::class,
        ServiceException::class
    )
    /**
     * Requires a non-null transfer, while removeUsualTransfer accepts null.
     */
    fun addUsualTransfer(usualTransferDTO: TransferDTO): BSANResponse<Void?>

    /**
     * Remove a usual transfer from the repository
     *
     * @param usualTransferDTO transfer to remove
     * @return status of remove result
     */
    @Throws(
        IllegalStateException::class,
        NetworkException::class,
        UnauthorizedException::class,
        ServiceException::class
    )
    /**
     * The declared exceptions are the domain types imported above, not the Kotlin or Java ones of
     * the same name.
     */
    fun removeUsualTransfer(usualTransferDTO: TransferDTO?): BSANResponse<Void?>
}
