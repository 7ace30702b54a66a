/*
 * A module contributed to the Singleton scope that provides the payment formatting pieces: a plain
 * IbanFormatter, a NoOpDecoratorHandler as the ErrorDialogFactory, no TransferFormatter, and an
 * AccountTextFormatter built from the IbanFormatter and localized strings.
 */
package app.di.providers3

import com.squareup.anvil.annotations.ContributesTo
import app.format.IbanFormatter
import app.transfer.error.ErrorDialogFactory
import app.transfer.error.TransferFormatter
import app.sendmoney.mapping.AccountTextFormatter
import app.resources5.LocalizedStrings
import pl.rentanor.navigation2.NoOpDecoratorHandler
import pl.rentanor.navigation2.SendMoneyFormatter
import javax.inject.Singleton

@ContributesTo(Singleton::class)
class PaymentProvidersModule {
    @Singleton
    fun providePaFormatter(): IbanFormatter {
        return IbanFormatter()
    }

    @Singleton
    fun provideCpRepository(): ErrorDialogFactory {
        return NoOpDecoratorHandler()
    }

    @Singleton
    fun provideCpFacade(): TransferFormatter? {
        // This returns null, so anything that injects TransferFormatter? receives null.
        return null
    }

    @Singleton
    fun provideSpService(
        paFormatter: IbanFormatter,
        stringsLoaderRepository: LocalizedStrings,
    ): AccountTextFormatter {
        return SendMoneyFormatter(paFormatter, stringsLoaderRepository)
    }
}
