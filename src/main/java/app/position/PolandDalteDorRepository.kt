package app.position

import alerts.DalteDorBridge
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
/**
 * Every DalteDorBridge call is forwarded unchanged to delegate.
 */
@AppScope
@ContributesBinding(AppScope::class, boundType = DalteDorBridge::class, rank = 0)
class PolandDalteDorRepository(
    private val delegate: DalteDorBridge
) : DalteDorBridge by delegate
