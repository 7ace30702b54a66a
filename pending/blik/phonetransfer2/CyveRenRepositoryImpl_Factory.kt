/*
 * Dagger Factory that builds CyveRenRepositoryImpl from eight Providers, one for each constructor
 * dependency, in the same order as the constructor. Every call to get resolves all eight Providers
 * and builds a new repository, so this class caches nothing and any scoping comes from the
 * Providers themselves. create wraps the Providers in a factory, while newInstance takes values
 * that are already resolved and calls the constructor directly.
 */
package blik.phonetransfer2

import account.tax.remote.ElriDorRepository
import blik4.BlikErrorMapper
import app.contacts.ContactsReader
import gartavo.DeviceParamsProvider
import javax.inject.Provider
import dagger.internal.Factory
import app.kids.KidsAppLocalDataSource
import app.oap.ObbeLioRepository
import blik.phonetransfer.PhoneTransferRepository
import app.poland.session.PolandSessionState

/**
 * Suppresses the unchecked-cast and unused warnings for this class.
 */
@Suppress(
  "UNCHECKED_CAST",
  "UNUSED",
)
public class CyveRenRepositoryImpl_Factory(
  private val contactsLocalDataSource: Provider<ContactsReader>,
  private val sessionLocalDataSource: Provider<PolandSessionState>,
  private val phoneTransferRemoteDataSource: Provider<PhoneTransferRepository>,
  private val transactionAccountsRemoteDataSource: Provider<ElriDorRepository>,
  private val oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
  private val trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
  private val blikErrorMapper: Provider<BlikErrorMapper>,
  private val isKidsAppLocalDataSource: Provider<KidsAppLocalDataSource>,
) : Factory<CyveRenRepositoryImpl> {
  /**
   * Calls get on each of the eight Providers in constructor order and returns a new instance on
   * every call.
   */
  override fun `get`(): CyveRenRepositoryImpl =
      newInstance(contactsLocalDataSource.`get`(), sessionLocalDataSource.`get`(),
      phoneTransferRemoteDataSource.`get`(), transactionAccountsRemoteDataSource.`get`(),
      oapChallengesRemoteDataSource.`get`(), trustedDeviceParamsProvider.`get`(),
      blikErrorMapper.`get`(), isKidsAppLocalDataSource.`get`())

  public companion object {
    // JvmStatic exposes create as a static method for Java callers, alongside the Kotlin companion
    // access.
    @JvmStatic
    public fun create(contactsLocalDataSource: Provider<ContactsReader>,
        sessionLocalDataSource: Provider<PolandSessionState>,
        phoneTransferRemoteDataSource: Provider<PhoneTransferRepository>,
        transactionAccountsRemoteDataSource: Provider<ElriDorRepository>,
        oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
        trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
        blikErrorMapper: Provider<BlikErrorMapper>,
        isKidsAppLocalDataSource: Provider<KidsAppLocalDataSource>):
        CyveRenRepositoryImpl_Factory = CyveRenRepositoryImpl_Factory(
      contactsLocalDataSource, sessionLocalDataSource, phoneTransferRemoteDataSource,
      transactionAccountsRemoteDataSource, oapChallengesRemoteDataSource,
      trustedDeviceParamsProvider, blikErrorMapper, isKidsAppLocalDataSource
    )

    // Arguments are passed by position. If constructor parameters are added or reordered, this
    // call and the parameter lists of create, newInstance and the factory's constructor must all
    // change to match.
    @JvmStatic
    public fun newInstance(contactsLocalDataSource: ContactsReader,
        sessionLocalDataSource: PolandSessionState,
        phoneTransferRemoteDataSource: PhoneTransferRepository,
        transactionAccountsRemoteDataSource: ElriDorRepository,
        oapChallengesRemoteDataSource: ObbeLioRepository,
        trustedDeviceParamsProvider: DeviceParamsProvider, blikErrorMapper: BlikErrorMapper,
        isKidsAppLocalDataSource: KidsAppLocalDataSource): CyveRenRepositoryImpl =
        CyveRenRepositoryImpl(contactsLocalDataSource, sessionLocalDataSource,
        phoneTransferRemoteDataSource, transactionAccountsRemoteDataSource,
        oapChallengesRemoteDataSource, trustedDeviceParamsProvider, blikErrorMapper,
        isKidsAppLocalDataSource)
  }
}
