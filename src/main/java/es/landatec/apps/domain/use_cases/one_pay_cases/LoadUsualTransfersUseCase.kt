/*
 * Loads the user's usual transfers as a single-emission flow, reading them from one of two
 * transfer-manager calls picked by the Boolean input. It then reorders the list so that favourites
 * from the stored user preferences come first. A null response body from either source, or a null
 * entry in the transfer list, throws inside the flow instead of yielding an empty list.
 */
package es.landatec.apps.domain.use_cases.one_pay_cases

import zenveRo.BsanManagers
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import es.landatec.apps.domain.domain_objects.one_pay.Transfer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.repository.AppRepository
class LoadUsualTransfersUseCase(
    private val bsanManagersProvider: BsanManagers,
    private val appRepository: AppRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Boolean, List<Transfer>>(dispatcherProvider) {
    override fun prepareFlow(input: Boolean): Flow<List<Transfer>> = flow {
        val usualTransferList = fetchTransfers(input)
        // Favorites come first, in the user's order, followed by the remaining transfers
        val favorites = appRepository.loadUserPrefs().responseData!!.favorites.mapNotNull { fav ->
            usualTransferList.find { it.alias == fav}
        }
        // Subtracting the set removes every transfer equal to a chosen favourite, so none is
        // listed twice. For example, transfers [A, B, C] with favourite aliases ["C", "X", "A"]
        // emit [C, A, B]: "X" matches nothing and mapNotNull drops it.
        emit(favorites + (usualTransferList - favorites.toSet()))
    }

    /**
     * A true input reads getUsualTransfers and a false input reads getTransfers. Both paths map
     * each DTO through Transfer.createFromDTO.
     */
    private fun fetchTransfers(input: Boolean) =
        if (input) fetchMicroserviceTransfers() else fetchLegacyTransfers()

    private fun fetchLegacyTransfers(): List<Transfer> =
        bsanManagersProvider.getTransfersManager().getTransfers().responseData!!.map { Transfer.createFromDTO(
            it!!
        ) }

    private fun fetchMicroserviceTransfers(): List<Transfer> =
        bsanManagersProvider.getTransfersManager().getUsualTransfers().responseData!!.map { transferDTO ->
            Transfer.createFromDTO(transferDTO!!)
        }
}
