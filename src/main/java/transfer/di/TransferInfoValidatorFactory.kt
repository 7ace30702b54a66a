/*
 * Builds TransferInfoValidator instances from a provider of the store. get() fetches the store and
 * calls newInstance, creating a new validator on every call, while create only wraps the provider.
 */
package transfer.di

import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store as SharedData

class TransferInfoValidatorFactory(
    private val sharedDataInterface: Provider<SharedData>,
) : Factory<TransferInfoValidator> {
    override fun get(): TransferInfoValidator {
        return newInstance(sharedDataInterface.get())
    }

    companion object {
        @JvmStatic
        fun create(sharedDataInterface: Provider<SharedData>): TransferInfoValidatorFactory {
            return TransferInfoValidatorFactory(sharedDataInterface)
        }

        @JvmStatic
        fun newInstance(sharedDataInterface: SharedData): TransferInfoValidator {
            return TransferInfoValidator(sharedDataInterface = sharedDataInterface)
        }
    }
}
