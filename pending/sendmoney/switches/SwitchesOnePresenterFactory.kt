/*
 * Builds SwitchesOnePresenter instances for Dagger: get pulls a LocalizedStrings and a Store from
 * the providers and passes them to newInstance, which calls the constructor directly.
 */
package sendmoney.switches

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import app.store.Store
import dagger.internal.Factory
import javax.inject.Provider

class SwitchesOnePresenterFactory(
    private val stringLoader: Provider<LocalizedStrings>,
    private val sharedDataInterface: Provider<Store>
) : Factory<SwitchesOnePresenter> {

    /**
     * The providers are resolved at each get, not at construction, and each call returns a new
     * presenter.
     */
    override fun get(): SwitchesOnePresenter =
        newInstance(stringLoader.get(), sharedDataInterface.get())

    companion object {
        // create only wraps the providers, so nothing is resolved until get runs.
        @MethodMarker
        @JvmStatic
        fun create(
            stringLoader: Provider<LocalizedStrings>,
            sharedDataInterface: Provider<Store>
        ): SwitchesOnePresenterFactory =
            SwitchesOnePresenterFactory(
                stringLoader, sharedDataInterface
            )

        @MethodMarker
        fun newInstance(
            stringLoader: LocalizedStrings,
            sharedDataInterface: Store
        ): SwitchesOnePresenter =
            SwitchesOnePresenter(stringLoader, sharedDataInterface)
    }

}
