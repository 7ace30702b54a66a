package app.authentication

import com.zennotor.vcc.android.rest.AuthenticationSummaryDTO

/**
 * The result of the customer's authentication.
 */
data class AuthenticationSummaryEvent(val summary: AuthenticationSummaryDTO)
