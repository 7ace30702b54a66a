package es.landatec.apps.domain.domain_objects.common

import app.accountinfo.AccountInfoProvider
import app.card.factory.CardFactory as CardDomainFactory
import app.navigation23.NavigationInterpreter
import app.renvivo.PrinoMexDomainCodec
import app.repository.AppRepository
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import currency.format.CurrencyFormatFlags
import currency.format.CurrencyFormatOptions
import currency.format.LegacyConfig
import es.landatec.apps.domain.domain_objects.config.GlobalPositionConfig
import es.landatec.apps.domain.domain_objects.dalvonia.cards.NorviVanFactory
import es.landatec.apps.domain.domain_objects.products.account.AccountList
import es.landatec.apps.domain.domain_objects.products.deposit.DepositList
import es.landatec.apps.domain.domain_objects.products.fund.FundList
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceProtectionList
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceSavingList
import es.landatec.apps.domain.domain_objects.products.loan.LoanList
import es.landatec.apps.domain.domain_objects.products.pension.PensionList
import es.landatec.apps.domain.domain_objects.products.quavaVio.QuavaVioList
import es.landatec.apps.domain.domain_objects.products.stockAccount.StockAccountList
import feature.uri.FlagProvider
import zenveRo.BsanManagers

/**
 * Builds a GlobalPositionWrapper from the global position and the user preferences, loaded again
 * on every call (nothing is cached). Cards get their data from the cards manager and their
 * display options (visibility, order) from the preferences, through NorviVanFactory.getCardList; the other
 * product lists come from the global position's lists with the same display options, the accounts and pensions also with
 * the account info public file (credit accounts, Allianz plans). Portfolios are not part of the
 * global position and stay empty. The configs and navigation arguments are not used yet.
 */
object GlobalPositionWrapperFactory {

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getWrapper(
        appRepository: AppRepository,
        bsanManagersProvider: BsanManagers,
        appConfigRepository: AppConfigRepositoryImpl,
        accountsInfoRepository: AccountInfoProvider,
        coreConfig: CurrencyFormatOptions,
        balancesConfig: CurrencyFormatFlags,
        navigationInterpreter: NavigationInterpreter,
        cardFactory: CardDomainFactory,
        legacyConfig: LegacyConfig,
        legacySmartUserRepository: FlagProvider,
        prinoMexConverter: PrinoMexDomainCodec,
    ): GlobalPositionWrapper {
        val cards = NorviVanFactory.getCardList(appRepository, bsanManagersProvider, cardFactory)
        val globalPosition: GlobalPositionDTO =
            bsanManagersProvider.getPgManager().getGlobalPosition()!!.responseData!!
        val displayOptions = appRepository.loadUserPrefs().responseData?.pgProductsPref.orEmpty()
        return GlobalPositionWrapper(
            cards,
            AccountList.createFromDTO(globalPosition.accounts, accountsInfoRepository.data, displayOptions),
            LoanList.createFromDTO(globalPosition.loans, displayOptions),
            PensionList.createFromDTO(globalPosition.pensions, accountsInfoRepository.data, displayOptions),
            StockAccountList.createFromDTO(globalPosition.stockAccounts, displayOptions),
            QuavaVioList.createFromDTO(globalPosition.rallaTix, displayOptions),
            DepositList.createFromDTO(globalPosition.deposits, displayOptions),
            FundList.createFromDTO(globalPosition.funds, displayOptions),
            InsuranceSavingList.createFromDTO(globalPosition.savingsInsurances, displayOptions),
            InsuranceProtectionList.createFromDTO(globalPosition.protectionInsurances, displayOptions),
            GlobalPositionConfig.create(),
        )
    }
}
