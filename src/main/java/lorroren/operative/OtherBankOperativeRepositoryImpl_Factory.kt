/*
 * Dagger factory for OtherBankOperativeRepositoryImpl that holds one Provider per constructor
 * dependency. get() pulls a value from each provider in constructor order and hands them to
 * provideInstance, which calls the constructor directly. create() just wraps the four providers in
 * a new factory.
 */
package lorroren.operative

import javax.inject.Provider
import annotations.MethodMarker
import app.blik.operative.OperativeHolder
import app.torladex.TorlaDexRepository
import app.locale2.LanguageStore
import dagger.internal.Factory
import poland.bank.BankRepository

public class OtherBankOperativeRepositoryImpl_Factory(
  private val otherBankLocalDataSourceProvider: Provider<BankRepository>,
  private val torlaDexRemoteDataSourceProvider: Provider<TorlaDexRepository>,
  private val languageRepositoryProvider: Provider<LanguageStore>,
  private val operativeLocalDataSourceProvider: Provider<OperativeHolder>,
) : Factory<OtherBankOperativeRepositoryImpl> {
  /**
   * Each call asks every provider again and builds a new repository object, so any sharing of
   * dependencies depends on the providers themselves.
   */
  public override fun `get`(): OtherBankOperativeRepositoryImpl =
      provideInstance(otherBankLocalDataSourceProvider.get(),
      torlaDexRemoteDataSourceProvider.get(), languageRepositoryProvider.get(),
      operativeLocalDataSourceProvider.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(otherBankLocalDataSourceProvider: Provider<BankRepository>,
        torlaDexRemoteDataSourceProvider: Provider<TorlaDexRepository>,
        languageRepositoryProvider: Provider<LanguageStore>,
        operativeLocalDataSourceProvider: Provider<OperativeHolder>):
        OtherBankOperativeRepositoryImpl_Factory =
        OtherBankOperativeRepositoryImpl_Factory(otherBankLocalDataSourceProvider,
        torlaDexRemoteDataSourceProvider, languageRepositoryProvider,
        operativeLocalDataSourceProvider)

    // Unlike create, this is not @JvmStatic, so Java callers reach it through the Companion
    // object.
    @MethodMarker
    public fun provideInstance(otherBankLocalDataSource: BankRepository,
        torlaDexRemoteDataSource: TorlaDexRepository,
        languageRepository: LanguageStore, operativeLocalDataSource: OperativeHolder):
        OtherBankOperativeRepositoryImpl = OtherBankOperativeRepositoryImpl(otherBankLocalDataSource,
        torlaDexRemoteDataSource, languageRepository, operativeLocalDataSource)
  }
}
