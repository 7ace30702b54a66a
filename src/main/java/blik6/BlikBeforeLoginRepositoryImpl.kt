/*
 * Keeps the BLIK before-login button's visibility and maintenance state in a persistent cache
 * under string keys, written from session data. refresh and dismiss write the entries, while
 * isEnabled and getMaintenanceInfo read them. Until the entries are written, the readers return
 * defaults: enabled, and under maintenance with no text. checkBlik instead asks the remote wallet
 * service directly. Booleans are stored as text and parsed with toBoolean, so any value other than
 * a case-insensitive true reads as false.
 */
package blik6

import injection.config.AppScope
import app.cache2.CacheStore
import app.core.result.Result2
import app.kids.KidsAppLocalDataSource
import app.poland.session.PolandSessionState
import blik3.BlikBeforeMaintenance
import blik3.BlikResult
import blik3.BlikService
import blik4.BlikApi
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy.PERSISTENT
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.data.remote.blik.dto.BlikBeforeLoginDto
import com.calnono.one.pl.data.remote.customer.dto.CustomerContextTypeDTO
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class BlikBeforeLoginRepositoryImpl(
    private val blikDataSource: BlikApi,
    private val dataRepository: CacheStore,
    private val sessionLocalDataSource: PolandSessionState,
    private val kidsAppLocalDataSource: KidsAppLocalDataSource
) : BlikService {
    /**
     * Returns true when the customer is missing, its context list is missing, or it has no
     * INDIVIDUAL context. A customer with at least one INDIVIDUAL context gives false.
     */
    private fun isNotIndividualCustomer(customer: CustomerDTO?): Boolean {
        val externalContext = customer?.customerContexts?.any {
            it.type == CustomerContextTypeDTO.INDIVIDUAL
        } ?: false

        return !externalContext
    }

    /**
     * Copies the session's maintenance entry for BLIK_CODE into the cache. A present key stores
     * true with its title and description, using empty strings when the entry is null. An absent
     * key stores false and deletes texts left from an earlier maintenance.
     */
    override fun dismiss() {
        val maintenance =
            sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.maintenanceMatrix.containsKey(
                BlikNavigation.BLIK_CODE
            )

        if (maintenance) {
            dataRepository.put(
                maintenance.toString(),
                PersistentCache(),
                PERSISTENT,
                BLIK_BEFORE_LOGIN_BUTTON_MAINTENANCE_KEY
            )
            dataRepository.put(
                sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.maintenanceMatrix[BlikNavigation.BLIK_CODE]?.title.orEmpty(),
                PersistentCache(),
                PERSISTENT,
                BLIK_BEFORE_LOGIN_BUTTON_MAINTENANCE_TITLE
            )
            dataRepository.put(
                sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.maintenanceMatrix[BlikNavigation.BLIK_CODE]?.description.orEmpty(),
                PersistentCache(),
                PERSISTENT,
                BLIK_BEFORE_LOGIN_BUTTON_MAINTENANCE_MESSAGE
            )
        } else {
            dataRepository.put(
                "false",
                PersistentCache(),
                PERSISTENT,
                BLIK_BEFORE_LOGIN_BUTTON_MAINTENANCE_KEY
            )
            dataRepository.remove(BLIK_BEFORE_LOGIN_BUTTON_MAINTENANCE_TITLE)
            dataRepository.remove(BLIK_BEFORE_LOGIN_BUTTON_MAINTENANCE_MESSAGE)
        }
    }

    override fun refresh() {
        // Reads isVisible of the first default option whose navigation name matches BLIK_CODE; a
        // missing list or option gives null.
        val previousBlikBeforeLoginButtonVisible =
            sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix
                .gpOperationalAccountOptionsMatrix["default"]
                ?.firstOrNull { it.navigation.navigationName == BlikNavigation.BLIK_CODE.navigationName }?.isVisible
        // Visible only for a customer with an INDIVIDUAL context and an option marked visible; for
        // example, a visible option without an INDIVIDUAL context stores false.
        val isBlikBeforeLoginOptionVisible = isNotIndividualCustomer(
            sessionLocalDataSource.dorsaVikData.customer
        ).not() && (previousBlikBeforeLoginButtonVisible == true)

        dataRepository.put(
            isBlikBeforeLoginOptionVisible.toString(),
            PersistentCache(),
            PERSISTENT,
            BLIK_BEFORE_LOGIN_BUTTON_VISIBLE
        )
    }

    /**
     * Until refresh has stored a value, the button is treated as enabled.
     */
    override fun isEnabled(): Boolean =
        dataRepository.load(String::class.java, BLIK_BEFORE_LOGIN_BUTTON_VISIBLE)?.toBoolean()
            ?: true

    /**
     * Sends the user id and the under-13 flag. On success it takes the visibility of the first
     * returned wallet, so an empty list makes first() throw. Any failure becomes GenericError.
     */
    override fun checkBlik(userId: String): Result2<Boolean, BlikResult> {
        val serverResponse = blikDataSource.getEwallets(
            BlikBeforeLoginDto(userId), kidsAppLocalDataSource.isUserUnder13
        )
        return when (serverResponse) {
            is Result2.Success -> Result2.Success(serverResponse.data.first().beforeLoginBlikVisibility)
            is Result2.Failure -> Result2.Failure(BlikResult.GenericError)
        }
    }

    override fun getMaintenanceInfo(): BlikBeforeMaintenance? {
        // A missing flag is treated as maintenance
        val maintenanceFlag =
            dataRepository.load(String::class.java, BLIK_BEFORE_LOGIN_BUTTON_MAINTENANCE_KEY)
                ?.toBoolean() ?: true
        if (!maintenanceFlag) return null
        val title = dataRepository.load(String::class.java, BLIK_BEFORE_LOGIN_BUTTON_MAINTENANCE_TITLE)
        // A missing title stays null, while a missing message becomes empty.
        val message = dataRepository.load(String::class.java, BLIK_BEFORE_LOGIN_BUTTON_MAINTENANCE_MESSAGE).orEmpty()
        return BlikBeforeMaintenance(title, message)
    }

    companion object {
        /**
         * These cache keys link the writers dismiss and refresh to the readers getMaintenanceInfo
         * and isEnabled, so renaming one separates a writer from its reader.
         */
        private const val BLIK_BEFORE_LOGIN_BUTTON_MAINTENANCE_KEY = "blikBeforeLoginButtonMaintenance"
        private const val BLIK_BEFORE_LOGIN_BUTTON_MAINTENANCE_TITLE = "blikBeforeLoginButtonMaintenanceTitle"
        private const val BLIK_BEFORE_LOGIN_BUTTON_MAINTENANCE_MESSAGE = "blikBeforeLoginButtonMaintenanceMessage"
        private const val BLIK_BEFORE_LOGIN_BUTTON_VISIBLE = "blikBeforeLoginButtonVisible"
    }
}
