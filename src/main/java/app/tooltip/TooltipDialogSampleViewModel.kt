/*
 * Declares a tooltip dialog view model with no state and adds it to the app-scope ViewModel
 * multibinding.
 */
package app.tooltip

import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class TooltipDialogSampleViewModel : ViewModel()
