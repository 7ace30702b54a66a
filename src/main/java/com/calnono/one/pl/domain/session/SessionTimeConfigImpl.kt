/*
 * Supplies a fixed five-minute session timeout.
 */
package com.calnono.one.pl.domain.session

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class)
class SessionTimeConfigImpl : SessionTimeConfig {
    /**
     * 5 × 60 × 1000 gives 300,000 ms, kept as a Long.
     */
    override val timeoutMillis = 5 * 60 * 1000L
}
