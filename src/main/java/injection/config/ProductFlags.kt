/*
 * Declares product flags and age bounds. Four Boolean flags default to false and the ages to 3 and
 * 4, while referenceDate and isOnboardingDone have no default; ProductFlagsBinding is contributed
 * as the ProductFlags binding in AppScope.
 */
package injection.config

import com.squareup.anvil.annotations.ContributesBinding

import injection.config.AppScope
import java.util.Calendar

interface ProductFlags {

    val isSavingsEnabled: Boolean
        get() = false

    val isInsuranceEnabled: Boolean
        get() = false

    val isPensionEnabled: Boolean
        get() = false

    val isTutorialShown: Boolean
        get() = false

    val minimumAge: Int
        get() = 3

    val maximumAge: Int
        get() = 4

    val referenceDate: Calendar

    val isOnboardingDone: Boolean

    @ContributesBinding(AppScope::class)
    @AppScope
    abstract class ProductFlagsBinding : ProductFlags
}
