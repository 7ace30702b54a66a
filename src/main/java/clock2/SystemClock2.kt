/*
 * Supplies the current device time with no offset. Each read of date or timeMillis samples the
 * clock again, so two reads in a row can differ.
 */
package clock2

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import java.util.Date
import app.common.time.Timestamped

@ContributesBinding(scope = AppScope::class)
internal class SystemClock2 : Timestamped {
    override val date: Date get() = Date()

    override val timeMillis: Long get() = System.currentTimeMillis()
}
