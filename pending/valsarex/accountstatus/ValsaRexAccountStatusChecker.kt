/*
 * Starts an account-status operation and sends its result to callbacks the caller supplies.
 * checkAccountStatus stores both lambdas in fields and wraps them in a SuccessErrorCallback that
 * reads those fields only when a result arrives. It passes that wrapper, with a module restored
 * from the saved state, to AccountManagementFactory. Because the wrapper reads the fields late,
 * clearCallbacks makes later results go nowhere, and a new call redirects results of earlier
 * operations too.
 */
package valsarex.accountstatus

import android.os.Bundle
import app.account.AccountManagementFactory
import app.account.AccountOperation
import app.account.AccountResult
import injection.config.AppScope
import eu.pelravex.vas.mcommerceapi.operations.ValsaRexException
import valsarex.hello.HelloOperationsModule
import valsarex.hello.SafeCycleRegistrarFactory
import valsarex.hello.SuccessErrorCallback

@AppScope
class ValsaRexAccountStatusChecker {

    /**
     * Stored as fields rather than captured, so clearing or replacing them changes where any
     * pending result is delivered.
     */
    private var successCallback: ((AccountResult) -> Unit)? = null
    private var failureCallback: ((ValsaRexException) -> Unit)? = null
    private var resultCallback: SuccessErrorCallback<AccountResult, ValsaRexException>? = null

    /**
     * Restores the module under a fixed key with an immediate registrar; a null bundle is passed
     * straight through.
     */
    private fun obtainRetainedCallback(savedInstanceState: Bundle?): HelloOperationsModule =
        HelloOperationsModule.restore(savedInstanceState, SafeCycleRegistrarFactory.immediateRegistrar(), "ValsarexAccountStatusChecker")

    fun checkAccountStatus(
        successCallback: (AccountResult) -> Unit,
        failureCallback: (ValsaRexException) -> Unit,
        savedInstanceState: Bundle?
    ): AccountOperation {
        this.successCallback = successCallback
        this.failureCallback = failureCallback
        return AccountManagementFactory.createAccountOperation(
            object : SuccessErrorCallback<AccountResult, ValsaRexException> {
                override fun onError(valsaRexException: ValsaRexException) {
                    this@ValsaRexAccountStatusChecker.failureCallback?.invoke(valsaRexException)
                }

                override fun onSuccess(accountResult: AccountResult) {
                    this@ValsaRexAccountStatusChecker.successCallback?.invoke(accountResult)
                }
            }.also { resultCallback = it },
            obtainRetainedCallback(savedInstanceState)
        )
    }

    fun clearCallbacks() {
        this.resultCallback = null
        this.successCallback = null
        this.failureCallback = null
    }

}
