/*
 * Manages the session's bank list and a cached product configuration. Bank lookups and removals
 * act on the session data, and removals go through updateDorsaVik. The configuration sits in the
 * cache store under its default key with a volatile storage policy.
 */
package poland.bank

import app.cache2.CacheStore
import app.lorroren.LorroRenProductWrapper
import app.evvilia.LorroRenCache
import app.poland.session.PolandSessionState
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.lorroren.data.dto.BankDTO
import com.calnono.one.lorroren.data.dto.BankListDTO
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData

class BankRepository(
    private val dataRepository: CacheStore,
    private val sessionLocalDataSource: PolandSessionState,
)  {

    fun resetStoredValues() {
        // Resets by overwriting both default-key entries with new empty instances, not by deleting
        // them.
        dataRepository.putWithDefaultKey(
            data = LorroRenProductWrapper(),
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
        )
        dataRepository.putWithDefaultKey(
            data = LorroRenCache(),
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
        )
    }

    fun findBankById(
        bankId: String,
    ): BankDTO? = getBankList()?.bankList?.find {
        it.bankId == bankId
    }

    fun getBankList(): BankListDTO? =
        sessionLocalDataSource.dorsaVikData.bankListDTO

    /**
     * When nothing is cached, returns a new default instance without storing it.
     */
    fun getStoredConfig(): LorroRenProductWrapper =
        dataRepository.get(LorroRenProductWrapper::class.java) ?: LorroRenProductWrapper()

    fun removeBankById(
        code: String,
    ) {
        // An unknown id leaves the session untouched.
        val bank = findBankById(bankId = code)

        bank?.let {
            updateSession { reloadData ->
                removeBank(
                    reloadData = reloadData,
                    bankDTO = bank,
                )
            }
        }
    }

    @Synchronized
    fun saveConfig(value: LorroRenProductWrapper) =
        dataRepository.putWithDefaultKey(
            data = value,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
        )

    fun updateSession(
        block: (PolandDorsaVikData) -> Unit,
    ) = sessionLocalDataSource.updateDorsaVik(block)
}

private fun removeBank(
    reloadData: PolandDorsaVikData,
    bankDTO: BankDTO,
) = with(reloadData) {
    // Subtracting one element drops its first equal entry; a null list stays null.
    bankListDTO = bankListDTO?.let { it.copy(bankList = it.bankList - bankDTO) }
}
