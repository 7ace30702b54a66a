/*
 * Exposes isUserUnder13 as a Validatable. The getter reads the flag on each access, so isValid is
 * true exactly when that stored flag is true.
 */
package app.kids

import app.customerform.Validatable
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(AppScope::class)
class KidsAppUserChecker(private val kidsAppLocalDataSource: KidsAppLocalDataSource) : Validatable {

    override val isValid: Boolean get() = kidsAppLocalDataSource.isUserUnder13
}
