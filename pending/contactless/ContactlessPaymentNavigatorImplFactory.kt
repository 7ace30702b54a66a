/*
 * Builds ContactlessPaymentNavigatorImpl from two injected providers in Dagger factory form:
 * create wraps the providers, get resolves them, and newInstance calls the constructor.
 */
package contactless

import com.calnono.one.presentation.navigation.BackStackState
import dagger.internal.Factory
import app.intent.IntentNavigator
import javax.inject.Provider

class ContactlessPaymentNavigatorImplFactory(
  private val intentManager: Provider<IntentNavigator>,
  private val internalNavigator: Provider<BackStackState>,
) : Factory<ContactlessPaymentNavigatorImpl> {
  /**
   * Each call reads both providers again and constructs a new navigator, because this factory
   * keeps no instance of its own.
   */
  override fun `get`(): ContactlessPaymentNavigatorImpl =
      newInstance(intentManager.`get`(), internalNavigator.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      intentManager: Provider<IntentNavigator>,
      internalNavigator: Provider<BackStackState>,
    ): ContactlessPaymentNavigatorImplFactory = ContactlessPaymentNavigatorImplFactory(
        intentManager,
        internalNavigator
    )

    @JvmStatic
    public fun newInstance(intentManager: IntentNavigator, internalNavigator: BackStackState):
        ContactlessPaymentNavigatorImpl = ContactlessPaymentNavigatorImpl(intentManager,
        internalNavigator)
  }
}
