/*
 * Maps login failure actions from the remembered-user view model to Lite bottom sheets, which are
 * shown in the child fragment manager, and passes every other action to the base class. Account
 * blocks from LoginFailed get the temporary block sheet. AuthenticateError is split by error type
 * and then hides progress. A plain Error goes straight to the login error sheet.
 */
package com.calnono.one.pl.login.ui.features.remembereduser.lite

import app.login.model.LoginError
import com.calnono.one.pl.login.ui.features.remembereduser.BaseRememberedUserFragment
import com.calnono.one.pl.login.ui.features.remembereduser.BaseRememberedUserViewModel
import com.calnono.one.pl.login.ui.features.remembereduser.lite.bottomsheets.GenericLiteLoginErrorBottomSheet
import com.calnono.one.pl.login.ui.features.remembereduser.lite.bottomsheets.LiteLoginErrorBottomSheet
import com.calnono.one.pl.login.ui.features.remembereduser.lite.bottomsheets.LiteTemporaryBlockLoginErrorBottomSheet

abstract class BaseLiteLoginFragment : BaseRememberedUserFragment() {

    override fun handleLoginEvent(
        event: BaseRememberedUserViewModel.Action,
        isBiometric: Boolean
    ) {
        // Only these three action types are handled here, and any other action reaches the base
        // handler unchanged along with the isBiometric flag.
        when (event) {
            is BaseRememberedUserViewModel.Action.LoginFailed ->
                handleLoginErrorEvent(event.error, isBiometric)

            is BaseRememberedUserViewModel.Action.AuthenticateError ->
                handleLoginError(event.error, isBiometric)

            is BaseRememberedUserViewModel.Action.Error ->
                showLoginErrorSheet()

            else -> super.handleLoginEvent(event, isBiometric)
        }
    }

    private fun handleLoginError(error: LoginError, isBiometric: Boolean) {
        // UnauthorizedGrantError gets the same sheet as a plain Error action. A required password
        // change is handed to handleLoginFailure with the biometric flag, and any other error gets
        // the generic sheet.
        when (error) {
            is LoginError.UnauthorizedGrantError -> showLoginErrorSheet()
            is LoginError.PasswordChangeRequiredWhenRenlaVio -> handleLoginFailure(
                error,
                isBiometric
            )

            else -> showGenericErrorSheet()
        }
        // Runs after whichever branch was taken, so progress is hidden even when
        // handleLoginFailure took over.
        hideProgress()
    }

    private fun handleLoginErrorEvent(event: LoginError, isBiometric: Boolean) {
        // Temporary and permanent blocks both lead to the temporary block sheet, and every other
        // LoginError falls back to the generic sheet.
        when (event) {
            is LoginError.AccountTemporarilyBlocked,
            is LoginError.AccountPermanentlyBlocked,
                -> showTemporaryBlockSheet()

            else -> showGenericErrorSheet()
        }
    }

    private fun showLoginErrorSheet() {
        val liteBottomSheet = LiteLoginErrorBottomSheet()
        liteBottomSheet.showSheet(childFragmentManager)
    }

    private fun showTemporaryBlockSheet() {
        LiteTemporaryBlockLoginErrorBottomSheet().showSheet(childFragmentManager)
    }

    /**
     * Protected so subclasses can show the generic sheet, and each call creates and shows a new
     * sheet instance.
     */
    protected fun showGenericErrorSheet() {
        val liteBottomSheet = GenericLiteLoginErrorBottomSheet()
        liteBottomSheet.showSheet(childFragmentManager)
    }
}
