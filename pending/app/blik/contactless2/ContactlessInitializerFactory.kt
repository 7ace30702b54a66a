package app.blik.contactless2

import app.blik.contactless4.BlikContactlessPreferences
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each get() resolves both providers and builds a new ContactlessInitializerImpl. This class keeps
 * no instance between calls.
 */
class ContactlessInitializerFactory(
  private val blikContactlessInternalInitializer: Provider<BlikContactlessInternalInitializer>,
  private val blikContactlessLocalDataSource: Provider<BlikContactlessPreferences>
) : Factory<ContactlessInitializerImpl> {
  override fun `get`(): ContactlessInitializerImpl =
      newInstance(blikContactlessInternalInitializer.get(), blikContactlessLocalDataSource.get())

  /**
   * create() only wraps the providers and resolves nothing. newInstance() takes resolved objects
   * and skips the providers entirely.
   */
  public companion object {
    @JvmStatic
    public fun create(
      blikContactlessInternalInitializer: Provider<BlikContactlessInternalInitializer>,
      blikContactlessLocalDataSource: Provider<BlikContactlessPreferences>
    ): ContactlessInitializerFactory = ContactlessInitializerFactory(blikContactlessInternalInitializer,
        blikContactlessLocalDataSource)

    @JvmStatic
    public fun newInstance(blikContactlessInternalInitializer: BlikContactlessInternalInitializer,
        blikContactlessLocalDataSource: BlikContactlessPreferences): ContactlessInitializerImpl =
        ContactlessInitializerImpl(blikContactlessInternalInitializer, blikContactlessLocalDataSource)
  }
}
