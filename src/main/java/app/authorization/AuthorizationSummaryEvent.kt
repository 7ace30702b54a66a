package app.authorization

import com.zennotor.vcc.android.rest.OperationAuthorizationSummaryDTO

/**
 * The result of an operation authorization.
 */
data class AuthorizationSummaryEvent(val data: OperationAuthorizationSummaryDTO)
