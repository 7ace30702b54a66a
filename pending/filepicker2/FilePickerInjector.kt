/*
 * Anvil contributes this interface to the AppScope component so that it can inject members into
 * DetailDialog and FilePickerFragment.
 */
package filepicker2

import injection.config.AppScope
import com.calnono.one.filepicker.ui.feature.detail.DetailDialog
import com.calnono.one.filepicker.ui.feature.landing.FilePickerFragment
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface FilePickerInjector {
    fun inject(dialog: DetailDialog)
    fun inject(dialog: FilePickerFragment)
}
