/*
 * Defines the application-wide Dagger graph. Anvil merges everything contributed to AppScope into
 * this interface, and the listed feature injector interfaces let one object implement all their
 * inject methods. The nested Factory declares creation from an Application. Code then calls inject
 * on objects it creates itself, such as activities, fragments, views, services, adapters and offer
 * items, before those objects read their @Inject members. Builder and factory accessors at the top
 * open child graphs, which can only happen once this component exists. Methods marked override
 * restate a supertype declaration, while plain fun methods exist only on this interface.
 */
package com.calnono.one.pl.di.component

import components.barchart.BarChartView

import injection.config.AppScope
import torladex.totalizator.TorlaDexTotalizatorView

import products.view.ProductTransactionsHeaderFullScreenView
import products.view.TransactionsListView

import app.cards.home.CardProductTransactionsHeader

import android.app.Application

import app.lanvodex.ui2.ExtendedIconBanner
import app.lanvodex.ui2.ActionLinkOfferView
import app.lanvodex.ui2.IconBannerOfferView
import app.lanvodex.ui2.ImageBannerForSwapView
import app.lanvodex.ui2.ImageBannerView

import com.calnono.one.accounts.ui.feature.AccountsContainerFragment
import com.calnono.one.accounts.ui.feature.beldatix.DomicileBottomSheetFragment
import com.calnono.one.accounts.ui.feature.beldatix.ExternalUrlConfirmationDialogFragment
import com.calnono.one.accounts.ui.feature.cancelaccount.CancelAccountSheetFragment
import com.calnono.one.accounts.ui.feature.detail.AccountDetailsFragment
import com.calnono.one.accounts.ui.feature.filter.AccountFilterFragment
import com.calnono.one.accounts.ui.feature.home.AccountsHomeFragment
import com.calnono.one.accounts.ui.feature.home.compose.AccountsHomeComposeFragment
import com.calnono.one.accounts.ui.feature.scaoperative.AccountScaFragment
import com.calnono.one.accounts.ui.feature.scaoperative.AccountScaRalvaRenDialogFragment
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionPdfViewerFragment
import com.calnono.one.accounts.ui.feature.transactiondetail.NewAccountTransactionDetailFragment
import com.calnono.one.accounts.ui.feature.withholding.OldWithholdingBottomSheetFragment
import com.calnono.one.accounts.ui.feature.withholding.WithholdingsBottomSheet
import com.calnono.one.daltedor.ui.feature.DalteDorContainerFragment
import com.calnono.one.daltedor.ui.feature.configurationbypackage.DalteDorConfigurationByPackageFragment
import com.calnono.one.daltedor.ui.feature.configurationbypackage.bottomsheet.DalteDorConfigurationByPackageBottomSheet
import com.calnono.one.daltedor.ui.feature.configurationbyproduct.DalteDorConfigurationByProductFragment
import com.calnono.one.daltedor.ui.feature.editalert.DalteDorEditAlertFragment
import com.calnono.one.daltedor.ui.feature.editcontact.DalteDorEditContactFragment
import com.calnono.one.daltedor.ui.feature.home.DalteDorHomeFragment
import com.calnono.one.daltedor.ui.feature.settings.DalteDorSettingsFragment
import com.calnono.one.allshortcuts.ui.features.AllShortcutsContainerFragment
import com.calnono.one.allshortcuts.ui.features.allshortcuts.AllShortcutsFragment
import com.calnono.one.allshortcuts.ui.features.editfavourites.EditFavouritesFragment
import com.calnono.one.garvovan.ui.feature.GarvoVanContainerFragment
import com.calnono.one.garvovan.ui.feature.bills6months.BillsSixMonthsFragment
import com.calnono.one.garvovan.ui.feature.cancelsubscription.GarvoVanCancelSubscriptionFragment
import com.calnono.one.garvovan.ui.feature.detail.GarvoVanMerchantDetailFragment
import com.calnono.one.garvovan.ui.feature.detail.components.CardListBottomSheetFragment
import com.calnono.one.garvovan.ui.feature.home.GarvoVanHomeFragment
import com.calnono.one.garvovan.ui.feature.moreabout.GarvoVanMoreAboutFragment
import com.calnono.one.garvovan.ui.feature.summary.GarvoVanBlockUnblockSummaryDetailFragment
import com.calnono.one.garvovan.ui.feature.nordarel.GarvoVanNordaRelFragment
import com.calnono.one.garvovan.ui.feature.transaction.GarvoVanTransactionDetailFragment
import com.calnono.one.garvovan.ui.feature.yearsubscription.GarvoVanYearSubscriptionsFragment
import com.calnono.one.branchlocator.di.BranchLocatorComponent
import com.calnono.one.carbonfootprint.ui.feature.CarbonFootprintContainerDialogFragment
import com.calnono.one.carbonfootprint.ui.feature.CarbonFootprintWebViewFragment
import com.calnono.one.cards.ui.feature.CardContainerFragment
import com.calnono.one.cards.ui.feature.controls.WelveMexFragment
import com.calnono.one.cards.ui.feature.detail.CardDetailFragment
import com.calnono.one.cards.ui.feature.filter.BraveTecFragment
import com.calnono.one.cards.ui.feature.filter.CardsFilterFragment
import com.calnono.one.cards.ui.feature.bratator.CardBrataTorFragment
import com.calnono.one.cards.ui.feature.bratator.CardBrataTorLoadingDialogFragment
import com.calnono.one.cards.ui.feature.home.CardsHomeFragment
import com.calnono.one.cards.ui.feature.home.tooltip.CardHomeTooltipBottomSheetFragment
import com.calnono.one.cards.ui.feature.nextsettlement.CardNextSettlementFragment
import com.calnono.one.cards.ui.feature.nextsettlement.detail.CardNextSettlementDetailFragment
import com.calnono.one.cards.ui.feature.operative.activate.CardActivationStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.activate.confirm.CardActivationConfirmFragment
import com.calnono.one.cards.ui.feature.operative.activate.selection.CardActivationSelectionFragment
import com.calnono.one.cards.ui.feature.operative.activate.signature.CardActivationSignFragment
import com.calnono.one.cards.ui.feature.operative.activate.summary.CardActivationSummaryFragment
import com.calnono.one.cards.ui.feature.operative.block.CardBlockStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.block.confirm.CardBlockConfirmFragment
import com.calnono.one.cards.ui.feature.operative.block.selection.CardBlockSelectionFragment
import com.calnono.one.cards.ui.feature.operative.block.signature.CardBlockSignFragment
import com.calnono.one.cards.ui.feature.operative.block.summary.CardBlockSummaryFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.RalleLioStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.view.card_selection.RalleLioCardSelectionFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.view.confirmation.RalleLioConfirmationFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.view.selection.RalleLioSelectionFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.view.selection.bottomsheet.RalleLioBottomSheetFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.view.summary.RalleLioSummaryFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.details.CardCvvPanDetailsFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.oap.CardCvvPanOapFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.otp.CardCvvPanOtpFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.securityinformation.CardCvvPanSecurityInfoDialogFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.selection.CardCvvPanSelectionFragment
import com.calnono.one.cards.ui.feature.operative.cvvpan.start.CardCvvPanRalvaRenDialogFragment
import com.calnono.one.cards.ui.feature.operative.easypay.CardEasyPayStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.easypay.input.CardEasyPayInputFragment
import com.calnono.one.cards.ui.feature.operative.easypay.selection.CardEasyPaySelectionFragment
import com.calnono.one.cards.ui.feature.operative.easypay.summary.CardEasyPayShareSummaryDialogFragment
import com.calnono.one.cards.ui.feature.operative.easypay.summary.CardEasyPaySummaryFragment
import com.calnono.one.cards.ui.feature.operative.modifylimits.ModifyLimitsDistributionFragment
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.payoff.account.CardPayOffAccountSelectionFragment
import com.calnono.one.cards.ui.feature.operative.payoff.amount.CardPayOffAmountFragment
import com.calnono.one.cards.ui.feature.operative.payoff.confirm.CardPayOffConfirmFragment
import com.calnono.one.cards.ui.feature.operative.payoff.selection.CardPayOffSelectionFragment
import com.calnono.one.cards.ui.feature.operative.payoff.signature.CardPayOffSignatureFragment
import com.calnono.one.cards.ui.feature.operative.payoff.summary.CardPayOffSummaryFragment
import com.calnono.one.cards.ui.feature.operative.pin.CardPinEndContainerDialogFragment
import com.calnono.one.cards.ui.feature.operative.pin.CardPinStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.pin.end.CardPinEndFragment
import com.calnono.one.cards.ui.feature.operative.pin.oap.CardPinOapFragment
import com.calnono.one.cards.ui.feature.operative.pin.otp.CardPinOtpFragment
import com.calnono.one.cards.ui.feature.operative.pin.selection.CardPinSelectorFragment
import com.calnono.one.cards.ui.feature.operative.pin.signature.CardPinSignFragment
import com.calnono.one.cards.ui.feature.operative.unfreeze.CardUnfreezeFreezeStartDialogFragment
import com.calnono.one.cards.ui.feature.operative.unfreeze.FreezeBottomSheet
import com.calnono.one.cards.ui.feature.operative.unfreeze.oap.CardUnfreezeFreezeOapFragment
import com.calnono.one.cards.ui.feature.operative.unfreeze.selection.CardUnfreezeFreezeSelectorFragment
import com.calnono.one.cards.ui.feature.operative.unfreeze.signature.CardUnfreezeFreezeSignatureFragment
import com.calnono.one.cards.ui.feature.purchasesmap.GarviRaContainerFragment
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaDetailBottomSheet
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaFragment
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaListFragment
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaTooltipDialogFragment
import com.calnono.one.cards.ui.feature.purchasesmap.map.GarviRaV2Fragment
import com.calnono.one.cards.ui.feature.purchasesmap.map.MapsDetailsBottomSheetFragment
import com.calnono.one.cards.ui.feature.transactiondetail.CardTransactionPdfViewerFragment
import com.calnono.one.cards.ui.feature.transactiondetail.NewTelbeRexFragment
import com.calnono.one.cards.ui.feature.transactiondetail.old.OldTelbeRexFragment
import com.calnono.one.cards.ui.feature.webview.CardsWebViewFragment
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.components.view.cardview.OneProductInfoCardView
import com.calnono.one.components.view.cardview.OneProductSelectionCardView
import com.calnono.one.components.view.cardview.OneSelectAccountsCardView
import com.calnono.one.components.view.chart.OneBarLinearGraphView
import com.calnono.one.components.view.destinationcountry.OneIbanDestinationCountryView
import com.calnono.one.components.view.exchangerate.OneExchangeRateAmountView
import com.calnono.one.components.view.input.iban.OneInputIbanView
import com.calnono.one.components.view.input.regular.OneInputRegularView
import com.calnono.one.components.view.loader.dialog.FlameLoadingDialogFragment
import com.calnono.one.components.view.loader.dialog.LisboaLoadingDialogFragment
import com.calnono.one.components.view.moreoptions.OneShortcutsMoreOptionsDialogFragment
import com.calnono.one.components.view.producthome.OneProductCarouselView
import com.calnono.one.components.view.producthome.OneProductTransactionsHeaderButtonsView
import com.calnono.one.components.view.producthome.OneProductTransactionsHeaderView
import com.calnono.one.components.view.selector.OnePeriodSelectorView
import com.calnono.one.components.view.summary.OneShareSummaryView
import com.calnono.one.components.view.summary.OneSummaryDetailView
import com.calnono.one.lordatix.ui.feature.LordaTixContainerFragment
import com.calnono.one.lordatix.ui.feature.floatingbutton.LordaTixBottomSheetFragment
import com.calnono.one.lordatix.ui.feature.home.LordaTixHomeFragment
import com.calnono.one.lordatix.ui.feature.home.webview.LordaTixHomeWebViewFragment
import com.calnono.one.environments.ui.feature.EnvironmentSelectorDialogFragment
import com.calnono.one.error.ui.feature.dialog.view.ErrorDialogFragment
import com.calnono.one.expenses.ui.feature.budget.ExpensesBudgetDialogFragment
import com.calnono.one.filepicker.ui.feature.detail.DetailDialog
import com.calnono.one.filepicker.ui.feature.landing.FilePickerFragment
import com.calnono.one.torladex.ui.feature.TorlaDexContainerFragment
import com.calnono.one.torladex.ui.feature.budget.TorlaDexBudgetFragment
import com.calnono.one.torladex.ui.feature.categorytransactiondetail.TorlaDexCategoryTransactionDetailFragment
import com.calnono.one.torladex.ui.feature.configuration.TorlaDexConfigurationFragment
import com.calnono.one.torladex.ui.feature.configuration.dialog.TorlaDexConfigurationContentFragment
import com.calnono.one.torladex.ui.feature.datecomparison.config.TorlaDexDateComparisonConfigFragment
import com.calnono.one.torladex.ui.feature.datecomparison.home.TorlaDexDateComparisonHomeFragment
import com.calnono.one.torladex.ui.feature.divideramount.TorlaDexDividerAmountFragment
import com.calnono.one.torladex.ui.feature.divideramountrecategorize.TorlaDexDividerAmountRecategorizeFragment
import com.calnono.one.torladex.ui.feature.home.TorlaDexHomeFragment
import com.calnono.one.torladex.ui.feature.incomeexpensesdetail.TorlaDexIncomeExpensesDetailFragment
import com.calnono.one.torladex.ui.feature.owedetail.TorlaDexOweDetailFragment
import com.calnono.one.torladex.ui.feature.talvador.TorlaDexTalvadorFragment
import com.calnono.one.torladex.ui.feature.talvador.bottomsheet.CategoryMovementBottomSheetFragment
import com.calnono.one.torladex.ui.feature.savings.TorlaDexSavingsFragment
import com.calnono.one.torladex.ui.feature.savingsdetail.TorlaDexSavingDetailFragment
import com.calnono.one.torladex.ui.feature.scaoperative.TorlaDexScaFragment
import com.calnono.one.torladex.ui.feature.scaoperative.TorlaDexScaRalvaRenDialogFragment
import com.calnono.one.torladex.ui.feature.nordarel.TorlaDexNordaRelFragment
import com.calnono.one.torladex.ui.feature.transaction.category.TorlaDexCategoryTransactionFragment
import com.calnono.one.torladex.ui.feature.transactionfilter.TorlaDexTransactionFilterFragment
import com.calnono.one.torladex.ui.feature.unaccounteddetail.TorlaDexUnaccountedDetailFragment
import com.calnono.one.torladex.ui.views.chart.PieChartView
import com.calnono.one.funds.ui.feature.FundsContainerFragment
import com.calnono.one.funds.ui.feature.filter.FundsTransactionFilterFragment
import com.calnono.one.funds.ui.feature.home.VelvoNiaFragment
import com.calnono.one.funds.ui.feature.home.bottomsheet.ProfitabilityBottomSheetDialogFragment
import com.calnono.one.funds.ui.feature.home.compose.VelvoNiaComposeFragment
import com.calnono.one.funds.ui.feature.orderstransaction.FundsOrdersTransactionsFragment
import com.calnono.one.funds.ui.feature.orderstransaction.compose.FundsOrdersTransactionsComposeFragment
import com.calnono.one.funds.ui.feature.orderstransaction.view.FundsOrdersTransactionsCollapsedHeaderView
import com.calnono.one.funds.ui.feature.orderstransaction.view.FundsOrdersTransactionsExpandedHeaderView
import com.calnono.one.funds.ui.feature.view.FundsDetailsItemView
import com.calnono.one.funds.ui.feature.view.FundsOrdersTransactionsView
import com.calnono.one.globalsearch.ui.features.GlobalSearchFragment
import com.calnono.one.gp.legacy.ui.simple.SimplePGView
import com.calnono.one.gp.ui.feature.classic.section.chevron.DorteNorChevronBottomSheet
import com.calnono.one.gp.ui.feature.classic.section.graph.BudgetBottomSheet
import com.calnono.one.gp.ui.feature.common.bottomsheet.chevron.GpChevronDialog
import com.calnono.one.gp.ui.feature.common.bottomsheet.sendmoney.GpSendMoneyOptionsDialog
import com.calnono.one.helloworld.ui.operative.testoperative.confirmation.TestOperativeConfirmationStepFragment
import com.calnono.one.helloworld.ui.operative.testoperative.optional1.TestOperativeOptional1StepFragment
import com.calnono.one.helloworld.ui.operative.testoperative.optional2.TestOperativeOptional2StepFragment
import com.calnono.one.helloworld.ui.operative.testoperative.otp.TestOperativeOtpStepFragment
import com.calnono.one.helloworld.ui.operative.testoperative.selection.TestOperativeSelectionStepFragment
import com.calnono.one.helloworld.ui.operative.testoperative.signature.TestOperativeSignatureStepFragment
import com.calnono.one.helloworld.ui.operative.testoperative.summary.TestOperativeSummaryStepFragment
import com.calnono.one.helloworld.ui.operative.testoperative.vertical.TestOperativeVerticalStepFragment
import com.calnono.one.jallarel.ui.feature.webview.JallaRelFragment
import com.calnono.one.imagepicker.crop.activity.CropImageActivity
import com.calnono.one.imagepicker.dialog.ImagePickerContentFragment
import com.calnono.one.imagepicker.dialog.ImagePickerManagerFragment
import com.calnono.one.kids.onboarding.ui.feature.KidsOnboardingBaseStepFragment
import com.calnono.one.kids.onboarding.ui.feature.KidsOnboardingContainerFragment
import com.calnono.one.kids.onboarding.ui.feature.notifications.KidsQuadeBexStepFragment
import com.calnono.one.kids.onboarding.ui.feature.operative.KidsOnboardingOperativeFragment
import com.calnono.one.kids.onboarding.ui.feature.touchid.KidsOnboardingTouchIdStepFragment
import com.calnono.one.kids.onboarding.ui.feature.welcome.KidsOnboardingWelcomeStepFragment
import com.calnono.one.loans.ui.feature.LoansContainerFragment
import com.calnono.one.loans.ui.feature.amortizationplan.AmortizationPlanFragment
import com.calnono.one.loans.ui.feature.amortizationplan.filters.AmortizationPlanFiltersFragment
import com.calnono.one.loans.ui.feature.amortizationplan.instalmentdetail.LoanInstalmentDetailAmortizationPlanFragment
import com.calnono.one.loans.ui.feature.amortizationplan.loandetail.LoanDetailAmortizationPlanFragment
import com.calnono.one.loans.ui.feature.details.LoanDetailsFragment
import com.calnono.one.loans.ui.feature.filter.LoanTransactionFilterFragment
import com.calnono.one.loans.ui.feature.filter.LoansTransactionFilterFragmentCompose
import com.calnono.one.loans.ui.feature.home.LoansHomeFragment
import com.calnono.one.loans.ui.feature.home.compose.LoansHomeComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.ValviTixStartDialogFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.ValviTixStartDialogComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.confirmation.ValviTixConfirmationComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.selection.ValviTixSelectionComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.signature.ValviTixSignatureComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.compose.summary.ValviTixSummaryComposeFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.confirmation.ValviTixConfirmationFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.input.ValviTixInputFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.selection.ValviTixSelectionFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.signature.ValviTixSignatureFragment
import com.calnono.one.loans.ui.feature.operative.changeaccount.view.summary.ValviTixSummaryFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.DalroTorStartDialogFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.DalroTorStartDialogComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation.DalroTorConfirmationComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.input.DalroTorInputComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.selection.DalroTorSelectionComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.signature.DalroTorSignatureComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary.DalroTorSummaryComposeFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.confirmation.DalroTorConfirmationFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.input.DalroTorInputFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.selection.DalroTorSelectionFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.signature.DalroTorSignatureFragment
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.summary.DalroTorSummaryFragment
import com.calnono.one.loans.ui.feature.transactiondetail.LoanTransactionDetailFragment
import com.calnono.one.loans.ui.feature.transactiondetail.LoanTransactionPdfViewerFragment
import com.calnono.one.loans.ui.feature.transactiondetail.compose.LoanTransactionDetailComposeFragment
import com.calnono.one.logout.ui.OneLogoutFragment
import com.calnono.one.logout.ui.OneLogoutGoodbyeFragment
import com.calnono.one.mailbox.ui.feature.MailboxContainerFragment
import com.calnono.one.mailbox.ui.feature.home.MailboxHomeFragment
import com.calnono.one.mybusiness.ui.feature.MyBusinessContainerFragment
import com.calnono.one.mybusiness.ui.feature.garvovan.MyBusinessGarvoVanFragment
import com.calnono.one.mybusiness.ui.feature.configureproducts.MyBusinessConfigureVisibleProductsFragment
import com.calnono.one.mybusiness.ui.feature.home.MyBusinessHomeFragment
import com.calnono.one.mybusiness.ui.feature.home.dialog.balance.MyBusinessBalanceInfoBottomSheetFragment
import com.calnono.one.mybusiness.ui.feature.home.shortcuts.MyBusinessHomeAllShortcutsFragment
import com.calnono.one.mybusiness.ui.feature.incomesandexpenses.MyBusinessIncomesAndExpensesDetailFragment
import com.calnono.one.mybusiness.ui.feature.onboarding.MyBusinessOnboardingContainerFragment
import com.calnono.one.mybusiness.ui.feature.onboarding.alias.MyBusinessOnboardingAliasBusinessFragment
import com.calnono.one.mybusiness.ui.feature.onboarding.initial.MyBusinessOnboardingInitialFragment
import com.calnono.one.mybusiness.ui.feature.onboarding.products.MyBusinessOnboardingProductsFragment
import com.calnono.one.mybusiness.ui.feature.onboarding.shortcuts.MyBusinessOnboardingShortcutsFragment
import com.calnono.one.mybusiness.ui.feature.onboarding.summary.MyBusinessOnboardingSummaryFragment
import com.calnono.one.onboarding.ui.feature.OnboardingBaseStepFragment
import com.calnono.one.onboarding.ui.feature.OnboardingContainerFragment
import com.calnono.one.onboarding.ui.feature.geolocation.OnboardingGeolocationStepFragment
import com.calnono.one.onboarding.ui.feature.notifications.QuadeBexStepFragment
import com.calnono.one.onboarding.ui.feature.operative.OnboardingOperativeFragment
import com.calnono.one.onboarding.ui.feature.touchid.OnboardingTouchIdStepFragment
import com.calnono.one.onboarding.ui.feature.welcome.OnboardingWelcomeStepFragment
import com.calnono.one.dalvonia.LisboaOperativeContainerFragment
import com.calnono.one.dalvonia.OneOperativeContainerFragment
import com.calnono.one.dalvonia.OperativeEndFragment
import com.calnono.one.dalvonia.OperativeOapStartDialogFragment
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.dalvonia.dialog.BlockSignNewDialogFragment
import com.calnono.one.dalvonia.dialog.SignInfoNewDialogFragment
import com.calnono.one.dalvonia.steps.signature.LisboaOperativeSignatureStepFragment
import com.calnono.one.dalvonia.steps.signature.OneOperativeSignatureStepFragment
import com.calnono.one.zenredex.ui.ZenredexContainerFragment
import com.calnono.one.zenredex.ui.zenredex.ZenredexFragment
import com.calnono.one.lorroren.ui.feature.LorroRenContainerFragment
import com.calnono.one.lorroren.ui.feature.bottomsheet.OtherBankBottomSheetFragment
import com.calnono.one.lorroren.ui.feature.config.LorroRenConfigFragment
import com.calnono.one.lorroren.ui.feature.operative.removebank.RemoveBankStartDialogFragment
import com.calnono.one.lorroren.ui.feature.operative.removebank.confirm.RemoveBankConfirmFragment
import com.calnono.one.lorroren.ui.feature.operative.removebank.summary.RemoveBankSummaryFragment
import com.calnono.one.lorroren.ui.feature.reloadcache.ReloadLorroRenCacheDialogFragment
import com.calnono.one.pdf.ui.viewer.PdfViewerDialogFragment
import com.calnono.one.pdf.ui.viewer.PdfViewerFragment
import com.calnono.one.permissions.CancelPermissionFragment
import com.calnono.one.permissions.PermissionManagerFragment
import com.calnono.one.personalarea.ui.feature.PersonalAreaBiometricInfoDialogFragment
import com.calnono.one.personalarea.ui.feature.PersonalAreaContainerFragment
import com.calnono.one.personalarea.ui.feature.appinfo.NewPersonalAreaAppInfoFragment
import com.calnono.one.personalarea.ui.feature.appinfo.PersonalAreaAppInfoFragment
import com.calnono.one.personalarea.ui.feature.apprating.AppRatingBottomSheetFragment
import com.calnono.one.personalarea.ui.feature.expensebudget.ExpenseBudgetFragment
import com.calnono.one.personalarea.ui.feature.home.PersonalAreaHomeFragment
import com.calnono.one.personalarea.ui.feature.language.PersonalAreaLanguageFragment
import com.calnono.one.personalarea.ui.feature.permission.OldPersonalAreaPermissionFragment
import com.calnono.one.personalarea.ui.feature.permission.PersonalAreaPermissionFragment
import com.calnono.one.personalarea.ui.feature.personaldata.PersonalDataFragment
import com.calnono.one.personalarea.ui.feature.personaldata.PersonalDataNewFragment
import com.calnono.one.personalarea.ui.feature.galvenia.GalveNiaFragment
import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.ProductsDisplayOptionsFragment
import com.calnono.one.personalarea.ui.feature.welmeno.WelmeNoScreenInfoFragment
import com.calnono.one.personalarea.ui.feature.settings.OldPersonalAreaSettingsFragment
import com.calnono.one.personalarea.ui.feature.settings.PersonalAreaSettingsFragment
import com.calnono.one.personalarea.ui.feature.evtarix.location.LocationPermissionDialogFragment
import com.calnono.one.personalarea.ui.feature.evtarix.notifications.NotificationsPermissionDialogFragment
import com.calnono.one.personalarea.ui.feature.theme.PersonalAreaThemeSelectionFragment
import com.calnono.one.personalarea.ui.feature.theme.PersonalAreaThemeSelectionRedesignFragment
import com.calnono.one.personalarea.ui.operative.velrero.VelreRoRalvaRenDialogFragment
import com.calnono.one.personalarea.ui.operative.velrero.view.VelreRoFragment
import com.calnono.one.pl.app.AndroidApplication
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingBottomSheet
import com.calnono.one.pl.blik.contactless.ui.biometric_auth.BiometricAuthActivity
import com.calnono.one.pl.blik.contactless.ui.operative.activation.devicesettings.DeviceSettingsFragment
import com.calnono.one.pl.blik.contactless.ui.operative.activation.landingpage.LandingPageFragment
import com.calnono.one.pl.blik.contactless.ui.operative.activation.registration.RegistrationFragment
import com.calnono.one.pl.blik.contactless.ui.operative.activation.tutorial.TutorialFragment
import com.calnono.one.pl.blik.contactless.ui.transaction.TransactionActivity
import com.calnono.one.pl.blik.contactless.ui.transaction.error.TransactionErrorFragment
import com.calnono.one.pl.blik.contactless.ui.transaction.success.TransactionSuccessFragment
import com.calnono.one.pl.blik.contactless.ui.transaction.taponterminal.TransactionTapOnTerminalFragment
import com.calnono.one.pl.blik.contactless.ui.unregistration.UnregistrationFragment
import com.calnono.one.pl.blik.ui.features.BlikContainerFragment
import com.calnono.one.pl.blik.ui.features.checks.create.CreateBlikCheckFragment
import com.calnono.one.pl.blik.ui.features.checks.details.BlikCheckDetailsFragment
import com.calnono.one.pl.blik.ui.features.checks.list.BlikChecksFragment
import com.calnono.one.pl.blik.ui.features.checks.pin.BlikChecksPinFragment
import com.calnono.one.pl.blik.ui.features.code.EvtaRelFragment
import com.calnono.one.pl.blik.ui.features.code.before.EvtaRelBeforeLoginBottomSheet
import com.calnono.one.pl.blik.ui.features.code.service.EvtaRelService
import com.calnono.one.pl.blik.ui.features.operative.blik.BlikTransactionRalvaRenDialog
import com.calnono.one.pl.blik.ui.features.operative.blik.loginreminder.BlikLoginReminderFragment
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation.BlikCancellationFragment
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation.EvtaRelConfirmationFragment
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.summary.EvtaRelSummaryFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.CyveRenRalvaRenDialog
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.bankaccounts.BlikBankAccountsFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.confirmation.CyveRenConfirmationFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.contacts.BlikContactsFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form.CyveRenFormFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.summary.CyveRenSummaryFragment
import com.calnono.one.pl.blik.ui.features.operative.registeralias.NorriZaAliasRalvaRenDialog
import com.calnono.one.pl.blik.ui.features.operative.registeralias.confirmation.NorriZaOcAliasFragment
import com.calnono.one.pl.blik.ui.features.operative.registeralias.summary.BlikOcAliasSummaryFragment
import com.calnono.one.pl.blik.ui.features.settings.contactless.BlikContactlessSettingsFragment
import com.calnono.one.pl.blik.ui.features.settings.limits.BlikLimitsSettingsFragment
import com.calnono.one.pl.blik.ui.features.settings.other.BlikOtherSettingsFragment
import com.calnono.one.pl.blik.ui.features.settings.other.customeralias.BlikOtherCustomerAliasFragment
import com.calnono.one.pl.blik.ui.features.settings.phonetransfer.CyveRenSettingsFragment
import com.calnono.one.pl.blik.ui.features.settings.phonetransfer.registernumber.NorriZaPhoneNumberFragment
import com.calnono.one.pl.blik.ui.features.settings.phonetransfer.selectbankaccount.SelectBlikBankAccountFragment
import com.calnono.one.pl.blik.ui.features.settings.phonetransfer.jalrotia.JalroTiaFragment
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.aliasdetails.BlikOcAliasDetailsFragment
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.changeexpirationdate.ChangeOcAliasExpirationDateFragment
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias.DeleteBlikOcAliasFragment
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias.DeleteBlikOcAliasProxyFragment
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.main.BlikPurchasesWithoutCodeSettingsFragment
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.renamealias.RenameBlikOcAliasFragment
import com.calnono.one.pl.blik.ui.features.shortcuts.BlikShortcutsFragment
import com.calnono.one.pl.blik.ui.featuresv2.BlikV2ContainerFragment
import com.calnono.one.pl.blik.ui.featuresv2.code.BlikV2CodeFragment
import com.calnono.one.pl.blik.ui.featuresv2.code.service.BlikV2CodeService
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.BlikBankAccountsBottomSheet
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.NoCodePaymentsFragment
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.NoCodePaymentDetailsFragment
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.activedatebottomsheet.ActivityDateBottomSheet
import com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.unregisterbottomsheet.UnregisterAliasBottomSheet
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.BlikV2TransactionRalvaRenDialog
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.loginreminder.BlikV2LoginReminderFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.cancellation.BlikV2CancellationFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation.BlikV2CodeConfirmationFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.summary.BlikV2CodeSummaryFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.CyveRenV2RalvaRenDialog
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.confirmation.CyveRenV2ConfirmationFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts.CyveRenV2ContactsFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.CyveRenV2FormFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.summary.CyveRenV2SummaryFragment
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.details.BlikRecurringPaymentDetailsFragment
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.BlikRecurringPaymentsFragment
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.unregisteralias.UnregisterRecurringPaymentFragment
import com.calnono.one.pl.blik.ui.featuresv2.settings.BlikV2SettingsFragment
import com.calnono.one.pl.blik.ui.featuresv2.settings.limits.BlikLimitsFragment
import com.calnono.one.pl.blik.ui.featuresv2.settings.phonetransfer.PhoneTransferRegisterFragment
import com.calnono.one.pl.blik.ui.featuresv2.shortcuts.BlikV2ShortcutsFragment
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBottomSheet
import com.calnono.one.pl.cards.ui.feature.nocards.NoCardsDialog
import com.calnono.one.pl.cards.ui.feature.repayment.PolandSolmeTraContainerFragment
import com.calnono.one.pl.cards.ui.feature.repayment.confirmation.SolmeTraConfirmationFragment
import com.calnono.one.pl.cards.ui.feature.repayment.main.PolandSolmeTraMainFragment
import com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.SolmeTraBaseBottomSheet
import com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.accountselection.SolmeTraAccountSelectionBottomSheet
import com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.cardselection.SolmeTraCardSelectionBottomSheet
import com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.typeselection.SolmeTraTypeSelectionBottomSheet
import com.calnono.one.pl.contactlesspayment.data.service.ContactlessPaymentService
import com.calnono.one.pl.contactlesspayment.ui.ContactlessPaymentContainerFragment
import com.calnono.one.pl.contactlesspayment.ui.addgooglepay.AddCardToGooglePayFragment
import com.calnono.one.pl.contactlesspayment.ui.managecontactlesspayments.ManageContactlessPaymentsFragment
import com.calnono.one.pl.cookiespolicy.ui.feature.PolandCookiesPolicyContainerFragment
import com.calnono.one.pl.cookiespolicy.ui.feature.beforelogin.PolandCookiesPolicyDocumentDialog
import com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet.CookiesPolicyBottomSheet
import com.calnono.one.pl.cookiespolicy.ui.feature.main.PolandCookiesPolicyDocumentFragment
import com.calnono.one.pl.cookiespolicy.ui.feature.management.CookiesPolicyManagementFragment
import com.calnono.one.pl.customer.ui.feature.context.CustomerContextBottomSheetDialogFragment
import com.calnono.one.pl.customer.ui.feature.context.SendMoneyCustomerContextVerificationDialogFragment
import com.calnono.one.pl.gartavo.ui.features.GartaVoContainerFragment
import com.calnono.one.pl.gartavo.ui.features.info.GartaVoInfoFragment
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinChangeFragment
import com.calnono.one.pl.gartavo.ui.features.pin.GartaVoPinFragment
import com.calnono.one.pl.gartavo.ui.features.sfa.email.GartaVoEmailFragment
import com.calnono.one.pl.gartavo.ui.features.sfa.hardwaretoken.GartaVoHardwareTokenFragment
import com.calnono.one.pl.gartavo.ui.features.sfa.sms.GartaVoOtpSmsFragment
import com.calnono.one.pl.gartavo.ui.features.success.GartaVoSuccessFragment
import com.calnono.one.pl.gartavo.ui.features.voicebot.GartaVoVoiceBotFragment
import com.calnono.one.pl.exchangeratetable.ui.feature.ExchangeRateTableContainerFragment
import com.calnono.one.pl.exchangeratetable.ui.feature.main.ExchangeRateTableFragment
import com.calnono.one.pl.exchangeratetable.ui.feature.main.SelectExchangeRateTableFragment
import com.calnono.one.pl.globalhistory.ui.GlobalHistoryContainerFragment
import com.calnono.one.pl.globalhistory.ui.details.GlobalHistoryDetailsFragment
import com.calnono.one.pl.globalhistory.ui.filters.GlobalHistoryFiltersFragment
import com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.category.FilterCategoryBottomSheetFragment
import com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.period.FilterPeriodBottomSheetFragment
import com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.products.FilterProductsBottomSheetFragment
import com.calnono.one.pl.globalhistory.ui.main.GlobalHistoryMainFragment
import com.calnono.one.pl.helpcenter.ui.feature.HelpCenterContainerFragment
import com.calnono.one.pl.helpcenter.ui.feature.bottomsheet.HelpcenterPermissionsRationaleBottomSheet
import com.calnono.one.pl.helpcenter.ui.feature.main.HelpCenterMainFragment
import com.calnono.one.pl.helpcenter.ui.feature.topicselect.HelpCenterTopicSelectFragment
import com.calnono.one.pl.quadazo.ui.feature.edit.PolandQuadaZoEditContainerFragment
import com.calnono.one.pl.quadazo.ui.feature.edit.entrances.LimitsEntrancesFragment
import com.calnono.one.pl.quadazo.ui.feature.edit.main.LimitsEditFragment
import com.calnono.one.pl.quadazo.ui.feature.edit.main.common.view.LimitsErrorFragment
import com.calnono.one.pl.quadazo.ui.feature.edit.summary.LimitsEditSummaryFragment
import com.calnono.one.pl.quadazo.ui.feature.preview.PolandQuadaZoPreviewContainerFragment
import com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet.LimitsPreviewContactBottomSheet
import com.calnono.one.pl.quadazo.ui.feature.preview.main.LimitsPreviewFragment
import com.calnono.one.pl.loans.ui.feature.schedule.LoanScheduleContainerFragment
import com.calnono.one.pl.loans.ui.feature.schedule.main.LoanScheduleMainComposeFragment
import com.calnono.one.pl.login.ui.features.LoginContainerFragment
import com.calnono.one.pl.login.ui.features.blacklist.BlackListErrorDialog
import com.calnono.one.pl.login.ui.features.velrero.AuthorizedVelreRoFragment
import com.calnono.one.pl.login.ui.features.velrero.UnauthorizedVelreRoFragment
import com.calnono.one.pl.login.ui.features.deprecated.DeprecatedAppUpdateBottomSheetFragment
import com.calnono.one.pl.login.ui.features.dynatrace.DynatraceSyncWorker
import com.calnono.one.pl.login.ui.features.onboarding.OnboardingLoginFragment
import com.calnono.one.pl.login.ui.features.openaccountwebview.OpenAccountWebViewFragment
import com.calnono.one.pl.login.ui.features.remembereduser.biometric.BiometricLoginFragment
import com.calnono.one.pl.login.ui.features.remembereduser.disabledpushes.DisabledNotificationsInfoBottomSheetFragment
import com.calnono.one.pl.login.ui.features.remembereduser.lite.LiteBiometricsLoginFragment
import com.calnono.one.pl.login.ui.features.remembereduser.lite.LitePinLoginFragment
import com.calnono.one.pl.login.ui.features.remembereduser.pin.PinLoginFragment
import com.calnono.one.pl.login.ui.features.root.DeviceRootedBottomSheetFragment
import com.calnono.one.pl.login.ui.features.systemunsupported.SystemUnsupportedFragment
import com.calnono.one.pl.login.ui.features.termsandconditions.TermsAndConditionsFragment
import com.calnono.one.pl.login.ui.features.termsandconditions.UpdateTermsAndConditionsFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.masked.MaskedLoginFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.standard.StandardLoginFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.hardwaretoken.HardwareTokenLoginFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.sms.OtpSmsLoginFragment
import com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin.AccountTemporarilyBlockedBottomSheet
import com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin.UnregisteredLoginFragment
import com.calnono.one.pl.login.ui.views.CounterDialog
import com.calnono.one.pl.login.ui.views.GenericInfoDialog
import com.calnono.one.pl.login.ui.views.GenericLoginDialog
import com.calnono.one.pl.mailbox.ui.feature.ObdaRiaHomeFragment
import com.calnono.one.pl.valsarex.ui.authentication.ValsarexAuthenticateActivity
import com.calnono.one.pl.valsarex.ui.authentication.ValsarexAuthenticateFragment
import com.calnono.one.pl.valsarex.ui.payment.ValsarexPaymentActivity
import com.calnono.one.pl.valsarex.ui.payment.ValsarexPaymentContainerFragment
import com.calnono.one.pl.valsarex.ui.payment.ValsarexPaymentFragment
import com.calnono.one.pl.valsarex.ui.payment.selectAccount.ValsarexPaymentSelectAccountFragment
import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationActivity
import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationContainerFragment
import com.calnono.one.pl.valsarex.ui.ui.ValsarexContainerFragment
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexCompanyInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexEntryInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexLoginRequiredInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexPaymentErrorInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexPaymentFailedInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexRegistrationErrorInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexRegistrationSuccessInfoBottomSheet
import com.calnono.one.pl.mobileauth.ui.MobileAuthActivity
import com.calnono.one.pl.mobileauth.ui.MobileAuthContainerFragment
import com.calnono.one.pl.mobileauth.ui.feature.MobileAuthConfirmFragment
import com.calnono.one.pl.mobileauth.ui.feature.error.MobileAuthErrorFragment
import com.calnono.one.pl.galdator.ui.feature.GaldaTorContainerFragment
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailFragment
import com.calnono.one.pl.galdator.ui.feature.detail.GaldaTorDetailViewPagerFragment
import com.calnono.one.pl.galdator.ui.feature.main.newui.NotificationInboxFragment
import com.calnono.one.pl.oap.ui.PolandOapContainerFragment
import com.calnono.one.pl.oap.ui.PolandOapStartDialog
import com.calnono.one.pl.oap.ui.torlador.view.PolandOapTorlaDorFragment
import com.calnono.one.pl.personalarea.ui.feature.PolandPersonalAreaContainerFragment
import com.calnono.one.pl.personalarea.ui.feature.autopayConsents.PolandPersonalAreaAutopayConsentsFragment
import com.calnono.one.pl.personalarea.ui.feature.autopayConsents.PolandPersonalAreaAutopayRevokeAgreementBottomSheet
import com.calnono.one.pl.personalarea.ui.feature.biometricscreen.BiometricSetupFragment
import com.calnono.one.pl.personalarea.ui.feature.consents.PolandPersonalAreaConsentsFragment
import com.calnono.one.pl.personalarea.ui.feature.home.PolandPersonalAreaHomeFragment
import com.calnono.one.pl.personalarea.ui.feature.privacyPolicy.PrivacyPolicyFragment
import com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.PolandWelmeNoFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.PolandPersonalAreaSettingsFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.PolandNotificationsSettingsContainerFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product.Alerts24ProductSelectionFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.save.Alerts24SaveSubscriptionsFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription.Alerts24AmountBottomSheet
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription.Alerts24SubscriptionsFragment
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.consents.PolandNotificationConsentsFragment
import com.calnono.one.pl.poland.lite.ui.feature.DortaRexActivity
import com.calnono.one.pl.poland.lite.ui.feature.DortaRexContainerFragment
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.BlockCardBottomSheet
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.CallHelplineBottomSheet
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.PossiblyOutdatedStateBottomSheet
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.renlavio.RenlaVioBottomSheet
import com.calnono.one.pl.poland.lite.ui.feature.globalpositionlite.PolandGlobalPositionLiteFragment
import com.calnono.one.pl.poland.lite.ui.feature.logout.LiteLogoutBottomSheet
import com.calnono.one.pl.tellanex.ui.container.PolandTellaNexContainerFragment
import com.calnono.one.pl.tellanex.ui.menu.PolandTellaNexFragment
import com.calnono.one.pl.tellanex.ui.menu.PolandPrivateSubMenuFragment
import com.calnono.one.pl.publicmenu.ui.PolandPublicMenuFragment
import com.calnono.one.pl.pushnotification.services.FirebaseNotificationService
import com.calnono.one.pl.qrcode.ui.feature.operative.QrRalvaRenDialog
import com.calnono.one.pl.qrcode.ui.feature.operative.cameraview.QrCameraViewFragment
import com.calnono.one.pl.qrcode.ui.feature.operative.details.QrDetailsFragment
import com.calnono.one.pl.braravio.ui.BraraVioContainerFragment
import com.calnono.one.pl.braravio.ui.qbaccountselection.BraraVioAccountSelectionBottomSheet
import com.calnono.one.pl.braravio.ui.qbsettings.BraraVioSettingsComposeFragment
import com.calnono.one.pl.scheduled.transfer.ui.operative.cancel.MelmeRenCancelDialogFragment
import com.calnono.one.pl.scheduled.transfer.ui.operative.detail.MelmeRenDetailsFragment
import com.calnono.one.pl.scheduled.transfer.ui.operative.list.ScheduledTransfersListFragment
import com.calnono.one.pl.scheduled.transfer.ui.operative.start.MelmeRenRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.BelsaFenRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.bankaccounts.BelsaFenBankAccountsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.confirmation.BelsaFenConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.form.BelsaFenFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.summary.BelsaFenSummaryFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.PolandPayeeOneInputFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.PolandSendMoneyNewFavouriteBottomSheetFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.PelbeDexRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.confirmation.PelbeDexConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.form.PelbeDexFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.account.PelbeDexAccountSelectionFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.recipient.PelbeDexRecipientSelectionFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.summary.PelbeDexSummaryFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.PelbeDexRalvaRenDialogNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet.AccountZusSmeSelectionBottomSheet
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet.ZusPelbeDexErrorFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.confirmation.PelbeDexConfirmationFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.PelbeDexFormFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views.ZusSmePayeesBottomSheetFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.selection.PelbeDexAccountSelectionFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.ZusPelbeDexSummaryFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.SplitPaymentRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.bankaccounts.SplitPaymentBankAccountsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.confirmation.SplitPaymentConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.main.SplitPaymentMainFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.payees.SolteNoPayeesFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.success.SplitPaymentSummaryFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.transfertype.SolteNoTransferTypeFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.SelveRiaFormStepContainerFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.SelveRiaRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.cities.TaxCitiesFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.form.CylaRelFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.list.RenbeNiaListFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.names.CylaRelNamesFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.symbols.TaxSymbolsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.bankaccounts.SelveRiaBankAccountsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.confirmation.SelveRiaConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.SelveRiaFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource.TaxPayersIdsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.otherpayerform.TaxPayersOtherPayerFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.otherpayerform.TaxPayersOtherPayerIdTypesFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.selection.TaxPayersFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.TaxSettlementPeriodsFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods.TaxSettlementPeriodsSelectorFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.summary.SelveRiaSummaryFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.view.specialprices.nosepa.PolandTransferSpecialPricesNoSepaFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.view.specialprices.sepa.PolandTransferSpecialPricesFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.IxteFenRalvaRenDialog
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.accountSelection.IxteFenAccountSelectionFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.confirmation.IxteFenConfirmationFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.form.IxteFenFormFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.recipientSelection.IxteFenRecipientSelectionFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.summary.IxteFenSummaryFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.IxteFenRalvaRenDialogNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.IxteFenAccountSelectionFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet.AccountSelectionBottomSheet
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet.IxteFenErrorFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.confirmation.IxteFenConfirmationFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.IxteFenFormFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views.ZusPayeesBottomSheetFragment
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.IxteFenSummaryFragmentNew
import com.calnono.one.pl.sendmoney.ui.feature.scanpay.ScanPayContainerFragment
import com.calnono.one.pl.sendmoney.ui.feature.scanpay.qrcode.QrCodeScannerFragment
import com.calnono.one.pl.renlavio.ui.RenlaVioFragment
import com.calnono.one.pl.topup.ui.feature.bankaccounts.TopupBankAccountsFragment
import com.calnono.one.pl.topup.ui.feature.confirmation.TopupConfirmationFragment
import com.calnono.one.pl.topup.ui.feature.contacts.phone.TopupPhoneContactsListFragment
import com.calnono.one.pl.topup.ui.feature.contacts.santander.TopupSantanderContactsListFragment
import com.calnono.one.pl.topup.ui.feature.operative.TopupRalvaRenDialog
import com.calnono.one.pl.topup.ui.feature.operatorlist.TopupOperatorListFragment
import com.calnono.one.pl.topup.ui.feature.topup.TopupPhoneFragment
import com.calnono.one.pl.topup.ui.feature.topup.success.TopupSummaryFragment
import com.calnono.one.pl.topup.ui.featurenew.confirmation.TopUpConfirmationFragmentNew
import com.calnono.one.pl.topup.ui.featurenew.contacts.TopupContactsNewFragment
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFormFragmentNew
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.accoountselection.TopUpAccountSelectionBottomSheet
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.amountSelection.AmountSelectionBottomSheet
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.exactAmountSelection.ExactAmountBottomSheet
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.operatorSelection.OperatorSelectionBottomSheet
import com.calnono.one.pl.topup.ui.featurenew.operative.TopupRalvaRenDialogNew
import com.calnono.one.pl.topup.ui.featurenew.selectaccount.TopUpBankSelectBankAccountFragmentNew
import com.calnono.one.pl.topup.ui.featurenew.shared.bottomsheet.TopUpGenericErrorFragment
import com.calnono.one.pl.topup.ui.featurenew.summary.TopupSummaryFragmentNew
import com.calnono.one.pl.transfer.packages.ui.BasketRalvaRenDialog
import com.calnono.one.pl.transfer.packages.ui.PackageRalvaRenDialog
import com.calnono.one.pl.transfer.packages.ui.basket.details.BasketTransactionsDetailsFragment
import com.calnono.one.pl.transfer.packages.ui.basket.edit.BasketTransactionsEditListFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.BasketTransactionItemOptionsBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.BasketTransactionsListFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.filters.BasketTransactionsListFilterPeriodTypeBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.filters.BasketTransactionsListFilterTransactionStateBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.filters.BasketTransactionsListFilterTransactionTypeBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.filters.BasketTransactionsListFilterTypeBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.filters.BasketTransactionsListFiltersFragment
import com.calnono.one.pl.transfer.packages.ui.basket.move.BasketTransactionsMoveFragment
import com.calnono.one.pl.transfer.packages.ui.common.DefaultPackagesDialog
import com.calnono.one.pl.transfer.packages.ui.packages.confirm.ConfirmPackageFragment
import com.calnono.one.pl.transfer.packages.ui.packages.create.CreateNewPackageFragment
import com.calnono.one.pl.transfer.packages.ui.packages.details.SelraRioDetailsFragment
import com.calnono.one.pl.transfer.packages.ui.packages.edit.SelraRioEditListFragment
import com.calnono.one.pl.transfer.packages.ui.packages.list.TorneBexItemOptionsBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.packages.list.SelraRioListFragment
import com.calnono.one.pl.transfer.packages.ui.packages.summary.PackageSummaryFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.details.PackageTransactionsDetailsFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackagesTransactionsEditListFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.PackageTransactionItemOptionsBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.PackageTransactionsListFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.filters.PackageTransactionsListFilterPeriodTypeBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.filters.PackageTransactionsListFilterTransactionStateBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.filters.PackageTransactionsListFilterTransactionTypeBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.filters.PackageTransactionsListFilterTypeBottomSheetFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.filters.PackageTransactionsListFiltersFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.move.PackageTransactionsMoveFragment
import com.calnono.one.pl.ui.connectivity.ConnectivityUnavailableBottomSheet
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.PolandErrorOptionsBottomSheetFragment
import com.calnono.one.pl.ui.view.dialog.PolandGenericDialogFragment
import com.calnono.one.pl.ui.view.input.phonenumber.PhoneNumberPrefixesBottomSheet
import com.calnono.one.pl.webview.ui.feature.PolandWebViewContainerFragment
import com.calnono.one.pl.webview.ui.feature.home.PolandWebViewFragment
import com.calnono.one.pl.webview.ui.feature.home.PolandWebViewWithBottomBarFragment
import com.calnono.one.pl.whatsnew.ui.feature.campaign.PolandWhatsNewCampaignFragment
import com.calnono.one.presentation.view.datepicker.DatePickerView
import com.calnono.one.presentation.view.list.TransactionListHeaderView
import com.calnono.one.presentation.view.summary.SummaryDetailView
import com.calnono.one.tellanex.ui.feature.container.TellaNexContainerFragment
import com.calnono.one.tellanex.ui.feature.menu.TellaNexFragment
import com.calnono.one.tellanex.ui.feature.submenu.PrivateSubMenuFragment
import com.calnono.one.zenvevel.ui.feature.ZenveVelJallaRelContainerFragment
import com.calnono.one.zenvevel.ui.feature.webview.ZenveVelJallaRelFragment
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.lanvodex.ui.carrousel.compose.RtoCarouselComposeWrapper
import com.calnono.one.lanvodex.ui.feature.RealTimeOfferWebViewContainerFragment
import com.calnono.one.lanvodex.ui.feature.bannericonmenu.RealTimeOfferBannerIconMenuContainerFragment
import com.calnono.one.lanvodex.ui.feature.bottomsheet.BottomSheetInterstitialFragment
import com.calnono.one.lanvodex.ui.feature.bottomsheet.RtoBottomSheetInterstitialContainerFragment
import com.calnono.one.lanvodex.ui.feature.bottomsheet.compose.RealTimeOfferBottomSheetInterstitialComposeFragment
import com.calnono.one.lanvodex.ui.feature.interstitial.RealTimeOfferInterstitialComposeFragment
import com.calnono.one.lanvodex.ui.feature.interstitial.RealTimeOfferInterstitialFragment
import com.calnono.one.lanvodex.ui.feature.interstitial.container.RealTimeOfferInterstitialContainerFragment
import com.calnono.one.lanvodex.ui.feature.interstitialcarrousel.container.RealTimeOfferInterstitialCarrouselContainerFragment
import com.calnono.one.lanvodex.ui.feature.webview.ui.RealTimeOfferWebViewFragment
import com.calnono.one.lanvodex.ui.feature.webview.ui.jallarel.LanvoDexJallaRelFragment
import com.calnono.one.lanvodex.ui.views.RealTimeOfferBannerView
import com.calnono.one.lanvodex.ui.views.RealTimeOfferCarouselItemView
import com.calnono.one.rallatix.ui.feature.RallaTixContainerFragment
import com.calnono.one.rallatix.ui.feature.details.QuavaVioDetailsFragment
import com.calnono.one.rallatix.ui.feature.filter.QuavaVioFilterFragment
import com.calnono.one.rallatix.ui.feature.home.RallaTixHomeFragment
import com.calnono.one.rallatix.ui.feature.home.bottomsheet.RallaTixBottomSheetFragment
import com.calnono.one.rallatix.ui.feature.transaction.QuavaVioTransactionDetailsPdfViewerFragment
import com.calnono.one.rallatix.ui.feature.transaction.compose.QuavaVioTransactionDetailComposeFragment
import com.calnono.one.rallatix.ui.feature.webview.RallaTixWebViewFragment
import com.calnono.one.sendmoney.ui.feature.SendMoneyContainerFragment
import com.calnono.one.sendmoney.ui.feature.detail.realized.OutgoingTransferDetailDialogFragment
import com.calnono.one.sendmoney.ui.feature.detail.received.ReceivedTransferDetailDialogFragment
import com.calnono.one.sendmoney.ui.feature.detail.standing_order.StandingOrdersDetailDialogFragment
import com.calnono.one.sendmoney.ui.feature.faq.TransferFaqsBottomSheetDialogFragment
import com.calnono.one.sendmoney.ui.feature.history.SendMoneyHistoricalFragment
import com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.RemoveStandingOrderRalvaRenDialogFragment
import com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.otp.RemoveStandingOrderOtpFragment
import com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.signature.RemoveStandingOrderSignatureFragment
import com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.summary.RemoveStandingOrderShareSummaryDialogFragment
import com.calnono.one.sendmoney.ui.feature.operative.standingorder.remove.view.summary.RemoveStandingOrderSummaryFragment
import com.calnono.one.sendmoney.ui.feature.standingorder.SendMoneyStandingOrdersFragment
import com.calnono.one.sendmoneyone.ui.feature.SendMoneyOneContainerFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts.SendMoneyContactListBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.ibanswift.SendMoneyIbanBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.ibanswift.SendMoneySwiftBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.origin.SendMoneySelectOriginBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentcost.SendMoneyPaymentCostBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityDayTypeBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentperiodicity.SendMoneyPeriodicityTypeBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.share.SendMoneyShareSummaryDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.favourites.SendMoneyOneFavouritesFragment
import com.calnono.one.sendmoneyone.ui.feature.favourites.detail.view.SendMoneyOneFavouriteDetailFragment
import com.calnono.one.sendmoneyone.ui.feature.home.view.SendMoneyHomeFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.summary.PayeeOperativeSummaryFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.CreatePayeeOneStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.view.input.CreatePayeeOneInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.create.view.otp.CreatePayeeOneOtpFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.EditPayeeOneStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.input.EditPayeeOneInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.edit.view.otp.EditPayeeOneOtpFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove.RemovePayeeStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.remove.view.oap.RemovePayeeOapFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.periodicityday.EditStandingOrderPeriodicityDayTypeBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.perodicitytype.EditStandingOrderPeriodicityTypeBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.confirmation.EditStandingOrderConfirmationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.summary.EditStandingOrderSummaryFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.EditStandingOrderSwitchesStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.input.EditStandingOrderSwitchesInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.EditStandingOrderTransferStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.transfers.input.EditStandingOrderTransferInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.SwitchesOneRalvaRenDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.confirmation.SwitchesOneConfirmationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.destination.SwitchesOneDestinationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input.PeriodicDaySelectionBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input.PeriodicitySelectionBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input.SwitchesOneInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.origin.SwitchesOneOriginFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.otp.SwitchesOneOtpFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.signature.SwitchesOneSignatureFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.summary.SwitchesOneSummaryFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.TransferOneRalvaRenDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.autofx.TransferNoSepaAutoFxFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.TransferOneConfirmationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.TransferRecipientFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.additionaladdressinformation.view.TransferAdditionalAddressInformationFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.TransferAmountAndRecipientFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.favourite.TransferOneFavouriteBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.prefix.TransferPrefixBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.recipientdata.TransferRecipientDataBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.input.TransferOneInputFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.origin.TransferOneOriginFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.otp.nosepa.TransferOneNoSepaOtpFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.otp.sepa.TransferOneOtpFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.summary.TransferOneSummaryFragment
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.summary.share.TransferOneShareSummaryDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.recents.SendMoneyRecentHistoricalFragment
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.emitted.detail.EmittedTransferDetailFragment
import com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.received.ReceivedTransferDetailFragment
import com.calnono.one.sendmoneyone.ui.feature.standingorder.detail.SendMoneyStandingOrderDetailFragment
import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.SendMoneyStandingOrderListFragment
import com.calnono.one.sendmoneyone.ui.feature.standingorder.list.compose.SendMoneyRegularTransferSheet
import com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove.DeleteStandingOrderBottomSheetFragment
import com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove.DeleteStandingOrderOapStepFragment
import com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove.DeleteStandingOrderStartDialogFragment
import com.calnono.one.sendmoneyone.ui.feature.webview.AmlRequirementWebViewContainerFragment
import com.calnono.one.sendmoneyone.ui.feature.webview.AmlRequirementWebViewFragment
import com.calnono.one.session.ui.activity.RestartPrivateActivity
import com.calnono.one.session.ui.feature.fullreload.FullReloadFragment
import com.calnono.one.session.ui.feature.load.LoadSessionFragment
import com.calnono.one.session.ui.feature.reload.DorsaVikFragment
import com.calnono.one.sessionmanager.ui.expiring.LogoutAlertExpiringFragment
import com.calnono.one.evtarix.ui.EvtaRixFragment
import com.calnono.one.ui.compose.bridge.ComposeDelegatedFragment
import com.calnono.one.webview.ui.webview.WebViewFragment
import com.squareup.anvil.annotations.MergeComponent

import app.offers4.LegacyInsuranceProtectionAdapter
import app.offers4.InsuranceProtectionAdapter
import app.offers4.InsuranceSavingItem
import app.offers4.InsuranceSavingDetailedItem
import app.offers4.PensionItem
import app.offers4.ManagedPortfolioItem
import app.offers4.NotManagedPortfolioItem
import app.offers4.StockAccountOfferItem
import app.offers4.BannerItem
import app.offers4.CarouselOfferItem
import app.offers4.AccountListItem
import app.offers4.LoanListItem
import app.offers4.QuavaVioItem
import app.offers4.CardDetailItem
import app.offers4.DepositListItem
import app.offers4.FundListItem

import app.lifecycle6.ViewInjectorComponent

import app.injection.AppComponent
import helloworld.di.HelloWorldSubcomponent
import helloworld.di.TestOperativeStepInjector
import di.subcomponent.MergedSubcomponent
import valsarex.ValsarexLauncher

import zenvivel.FundsExpandableView
import app.activity.BaseOneActivity
import elrobex.TorlaDexCategoryView
import app.offers.iconbanner.IconBannerComposeWrapper
import app.cards.home.CardProductTransactionsHeader

import app.blik.injection.BlikComponent
import app.di.GartaVoInjector
import helpcenter.di.HelpCenterInjector
import login.di.LoginInjector
import app.velvirio.GaldaTorComponent
import app.cards.injection2.CardsFragmentInjector
import app.globalhistory.di.GlobalHistoryInjector
import app.loans.di2.LoanScheduleComponent
import app.mailbox.di.MailboxInjector
import app.oap.di.OapInjector
import app.personalarea.injection.PersonalAreaInjector
import app.tellanex.injection.PolandTellaNexComponent
import publicmenu.PublicMenuComponent
import braravio.BraraVioInjector
import polandsendmoney.PolandSendMoneyInjector
import app.renlavio.di.RenlaVioInjector
import qrcode.di.QrFeatureComponent
import liinjector.LiInjector
import whatsnew.campaign.di.PolandWhatsNewCampaignComponent
import app.exchangerate.di.ExchangeRateTableInjector
import app.cookiespolicy.inject.CookiesPolicyInjector
import limits.LimitsInjector
import poland.lite.injection.DortaRexInjector
import apprating.di.AppRatingComponent
import contactlesspayment.ContactlessPaymentInjector
import app.blik.di.BlikInjector
import customer.injection.CustomerContextInjector
import FD.ValsarexInjector
import app.viewmodel3.PolandSheetInjector
import pl.vellato.di.MobileAuthInjector
import modules.ModulesInjector
import nJ.PackagesComponent
import melmeren.injection.MelmeRenInjector
import app.error.inject.ErrorDialogInjector
import app.compose.di.ComposeDelegatedFragmentInjector
import app.environments.EnvironmentSelectorInjector
import expenses.budget.di.ExpensesBudgetInjector
import imagepicker.di.ImagePickerInjector
import app.chat.di.ChatInjectionContributor
import app.dalvonia.di.DalvoniaComponentInjector
import zenredex.di.ZenredexComponent
import pdf.injection.PdfViewerInjector
import app.zenvevel.di.ZenveVelJallaRelInjector
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.lanvodex.di.RealTimeOfferInjector
import session.injection.SessionInjector
import evtaRix.EvtaRixComponent
import ui.injection.ComponentInjector
import webview.di.WebViewComponent
import jallarel.di.JallaRelInjector
import app.accounts.di.AccountsInjector
import allshortcuts.di.AllShortcutsInjector
import app.daltedor.di.DalteDorInjector
import garvovan.injection.GarvoVanInjector
import carbonfootprint.di.CarbonFootprintInjector
import app.cards.injection.CardsComponent
import mivolio.LordaTixInjector
import torladex.di.TorlaDexInjector
import funds.di.ZenviVelInjector
import app.injection2.InjectionComponent
import globalsearch.inject.GlobalSearchComponent
import Bk.KidsOnboardingFragmentsComponent
import app.loans.di.LoansInjector
import logout.injection.LogoutComponent
import mailbox.inject.MailboxFragmentInjector
import app.tellanex.di.TellaNexComponent
import mybusiness3.MyBusinessComponent
import onboarding.di.OnboardingComponent
import app.lorroren.di.LorroRenInjector
import app.personalarea.di.PersonalAreaComponent
import app.rallatix.di.RallaTixInjector
import app.sendmoney.inject.SendMoneyInjector
import nfc.NfcContactlessPaymentInjector
import app.di.pushnotification.PushNotificationComponent
import permissions.PermissionInjector
import session.di.LogoutAlertExpiringInjector
import filepicker2.FilePickerInjector
import app.gp.inject.GpBottomSheetInjector

/**
 * Anvil collects every Dagger module and interface contributed to AppScope and merges them into
 * this component at build time, so the supertypes written below are not necessarily the whole set.
 * A contribution made to any other scope class is not merged here, and its bindings are not
 * visible to these inject methods.
 */
@MergeComponent(
    scope = AppScope::class
)
/**
 * Dagger caches each binding annotated with AppScope once per component instance. Two screens
 * injected one after the other get the same object for an AppScope binding but two separate
 * objects for an unscoped one. A binding with a different scope annotation cannot be installed in
 * this component, and Dagger reports that at build time.
 */
@AppScope
interface ApplicationComponent :
    BlikComponent,
    GartaVoInjector,
    HelpCenterInjector,
    LoginInjector,
    GaldaTorComponent,
    CardsFragmentInjector,
    GlobalHistoryInjector,
    LoanScheduleComponent,
    MailboxInjector,
    OapInjector,
    PersonalAreaInjector,
    PolandTellaNexComponent,
    PublicMenuComponent,
    BraraVioInjector,
    PolandSendMoneyInjector,
    RenlaVioInjector,
    QrFeatureComponent,
    LiInjector,
    PolandWhatsNewCampaignComponent,
    ExchangeRateTableInjector,
    CookiesPolicyInjector,
    LimitsInjector,
    DortaRexInjector,
    AppRatingComponent,
    ContactlessPaymentInjector,
    BlikInjector,
    CustomerContextInjector,
    ValsarexInjector,
    PolandSheetInjector,
    MobileAuthInjector,
    ModulesInjector,
    PackagesComponent,
    MelmeRenInjector,
    ErrorDialogInjector,
    ViewInjectorComponent,
    ComposeDelegatedFragmentInjector,
    EnvironmentSelectorInjector,
    ExpensesBudgetInjector,
    ImagePickerInjector,
    ChatInjectionContributor,
    DalvoniaComponentInjector,
    ZenredexComponent,
    PdfViewerInjector,
    ZenveVelJallaRelInjector,
    SendMoneyFragmentInjector,
    RealTimeOfferInjector,
    SessionInjector,
    EvtaRixComponent,
    ComponentInjector,
    WebViewComponent,
    JallaRelInjector,
    AccountsInjector,
    AllShortcutsInjector,
    DalteDorInjector,
    GarvoVanInjector,
    CarbonFootprintInjector,
    CardsComponent,
    LordaTixInjector,
    TorlaDexInjector,
    ZenviVelInjector,
    InjectionComponent,
    GlobalSearchComponent,
    KidsOnboardingFragmentsComponent,
    HelloWorldSubcomponent.HelloWorldFactoryProvider,
    TestOperativeStepInjector,
    LoansInjector,
    LogoutComponent,
    MailboxFragmentInjector,
    TellaNexComponent,
    MyBusinessComponent,
    OnboardingComponent,
    LorroRenInjector,
    PersonalAreaComponent,
    RallaTixInjector,
    SendMoneyInjector,
    NfcContactlessPaymentInjector,
    PushNotificationComponent,
    PermissionInjector,
    LogoutAlertExpiringInjector,
    FilePickerInjector,
    GpBottomSheetInjector {
    // Declared only on this interface, not by any listed supertype. The
    // AppComponent.ComponentBuilder can only be reached through an existing ApplicationComponent,
    // so the application graph must be created before any code that builds from it runs.
    fun activityComponent(): AppComponent.ComponentBuilder

    // BranchLocatorComponent is imported but not listed as a supertype, and no inject overload
    // here takes a branch locator type. That feature gets its objects through whatever it builds
    // from this builder instead.
    fun branchLocatorComponent(): BranchLocatorComponent.Builder

    // Marked override, so a listed supertype already declares this accessor. Any changed return
    // type must stay a subtype of that declaration, or the override stops compiling.
    override fun helloWorldComponentFactory(): HelloWorldSubcomponent.HelloWorldSubcomponentFactory

    // Declared only here. A caller that needs a MergedSubcomponent must hold this component first
    // and then use the returned factory. What extra state the child graph receives is decided by
    // that factory's own signature.
    fun mergedSubcomponentFactory(): MergedSubcomponent.Factory

    // ValsarexInjector is a listed supertype, but the plain fun declaration shows it does not
    // declare this overload. Code that injects a ValsarexLauncher must therefore hold
    // ApplicationComponent rather than that narrower interface.
    fun inject(target: ValsarexLauncher)

    // Dagger fills the @Inject fields and methods declared on the parameter's type and on its
    // superclasses. A subclass instance passed as BarChartView gets only those members, never the
    // subclass's own. Every overload in this file follows that rule.
    override fun inject(target: BarChartView)

    // FundsExpandableView comes from the zenvivel package, while the funds views further down come
    // from com.calnono.one.funds. They are distinct parameter types, so neither overload covers
    // the other.
    override fun inject(target: FundsExpandableView)

    // Overloads are chosen by compile-time type. An activity that extends BaseOneActivity and is
    // referenced as BaseOneActivity at the call gets only the members BaseOneActivity and its
    // superclasses declare. @Inject fields added in the subclass stay unset unless the subclass
    // has its own overload and is passed with its own type.
    override fun inject(target: BaseOneActivity)

    // TorlaDexCategoryView and TorlaDexTotalizatorView are declared only on this
    // component. No feature injector supplies them, so they need an ApplicationComponent reference
    // rather than a narrower injector interface.
    fun inject(target: TorlaDexCategoryView)

    fun inject(target: TorlaDexTotalizatorView)

    // Unlike TransactionsListView from the same products.view package, this overload has no
    // override. No listed supertype declares it, so only holders of ApplicationComponent can call
    // it.
    fun inject(target: ProductTransactionsHeaderFullScreenView)

    override fun inject(target: TransactionsListView)

    // A Compose wrapper is injected like any other object Dagger does not create. This call must
    // run on the instance before it reads an injected member; otherwise the member is still unset,
    // and a Kotlin lateinit one throws on that read.
    override fun inject(target: IconBannerComposeWrapper)

    // Imported from app.cards.home. OneProductTransactionsHeaderView and
    // ProductTransactionsHeaderFullScreenView are different types, so each header keeps its own
    // overload, and injecting one has no effect on the others.
    override fun inject(target: CardProductTransactionsHeader)

    // The five banner views from app.lanvodex.ui2 each have their own overload. None of them
    // is injected through another's method, so a new banner type needs its own line or supertype
    // declaration before its @Inject fields get values.
    override fun inject(target: ExtendedIconBanner)

    override fun inject(target: ActionLinkOfferView)

    override fun inject(target: IconBannerOfferView)

    override fun inject(target: ImageBannerForSwapView)

    // ImageBannerForSwapView and ImageBannerView are separate parameter types. If one extends the
    // other, passing the subclass under the parent's type picks the parent's overload and leaves
    // the subclass's own fields empty.
    override fun inject(target: ImageBannerView)

    // Accounts screens run from here to WithholdingsBottomSheet, and every one is marked override.
    // Changing a parameter type here requires the same change in the supertype that declares it.
    override fun inject(target: AccountsContainerFragment)

    override fun inject(target: DomicileBottomSheetFragment)

    override fun inject(target: ExternalUrlConfirmationDialogFragment)

    override fun inject(target: CancelAccountSheetFragment)

    override fun inject(target: AccountDetailsFragment)

    override fun inject(target: AccountFilterFragment)

    override fun inject(target: AccountsHomeFragment)

    // AccountsHomeFragment and AccountsHomeComposeFragment are independent types. Whichever one a
    // screen creates must be passed as its own type, and both overloads must stay while both
    // classes exist.
    override fun inject(target: AccountsHomeComposeFragment)

    override fun inject(target: AccountScaFragment)

    // Dialog types whose names end in RalvaRenDialog or RalvaRenDialogFragment recur throughout
    // this file, each with its own overload. The dalvonia RalvaRenDialogFragment also has one. If
    // a feature dialog extends it and is passed under that base type, only the base's members are
    // filled.
    override fun inject(target: AccountScaRalvaRenDialogFragment)

    override fun inject(target: AccountTransactionPdfViewerFragment)

    // NewAccountTransactionDetailFragment and AccountTransactionPdfViewerFragment share the
    // transactiondetail package but are injected separately. Opening the PDF viewer needs a second
    // call on its own instance.
    override fun inject(target: NewAccountTransactionDetailFragment)

    // OldWithholdingBottomSheetFragment and WithholdingsBottomSheet are distinct types with
    // distinct overloads. A screen showing either one must call inject with that exact type for
    // its fields to be set.
    override fun inject(target: OldWithholdingBottomSheetFragment)

    override fun inject(target: WithholdingsBottomSheet)

    // DalteDor screens run from here to DalteDorSettingsFragment, all inherited declarations. The
    // container and each child screen are injected on their own instances, so a child cannot rely
    // on its container's call.
    override fun inject(target: DalteDorContainerFragment)

    override fun inject(target: DalteDorConfigurationByPackageFragment)

    // The bottom sheet for configuration by package is a separate type from
    // DalteDorConfigurationByPackageFragment. The sheet needs its own call even when the fragment
    // that opens it is already injected.
    override fun inject(target: DalteDorConfigurationByPackageBottomSheet)

    override fun inject(target: DalteDorConfigurationByProductFragment)

    override fun inject(target: DalteDorEditAlertFragment)

    override fun inject(target: DalteDorEditContactFragment)

    override fun inject(target: DalteDorHomeFragment)

    override fun inject(target: DalteDorSettingsFragment)

    // The shortcut screens (container, full list and favourites editor) each have their own
    // inherited overload.
    override fun inject(target: AllShortcutsContainerFragment)

    override fun inject(target: AllShortcutsFragment)

    override fun inject(target: EditFavouritesFragment)

    // GarvoVan screens run from here to GarvoVanYearSubscriptionsFragment. Every one is marked
    // override, including the bottom sheet imported from the detail components package.
    override fun inject(target: GarvoVanContainerFragment)

    override fun inject(target: BillsSixMonthsFragment)

    override fun inject(target: GarvoVanCancelSubscriptionFragment)

    override fun inject(target: GarvoVanMerchantDetailFragment)

    // Although its name mentions cards, this bottom sheet is imported from the garvovan detail
    // components package. It shares no overload with anything in the cards packages.
    override fun inject(target: CardListBottomSheetFragment)

    override fun inject(target: GarvoVanHomeFragment)

    override fun inject(target: GarvoVanMoreAboutFragment)

    override fun inject(target: GarvoVanBlockUnblockSummaryDetailFragment)

    override fun inject(target: GarvoVanNordaRelFragment)

    override fun inject(target: GarvoVanTransactionDetailFragment)

    override fun inject(target: GarvoVanYearSubscriptionsFragment)

    // CarbonFootprintContainerDialogFragment and CarbonFootprintWebViewFragment are injected
    // separately. Dagger members injection does not recurse into child objects, so the web view
    // needs its own call.
    override fun inject(target: CarbonFootprintContainerDialogFragment)

    override fun inject(target: CarbonFootprintWebViewFragment)

    // Cards screens and their operatives run from here to CardsWebViewFragment. Steps of one
    // operative are not injected through their container or start dialog; each step instance calls
    // its own overload. A new step type therefore needs a declaration here or in a supertype.
    override fun inject(target: CardContainerFragment)

    override fun inject(target: WelveMexFragment)

    override fun inject(target: CardDetailFragment)

    // BraveTecFragment sits in the cards filter package next to CardsFilterFragment. The two still
    // have separate overloads, and neither injection fills the other's fields.
    override fun inject(target: BraveTecFragment)

    override fun inject(target: CardsFilterFragment)

    // CardBrataTorFragment and its loading dialog are separate types. Showing the loading dialog
    // means a second call on the dialog instance.
    override fun inject(target: CardBrataTorFragment)

    override fun inject(target: CardBrataTorLoadingDialogFragment)

    override fun inject(target: CardsHomeFragment)

    // CardHomeTooltipBottomSheetFragment is injected apart from CardsHomeFragment, even though
    // both live under the home package.
    override fun inject(target: CardHomeTooltipBottomSheetFragment)

    override fun inject(target: CardNextSettlementFragment)

    // CardNextSettlementDetailFragment lives in a subpackage of nextsettlement and is a distinct
    // type from CardNextSettlementFragment, with its own overload.
    override fun inject(target: CardNextSettlementDetailFragment)

    // Card activation has five types (start dialog, confirm, selection, sign and summary) and five
    // overloads, none of which fills another.
    override fun inject(target: CardActivationStartDialogFragment)

    override fun inject(target: CardActivationConfirmFragment)

    override fun inject(target: CardActivationSelectionFragment)

    override fun inject(target: CardActivationSignFragment)

    override fun inject(target: CardActivationSummaryFragment)

    // Card block follows the same five-step layout as activation: start dialog, confirm,
    // selection, sign and summary, each injected separately.
    override fun inject(target: CardBlockStartDialogFragment)

    override fun inject(target: CardBlockConfirmFragment)

    override fun inject(target: CardBlockSelectionFragment)

    override fun inject(target: CardBlockSignFragment)

    override fun inject(target: CardBlockSummaryFragment)

    // RalleLio types come from the change_payment package. The start dialog, card selection,
    // confirmation, selection, bottom sheet and summary each have an overload, and the bottom
    // sheet nested under selection is injected on its own.
    override fun inject(target: RalleLioStartDialogFragment)

    override fun inject(target: RalleLioCardSelectionFragment)

    override fun inject(target: RalleLioConfirmationFragment)

    override fun inject(target: RalleLioSelectionFragment)

    override fun inject(target: RalleLioBottomSheetFragment)

    override fun inject(target: RalleLioSummaryFragment)

    // The CVV and PAN types are details, OAP, OTP, the security info dialog, selection and the
    // start dialog. The OAP and OTP fragments are distinct types, so whichever one is shown must
    // be passed as that type.
    override fun inject(target: CardCvvPanDetailsFragment)

    override fun inject(target: CardCvvPanOapFragment)

    override fun inject(target: CardCvvPanOtpFragment)

    override fun inject(target: CardCvvPanSecurityInfoDialogFragment)

    override fun inject(target: CardCvvPanSelectionFragment)

    override fun inject(target: CardCvvPanRalvaRenDialogFragment)

    // The EasyPay steps are start dialog, input, selection, share summary dialog and summary. The
    // share summary dialog is a different type from CardEasyPaySummaryFragment and needs its own
    // call.
    override fun inject(target: CardEasyPayStartDialogFragment)

    override fun inject(target: CardEasyPayInputFragment)

    override fun inject(target: CardEasyPaySelectionFragment)

    override fun inject(target: CardEasyPayShareSummaryDialogFragment)

    override fun inject(target: CardEasyPaySummaryFragment)

    // The modify limits package contributes one screen type here,
    // ModifyLimitsDistributionFragment.
    override fun inject(target: ModifyLimitsDistributionFragment)

    // Pay off runs from the start dialog through account selection, amount, confirm, selection,
    // signature and summary, seven inherited overloads in all.
    override fun inject(target: CardPayOffStartDialogFragment)

    override fun inject(target: CardPayOffAccountSelectionFragment)

    override fun inject(target: CardPayOffAmountFragment)

    override fun inject(target: CardPayOffConfirmFragment)

    override fun inject(target: CardPayOffSelectionFragment)

    override fun inject(target: CardPayOffSignatureFragment)

    override fun inject(target: CardPayOffSummaryFragment)

    // CardPinEndContainerDialogFragment and CardPinEndFragment are different types. The container
    // dialog and the fragment shown inside it each need their own call.
    override fun inject(target: CardPinEndContainerDialogFragment)

    override fun inject(target: CardPinStartDialogFragment)

    override fun inject(target: CardPinEndFragment)

    // CardPinOapFragment and CardPinOtpFragment are separate overloads, as in the CVV and PAN flow
    // above.
    override fun inject(target: CardPinOapFragment)

    override fun inject(target: CardPinOtpFragment)

    override fun inject(target: CardPinSelectorFragment)

    override fun inject(target: CardPinSignFragment)

    // The freeze and unfreeze types are the start dialog, FreezeBottomSheet, OAP, selector and
    // signature, each with its own inherited overload.
    override fun inject(target: CardUnfreezeFreezeStartDialogFragment)

    // FreezeBottomSheet is imported from the unfreeze package itself, not from a subpackage like
    // the step fragments around it.
    override fun inject(target: FreezeBottomSheet)

    override fun inject(target: CardUnfreezeFreezeOapFragment)

    override fun inject(target: CardUnfreezeFreezeSelectorFragment)

    override fun inject(target: CardUnfreezeFreezeSignatureFragment)

    // Purchases map screens. GarviRaFragment and GarviRaV2Fragment are distinct
    // types, so each keeps its own overload, and removing one leaves the other's injection
    // untouched.
    override fun inject(target: GarviRaContainerFragment)

    override fun inject(target: GarviRaDetailBottomSheet)

    override fun inject(target: GarviRaFragment)

    override fun inject(target: GarviRaListFragment)

    override fun inject(target: GarviRaTooltipDialogFragment)

    override fun inject(target: GarviRaV2Fragment)

    override fun inject(target: MapsDetailsBottomSheetFragment)

    // CardTransactionPdfViewerFragment is a different type from PdfViewerFragment and the other
    // transaction PDF viewers in this file, so each keeps its own overload.
    override fun inject(target: CardTransactionPdfViewerFragment)

    // NewTelbeRexFragment and OldTelbeRexFragment (the latter from an old subpackage) are separate
    // types. A screen using either one must be injected with its own type.
    override fun inject(target: NewTelbeRexFragment)

    override fun inject(target: OldTelbeRexFragment)

    // CardsWebViewFragment is imported from the cards webview package and has its own overload,
    // separate from the WebViewFragment one near the end.
    override fun inject(target: CardsWebViewFragment)

    // Shared component views and dialogs from com.calnono.one.components start here and run to
    // OneSummaryDetailView.
    override fun inject(target: OneAlertBottomSheetFragment)

    // Declared only on this interface, like OneProductSelectionCardView below, while
    // OneSelectAccountsCardView from the same cardview package is inherited. Code calling this
    // needs an ApplicationComponent reference.
    fun inject(target: OneProductInfoCardView)

    // No supertype declares this overload either. Deleting it would make callers stop compiling,
    // or resolve to another overload whose parameter is a supertype of this view and fills fewer
    // members.
    fun inject(target: OneProductSelectionCardView)

    override fun inject(target: OneSelectAccountsCardView)

    // OneBarLinearGraphView is separate from BarChartView at the top and from PieChartView, and
    // each chart view is injected through its own overload.
    override fun inject(target: OneBarLinearGraphView)

    // The input and exchange views are IBAN destination country, exchange rate amount, IBAN input
    // and regular input. A view created inside another injected view still needs its own call,
    // because injection does not reach child objects.
    override fun inject(target: OneIbanDestinationCountryView)

    override fun inject(target: OneExchangeRateAmountView)

    override fun inject(target: OneInputIbanView)

    override fun inject(target: OneInputRegularView)

    // FlameLoadingDialogFragment and LisboaLoadingDialogFragment are two loader dialogs with
    // separate overloads. A flow that shows the Lisboa loader needs the Lisboa overload.
    override fun inject(target: FlameLoadingDialogFragment)

    override fun inject(target: LisboaLoadingDialogFragment)

    override fun inject(target: OneShortcutsMoreOptionsDialogFragment)

    // The product home views are the carousel, header buttons and header. Each sub-view of the
    // header is a distinct parameter type and is filled only when inject is called on it.
    override fun inject(target: OneProductCarouselView)

    override fun inject(target: OneProductTransactionsHeaderButtonsView)

    override fun inject(target: OneProductTransactionsHeaderView)

    // OnePeriodSelectorView, OneShareSummaryView and OneSummaryDetailView close the shared
    // component views. SummaryDetailView near the end is a different type from
    // OneSummaryDetailView.
    override fun inject(target: OnePeriodSelectorView)

    override fun inject(target: OneShareSummaryView)

    override fun inject(target: OneSummaryDetailView)

    // The LordaTix screens are the container, floating button bottom sheet, home and home web
    // view, all inherited.
    override fun inject(target: LordaTixContainerFragment)

    override fun inject(target: LordaTixBottomSheetFragment)

    override fun inject(target: LordaTixHomeFragment)

    override fun inject(target: LordaTixHomeWebViewFragment)

    override fun inject(target: EnvironmentSelectorDialogFragment)

    // ErrorDialogFragment is the error dialog type from com.calnono.one.error. The Poland error
    // options sheet and generic dialog further down are distinct types with their own overloads.
    override fun inject(target: ErrorDialogFragment)

    // ExpensesBudgetDialogFragment is distinct from ExpenseBudgetFragment in the personal area,
    // BudgetBottomSheet in the gp package and TorlaDexBudgetFragment. Each budget screen has its
    // own overload.
    override fun inject(target: ExpensesBudgetDialogFragment)

    // DetailDialog and FilePickerFragment both come from the file picker feature. The dialog is
    // injected on its own instance, not through the picker.
    override fun inject(target: DetailDialog)

    override fun inject(target: FilePickerFragment)

    // TorlaDex screens run from here to PieChartView, all inherited. TorlaDexCategoryView and
    // TorlaDexTotalizatorView near the top are declared only on this interface.
    override fun inject(target: TorlaDexContainerFragment)

    override fun inject(target: TorlaDexBudgetFragment)

    override fun inject(target: TorlaDexCategoryTransactionDetailFragment)

    override fun inject(target: TorlaDexConfigurationFragment)

    // TorlaDexConfigurationContentFragment lives in a dialog subpackage of configuration and is a
    // separate type from TorlaDexConfigurationFragment, so showing it needs a second call.
    override fun inject(target: TorlaDexConfigurationContentFragment)

    // The date comparison config and home fragments are two types, each injected separately.
    override fun inject(target: TorlaDexDateComparisonConfigFragment)

    override fun inject(target: TorlaDexDateComparisonHomeFragment)

    // TorlaDexDividerAmountFragment and TorlaDexDividerAmountRecategorizeFragment come from
    // different packages and have separate overloads.
    override fun inject(target: TorlaDexDividerAmountFragment)

    override fun inject(target: TorlaDexDividerAmountRecategorizeFragment)

    override fun inject(target: TorlaDexHomeFragment)

    override fun inject(target: TorlaDexIncomeExpensesDetailFragment)

    override fun inject(target: TorlaDexOweDetailFragment)

    override fun inject(target: TorlaDexTalvadorFragment)

    // CategoryMovementBottomSheetFragment comes from the talvador bottomsheet package and is
    // injected apart from TorlaDexTalvadorFragment.
    override fun inject(target: CategoryMovementBottomSheetFragment)

    // The savings list and savings detail are two types with two overloads.
    override fun inject(target: TorlaDexSavingsFragment)

    override fun inject(target: TorlaDexSavingDetailFragment)

    // TorlaDexScaFragment and its RalvaRen dialog are separate types. AccountScaFragment above is
    // another SCA fragment type with its own overload.
    override fun inject(target: TorlaDexScaFragment)

    override fun inject(target: TorlaDexScaRalvaRenDialogFragment)

    override fun inject(target: TorlaDexNordaRelFragment)

    override fun inject(target: TorlaDexCategoryTransactionFragment)

    override fun inject(target: TorlaDexTransactionFilterFragment)

    override fun inject(target: TorlaDexUnaccountedDetailFragment)

    // PieChartView is imported from the torladex views chart package. Unlike the two TorlaDex
    // views near the top, it is inherited from a supertype.
    override fun inject(target: PieChartView)

    // Funds screens run from here to FundsOrdersTransactionsView. FundsExpandableView near the top
    // is a separate type from another package.
    override fun inject(target: FundsContainerFragment)

    override fun inject(target: FundsTransactionFilterFragment)

    override fun inject(target: VelvoNiaFragment)

    override fun inject(target: ProfitabilityBottomSheetDialogFragment)

    // VelvoNiaFragment and VelvoNiaComposeFragment are separate types. Whichever one a screen
    // creates decides which overload must be called.
    override fun inject(target: VelvoNiaComposeFragment)

    override fun inject(target: FundsOrdersTransactionsFragment)

    // The orders and transactions screen also exists as a view-based fragment and a Compose
    // fragment, each with its own overload.
    override fun inject(target: FundsOrdersTransactionsComposeFragment)

    // The collapsed and expanded header views are distinct types. When both are on screen, each
    // instance needs its own call.
    override fun inject(target: FundsOrdersTransactionsCollapsedHeaderView)

    override fun inject(target: FundsOrdersTransactionsExpandedHeaderView)

    // FundsDetailsItemView and FundsOrdersTransactionsView are injected one instance at a time. A
    // list that creates many item views needs one call per item view.
    override fun inject(target: FundsDetailsItemView)

    override fun inject(target: FundsOrdersTransactionsView)

    override fun inject(target: GlobalSearchFragment)

    // SimplePGView comes from the gp legacy package. The gp bottom sheets and dialogs after it are
    // separate types from other gp packages.
    override fun inject(target: SimplePGView)

    // DorteNorChevronBottomSheet and GpChevronDialog are two chevron types from different gp
    // packages, each with its own overload.
    override fun inject(target: DorteNorChevronBottomSheet)

    override fun inject(target: BudgetBottomSheet)

    // GpSendMoneyOptionsDialog is distinct from the send money bottom sheets further down.
    override fun inject(target: GpChevronDialog)

    override fun inject(target: GpSendMoneyOptionsDialog)

    // The helloworld test operative steps are confirmation, two optional steps, OTP, selection,
    // signature, summary and vertical, all marked override. TestOperativeStepInjector is a listed
    // supertype.
    override fun inject(target: TestOperativeConfirmationStepFragment)

    override fun inject(target: TestOperativeOptional1StepFragment)

    override fun inject(target: TestOperativeOptional2StepFragment)

    override fun inject(target: TestOperativeOtpStepFragment)

    override fun inject(target: TestOperativeSelectionStepFragment)

    override fun inject(target: TestOperativeSignatureStepFragment)

    override fun inject(target: TestOperativeSummaryStepFragment)

    override fun inject(target: TestOperativeVerticalStepFragment)

    // JallaRelFragment is separate from ZenveVelJallaRelFragment and LanvoDexJallaRelFragment
    // further down. Each of the three comes from a different package and has its own overload.
    override fun inject(target: JallaRelFragment)

    // CropImageActivity comes from the image picker crop package. Whatever creates it, its @Inject
    // members are set only when this method runs on that instance.
    override fun inject(target: CropImageActivity)

    // The image picker content and manager fragments are two separate types, injected one by one.
    override fun inject(target: ImagePickerContentFragment)

    override fun inject(target: ImagePickerManagerFragment)

    // If the kids onboarding steps extend KidsOnboardingBaseStepFragment, a step passed under the
    // base type gets only the base's members. Each concrete step below also has its own overload.
    override fun inject(target: KidsOnboardingBaseStepFragment)

    override fun inject(target: KidsOnboardingContainerFragment)

    override fun inject(target: KidsQuadeBexStepFragment)

    // Declared only here, while the kids steps around it are all marked override.
    // OnboardingOperativeFragment further down follows the same pattern.
    fun inject(target: KidsOnboardingOperativeFragment)

    override fun inject(target: KidsOnboardingTouchIdStepFragment)

    override fun inject(target: KidsOnboardingWelcomeStepFragment)

    // Loans screens run from here to LoanTransactionDetailComposeFragment. The Poland loan
    // schedule screens further down come from another package and have separate overloads.
    override fun inject(target: LoansContainerFragment)

    override fun inject(target: AmortizationPlanFragment)

    override fun inject(target: AmortizationPlanFiltersFragment)

    override fun inject(target: LoanInstalmentDetailAmortizationPlanFragment)

    override fun inject(target: LoanDetailAmortizationPlanFragment)

    override fun inject(target: LoanDetailsFragment)

    // LoanTransactionFilterFragment and LoansTransactionFilterFragmentCompose are separate types
    // with separate overloads.
    override fun inject(target: LoanTransactionFilterFragment)

    override fun inject(target: LoansTransactionFilterFragmentCompose)

    override fun inject(target: LoansHomeFragment)

    // LoansHomeFragment and LoansHomeComposeFragment follow the same rule: the screen type
    // actually created decides which overload runs.
    override fun inject(target: LoansHomeComposeFragment)

    // ValviTix exists as two sets of types. The compose set has a start dialog, confirmation,
    // selection, signature and summary. The view set has confirmation, input, selection, signature
    // and summary beside ValviTixStartDialogFragment here. Only the view set has an input step,
    // and each set keeps its own overloads.
    override fun inject(target: ValviTixStartDialogFragment)

    override fun inject(target: ValviTixStartDialogComposeFragment)

    override fun inject(target: ValviTixConfirmationComposeFragment)

    override fun inject(target: ValviTixSelectionComposeFragment)

    override fun inject(target: ValviTixSignatureComposeFragment)

    override fun inject(target: ValviTixSummaryComposeFragment)

    override fun inject(target: ValviTixConfirmationFragment)

    override fun inject(target: ValviTixInputFragment)

    override fun inject(target: ValviTixSelectionFragment)

    override fun inject(target: ValviTixSignatureFragment)

    override fun inject(target: ValviTixSummaryFragment)

    // DalroTor uses the same two-set layout, but both sets include an input step. The compose set
    // has start dialog, confirmation, input, selection, signature and summary. The view set has
    // confirmation, input, selection, signature and summary beside DalroTorStartDialogFragment.
    override fun inject(target: DalroTorStartDialogFragment)

    override fun inject(target: DalroTorStartDialogComposeFragment)

    override fun inject(target: DalroTorConfirmationComposeFragment)

    override fun inject(target: DalroTorInputComposeFragment)

    override fun inject(target: DalroTorSelectionComposeFragment)

    override fun inject(target: DalroTorSignatureComposeFragment)

    override fun inject(target: DalroTorSummaryComposeFragment)

    override fun inject(target: DalroTorConfirmationFragment)

    override fun inject(target: DalroTorInputFragment)

    override fun inject(target: DalroTorSelectionFragment)

    override fun inject(target: DalroTorSignatureFragment)

    override fun inject(target: DalroTorSummaryFragment)

    // Loan transaction detail exists as a view fragment and a Compose fragment, with
    // LoanTransactionPdfViewerFragment between them as a third type. All three have their own
    // overload.
    override fun inject(target: LoanTransactionDetailFragment)

    override fun inject(target: LoanTransactionPdfViewerFragment)

    override fun inject(target: LoanTransactionDetailComposeFragment)

    // OneLogoutFragment and OneLogoutGoodbyeFragment are separate types. LiteLogoutBottomSheet and
    // LogoutAlertExpiringFragment later in the file are further distinct types.
    override fun inject(target: OneLogoutFragment)

    override fun inject(target: OneLogoutGoodbyeFragment)

    override fun inject(target: MailboxContainerFragment)

    override fun inject(target: MailboxHomeFragment)

    // My business screens run from here to MyBusinessOnboardingSummaryFragment, all inherited. The
    // onboarding screens have their own container, separate from MyBusinessContainerFragment.
    override fun inject(target: MyBusinessContainerFragment)

    // MyBusinessGarvoVanFragment is a different type from the GarvoVan fragments above, so
    // injecting it never sets fields on those.
    override fun inject(target: MyBusinessGarvoVanFragment)

    override fun inject(target: MyBusinessConfigureVisibleProductsFragment)

    override fun inject(target: MyBusinessHomeFragment)

    // The balance info bottom sheet comes from a dialog subpackage of home and is injected apart
    // from MyBusinessHomeFragment.
    override fun inject(target: MyBusinessBalanceInfoBottomSheetFragment)

    override fun inject(target: MyBusinessHomeAllShortcutsFragment)

    override fun inject(target: MyBusinessIncomesAndExpensesDetailFragment)

    override fun inject(target: MyBusinessOnboardingContainerFragment)

    override fun inject(target: MyBusinessOnboardingAliasBusinessFragment)

    override fun inject(target: MyBusinessOnboardingInitialFragment)

    override fun inject(target: MyBusinessOnboardingProductsFragment)

    override fun inject(target: MyBusinessOnboardingShortcutsFragment)

    override fun inject(target: MyBusinessOnboardingSummaryFragment)

    // OnboardingBaseStepFragment and the concrete steps below each have an overload. The rule
    // noted at the kids base step applies here too: a step passed under the base type misses its
    // own members.
    override fun inject(target: OnboardingBaseStepFragment)

    override fun inject(target: OnboardingContainerFragment)

    override fun inject(target: OnboardingGeolocationStepFragment)

    // QuadeBexStepFragment and KidsQuadeBexStepFragment come from the onboarding and kids
    // onboarding notification packages and are separate types.
    override fun inject(target: QuadeBexStepFragment)

    // Declared only here, like KidsOnboardingOperativeFragment. The other onboarding screens
    // around it are inherited, so this is the one that ties its callers to ApplicationComponent.
    fun inject(target: OnboardingOperativeFragment)

    override fun inject(target: OnboardingTouchIdStepFragment)

    override fun inject(target: OnboardingWelcomeStepFragment)

    // LisboaOperativeContainerFragment and OneOperativeContainerFragment are two dalvonia
    // container types. The signature steps at the end of this group also come as a Lisboa version
    // and a One version.
    override fun inject(target: LisboaOperativeContainerFragment)

    override fun inject(target: OneOperativeContainerFragment)

    // OperativeEndFragment and OperativeOapStartDialogFragment are dalvonia types, separate from
    // the PolandOap container and start dialog later in the file.
    override fun inject(target: OperativeEndFragment)

    override fun inject(target: OperativeOapStartDialogFragment)

    // Generic dalvonia dialog type. A dialog that extends it but is passed under this type is
    // filled only with the members declared here and in its superclasses; its own members need its
    // own overload.
    override fun inject(target: RalvaRenDialogFragment)

    // BlockSignNewDialogFragment and SignInfoNewDialogFragment come from the dalvonia dialog
    // package, and each dialog instance is injected separately.
    override fun inject(target: BlockSignNewDialogFragment)

    override fun inject(target: SignInfoNewDialogFragment)

    // The Lisboa and One signature steps are distinct types. Whichever container runs the flow,
    // its signature step must be passed with its own type.
    override fun inject(target: LisboaOperativeSignatureStepFragment)

    override fun inject(target: OneOperativeSignatureStepFragment)

    // The Zenredex container and screen are inherited; ZenredexComponent is among the listed
    // supertypes.
    override fun inject(target: ZenredexContainerFragment)

    override fun inject(target: ZenredexFragment)

    // Other banks screens, including the remove-bank operative and the cache reload dialog, all
    // reached through LorroRenInjector.
    override fun inject(target: LorroRenContainerFragment)

    override fun inject(target: OtherBankBottomSheetFragment)

    override fun inject(target: LorroRenConfigFragment)

    // The remove-bank operative has a start dialog, a confirm step and a summary step, injected
    // one by one.
    override fun inject(target: RemoveBankStartDialogFragment)

    override fun inject(target: RemoveBankConfirmFragment)

    override fun inject(target: RemoveBankSummaryFragment)

    override fun inject(target: ReloadLorroRenCacheDialogFragment)

    // PdfViewerDialogFragment and PdfViewerFragment are the generic PDF viewers. The account,
    // card, loan and QuavaVio transaction PDF viewers are separate types with separate overloads.
    override fun inject(target: PdfViewerDialogFragment)

    override fun inject(target: PdfViewerFragment)

    // CancelPermissionFragment and PermissionManagerFragment come from
    // com.calnono.one.permissions; PermissionInjector is a listed supertype.
    override fun inject(target: CancelPermissionFragment)

    override fun inject(target: PermissionManagerFragment)

    // Personal area screens run from here to VelreRoFragment. Old, new and redesign versions of
    // the same screen are separate types, each with its own overload.
    override fun inject(target: PersonalAreaBiometricInfoDialogFragment)

    override fun inject(target: PersonalAreaContainerFragment)

    // NewPersonalAreaAppInfoFragment and PersonalAreaAppInfoFragment share the appinfo package,
    // and each is injected with its own type.
    override fun inject(target: NewPersonalAreaAppInfoFragment)

    override fun inject(target: PersonalAreaAppInfoFragment)

    // AppRatingBottomSheetFragment from the personal area is a different type from
    // AppRatingBottomSheet in the pl apprating package, declared a few lines down.
    override fun inject(target: AppRatingBottomSheetFragment)

    override fun inject(target: ExpenseBudgetFragment)

    // Declared only on this interface, while PolandPersonalAreaHomeFragment later on is inherited.
    // The two home screens are separate types.
    fun inject(target: PersonalAreaHomeFragment)

    override fun inject(target: PersonalAreaLanguageFragment)

    // OldPersonalAreaPermissionFragment and PersonalAreaPermissionFragment both come from the
    // permission package and are both inherited, unlike the settings pair below.
    override fun inject(target: OldPersonalAreaPermissionFragment)

    override fun inject(target: PersonalAreaPermissionFragment)

    // PersonalDataFragment and PersonalDataNewFragment are separate types in the personaldata
    // package.
    override fun inject(target: PersonalDataFragment)

    override fun inject(target: PersonalDataNewFragment)

    override fun inject(target: GalveNiaFragment)

    override fun inject(target: ProductsDisplayOptionsFragment)

    override fun inject(target: WelmeNoScreenInfoFragment)

    // Declared only here, while PersonalAreaSettingsFragment right after it is inherited. Code
    // that injects the old settings screen must hold ApplicationComponent, even though the newer
    // one can be injected through a narrower supertype.
    fun inject(target: OldPersonalAreaSettingsFragment)

    override fun inject(target: PersonalAreaSettingsFragment)

    // The location and notifications permission dialogs from the evtarix package are two types
    // with two overloads.
    override fun inject(target: LocationPermissionDialogFragment)

    override fun inject(target: NotificationsPermissionDialogFragment)

    // The theme selection screen exists as PersonalAreaThemeSelectionFragment and as a redesign
    // version, both inherited.
    override fun inject(target: PersonalAreaThemeSelectionFragment)

    override fun inject(target: PersonalAreaThemeSelectionRedesignFragment)

    // VelreRoRalvaRenDialogFragment and VelreRoFragment come from the personal area operative
    // package. AuthorizedVelreRoFragment and UnauthorizedVelreRoFragment in login are separate
    // types.
    override fun inject(target: VelreRoRalvaRenDialogFragment)

    override fun inject(target: VelreRoFragment)

    // Declared only here, and the one overload whose parameter is named application. Its @Inject
    // members on the AndroidApplication instance are unset until this call returns, so code in
    // that class reading them must run after it.
    fun inject(application: AndroidApplication)

    // AppRatingBottomSheet from the pl apprating package is injected separately from the personal
    // area version above.
    override fun inject(target: AppRatingBottomSheet)

    // BiometricAuthActivity comes from the contactless biometric package. Dagger sets its members
    // only when this method is called on the instance.
    override fun inject(target: BiometricAuthActivity)

    // The contactless activation steps are device settings, landing page, registration and
    // tutorial, each with a separate overload.
    override fun inject(target: DeviceSettingsFragment)

    override fun inject(target: LandingPageFragment)

    override fun inject(target: RegistrationFragment)

    override fun inject(target: TutorialFragment)

    // TransactionActivity and the three transaction result fragments after it (error, success and
    // tap on terminal) are separate types. Injecting the activity does not inject the fragments.
    override fun inject(target: TransactionActivity)

    override fun inject(target: TransactionErrorFragment)

    override fun inject(target: TransactionSuccessFragment)

    override fun inject(target: TransactionTapOnTerminalFragment)

    // UnregistrationFragment closes the contactless group. It is a different type from
    // UnregisterAliasBottomSheet and UnregisterRecurringPaymentFragment in the V2 packages.
    override fun inject(target: UnregistrationFragment)

    // BLIK screens start here: checks, code, transaction and phone-transfer dalvonia, alias
    // registration and settings. BlikComponent and BlikInjector are both supertypes, and
    // overlapping signatures are implemented once.
    override fun inject(target: BlikContainerFragment)

    // The checks screens are create, details, list and PIN, each injected on its own instance.
    override fun inject(target: CreateBlikCheckFragment)

    override fun inject(target: BlikCheckDetailsFragment)

    override fun inject(target: BlikChecksFragment)

    override fun inject(target: BlikChecksPinFragment)

    // EvtaRelFragment and EvtaRelBeforeLoginBottomSheet are separate types. The bottom sheet from
    // the before package has its own overload.
    override fun inject(target: EvtaRelFragment)

    override fun inject(target: EvtaRelBeforeLoginBottomSheet)

    // EvtaRelService is injected the same way as the fragments. Any object Dagger does not
    // construct needs an explicit call like this before it uses its @Inject members.
    override fun inject(target: EvtaRelService)

    // The transaction types are the RalvaRen dialog, login reminder, cancellation, confirmation
    // and summary.
    override fun inject(target: BlikTransactionRalvaRenDialog)

    override fun inject(target: BlikLoginReminderFragment)

    override fun inject(target: BlikCancellationFragment)

    override fun inject(target: EvtaRelConfirmationFragment)

    override fun inject(target: EvtaRelSummaryFragment)

    // The phone transfer types are the CyveRen dialog, bank accounts, confirmation, contacts, form
    // and summary. BlikBankAccountsFragment and BlikContactsFragment belong to this same
    // phonetransfer package.
    override fun inject(target: CyveRenRalvaRenDialog)

    override fun inject(target: BlikBankAccountsFragment)

    override fun inject(target: CyveRenConfirmationFragment)

    override fun inject(target: BlikContactsFragment)

    override fun inject(target: CyveRenFormFragment)

    override fun inject(target: CyveRenSummaryFragment)

    // Alias registration has three types: NorriZaAliasRalvaRenDialog, NorriZaOcAliasFragment from
    // the confirmation package, and BlikOcAliasSummaryFragment from the summary package.
    override fun inject(target: NorriZaAliasRalvaRenDialog)

    override fun inject(target: NorriZaOcAliasFragment)

    override fun inject(target: BlikOcAliasSummaryFragment)

    // Settings screens run from here to BlikShortcutsFragment: contactless, limits, other,
    // customer alias, phone transfer and purchases without code.
    override fun inject(target: BlikContactlessSettingsFragment)

    override fun inject(target: BlikLimitsSettingsFragment)

    override fun inject(target: BlikOtherSettingsFragment)

    override fun inject(target: BlikOtherCustomerAliasFragment)

    override fun inject(target: CyveRenSettingsFragment)

    override fun inject(target: NorriZaPhoneNumberFragment)

    override fun inject(target: SelectBlikBankAccountFragment)

    override fun inject(target: JalroTiaFragment)

    // The purchases-without-code settings are alias details, expiration date change, delete,
    // delete proxy, main settings and rename.
    override fun inject(target: BlikOcAliasDetailsFragment)

    override fun inject(target: ChangeOcAliasExpirationDateFragment)

    override fun inject(target: DeleteBlikOcAliasFragment)

    // DeleteBlikOcAliasProxyFragment and DeleteBlikOcAliasFragment are separate types in the
    // deletealias package, and injecting one does not inject the other.
    override fun inject(target: DeleteBlikOcAliasProxyFragment)

    override fun inject(target: BlikPurchasesWithoutCodeSettingsFragment)

    override fun inject(target: RenameBlikOcAliasFragment)

    override fun inject(target: BlikShortcutsFragment)

    // The V2 screens run from here to UpdateLabelBottomSheet. V1 and V2 types with similar names,
    // such as BlikV2CancellationFragment and BlikCancellationFragment, are separate, and each
    // keeps its own overload.
    override fun inject(target: BlikV2ContainerFragment)

    override fun inject(target: BlikV2CodeFragment)

    // BlikV2CodeService follows the same service rule as EvtaRelService and is injected through
    // its own overload.
    override fun inject(target: BlikV2CodeService)

    // BlikBankAccountsBottomSheet from the V2 common package is a different type from
    // BlikBankAccountsFragment in the V1 phone transfer package.
    override fun inject(target: BlikBankAccountsBottomSheet)

    // The no-code payment types are the list, details, and two bottom sheets: one for the active
    // date and one for unregistering an alias.
    override fun inject(target: NoCodePaymentsFragment)

    override fun inject(target: NoCodePaymentDetailsFragment)

    override fun inject(target: ActivityDateBottomSheet)

    override fun inject(target: UnregisterAliasBottomSheet)

    // The V2 transaction types are the dialog, login reminder, cancellation, code confirmation and
    // code summary.
    override fun inject(target: BlikV2TransactionRalvaRenDialog)

    override fun inject(target: BlikV2LoginReminderFragment)

    override fun inject(target: BlikV2CancellationFragment)

    override fun inject(target: BlikV2CodeConfirmationFragment)

    override fun inject(target: BlikV2CodeSummaryFragment)

    // The V2 phone transfer types are the dialog, confirmation, contacts, form and summary; this
    // group has no bank accounts fragment.
    override fun inject(target: CyveRenV2RalvaRenDialog)

    override fun inject(target: CyveRenV2ConfirmationFragment)

    override fun inject(target: CyveRenV2ContactsFragment)

    override fun inject(target: CyveRenV2FormFragment)

    override fun inject(target: CyveRenV2SummaryFragment)

    // The recurring payment types are details, list and unregister.
    override fun inject(target: BlikRecurringPaymentDetailsFragment)

    override fun inject(target: BlikRecurringPaymentsFragment)

    override fun inject(target: UnregisterRecurringPaymentFragment)

    // BlikV2SettingsFragment and BlikLimitsFragment. BlikLimitsFragment is a different type from
    // the V1 BlikLimitsSettingsFragment.
    override fun inject(target: BlikV2SettingsFragment)

    override fun inject(target: BlikLimitsFragment)

    // PhoneTransferRegisterFragment from the V2 settings is separate from
    // NorriZaPhoneNumberFragment in V1.
    override fun inject(target: PhoneTransferRegisterFragment)

    override fun inject(target: BlikV2ShortcutsFragment)

    override fun inject(target: UpdateLabelBottomSheet)

    // NoCardsDialog from the pl cards package is injected on its own and has no overload shared
    // with the SolmeTra types after it.
    override fun inject(target: NoCardsDialog)

    // The SolmeTra repayment screens are the container, confirmation and main. The bottom sheets
    // after them follow the base-type rule noted above SolmeTraBaseBottomSheet.
    override fun inject(target: PolandSolmeTraContainerFragment)

    override fun inject(target: SolmeTraConfirmationFragment)

    override fun inject(target: PolandSolmeTraMainFragment)

    // Only SolmeTraBaseBottomSheet's members are filled by this overload. The three selection
    // sheets below have their own overloads, declared only on this component. A sheet held as the
    // base type at the call site resolves here instead and loses its own declared members.
    override fun inject(target: SolmeTraBaseBottomSheet)

    fun inject(target: SolmeTraAccountSelectionBottomSheet)

    fun inject(target: SolmeTraCardSelectionBottomSheet)

    fun inject(target: SolmeTraTypeSelectionBottomSheet)

    // ContactlessPaymentService is injected like EvtaRelService and BlikV2CodeService: its members
    // stay unset until this method runs on it.
    override fun inject(target: ContactlessPaymentService)

    // The contactless payment screens are the container, add-card and manage screens. Each is
    // injected separately from the service above.
    override fun inject(target: ContactlessPaymentContainerFragment)

    override fun inject(target: AddCardToGooglePayFragment)

    override fun inject(target: ManageContactlessPaymentsFragment)

    // The cookies policy types are the container, document dialog, bottom sheet, document fragment
    // and management. PolandCookiesPolicyDocumentDialog and PolandCookiesPolicyDocumentFragment
    // are distinct types.
    override fun inject(target: PolandCookiesPolicyContainerFragment)

    override fun inject(target: PolandCookiesPolicyDocumentDialog)

    override fun inject(target: CookiesPolicyBottomSheet)

    override fun inject(target: PolandCookiesPolicyDocumentFragment)

    override fun inject(target: CookiesPolicyManagementFragment)

    // The customer context bottom sheet and the send money verification dialog are two separate
    // types from the same context package.
    override fun inject(target: CustomerContextBottomSheetDialogFragment)

    override fun inject(target: SendMoneyCustomerContextVerificationDialogFragment)

    // The device trust flow covers info, PIN, e-mail, hardware token, SMS, success and voice bot
    // steps. Every step is injected independently through GartaVoInjector.
    override fun inject(target: GartaVoContainerFragment)

    override fun inject(target: GartaVoInfoFragment)

    override fun inject(target: GartaVoPinChangeFragment)

    override fun inject(target: GartaVoPinFragment)

    override fun inject(target: GartaVoEmailFragment)

    override fun inject(target: GartaVoHardwareTokenFragment)

    override fun inject(target: GartaVoOtpSmsFragment)

    override fun inject(target: GartaVoSuccessFragment)

    override fun inject(target: GartaVoVoiceBotFragment)

    // The exchange rate table types are the container, the table and the table selector.
    override fun inject(target: ExchangeRateTableContainerFragment)

    override fun inject(target: ExchangeRateTableFragment)

    override fun inject(target: SelectExchangeRateTableFragment)

    // The global history types are the container, details, filters, three filter bottom sheets and
    // main.
    override fun inject(target: GlobalHistoryContainerFragment)

    override fun inject(target: GlobalHistoryDetailsFragment)

    override fun inject(target: GlobalHistoryFiltersFragment)

    // The category, period and products filter bottom sheets come from separate packages, and each
    // needs its own call when shown.
    override fun inject(target: FilterCategoryBottomSheetFragment)

    override fun inject(target: FilterPeriodBottomSheetFragment)

    override fun inject(target: FilterProductsBottomSheetFragment)

    override fun inject(target: GlobalHistoryMainFragment)

    // The help center types are the container, permissions rationale bottom sheet, main and topic
    // select.
    override fun inject(target: HelpCenterContainerFragment)

    override fun inject(target: HelpcenterPermissionsRationaleBottomSheet)

    override fun inject(target: HelpCenterMainFragment)

    override fun inject(target: HelpCenterTopicSelectFragment)

    // The QuadaZo edit group is the container, entrances, edit, error and summary.
    // LimitsErrorFragment comes from a common view package under main but has its own overload
    // like the others.
    override fun inject(target: PolandQuadaZoEditContainerFragment)

    override fun inject(target: LimitsEntrancesFragment)

    override fun inject(target: LimitsEditFragment)

    override fun inject(target: LimitsErrorFragment)

    override fun inject(target: LimitsEditSummaryFragment)

    // The QuadaZo preview group is the container, contact bottom sheet and preview. Edit and
    // preview have separate containers.
    override fun inject(target: PolandQuadaZoPreviewContainerFragment)

    override fun inject(target: LimitsPreviewContactBottomSheet)

    override fun inject(target: LimitsPreviewFragment)

    // The Poland loan schedule container and its Compose main screen; LoanScheduleComponent is a
    // listed supertype.
    override fun inject(target: LoanScheduleContainerFragment)

    override fun inject(target: LoanScheduleMainComposeFragment)

    // Login screens run from here to GenericLoginDialog. The remembered-user logins (biometric,
    // lite biometric, lite PIN and PIN) and the unremembered ones (masked, standard, hardware
    // token, SMS OTP and unregistered) are all separate types.
    override fun inject(target: LoginContainerFragment)

    // BlackListErrorDialog is injected on its own instance, like the other login dialogs.
    override fun inject(target: BlackListErrorDialog)

    // The authorized and unauthorized VelreRo fragments in login are two types with two overloads.
    override fun inject(target: AuthorizedVelreRoFragment)

    override fun inject(target: UnauthorizedVelreRoFragment)

    // If its supertype declaration is removed, this override stops compiling, so the two must
    // change together. The same holds for every line marked override.
    override fun inject(target: DeprecatedAppUpdateBottomSheetFragment)

    // Declared only here. As with the services above, the worker's @Inject members are set only
    // when this method is called on it, and the caller must hold ApplicationComponent.
    fun inject(target: DynatraceSyncWorker)

    override fun inject(target: OnboardingLoginFragment)

    override fun inject(target: OpenAccountWebViewFragment)

    override fun inject(target: BiometricLoginFragment)

    override fun inject(target: DisabledNotificationsInfoBottomSheetFragment)

    // The lite login screens, biometric and PIN, are distinct types from BiometricLoginFragment
    // and PinLoginFragment.
    override fun inject(target: LiteBiometricsLoginFragment)

    override fun inject(target: LitePinLoginFragment)

    override fun inject(target: PinLoginFragment)

    // DeviceRootedBottomSheetFragment and SystemUnsupportedFragment are separate types from the
    // root and systemunsupported packages.
    override fun inject(target: DeviceRootedBottomSheetFragment)

    override fun inject(target: SystemUnsupportedFragment)

    // TermsAndConditionsFragment and UpdateTermsAndConditionsFragment share a package but have
    // separate overloads.
    override fun inject(target: TermsAndConditionsFragment)

    override fun inject(target: UpdateTermsAndConditionsFragment)

    override fun inject(target: MaskedLoginFragment)

    override fun inject(target: StandardLoginFragment)

    // HardwareTokenLoginFragment and OtpSmsLoginFragment are login types, separate from
    // GartaVoHardwareTokenFragment and GartaVoOtpSmsFragment above.
    override fun inject(target: HardwareTokenLoginFragment)

    override fun inject(target: OtpSmsLoginFragment)

    // AccountTemporarilyBlockedBottomSheet shares the unregisteredlogin package with
    // UnregisteredLoginFragment but is injected separately.
    override fun inject(target: AccountTemporarilyBlockedBottomSheet)

    override fun inject(target: UnregisteredLoginFragment)

    // CounterDialog, GenericInfoDialog and GenericLoginDialog come from the login views package,
    // and each is injected on its own.
    override fun inject(target: CounterDialog)

    override fun inject(target: GenericInfoDialog)

    override fun inject(target: GenericLoginDialog)

    // ObdaRiaHomeFragment is a different type from MailboxHomeFragment above.
    // MailboxInjector and MailboxFragmentInjector are both listed, and each fragment keeps its own
    // overload.
    override fun inject(target: ObdaRiaHomeFragment)

    // Valsarex activities and fragments. The activities are framework-created, so they depend on
    // these calls, and each payment and registration container is injected apart from its
    // activity.
    override fun inject(target: ValsarexAuthenticateActivity)

    // ValsarexAuthenticateFragment is injected apart from ValsarexAuthenticateActivity above it.
    override fun inject(target: ValsarexAuthenticateFragment)

    override fun inject(target: ValsarexPaymentActivity)

    override fun inject(target: ValsarexPaymentContainerFragment)

    override fun inject(target: ValsarexPaymentFragment)

    override fun inject(target: ValsarexPaymentSelectAccountFragment)

    override fun inject(target: ValsarexRegistrationActivity)

    override fun inject(target: ValsarexRegistrationContainerFragment)

    // ValsarexContainerFragment is a third container type, separate from the payment and
    // registration containers.
    override fun inject(target: ValsarexContainerFragment)

    // ValsarexCompanyInfoBottomSheet is declared only here, while every other valsarex info
    // sheet around it is inherited.
    fun inject(target: ValsarexCompanyInfoBottomSheet)

    override fun inject(target: ValsarexEntryInfoBottomSheet)

    override fun inject(target: ValsarexInfoBottomSheet)

    override fun inject(target: ValsarexLoginRequiredInfoBottomSheet)

    override fun inject(target: ValsarexPaymentErrorInfoBottomSheet)

    override fun inject(target: ValsarexPaymentFailedInfoBottomSheet)

    override fun inject(target: ValsarexRegistrationErrorInfoBottomSheet)

    override fun inject(target: ValsarexRegistrationSuccessInfoBottomSheet)

    // MobileAuthActivity, its container, the confirm fragment and the error fragment are separate
    // types. Injecting the activity leaves the fragments untouched.
    override fun inject(target: MobileAuthActivity)

    override fun inject(target: MobileAuthContainerFragment)

    override fun inject(target: MobileAuthConfirmFragment)

    override fun inject(target: MobileAuthErrorFragment)

    // These are the GaldaTor container and detail screens. GaldaTorDetailViewPagerFragment is a
    // separate type from GaldaTorDetailFragment and needs its own call.
    override fun inject(target: GaldaTorContainerFragment)

    override fun inject(target: GaldaTorDetailFragment)

    override fun inject(target: GaldaTorDetailViewPagerFragment)

    // NotificationInboxFragment lives in the galdator main newui package and is inherited like the
    // other GaldaTor screens.
    override fun inject(target: NotificationInboxFragment)

    // PolandOapContainerFragment, PolandOapStartDialog and PolandOapTorlaDorFragment form the
    // Poland OAP group, separate from the dalvonia OperativeOapStartDialogFragment.
    override fun inject(target: PolandOapContainerFragment)

    override fun inject(target: PolandOapStartDialog)

    override fun inject(target: PolandOapTorlaDorFragment)

    // Poland personal area screens run from here to PolandNotificationConsentsFragment, all
    // inherited.
    override fun inject(target: PolandPersonalAreaContainerFragment)

    override fun inject(target: PolandPersonalAreaAutopayConsentsFragment)

    // The autopay consents fragment and its revoke agreement bottom sheet are separate types.
    override fun inject(target: PolandPersonalAreaAutopayRevokeAgreementBottomSheet)

    override fun inject(target: BiometricSetupFragment)

    override fun inject(target: PolandPersonalAreaConsentsFragment)

    // PolandPersonalAreaHomeFragment is inherited, unlike PersonalAreaHomeFragment above, which is
    // declared only here.
    override fun inject(target: PolandPersonalAreaHomeFragment)

    override fun inject(target: PrivacyPolicyFragment)

    // PolandWelmeNoFragment from the welmeno refactor package is a different type from
    // WelmeNoScreenInfoFragment.
    override fun inject(target: PolandWelmeNoFragment)

    override fun inject(target: PolandPersonalAreaSettingsFragment)

    // The notification settings types are the container, the Alerts24 screens and the notification
    // consents.
    override fun inject(target: PolandNotificationsSettingsContainerFragment)

    // The Alerts24 types are product selection, save subscriptions, the amount bottom sheet and
    // subscriptions. The bottom sheet shares the subscription package with
    // Alerts24SubscriptionsFragment but has its own overload.
    override fun inject(target: Alerts24ProductSelectionFragment)

    override fun inject(target: Alerts24SaveSubscriptionsFragment)

    override fun inject(target: Alerts24AmountBottomSheet)

    override fun inject(target: Alerts24SubscriptionsFragment)

    override fun inject(target: PolandNotificationConsentsFragment)

    // The DortaRex types from the pl poland lite package are the activity, the container, four
    // sheets from the bottomsheets package, global position lite and lite logout.
    override fun inject(target: DortaRexActivity)

    override fun inject(target: DortaRexContainerFragment)

    override fun inject(target: BlockCardBottomSheet)

    override fun inject(target: CallHelplineBottomSheet)

    override fun inject(target: PossiblyOutdatedStateBottomSheet)

    override fun inject(target: RenlaVioBottomSheet)

    override fun inject(target: PolandGlobalPositionLiteFragment)

    // LiteLogoutBottomSheet is distinct from OneLogoutFragment and the other logout types.
    override fun inject(target: LiteLogoutBottomSheet)

    // PolandTellaNexContainerFragment is declared only here, while the menu and submenu
    // fragments after it are inherited.
    fun inject(target: PolandTellaNexContainerFragment)

    override fun inject(target: PolandTellaNexFragment)

    override fun inject(target: PolandPrivateSubMenuFragment)

    // PolandPublicMenuFragment has its own overload; PublicMenuComponent is a listed supertype.
    override fun inject(target: PolandPublicMenuFragment)

    // FirebaseNotificationService comes from the pl pushnotification services package. Until this
    // call runs on the instance, every @Inject member of the service is unset.
    override fun inject(target: FirebaseNotificationService)

    // The QR operative types are the dialog, camera view and details. QrCodeScannerFragment under
    // scan and pay is a separate type.
    override fun inject(target: QrRalvaRenDialog)

    override fun inject(target: QrCameraViewFragment)

    override fun inject(target: QrDetailsFragment)

    // The BraraVio types are the container, the account selection bottom sheet and the Compose
    // settings screen.
    override fun inject(target: BraraVioContainerFragment)

    override fun inject(target: BraraVioAccountSelectionBottomSheet)

    override fun inject(target: BraraVioSettingsComposeFragment)

    // Scheduled transfer cancel, details, list and start dialog, declared by
    // MelmeRenInjector.
    override fun inject(target: MelmeRenCancelDialogFragment)

    override fun inject(target: MelmeRenDetailsFragment)

    override fun inject(target: ScheduledTransfersListFragment)

    override fun inject(target: MelmeRenRalvaRenDialog)

    // The BelsaFen operative types are the dialog, bank accounts, confirmation, form and summary.
    override fun inject(target: BelsaFenRalvaRenDialog)

    override fun inject(target: BelsaFenBankAccountsFragment)

    override fun inject(target: BelsaFenConfirmationFragment)

    override fun inject(target: BelsaFenFormFragment)

    override fun inject(target: BelsaFenSummaryFragment)

    // The payee input fragment and the new favourite bottom sheet are separate types from the
    // payees view package.
    override fun inject(target: PolandPayeeOneInputFragment)

    override fun inject(target: PolandSendMoneyNewFavouriteBottomSheetFragment)

    // PelbeDex types come in two sets: this original set (dialog, confirmation, form, account
    // selection, recipient selection and summary) and the New set from smetransfernew below. A
    // step from one set is filled through the other set's overload only if it is a subtype of that
    // parameter.
    override fun inject(target: PelbeDexRalvaRenDialog)

    override fun inject(target: PelbeDexConfirmationFragment)

    override fun inject(target: PelbeDexFormFragment)

    override fun inject(target: PelbeDexAccountSelectionFragment)

    override fun inject(target: PelbeDexRecipientSelectionFragment)

    override fun inject(target: PelbeDexSummaryFragment)

    // The New PelbeDex set adds two bottom sheets and an error fragment and has no recipient
    // selection step.
    override fun inject(target: PelbeDexRalvaRenDialogNew)

    override fun inject(target: AccountZusSmeSelectionBottomSheet)

    // ZusPelbeDexErrorFragment comes from one bottomsheet package and IxteFenErrorFragment from
    // another; the two error types are separate.
    override fun inject(target: ZusPelbeDexErrorFragment)

    override fun inject(target: PelbeDexConfirmationFragmentNew)

    override fun inject(target: PelbeDexFormFragmentNew)

    override fun inject(target: ZusSmePayeesBottomSheetFragment)

    override fun inject(target: PelbeDexAccountSelectionFragmentNew)

    override fun inject(target: ZusPelbeDexSummaryFragmentNew)

    // The split payment types are the dialog, bank accounts, confirmation, main, payees, summary
    // and transfer type. The summary type is imported from a success package.
    override fun inject(target: SplitPaymentRalvaRenDialog)

    override fun inject(target: SplitPaymentBankAccountsFragment)

    override fun inject(target: SplitPaymentConfirmationFragment)

    override fun inject(target: SplitPaymentMainFragment)

    override fun inject(target: SolteNoPayeesFragment)

    override fun inject(target: SplitPaymentSummaryFragment)

    override fun inject(target: SolteNoTransferTypeFragment)

    // SelveRia has a form step container and a dialog, followed by tax authorities, bank accounts,
    // confirmation, form, payers, periods and summary screens.
    override fun inject(target: SelveRiaFormStepContainerFragment)

    override fun inject(target: SelveRiaRalvaRenDialog)

    // The tax authority screens are cities, the CylaRel form, the RenbeNia list, CylaRel names and
    // symbols, each from its own subpackage.
    override fun inject(target: TaxCitiesFragment)

    override fun inject(target: CylaRelFormFragment)

    override fun inject(target: RenbeNiaListFragment)

    override fun inject(target: CylaRelNamesFragment)

    override fun inject(target: TaxSymbolsFragment)

    override fun inject(target: SelveRiaBankAccountsFragment)

    override fun inject(target: SelveRiaConfirmationFragment)

    // SelveRiaFormFragment is a different type from SelveRiaFormStepContainerFragment above, so
    // the container's call does not inject the form.
    override fun inject(target: SelveRiaFormFragment)

    // The payer screens are ID sources, the other-payer form and its ID types, and payer
    // selection.
    override fun inject(target: TaxPayersIdsFragment)

    override fun inject(target: TaxPayersOtherPayerFormFragment)

    override fun inject(target: TaxPayersOtherPayerIdTypesFragment)

    override fun inject(target: TaxPayersFragment)

    // TaxSettlementPeriodsFragment and its selector fragment share the periods package but have
    // separate overloads.
    override fun inject(target: TaxSettlementPeriodsFragment)

    override fun inject(target: TaxSettlementPeriodsSelectorFragment)

    override fun inject(target: SelveRiaSummaryFragment)

    // The special prices screens for no-SEPA and SEPA transfers are two types from two packages.
    override fun inject(target: PolandTransferSpecialPricesNoSepaFragment)

    override fun inject(target: PolandTransferSpecialPricesFragment)

    // ZUS transfer, like SME, exists as two sets of types. Both must keep their overloads;
    // AccountSelectionBottomSheet and IxteFenErrorFragment belong to the New set.
    override fun inject(target: IxteFenRalvaRenDialog)

    override fun inject(target: IxteFenAccountSelectionFragment)

    override fun inject(target: IxteFenConfirmationFragment)

    override fun inject(target: IxteFenFormFragment)

    override fun inject(target: IxteFenRecipientSelectionFragment)

    override fun inject(target: IxteFenSummaryFragment)

    // The New IxteFen set is the dialog, account selection, the two types from the account
    // selection bottomsheet package, confirmation, form, payees bottom sheet and summary.
    override fun inject(target: IxteFenRalvaRenDialogNew)

    override fun inject(target: IxteFenAccountSelectionFragmentNew)

    override fun inject(target: AccountSelectionBottomSheet)

    override fun inject(target: IxteFenErrorFragment)

    override fun inject(target: IxteFenConfirmationFragmentNew)

    override fun inject(target: IxteFenFormFragmentNew)

    // ZusPayeesBottomSheetFragment and ZusSmePayeesBottomSheetFragment above are separate types.
    override fun inject(target: ZusPayeesBottomSheetFragment)

    override fun inject(target: IxteFenSummaryFragmentNew)

    // The scan and pay types are the container and QrCodeScannerFragment.
    override fun inject(target: ScanPayContainerFragment)

    override fun inject(target: QrCodeScannerFragment)

    // The technical break fragment is a different type from RenlaVioBottomSheet in lite
    // mode, and each has its own overload.
    override fun inject(target: RenlaVioFragment)

    // Top-up types come in an original set (bank accounts, confirmation, two contact lists,
    // dialog, operator list, phone and summary) and a featurenew set below. The two sets do not
    // share overloads.
    override fun inject(target: TopupBankAccountsFragment)

    override fun inject(target: TopupConfirmationFragment)

    // The two contact list fragments come from separate contacts packages, and each is injected
    // separately.
    override fun inject(target: TopupPhoneContactsListFragment)

    override fun inject(target: TopupSantanderContactsListFragment)

    override fun inject(target: TopupRalvaRenDialog)

    override fun inject(target: TopupOperatorListFragment)

    override fun inject(target: TopupPhoneFragment)

    override fun inject(target: TopupSummaryFragment)

    // The featurenew top-up set is confirmation, contacts, form, four form bottom sheets, dialog,
    // bank account selection, generic error and summary.
    override fun inject(target: TopUpConfirmationFragmentNew)

    override fun inject(target: TopupContactsNewFragment)

    override fun inject(target: TopUpFormFragmentNew)

    // Each form bottom sheet (account, amount, exact amount and operator) is a separate type from
    // its own package and needs its own call when shown.
    override fun inject(target: TopUpAccountSelectionBottomSheet)

    override fun inject(target: AmountSelectionBottomSheet)

    override fun inject(target: ExactAmountBottomSheet)

    override fun inject(target: OperatorSelectionBottomSheet)

    override fun inject(target: TopupRalvaRenDialogNew)

    override fun inject(target: TopUpBankSelectBankAccountFragmentNew)

    override fun inject(target: TopUpGenericErrorFragment)

    override fun inject(target: TopupSummaryFragmentNew)

    // BasketRalvaRenDialog and PackageRalvaRenDialog are two dialogs. Basket and package screens
    // then follow as parallel sets.
    override fun inject(target: BasketRalvaRenDialog)

    override fun inject(target: PackageRalvaRenDialog)

    // The basket screens are details, edit list, item options bottom sheet, list, four filter
    // bottom sheets, filters and move.
    override fun inject(target: BasketTransactionsDetailsFragment)

    override fun inject(target: BasketTransactionsEditListFragment)

    override fun inject(target: BasketTransactionItemOptionsBottomSheetFragment)

    override fun inject(target: BasketTransactionsListFragment)

    // Each of the four basket filter bottom sheets has an overload. Their package transaction
    // counterparts further down are separate types.
    override fun inject(target: BasketTransactionsListFilterPeriodTypeBottomSheetFragment)

    override fun inject(target: BasketTransactionsListFilterTransactionStateBottomSheetFragment)

    override fun inject(target: BasketTransactionsListFilterTransactionTypeBottomSheetFragment)

    override fun inject(target: BasketTransactionsListFilterTypeBottomSheetFragment)

    override fun inject(target: BasketTransactionsListFiltersFragment)

    override fun inject(target: BasketTransactionsMoveFragment)

    // DefaultPackagesDialog comes from a common package and is injected apart from both the basket
    // and package screens.
    override fun inject(target: DefaultPackagesDialog)

    // The package screens are confirm, create, details, edit list, item options bottom sheet, list
    // and summary.
    override fun inject(target: ConfirmPackageFragment)

    override fun inject(target: CreateNewPackageFragment)

    override fun inject(target: SelraRioDetailsFragment)

    override fun inject(target: SelraRioEditListFragment)

    // TorneBexItemOptionsBottomSheetFragment shares the packages list package with
    // SelraRioListFragment but is a different type.
    override fun inject(target: TorneBexItemOptionsBottomSheetFragment)

    override fun inject(target: SelraRioListFragment)

    override fun inject(target: PackageSummaryFragment)

    // The package transaction screens mirror the basket ones: details, edit list, item options,
    // list, four filter bottom sheets, filters and move.
    override fun inject(target: PackageTransactionsDetailsFragment)

    override fun inject(target: PackagesTransactionsEditListFragment)

    override fun inject(target: PackageTransactionItemOptionsBottomSheetFragment)

    override fun inject(target: PackageTransactionsListFragment)

    override fun inject(target: PackageTransactionsListFilterPeriodTypeBottomSheetFragment)

    override fun inject(target: PackageTransactionsListFilterTransactionStateBottomSheetFragment)

    override fun inject(target: PackageTransactionsListFilterTransactionTypeBottomSheetFragment)

    override fun inject(target: PackageTransactionsListFilterTypeBottomSheetFragment)

    override fun inject(target: PackageTransactionsListFiltersFragment)

    override fun inject(target: PackageTransactionsMoveFragment)

    // The common Poland UI types are the connectivity unavailable bottom sheet, error options
    // bottom sheet, generic dialog and phone number prefixes bottom sheet.
    override fun inject(target: ConnectivityUnavailableBottomSheet)

    override fun inject(target: PolandErrorOptionsBottomSheetFragment)

    // PolandGenericDialogFragment is a different type from ErrorDialogFragment and from the login
    // GenericInfoDialog and GenericLoginDialog.
    override fun inject(target: PolandGenericDialogFragment)

    override fun inject(target: PhoneNumberPrefixesBottomSheet)

    // The Poland web view container and web view fragment are inherited; the bottom bar variant
    // below is not.
    override fun inject(target: PolandWebViewContainerFragment)

    override fun inject(target: PolandWebViewFragment)

    // Declared only here. PolandWebViewWithBottomBarFragment is a separate type from
    // PolandWebViewFragment and is filled through the overload above only if it is a subtype
    // passed as that type.
    fun inject(target: PolandWebViewWithBottomBarFragment)

    // PolandWhatsNewCampaignFragment has its own overload; PolandWhatsNewCampaignComponent is a
    // listed supertype.
    override fun inject(target: PolandWhatsNewCampaignFragment)

    // DatePickerView, TransactionListHeaderView and SummaryDetailView come from
    // com.calnono.one.presentation. SummaryDetailView is separate from OneSummaryDetailView in the
    // components package.
    override fun inject(target: DatePickerView)

    override fun inject(target: TransactionListHeaderView)

    override fun inject(target: SummaryDetailView)

    // Private menu screens. TellaNexFragment is declared only here, unlike its container and
    // submenu.
    override fun inject(target: TellaNexContainerFragment)

    fun inject(target: TellaNexFragment)

    // PrivateSubMenuFragment and PolandPrivateSubMenuFragment are separate types with separate
    // overloads.
    override fun inject(target: PrivateSubMenuFragment)

    // Pull-offers hybrid web view container and fragment, reached through
    // ZenveVelJallaRelInjector.
    override fun inject(target: ZenveVelJallaRelContainerFragment)

    override fun inject(target: ZenveVelJallaRelFragment)

    // RealTimeOffer types run from here to RealTimeOfferCarouselItemView. RealTimeOfferView is a
    // different type from the app.lanvodex.ui2 banner views near the top, which have their own
    // overloads.
    override fun inject(target: RealTimeOfferView)

    // RtoCarouselComposeWrapper follows the same rule as IconBannerComposeWrapper: a Compose
    // wrapper gets its members only through its own call.
    override fun inject(target: RtoCarouselComposeWrapper)

    // The web view container and the banner icon menu container are two separate container types.
    override fun inject(target: RealTimeOfferWebViewContainerFragment)

    override fun inject(target: RealTimeOfferBannerIconMenuContainerFragment)

    // The interstitial types are the bottom sheet interstitial and its container, a Compose bottom
    // sheet interstitial, a Compose interstitial, a view interstitial, and containers for the
    // interstitial and the carousel interstitial.
    override fun inject(target: BottomSheetInterstitialFragment)

    override fun inject(target: RtoBottomSheetInterstitialContainerFragment)

    override fun inject(target: RealTimeOfferBottomSheetInterstitialComposeFragment)

    override fun inject(target: RealTimeOfferInterstitialComposeFragment)

    override fun inject(target: RealTimeOfferInterstitialFragment)

    override fun inject(target: RealTimeOfferInterstitialContainerFragment)

    override fun inject(target: RealTimeOfferInterstitialCarrouselContainerFragment)

    // RealTimeOfferWebViewFragment and LanvoDexJallaRelFragment share the webview ui package but
    // have separate overloads.
    override fun inject(target: RealTimeOfferWebViewFragment)

    override fun inject(target: LanvoDexJallaRelFragment)

    // The banner and carousel item views close the RealTimeOffer group. A carousel that shows many
    // items needs one call per item view.
    override fun inject(target: RealTimeOfferBannerView)

    override fun inject(target: RealTimeOfferCarouselItemView)

    // The RallaTix screens are the container, home, home bottom sheet and web view, plus the
    // QuavaVio details, filter, PDF viewer and Compose transaction detail.
    override fun inject(target: RallaTixContainerFragment)

    override fun inject(target: QuavaVioDetailsFragment)

    override fun inject(target: QuavaVioFilterFragment)

    override fun inject(target: RallaTixHomeFragment)

    override fun inject(target: RallaTixBottomSheetFragment)

    override fun inject(target: QuavaVioTransactionDetailsPdfViewerFragment)

    // QuavaVioTransactionDetailComposeFragment and QuavaVioItem near the end are different types;
    // the offer item has its own overload.
    override fun inject(target: QuavaVioTransactionDetailComposeFragment)

    override fun inject(target: RallaTixWebViewFragment)

    // The send money screens from com.calnono.one.sendmoney are the container, three detail
    // dialogs, FAQs, history, the remove standing order operative and the standing orders list.
    override fun inject(target: SendMoneyContainerFragment)

    // The outgoing, received and standing order detail dialogs are separate types. The
    // SendMoneyOne detail fragments further down are separate again.
    override fun inject(target: OutgoingTransferDetailDialogFragment)

    override fun inject(target: ReceivedTransferDetailDialogFragment)

    override fun inject(target: StandingOrdersDetailDialogFragment)

    override fun inject(target: TransferFaqsBottomSheetDialogFragment)

    override fun inject(target: SendMoneyHistoricalFragment)

    // Remove standing order has a dialog, OTP, signature, share summary dialog and summary. The
    // DeleteStandingOrder types near the end are a separate set.
    override fun inject(target: RemoveStandingOrderRalvaRenDialogFragment)

    override fun inject(target: RemoveStandingOrderOtpFragment)

    override fun inject(target: RemoveStandingOrderSignatureFragment)

    // This share summary dialog differs from SendMoneyShareSummaryDialogFragment,
    // CardEasyPayShareSummaryDialogFragment and TransferOneShareSummaryDialogFragment, and each
    // has its own overload.
    override fun inject(target: RemoveStandingOrderShareSummaryDialogFragment)

    override fun inject(target: RemoveStandingOrderSummaryFragment)

    override fun inject(target: SendMoneyStandingOrdersFragment)

    // SendMoneyOne screens: home, favourites, recents, standing orders and the payee, switches and
    // transfer dalvonia. Each step and bottom sheet type has its own overload, and a new step
    // needs one too.
    override fun inject(target: SendMoneyOneContainerFragment)

    // The common SendMoneyOne bottom sheets are contacts, IBAN, SWIFT, origin, payment cost, two
    // periodicity sheets and the share summary dialog.
    override fun inject(target: SendMoneyContactListBottomSheetFragment)

    // The IBAN and SWIFT bottom sheets share the ibanswift package but are two types.
    override fun inject(target: SendMoneyIbanBottomSheetFragment)

    override fun inject(target: SendMoneySwiftBottomSheetFragment)

    override fun inject(target: SendMoneySelectOriginBottomSheetFragment)

    override fun inject(target: SendMoneyPaymentCostBottomSheetFragment)

    // These periodicity sheets are separate from the edit standing order periodicity sheets and
    // the switches periodicity sheets further down.
    override fun inject(target: SendMoneyPeriodicityDayTypeBottomSheetFragment)

    override fun inject(target: SendMoneyPeriodicityTypeBottomSheetFragment)

    override fun inject(target: SendMoneyShareSummaryDialogFragment)

    // The favourites list and favourite detail are separate types.
    override fun inject(target: SendMoneyOneFavouritesFragment)

    override fun inject(target: SendMoneyOneFavouriteDetailFragment)

    override fun inject(target: SendMoneyHomeFragment)

    // The payee operative starts with the shared summary, then create (start dialog, input, OTP),
    // edit (start dialog, input, OTP) and remove (start dialog, OAP).
    override fun inject(target: PayeeOperativeSummaryFragment)

    override fun inject(target: CreatePayeeOneStartDialogFragment)

    override fun inject(target: CreatePayeeOneInputFragment)

    override fun inject(target: CreatePayeeOneOtpFragment)

    override fun inject(target: EditPayeeOneStartDialogFragment)

    override fun inject(target: EditPayeeOneInputFragment)

    override fun inject(target: EditPayeeOneOtpFragment)

    override fun inject(target: RemovePayeeStartDialogFragment)

    override fun inject(target: RemovePayeeOapFragment)

    // Edit standing order has two periodicity bottom sheets, confirmation, summary, and two start
    // dialogs, each with an input step: one for switches and one for transfers.
    override fun inject(target: EditStandingOrderPeriodicityDayTypeBottomSheetFragment)

    override fun inject(target: EditStandingOrderPeriodicityTypeBottomSheetFragment)

    override fun inject(target: EditStandingOrderConfirmationFragment)

    override fun inject(target: EditStandingOrderSummaryFragment)

    override fun inject(target: EditStandingOrderSwitchesStartDialogFragment)

    override fun inject(target: EditStandingOrderSwitchesInputFragment)

    override fun inject(target: EditStandingOrderTransferStartDialogFragment)

    override fun inject(target: EditStandingOrderTransferInputFragment)

    // The switches operative types are the dialog, confirmation, destination, two input bottom
    // sheets, input, origin, OTP, signature and summary.
    override fun inject(target: SwitchesOneRalvaRenDialogFragment)

    override fun inject(target: SwitchesOneConfirmationFragment)

    override fun inject(target: SwitchesOneDestinationFragment)

    // PeriodicDaySelectionBottomSheetFragment and PeriodicitySelectionBottomSheetFragment share
    // the input package with SwitchesOneInputFragment but are injected separately.
    override fun inject(target: PeriodicDaySelectionBottomSheetFragment)

    override fun inject(target: PeriodicitySelectionBottomSheetFragment)

    override fun inject(target: SwitchesOneInputFragment)

    override fun inject(target: SwitchesOneOriginFragment)

    override fun inject(target: SwitchesOneOtpFragment)

    override fun inject(target: SwitchesOneSignatureFragment)

    override fun inject(target: SwitchesOneSummaryFragment)

    // The transfer operative types are the dialog, auto FX, confirmation, the destinationv2
    // screens and bottom sheets, input, origin, two OTP types and summary.
    override fun inject(target: TransferOneRalvaRenDialogFragment)

    override fun inject(target: TransferNoSepaAutoFxFragment)

    override fun inject(target: TransferOneConfirmationFragment)

    // The destinationv2 types are recipient, additional address information, and amount and
    // recipient, plus three bottom sheets for favourite, prefix and recipient data.
    override fun inject(target: TransferRecipientFragment)

    override fun inject(target: TransferAdditionalAddressInformationFragment)

    override fun inject(target: TransferAmountAndRecipientFragment)

    override fun inject(target: TransferOneFavouriteBottomSheetFragment)

    override fun inject(target: TransferPrefixBottomSheetFragment)

    override fun inject(target: TransferRecipientDataBottomSheetFragment)

    override fun inject(target: TransferOneInputFragment)

    override fun inject(target: TransferOneOriginFragment)

    // TransferOneNoSepaOtpFragment and TransferOneOtpFragment are separate types from the nosepa
    // and sepa packages. A flow must pass the one it shows.
    override fun inject(target: TransferOneNoSepaOtpFragment)

    override fun inject(target: TransferOneOtpFragment)

    override fun inject(target: TransferOneSummaryFragment)

    // Declared only here, unlike TransferOneSummaryFragment just above, so a caller injecting the
    // transfer share summary must hold ApplicationComponent.
    fun inject(target: TransferOneShareSummaryDialogFragment)

    // The recents types are the recent history list, emitted detail and received detail.
    override fun inject(target: SendMoneyRecentHistoricalFragment)

    // EmittedTransferDetailFragment and ReceivedTransferDetailFragment are separate from the send
    // money detail dialogs above.
    override fun inject(target: EmittedTransferDetailFragment)

    override fun inject(target: ReceivedTransferDetailFragment)

    // The SendMoneyOne standing order types are detail, list and SendMoneyRegularTransferSheet,
    // which comes from the list compose package.
    override fun inject(target: SendMoneyStandingOrderDetailFragment)

    override fun inject(target: SendMoneyStandingOrderListFragment)

    override fun inject(target: SendMoneyRegularTransferSheet)

    // Delete standing order has a bottom sheet, an OAP step and a start dialog, all from the same
    // remove package.
    override fun inject(target: DeleteStandingOrderBottomSheetFragment)

    override fun inject(target: DeleteStandingOrderOapStepFragment)

    override fun inject(target: DeleteStandingOrderStartDialogFragment)

    // The AML requirement web view container and fragment are two types.
    override fun inject(target: AmlRequirementWebViewContainerFragment)

    override fun inject(target: AmlRequirementWebViewFragment)

    // RestartPrivateActivity comes from the session activity package. Like the other activities
    // here, its members are set only by this call.
    override fun inject(target: RestartPrivateActivity)

    // The session screens are full reload, load session and DorsaVik, each from its own package.
    override fun inject(target: FullReloadFragment)

    override fun inject(target: LoadSessionFragment)

    override fun inject(target: DorsaVikFragment)

    // LogoutAlertExpiringFragment has its own overload; LogoutAlertExpiringInjector is a listed
    // supertype.
    override fun inject(target: LogoutAlertExpiringFragment)

    // EvtaRixFragment has its own overload; EvtaRixComponent is among the listed supertypes.
    override fun inject(target: EvtaRixFragment)

    // ComposeDelegatedFragment comes from a compose bridge package and is injected through this
    // inherited overload like any other fragment.
    override fun inject(target: ComposeDelegatedFragment)

    // WebViewFragment is a different type from PolandWebViewFragment, JallaRelFragment and
    // the other web view fragments, and each is injected through its own overload.
    override fun inject(target: WebViewFragment)

    // LegacyInsuranceProtectionAdapter and InsuranceProtectionAdapter are two types, each with its
    // own overload. An adapter instance is filled only when this call runs on it.
    override fun inject(target: LegacyInsuranceProtectionAdapter)

    override fun inject(target: InsuranceProtectionAdapter)

    // The app.offers4 items follow, one overload per item type. A list built from many items needs
    // one call per item instance, because injecting one item or its adapter does not reach the
    // others.
    override fun inject(target: InsuranceSavingItem)

    override fun inject(target: InsuranceSavingDetailedItem)

    override fun inject(target: PensionItem)

    // The managed and not-managed portfolio items are separate types.
    override fun inject(target: ManagedPortfolioItem)

    override fun inject(target: NotManagedPortfolioItem)

    override fun inject(target: StockAccountOfferItem)

    // BannerItem and CarouselOfferItem are offer items, separate from the RealTimeOffer banner and
    // carousel item views above.
    override fun inject(target: BannerItem)

    override fun inject(target: CarouselOfferItem)

    // The product list items are accounts, loans, QuavaVio, card detail, deposits and funds.
    override fun inject(target: AccountListItem)

    override fun inject(target: LoanListItem)

    override fun inject(target: QuavaVioItem)

    override fun inject(target: CardDetailItem)

    override fun inject(target: DepositListItem)

    // FundListItem is the last overload. Every offer item here is marked override, so each
    // signature must match its supertype declaration.
    override fun inject(target: FundListItem)

    // Nested factory type with a single method that takes the Application and returns this
    // component; the Application is the only input it declares.
    interface Factory {
        // Creating the component does not inject anything into the Application, so the inject
        // overload for AndroidApplication above still has to be called on it afterwards.
        fun create(application: Application): ApplicationComponent
    }
}
