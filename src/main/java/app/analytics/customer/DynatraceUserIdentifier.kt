/*
 * Implements UserIdentifier by passing a non-null customer id to l_2.g and then, on every call,
 * handing l_2.a privacy options with user-behavior data collection and crash reporting opted in.
 */
package app.analytics.customer

import injection.config.AppScope
import com.dynatrace.android.agent.conf.DataCollectionLevel
import com.dynatrace.android.agent.conf.UserPrivacyOptions as h_2
import com.dynatrace.android.agent.l_2
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(AppScope::class)
class DynatraceUserIdentifier : UserIdentifier {
    override fun identify(customerId: String?) {
        customerId?.let { l_2.g(it) }
        l_2.a(
            h_2
                .builder()
                .withDataCollectionLevel(DataCollectionLevel.USER_BEHAVIOR)
                .withCrashReportingOptedIn(true)
                .build()
        )
    }
}
