/*
 * Declares an empty ViewModel subclass that Anvil contributes to AppScope as a multibinding of
 * type ViewModel.
 */
package app.injection3

import androidx.lifecycle.ViewModel as Z_2
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(
    boundType = Z_2::class,
    scope = AppScope::class,
)
class SelectionMultibinding : Z_2()
