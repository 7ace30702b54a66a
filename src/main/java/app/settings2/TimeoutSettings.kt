/*
 * Replaces ValueRangeImpl as the app-scope ValueRange binding; minValue is fixed at 30,000, and
 * maxValue starts at 0 and is writable only inside the class.
 */
package app.settings2

import com.squareup.anvil.annotations.ContributesBinding
import app.metrics.ValueRange
import injection.config.AppScope
@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [ValueRange.ValueRangeImpl::class]
)
class TimeoutSettings : ValueRange {

    override val minValue: Int = 30_000
    override var maxValue: Int = 0
        private set
}
