package app.pl.mobileauth

import com.calnono.one.pl.domain.mobileauth.PolandMobileAuthTransactionStatus
import injection.config.AppScope
/**
 * Holds one replaceable callback. Setting it replaces any earlier handler.
 */
@AppScope
class MobileAuthStatusHandler {

    // Ignores status changes until a handler is set
    var onStatusChanged: (PolandMobileAuthTransactionStatus) -> Unit = { }
}
