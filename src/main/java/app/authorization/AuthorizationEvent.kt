package app.authorization

import com.zennotor.vcc.android.rest.OperationAuthorizationRequestDTO

/**
 * The consultant asks the customer to authorize an operation; data.authType says how.
 */
data class AuthorizationEvent(val data: OperationAuthorizationRequestDTO)
