/*
 * Dagger factory that builds OneTextFieldBottomSheetFragment instances, each handed the Store
 * taken from the injected provider. create wraps a provider in a factory, and get resolves the
 * provider and passes the Store to newInstance, which calls the fragment constructor directly.
 */
package bottomsheet.textfield

import app.store.Store
import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import com.calnono.one.components.view.bottomsheet.textfield.OneTextFieldBottomSheetFragment

class OneTextFieldBottomSheetFragmentFactory : Factory<OneTextFieldBottomSheetFragment> {
    private val sharedDataInterface: Provider<Store>

    constructor(sharedDataInterface: Provider<Store>) {
        this.sharedDataInterface = sharedDataInterface
    }

    override fun get(): OneTextFieldBottomSheetFragment {
        // The provider is read on every call, so each get yields a new fragment built with the
        // Store the provider returns at that moment.
        return newInstance(sharedDataInterface.get())
    }

    companion object Companion {
        @MethodMarker
        fun newInstance(sharedDataInterface: Store): OneTextFieldBottomSheetFragment {
            return OneTextFieldBottomSheetFragment(sharedDataInterface)
        }

        @MethodMarker
        @JvmStatic
        fun create(sharedDataInterface: Provider<Store>): OneTextFieldBottomSheetFragmentFactory {
            return OneTextFieldBottomSheetFragmentFactory(sharedDataInterface)
        }
    }
}
