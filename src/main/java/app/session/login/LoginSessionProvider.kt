/*
 * Supplies data for the error dialog from the current session and login state.
 */
package app.session.login

import app.poland.session.PolandSessionState
import com.calnono.one.domain.type.session.LoginState
import com.squareup.anvil.annotations.ContributesBinding
import error.dialog.ErrorDialogDataModel
import error.dialog.ErrorDialogDataProvider
import injection.config.AppScope
import loginstate.LoginStateDataSource

@AppScope
@ContributesBinding(AppScope::class)
class LoginSessionProvider(
    private val sessionLocalDataSource: PolandSessionState,
    private val loginStateDataSource: LoginStateDataSource
) : ErrorDialogDataProvider {

    /**
     * A new model is built on each call, so the flags reflect the state at that moment; the last
     * flag is true only while logout is pending.
     */
    override fun getDialogData(): ErrorDialogDataModel = ErrorDialogDataModel(
        "https://www.bank.example",
        "",
        sessionLocalDataSource.hasSession(),
        false,
        loginStateDataSource.getLoginState() == LoginState.PENDING_LOGOUT
    )
}
