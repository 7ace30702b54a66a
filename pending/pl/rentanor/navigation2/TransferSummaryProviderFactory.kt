/*
 * Dagger-style factory that builds TransferSummaryProvider from four javax.inject Providers. get()
 * reads each provider once per call and passes the values to newInstance, so every get()
 * constructs a new instance. create only stores the providers, while newInstance calls the
 * constructor directly with ready values.
 */
package pl.rentanor.navigation2

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.sendmoney.mapping.SendMoneyViewHelper
import com.calnono.one.domain.common.manager.datetime.TimeManager

public class TransferSummaryProviderFactory(
  private val stringLoaderProvider: a_2<LocalizedStrings>,
  private val timeManagerProvider: a_2<TimeManager>,
  private val operativeDecoratorProvider: a_2<SendMoneyViewHelper>,
  private val accountDecoratorProvider: a_2<AccountTextFormatter>,
) : e_2<TransferSummaryProvider> {
  /**
   * Pulls the current value from each provider in constructor order and returns a freshly built
   * TransferSummaryProvider.
   */
  override public fun `get`(): TransferSummaryProvider =
      newInstance(stringLoaderProvider.get(), timeManagerProvider.get(),
      operativeDecoratorProvider.get(), accountDecoratorProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      stringLoaderProvider: a_2<LocalizedStrings>,
      timeManagerProvider: a_2<TimeManager>,
      operativeDecoratorProvider: a_2<SendMoneyViewHelper>,
      accountDecoratorProvider: a_2<AccountTextFormatter>,
    ): TransferSummaryProviderFactory =
        TransferSummaryProviderFactory(stringLoaderProvider, timeManagerProvider,
        operativeDecoratorProvider, accountDecoratorProvider)

    // Marked JvmStatic so Java callers can reach it without the companion. The argument order must
    // match the TransferSummaryProvider constructor.
    @JvmStatic
    public fun newInstance(
      stringLoader: LocalizedStrings,
      timeManager: TimeManager,
      operativeDecorator: SendMoneyViewHelper,
      accountDecorator: AccountTextFormatter,
    ): TransferSummaryProvider = TransferSummaryProvider(stringLoader, timeManager, operativeDecorator
        , accountDecorator)
  }
}
