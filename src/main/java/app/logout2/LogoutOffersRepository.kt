/*
 * Exposes the logout offer strings from LogoutDataSource as SignatureValuesProvider values,
 * reading them again on each call.
 */
package app.logout2

import com.squareup.anvil.annotations.ContributesBinding
import signature.values.SignatureValuesProvider
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
class LogoutOffersRepository(
    private val logoutDataSource: LogoutDataSource,
) : SignatureValuesProvider {

    override fun getSignatureValues(): List<String> = logoutDataSource.logoutOffers
}
