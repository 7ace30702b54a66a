/*
 * Builds BlikRepositoryImpl instances for dagger injection from 38 dependencies, each held as an
 * a_2, the import alias of javax.inject.Provider. No dependency is resolved when the factory is
 * made; get() calls every provider once and passes the results to build, which is the only place
 * in this file that calls the repository constructor. create wraps a set of providers in a new
 * factory, and build can also be called directly with ready instances. The same parameter order
 * runs through the constructor, get, create, build and the BlikRepositoryImpl call, and all five
 * must change together when a dependency is added or moved.
 */
package app.blik4

import javax.inject.Provider as a_2
import account.tax.remote.ElriDorRepository
import blik4.BlikApi
import blik4.BlikErrorMapper
import blik5.BlikTransactionFormatter
import gartavo.DeviceParamsProvider
import valrito.GartaVoProvider
import app.kids.KidsAppLocalDataSource
import app.blik.mapper.AccountMapper
import app.blik.mapper.AccountNumberMapper
import app.blik.mapper.AuthDataMapper
import app.blik.mapper.BlikAcceptedConfirmMapper
import app.blik.mapper.BlikBeforeLoginMapper
import app.blik.mapper.BlikCancellationMapper
import app.blik.mapper.BlikEwalletMapper
import app.blik.mapper.BlikRegisterOcAliasMapper
import app.blik.mapper.BlikTransactionMapper
import app.blik.mapper.BlikUnregisterOcAliasMapper
import app.blik.mapper.BlikUpdatePspAliasMapper
import app.blik.mapper.ChallengeRequestMapper
import app.blik.mapper.BrateNixRequestMapper
import app.blik.mapper.CheckMapper
import app.blik.mapper.CheckParamsMapper
import app.blik.mapper.CreateCheckRequestMapper
import app.blik.mapper.EwalletAliasMapper
import app.blik.mapper.EwalletLimitsMapper
import app.blik.mapper.EwalletNoPinMapper
import app.blik.mapper.EwalletPinStatusMapper
import app.blik.mapper.OcAliasMapper
import app.blik.mapper.PhoneTransferRequestMapper
import app.blik.mapper.PhoneTransferResponseMapper
import app.blik.mapper.PolandTransactionAccountMapper
import app.blik.mapper.PubKeyMapper
import app.blik.mapper.SetPinResponseMapper
import app.oap.OapAuthorizationSource
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState

/**
 * Each property is a provider rather than the instance itself, so making the factory touches no
 * dependency, and the providers can be wired before any of those objects exists. The properties
 * are read only in get() and are never reassigned, so one factory always draws from the same
 * providers. Adding a dependency means a new property here, a matching .get() in get(), a
 * parameter in both create and build, and an argument to the BlikRepositoryImpl call, all at the
 * same position.
 */
class BlikRepositoryFactory(
    private val blikDataSource: a_2<BlikApi>,
    private val transactionAccountsDataSource: a_2<ElriDorRepository>,
    private val blikLocalDataSource: a_2<BlikAccessResolver>,
    private val blikAvailabilityDtoMapper: a_2<BlikEwalletMapper>,
    private val evtaRelDtoMapper: a_2<AuthDataMapper>,
    private val blikCheckDtoMapper: a_2<CheckMapper>,
    private val blikCheckParamsDtoMapper: a_2<CheckParamsMapper>,
    private val blikTransactionDtoMapper: a_2<BlikTransactionMapper>,
    private val blikTransactionConfirmRequestMapper: a_2<BlikAcceptedConfirmMapper>,
    private val blikTransactionCancelRequestMapper: a_2<BlikCancellationMapper>,
    private val blikBankAccountDtoMapper: a_2<PolandTransactionAccountMapper>,
    private val blikCustomerBankAccountDtoMapper: a_2<AccountMapper>,
    private val blikCreateCheckRequestMapper: a_2<CreateCheckRequestMapper>,
    private val blikCheckPinStatusMapper: a_2<EwalletPinStatusMapper>,
    private val blikCheckNoPinTrnVisibleStatusMapper: a_2<EwalletNoPinMapper>,
    private val blikEwalletAliasDtoMapper: a_2<EwalletAliasMapper>,
    private val blikUpdatePspAliasRequestMapper: a_2<BlikUpdatePspAliasMapper>,
    private val blikChecksPublicKeyMapper: a_2<PubKeyMapper>,
    private val blikCheckSetPinMapper: a_2<SetPinResponseMapper>,
    private val blikOcAliasDtoMapper: a_2<OcAliasMapper>,
    private val blikConfirmPhoneNumberDtoMapper: a_2<AccountNumberMapper>,
    private val cyveRenRequestMapper: a_2<PhoneTransferRequestMapper>,
    private val cyveRenDtoMapper: a_2<PhoneTransferResponseMapper>,
    private val blikUnregisterOcAliasRequestMapper: a_2<BlikUnregisterOcAliasMapper>,
    private val blikRegisterOcAliasRequestMapper: a_2<BlikRegisterOcAliasMapper>,
    private val blikLimitsDtoMapper: a_2<EwalletLimitsMapper>,
    private val blikBrateNixRequestMapper: a_2<BrateNixRequestMapper>,
    private val blikTransactionParamsFormatter: a_2<BlikTransactionFormatter>,
    private val blikGetChallengeRequestMapper: a_2<ChallengeRequestMapper>,
    private val oapChallengesRemoteDataSource: a_2<ObbeLioRepository>,
    private val blikOapChallengesRemoteDataSource: a_2<OapAuthorizationSource>,
    private val trustedDeviceParamsProvider: a_2<DeviceParamsProvider>,
    private val blikBeforeLoginMapper: a_2<BlikBeforeLoginMapper>,
    private val gartaVoProvider: a_2<GartaVoProvider>,
    private val blikUserIdHolder: a_2<BlikUserIdHolder>,
    private val sessionLocalDataSource: a_2<PolandSessionState>,
    private val blikErrorMapper: a_2<BlikErrorMapper>,
    private val kidsAppLocalDataSource: a_2<KidsAppLocalDataSource>,
) : dagger.internal.Factory<BlikRepositoryImpl> {
    // Returns a newly built repository on every call, because build always invokes the constructor
    // and this class keeps no reference to earlier results. Any reuse of one repository has to
    // come from scoping outside this class. Each provider's get() runs once per call, left to
    // right in argument order, before build starts. If one of them throws, the exception leaves
    // get() at once, no repository is made, and the providers later in the list are not called.
    override fun get(): BlikRepositoryImpl {
        // Delegating to build keeps a single construction path, so a change to how
        // BlikRepositoryImpl is made needs an edit in build only. Callers that hold instances and
        // call build get the same result as this method. For example, blikUserIdHolder.get() here
        // supplies the 35th argument. Whether that is the same BlikUserIdHolder on every call is
        // decided by that provider, not by this code.
        return build(
            blikDataSource.get(),
            transactionAccountsDataSource.get(),
            blikLocalDataSource.get(),
            blikAvailabilityDtoMapper.get(),
            evtaRelDtoMapper.get(),
            blikCheckDtoMapper.get(),
            blikCheckParamsDtoMapper.get(),
            blikTransactionDtoMapper.get(),
            blikTransactionConfirmRequestMapper.get(),
            blikTransactionCancelRequestMapper.get(),
            blikBankAccountDtoMapper.get(),
            blikCustomerBankAccountDtoMapper.get(),
            blikCreateCheckRequestMapper.get(),
            blikCheckPinStatusMapper.get(),
            blikCheckNoPinTrnVisibleStatusMapper.get(),
            blikEwalletAliasDtoMapper.get(),
            blikUpdatePspAliasRequestMapper.get(),
            blikChecksPublicKeyMapper.get(),
            blikCheckSetPinMapper.get(),
            blikOcAliasDtoMapper.get(),
            blikConfirmPhoneNumberDtoMapper.get(),
            cyveRenRequestMapper.get(),
            cyveRenDtoMapper.get(),
            blikUnregisterOcAliasRequestMapper.get(),
            blikRegisterOcAliasRequestMapper.get(),
            blikLimitsDtoMapper.get(),
            blikBrateNixRequestMapper.get(),
            blikTransactionParamsFormatter.get(),
            blikGetChallengeRequestMapper.get(),
            oapChallengesRemoteDataSource.get(),
            blikOapChallengesRemoteDataSource.get(),
            trustedDeviceParamsProvider.get(),
            blikBeforeLoginMapper.get(),
            gartaVoProvider.get(),
            blikUserIdHolder.get(),
            sessionLocalDataSource.get(),
            blikErrorMapper.get(),
            kidsAppLocalDataSource.get(),
        )
    }

    // The companion holds the static entry points. @JvmStatic also exposes create and build as
    // static methods on the class itself, so Java callers can use them without going through the
    // companion or making a factory.
    companion object {
        /**
         * Wraps the given providers in a new factory without calling any of them, so this is cheap
         * and can run before the dependencies themselves can be built. It does no checking: each
         * provider is stored as given, and a provider that later fails only shows up when get()
         * runs. Every call returns a separate factory instance, so two create calls with the same
         * providers give two factories that behave the same but are not the same object.
         */
        @annotations.MethodMarker
        @JvmStatic
        fun create(
            blikDataSource: a_2<BlikApi>,
            transactionAccountsDataSource: a_2<ElriDorRepository>,
            blikLocalDataSource: a_2<BlikAccessResolver>,
            blikAvailabilityDtoMapper: a_2<BlikEwalletMapper>,
            evtaRelDtoMapper: a_2<AuthDataMapper>,
            blikCheckDtoMapper: a_2<CheckMapper>,
            blikCheckParamsDtoMapper: a_2<CheckParamsMapper>,
            blikTransactionDtoMapper: a_2<BlikTransactionMapper>,
            blikTransactionConfirmRequestMapper: a_2<BlikAcceptedConfirmMapper>,
            blikTransactionCancelRequestMapper: a_2<BlikCancellationMapper>,
            blikBankAccountDtoMapper: a_2<PolandTransactionAccountMapper>,
            blikCustomerBankAccountDtoMapper: a_2<AccountMapper>,
            blikCreateCheckRequestMapper: a_2<CreateCheckRequestMapper>,
            blikCheckPinStatusMapper: a_2<EwalletPinStatusMapper>,
            blikCheckNoPinTrnVisibleStatusMapper: a_2<EwalletNoPinMapper>,
            blikEwalletAliasDtoMapper: a_2<EwalletAliasMapper>,
            blikUpdatePspAliasRequestMapper: a_2<BlikUpdatePspAliasMapper>,
            blikChecksPublicKeyMapper: a_2<PubKeyMapper>,
            blikCheckSetPinMapper: a_2<SetPinResponseMapper>,
            blikOcAliasDtoMapper: a_2<OcAliasMapper>,
            blikConfirmPhoneNumberDtoMapper: a_2<AccountNumberMapper>,
            cyveRenRequestMapper: a_2<PhoneTransferRequestMapper>,
            cyveRenDtoMapper: a_2<PhoneTransferResponseMapper>,
            blikUnregisterOcAliasRequestMapper: a_2<BlikUnregisterOcAliasMapper>,
            blikRegisterOcAliasRequestMapper: a_2<BlikRegisterOcAliasMapper>,
            blikLimitsDtoMapper: a_2<EwalletLimitsMapper>,
            blikBrateNixRequestMapper: a_2<BrateNixRequestMapper>,
            blikTransactionParamsFormatter: a_2<BlikTransactionFormatter>,
            blikGetChallengeRequestMapper: a_2<ChallengeRequestMapper>,
            oapChallengesRemoteDataSource: a_2<ObbeLioRepository>,
            blikOapChallengesRemoteDataSource: a_2<OapAuthorizationSource>,
            trustedDeviceParamsProvider: a_2<DeviceParamsProvider>,
            blikBeforeLoginMapper: a_2<BlikBeforeLoginMapper>,
            gartaVoProvider: a_2<GartaVoProvider>,
            blikUserIdHolder: a_2<BlikUserIdHolder>,
            sessionLocalDataSource: a_2<PolandSessionState>,
            blikErrorMapper: a_2<BlikErrorMapper>,
            kidsAppLocalDataSource: a_2<KidsAppLocalDataSource>,
        ): BlikRepositoryFactory {
            // Arguments go in by position, so their order here must match the constructor's
            // property order. Otherwise a provider would land in the wrong property, or the call
            // would fail to compile.
            return BlikRepositoryFactory(
                blikDataSource,
                transactionAccountsDataSource,
                blikLocalDataSource,
                blikAvailabilityDtoMapper,
                evtaRelDtoMapper,
                blikCheckDtoMapper,
                blikCheckParamsDtoMapper,
                blikTransactionDtoMapper,
                blikTransactionConfirmRequestMapper,
                blikTransactionCancelRequestMapper,
                blikBankAccountDtoMapper,
                blikCustomerBankAccountDtoMapper,
                blikCreateCheckRequestMapper,
                blikCheckPinStatusMapper,
                blikCheckNoPinTrnVisibleStatusMapper,
                blikEwalletAliasDtoMapper,
                blikUpdatePspAliasRequestMapper,
                blikChecksPublicKeyMapper,
                blikCheckSetPinMapper,
                blikOcAliasDtoMapper,
                blikConfirmPhoneNumberDtoMapper,
                cyveRenRequestMapper,
                cyveRenDtoMapper,
                blikUnregisterOcAliasRequestMapper,
                blikRegisterOcAliasRequestMapper,
                blikLimitsDtoMapper,
                blikBrateNixRequestMapper,
                blikTransactionParamsFormatter,
                blikGetChallengeRequestMapper,
                oapChallengesRemoteDataSource,
                blikOapChallengesRemoteDataSource,
                trustedDeviceParamsProvider,
                blikBeforeLoginMapper,
                gartaVoProvider,
                blikUserIdHolder,
                sessionLocalDataSource,
                blikErrorMapper,
                kidsAppLocalDataSource,
            )
        }

        /**
         * Takes instances that are already resolved and returns a new BlikRepositoryImpl. It does
         * nothing besides the constructor call, and get() routes through it. A caller that already
         * holds the instances can use it without any providers. This method passes each object
         * straight through without copying or wrapping it, so the repository receives the same
         * objects the caller holds and shares them with anyone else who holds them.
         */
        @annotations.MethodMarker
        @JvmStatic
        fun build(
            blikDataSource: BlikApi,
            transactionAccountsDataSource: ElriDorRepository,
            blikLocalDataSource: BlikAccessResolver,
            blikAvailabilityDtoMapper: BlikEwalletMapper,
            evtaRelDtoMapper: AuthDataMapper,
            blikCheckDtoMapper: CheckMapper,
            blikCheckParamsDtoMapper: CheckParamsMapper,
            blikTransactionDtoMapper: BlikTransactionMapper,
            blikTransactionConfirmRequestMapper: BlikAcceptedConfirmMapper,
            blikTransactionCancelRequestMapper: BlikCancellationMapper,
            blikBankAccountDtoMapper: PolandTransactionAccountMapper,
            blikCustomerBankAccountDtoMapper: AccountMapper,
            blikCreateCheckRequestMapper: CreateCheckRequestMapper,
            blikCheckPinStatusMapper: EwalletPinStatusMapper,
            blikCheckNoPinTrnVisibleStatusMapper: EwalletNoPinMapper,
            blikEwalletAliasDtoMapper: EwalletAliasMapper,
            blikUpdatePspAliasRequestMapper: BlikUpdatePspAliasMapper,
            blikChecksPublicKeyMapper: PubKeyMapper,
            blikCheckSetPinMapper: SetPinResponseMapper,
            blikOcAliasDtoMapper: OcAliasMapper,
            blikConfirmPhoneNumberDtoMapper: AccountNumberMapper,
            cyveRenRequestMapper: PhoneTransferRequestMapper,
            cyveRenDtoMapper: PhoneTransferResponseMapper,
            blikUnregisterOcAliasRequestMapper: BlikUnregisterOcAliasMapper,
            blikRegisterOcAliasRequestMapper: BlikRegisterOcAliasMapper,
            blikLimitsDtoMapper: EwalletLimitsMapper,
            blikBrateNixRequestMapper: BrateNixRequestMapper,
            blikTransactionParamsFormatter: BlikTransactionFormatter,
            blikGetChallengeRequestMapper: ChallengeRequestMapper,
            oapChallengesRemoteDataSource: ObbeLioRepository,
            blikOapChallengesRemoteDataSource: OapAuthorizationSource,
            trustedDeviceParamsProvider: DeviceParamsProvider,
            blikBeforeLoginMapper: BlikBeforeLoginMapper,
            gartaVoProvider: GartaVoProvider,
            blikUserIdHolder: BlikUserIdHolder,
            sessionLocalDataSource: PolandSessionState,
            blikErrorMapper: BlikErrorMapper,
            kidsAppLocalDataSource: KidsAppLocalDataSource,
        ): BlikRepositoryImpl {
            // The 38 values are passed by position, from blikDataSource first to
            // kidsAppLocalDataSource last, so this order is the contract with BlikRepositoryImpl's
            // constructor. Moving a line here without the same change in that constructor would
            // hand a dependency to the wrong parameter or fail to compile.
            return BlikRepositoryImpl(
                blikDataSource,
                transactionAccountsDataSource,
                blikLocalDataSource,
                blikAvailabilityDtoMapper,
                evtaRelDtoMapper,
                blikCheckDtoMapper,
                blikCheckParamsDtoMapper,
                blikTransactionDtoMapper,
                blikTransactionConfirmRequestMapper,
                blikTransactionCancelRequestMapper,
                blikBankAccountDtoMapper,
                blikCustomerBankAccountDtoMapper,
                blikCreateCheckRequestMapper,
                blikCheckPinStatusMapper,
                blikCheckNoPinTrnVisibleStatusMapper,
                blikEwalletAliasDtoMapper,
                blikUpdatePspAliasRequestMapper,
                blikChecksPublicKeyMapper,
                blikCheckSetPinMapper,
                blikOcAliasDtoMapper,
                blikConfirmPhoneNumberDtoMapper,
                cyveRenRequestMapper,
                cyveRenDtoMapper,
                blikUnregisterOcAliasRequestMapper,
                blikRegisterOcAliasRequestMapper,
                blikLimitsDtoMapper,
                blikBrateNixRequestMapper,
                blikTransactionParamsFormatter,
                blikGetChallengeRequestMapper,
                oapChallengesRemoteDataSource,
                blikOapChallengesRemoteDataSource,
                trustedDeviceParamsProvider,
                blikBeforeLoginMapper,
                gartaVoProvider,
                blikUserIdHolder,
                sessionLocalDataSource,
                blikErrorMapper,
                kidsAppLocalDataSource,
            )
        }
    }
}
