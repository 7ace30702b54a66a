/*
 * A Dagger factory for CardDetailViewHelper. The instance form holds one provider per constructor
 * argument, and each get() call draws a value from every provider and builds a new helper through
 * newInstance. The static create only wraps the providers, while newInstance skips them and
 * constructs directly.
 */
package app.cards.options

import dagger.internal.Factory
import javax.inject.Provider
import app.format.IbanFormatter
import app.operative.CardUnfreezeFlow

class CardDetailViewHelperFactory(
  private val formatterProvider: Provider<IbanFormatter>,
  private val cardFreezeUnfreezeRepositoryProvider: Provider<CardUnfreezeFlow>,
  private val cardsRepositoryProvider: Provider<CardEligibilityChecker>
) : Factory<CardDetailViewHelper> {
  /**
   * The providers are read on every call, so the helper gets whatever they supply at that moment;
   * nothing is cached here.
   */
  override fun `get`(): CardDetailViewHelper = newInstance(formatterProvider.get(),
      cardFreezeUnfreezeRepositoryProvider.get(), cardsRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(formatterProvider: Provider<IbanFormatter>,
        cardFreezeUnfreezeRepositoryProvider: Provider<CardUnfreezeFlow>,
        cardsRepositoryProvider: Provider<CardEligibilityChecker>): CardDetailViewHelperFactory =
        CardDetailViewHelperFactory(formatterProvider, cardFreezeUnfreezeRepositoryProvider,
        cardsRepositoryProvider)

    @JvmStatic
    public fun newInstance(formatter: IbanFormatter, cardFreezeUnfreezeRepository:
        CardUnfreezeFlow, cardsRepository: CardEligibilityChecker): CardDetailViewHelper =
        CardDetailViewHelper(formatter, cardFreezeUnfreezeRepository, cardsRepository)
  }
}
