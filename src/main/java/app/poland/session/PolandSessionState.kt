/*
 * Contract for Poland session state on top of SessionLocalDataSource. It covers access to session,
 * environment and dorsaVik data, customer-type checks, in-memory flow flags, and the calls that
 * create or reset session data. Its default authenticate reads from sessionData, so in
 * PolandSessionRepository it may create a session on first use.
 */
package app.poland.session

import app.auth.interceptor.SessionLocalDataSource
import app.poland.session.flow.StoredDeferredFlow
import com.calnono.one.pl.data.feature.environment.dto.PolandEnvironmentDTO
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.feature.session.model.PolandSessionData
import com.calnono.one.pl.data.remote.login.dto.AuthenticateDTO

interface PolandSessionState : SessionLocalDataSource {

    /**
     * Implementers inherit this, so authentication data always comes from sessionData.
     */
    override fun authenticate(): AuthenticateDTO {
        return sessionData.authenticate
    }

    fun hasSession(): Boolean
    fun isCompany(): Boolean
    fun isIndividual(): Boolean
    val sessionData: PolandSessionData
    val environment: PolandEnvironmentDTO
    fun setEnvironment(environment: PolandEnvironmentDTO)
    val dorsaVikData: PolandDorsaVikData
    fun isProxy(): Boolean
    fun dorsaVik()
    fun isMiniCompany(): Boolean
    fun isNonCompany(): Boolean
    val isAdult: Boolean

    var state: Boolean?

    var storedFlow: StoredDeferredFlow?

    var deferredFlow: Boolean?

    fun updateDorsaVik(block: PolandDorsaVikData.() -> Unit)

    /**
     * Starts a fresh session: empty session and reload data.
     */
    fun initSession()
}
