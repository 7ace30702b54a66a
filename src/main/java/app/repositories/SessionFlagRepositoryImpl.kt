/*
 * Implements BooleanFlagService over the session state. getStatus calls hasSession on each request
 * to report whether a session exists, while the isEnabled getter always answers false. Both are
 * wrapped in success responses.
 */
package app.repositories

import com.calnono.one.sanlibrary.v3.common.io.BSANOkResponse
import com.calnono.one.sanlibrary.v3.common.io.BSANResponse
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope as b_2
import app.cards.repository.BooleanFlagService
import app.poland.session.PolandSessionState

@b_2 @ContributesBinding(b_2::class)
class SessionFlagRepositoryImpl(private val sessionDataSource: PolandSessionState) : BooleanFlagService{
    override fun getStatus(): BSANResponse<Boolean?> {
        return BSANOkResponse(sessionDataSource.hasSession())
    }

    override val isEnabled: BSANResponse<Boolean?> get() {
        return BSANOkResponse(false)
    }

}
