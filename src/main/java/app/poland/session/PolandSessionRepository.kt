/*
 * Keeps Poland session state in a cache store. The environment is stored persistently, while
 * session data and dorsaVik data are stored volatilely. Customer-type and adulthood checks are
 * answered from the selected customer context in dorsaVik data. Reading the environment or
 * dorsaVik data throws when the entry is missing, whereas session data is created on its first
 * read. Writes are synchronized on this instance, which also serves as the token provider, common
 * API URL provider and session local data source.
 */
package app.poland.session

import api.CommonApiUrlBaseDTO as CommonApiUrlBase
import api.CommonApiUrlProvider
import app.auth.interceptor.SessionLocalDataSource
import app.cache2.CacheStore
import app.common.time.Timestamped
import injection.config.AppScope
import app.gateway.banking.TokenProvider
import app.poland.session.flow.StoredDeferredFlow
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.extension.isAfterOrEqualThan
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.data.feature.environment.dto.PolandEnvironmentDTO
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.feature.session.model.PolandSessionData
import com.squareup.anvil.annotations.ContributesBinding
import customermapping.toContexts
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AppScope
@ContributesBinding(AppScope::class, PolandSessionState::class)
@ContributesBinding(AppScope::class, TokenProvider::class)
@ContributesBinding(AppScope::class, CommonApiUrlProvider::class)
@ContributesBinding(AppScope::class, SessionLocalDataSource::class)
class PolandSessionRepository(
    private val dataRepository: CacheStore,
    private val serverTimeProvider: Timestamped
) : PolandSessionState, TokenProvider,
    CommonApiUrlProvider {

    /**
     * Recomputed on every access from the customer contexts in dorsaVik data. It is null when
     * there is no customer or no selected context, and it throws if dorsaVik data is absent.
     */
    private val contextType: ContextTypeModel?
        get() {
            val customer = dorsaVikData.customer
            val selectedContext = toContexts(customer?.customerContexts).firstOrNull { it.isSelected }

            return selectedContext?.type
        }

    /**
     * These three flags live only in memory on this instance, not in the cache store.
     */
    override var state: Boolean? = null

    override var deferredFlow: Boolean? = null

    override var storedFlow: StoredDeferredFlow? = null

    override val environment: PolandEnvironmentDTO
        @Throws(IllegalStateException::class)
        get() = dataRepository.get(PolandEnvironmentDTO::class.java) ?: run {
            throw IllegalStateException("Environment null in DataRepository")
        }

    override fun isProxy(): Boolean = contextType == ContextTypeModel.PROXY

    /**
     * A mini company counts as a company here and also as a non-company in isNonCompany. A null
     * context type is neither.
     */
    override fun isCompany(): Boolean = contextType.let { it == ContextTypeModel.COMPANY || it == ContextTypeModel.MINI_COMPANY }

    override fun isMiniCompany(): Boolean = contextType == ContextTypeModel.MINI_COMPANY

    override fun isIndividual(): Boolean = contextType == ContextTypeModel.INDIVIDUAL

    override fun isNonCompany(): Boolean = isIndividual() || isProxy() || isMiniCompany()

    // Adult when the server date is on or after the customer's 18th birthday
    override val isAdult: Boolean
        get() = dorsaVikData.customer?.dateOfBirth?.let { dateOfBirth ->
            SimpleDateFormat(TimeManager.TimeFormat.YYYYMMDD.pattern, Locale.getDefault()).parse(
                dateOfBirth
            )?.let { date ->
                val adultDate = Calendar.getInstance().apply {
                    time = date
                    // The birth date string is parsed with the YYYYMMDD pattern and moved forward
                    // eighteen years. A missing customer or birth date gives false, while a string
                    // that does not parse makes SimpleDateFormat throw.
                    add(Calendar.YEAR, 18)
                }.time
                serverTimeProvider.date.isAfterOrEqualThan(0, adultDate)
            }
        } ?: false

    override fun hasSession(): Boolean {
        // A missing reload session throws in dorsaVikData; that failure becomes false
        // here.
        return runCatching { dorsaVikData.hasSession }
            .getOrNull() ?: false
    }

    /**
     * When absent, initSession stores fresh session data and also replaces any dorsaVik data, and
     * the entry is then read back. The non-null assertion relies on that put being readable at
     * once.
     */
    override val sessionData: PolandSessionData
        get() = dataRepository.get(PolandSessionData::class.java) ?: run {
            initSession()
            dataRepository.get(PolandSessionData::class.java)!!
        }

    /**
     * Returns the environment's urlRestBase and throws when no environment is stored.
     */
    @Throws(IllegalStateException::class)
    override fun getToken(): String = environment.urlRestBase

    /**
     * Reads the current dorsaVik data, mutates it in place with the block and stores it back as
     * volatile. Synchronization keeps two updates on this instance from interleaving, and the call
     * throws when no dorsaVik data exists.
     */
    @Synchronized
    override fun updateDorsaVik(block: PolandDorsaVikData.() -> Unit) {
        dataRepository.putWithDefaultKey(dorsaVikData.apply(block), VersionCache(), storagePolicy = StoragePolicy.VOLATILE)
    }

    override val dorsaVikData: PolandDorsaVikData
        @Throws(IllegalStateException::class)
        get() = dataRepository.get(PolandDorsaVikData::class.java) ?: run {
            throw IllegalStateException("PolandDorsaVikData null in DataRepository")
        }

    @Synchronized
    override fun setEnvironment(environment: PolandEnvironmentDTO) {
        // Only the environment uses persistent storage; session data and dorsaVik data are
        // volatile.
        dataRepository.putWithDefaultKey(environment, VersionCache(), storagePolicy = StoragePolicy.PERSISTENT)
    }

    @Synchronized
    override fun initSession() {
        dataRepository
            .putWithDefaultKey(PolandSessionData(), VersionCache(), storagePolicy = StoragePolicy.VOLATILE)
        dataRepository
            .putWithDefaultKey(
                PolandDorsaVikData(),
                VersionCache(),
                storagePolicy = StoragePolicy.VOLATILE
            )
    }

    @Synchronized
    @Throws(IllegalStateException::class)
    override fun dorsaVik() {
        dataRepository.putWithDefaultKey(
            PolandDorsaVikData(),
            VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE
        )
    }

    @Throws(IllegalStateException::class)
    override fun getCommonApiUrlBase(): CommonApiUrlBase {
        return environment.commonApiUrlBaseDTO
    }

    companion object
}
