package app.authentication

import com.zennotor.vcc.android.rest.ProvideAuthenticationDataDTO

/**
 * The consultant's system asks the customer for the next authentication step.
 */
data class AuthenticationEvent(val authenticationData: ProvideAuthenticationDataDTO)
