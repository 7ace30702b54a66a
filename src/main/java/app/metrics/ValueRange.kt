/*
 * Supplies an integer minimum and maximum, and Anvil binds ValueRangeImpl to ValueRange in
 * AppScope.
 */
package app.metrics

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface ValueRange {
    val minValue: Int
    val maxValue: Int

    @ContributesBinding(scope = AppScope::class)
    @AppScope
    abstract class ValueRangeImpl : ValueRange
}
