/*
 * Builds TransferResponseHandler instances for the dependency graph from providers of the shared
 * data and the diacritics remover. create only wraps the two providers, and newInstance is the
 * single place the constructor is called.
 */
package transfer.di

import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model.PolishDiacriticsRemover
import dagger.internal.Factory
import javax.inject.Provider
import store.SharedData

class TransferResponseHandlerFactory(
    private val sharedDataInterface: Provider<SharedData>,
    private val diacriticsMapper: Provider<PolishDiacriticsRemover>,
) : Factory<TransferResponseHandler> {
    override fun get(): TransferResponseHandler {
        // Each call pulls fresh values from both providers and constructs a new handler, because
        // this class caches nothing.
        return newInstance(sharedDataInterface.get(), diacriticsMapper.get())
    }

    companion object {
        @JvmStatic
        fun create(
            sharedDataInterface: Provider<SharedData>,
            diacriticsMapper: Provider<PolishDiacriticsRemover>,
        ): TransferResponseHandlerFactory {
            return TransferResponseHandlerFactory(sharedDataInterface, diacriticsMapper)
        }

        @JvmStatic
        fun newInstance(
            sharedDataInterface: SharedData,
            diacriticsMapper: PolishDiacriticsRemover,
        ): TransferResponseHandler {
            return TransferResponseHandler(
                sharedDataInterface = sharedDataInterface,
                diacriticsMapper = diacriticsMapper
            )
        }
    }
}
