/*
 * Implements GartaZaLocationHandler by writing the session's current access token into the
 * WebViewOfferData it is given.
 */
package app.gartaza

import app.poland.session.PolandSessionState
import injection.config.AppScope
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.common.gartaza.GartaZaLocationHandler
import com.calnono.one.domain.common.webviewdatahandler.WebViewOfferData
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * This binding takes the place of the GartaZaLocationHandler.Stub binding in AppScope.
 */
@AppScope
@ContributesBinding(
    AppScope::class, replaces = [GartaZaLocationHandler.Stub::class]
)
class GartaZaLocationOverrider @Inject constructor(
    private val sessionLocalDataSource: PolandSessionState,
) : GartaZaLocationHandler {

    /**
     * apply mutates the caller's own data object and returns that same instance. The token is read
     * on every call, so it follows whatever authentication the session currently holds.
     */
    override fun overrideLocation(location: GartaZaLocation, data: WebViewOfferData) =
        data.apply {
            token = sessionLocalDataSource.sessionData.authenticate.accessToken
        }

}
