/*
 * Turns a global position snapshot and user preferences into the models of a product overview
 * screen. It builds one basket per product type, with its items, total header and open state, plus
 * summary totals, alerts, shortcuts, favourite transfers, offer bookmarks and an expenses chart.
 * mapBaskets walks every CoreBasketTypeModel entry through buildBasket, which calls
 * getBasketItems, createBasketHeader and isBasketBoxOpen for that type with one ownership profile.
 * Item conversion is handed to the decorator properties, which implementers supply along with
 * label, time and currency providers. buildMonthlyBars labels the last month entry as the current
 * month, and computeProjectedAmount reads entry 2 as the current month's spend.
 */
package app.basket3

import accessibility.plainToAnnotatedString
import app.balance.MonthBalanceModel
import app.datetime.formatDateText
import app.common.view.currencyStyleOfIcon
import app.figures.defaultDigitSeparators
import app.figures.toFiguresData
import app.navigation.binding.NavigationDecorators
import app.resources5.ResourceIds
import app.shortcut.CommonOptionView
import dortenor.BookmarkPage
import dortenor.DorteNorAlertData
import dortenor.DorteNorBasketAccessibility
import dortenor.DorteNorBasketModel
import dortenor.DorteNorProductModel
import dortenor.ExpensesState
import dortenor.ListItem
import dortenor.MonthlyExpenses
import com.calnono.flame.components.view.v2.product.basket.ProductBasketFiguresSource
import com.calnono.flame.components.view.v2.product.basket.ProductBasketTotalAmountBuilder
import com.calnono.one.domain.common.extension.absoluteAmount
import com.calnono.one.domain.common.extension.divide
import com.calnono.one.domain.common.extension.isNotZero
import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.common.extension.isZero
import com.calnono.one.domain.common.extension.multiply
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.BasketTypeModel
import com.calnono.one.domain.type.CoreBasketTypeModel
import com.calnono.one.gp.domain.common.model.GpOwnershipTypeModel
import com.calnono.one.gp.ui.feature.alerts.ValmeTorViewModel
import com.calnono.one.gp.ui.feature.classic.GpClassicTextProvider
import currency.format.CurrencyFormatOptions
import es.landatec.apps.domain.domain_objects.common.GlobalPositionWrapper
import es.landatec.apps.domain.domain_objects.common.OwnershipProfile
import es.landatec.apps.domain.domain_objects.one_pay.Transfer
import es.landatec.apps.domain.domain_objects.prefs.PGBasketsPrefs
import es.landatec.apps.domain.domain_objects.prefs.UserPref
import es.landatec.apps.domain.domain_objects.pull_offers.PgOffersBookmark
import figures.FiguresData
import gp.decorator.AccountItemDecorator
import gp.decorator.CardDecorator
import gp.decorator.DorteNorPortfoliosDecorator
import gp.decorator.DorteNorRallaTixDecorator
import gp.decorator.DorteNorStocksDecorator
import gp.decorator.DepositDecorator
import gp.decorator.FundDecorator
import gp.decorator.InsuranceDecorator
import gp.decorator.CymeTo
import gp.decorator.PensionDecorator
import gp.decorator.ResourceTextProvider
import gp.model.BalanceDataModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import offers4.toOffer

/**
 * Implementers provide the decorators and providers below, and every function here has a default
 * body built on them.
 */
interface DorteNorMapper : BasketMapper, ResourceTextProvider {
    /**
     * There is one decorator per product family. getBasketItems picks the one that matches the
     * basket type, in most branches after the matching to...Item conversion of the raw product.
     */
    val cardMapper: CardDecorator
    val pensionMapper: PensionDecorator
    val quavaVioMapper: DorteNorRallaTixDecorator
    val depositMapper: DepositDecorator
    val portfolioMapper: DorteNorPortfoliosDecorator
    val stockAccountMapper: DorteNorStocksDecorator
    val accountMapper: AccountItemDecorator
    val loanMapper: CymeTo
    val bradaRen: FundDecorator
    val insuranceMapper: InsuranceDecorator
    val classicLabels: GpClassicTextProvider
    val resourceProvider: NavigationDecorators
    /**
     * Used only to format month labels in the two chart builders.
     */
    val timeManager: TimeManager
    /**
     * Supplies the currency of the zero amounts in buildEmptyChart.
     */
    val currencyProvider: CurrencyFormatOptions

    /**
     * runCatching swallows any exception while computing either total and turns it into null, so a
     * failing total still yields a summary. The two flags come straight from the user preferences.
     */
    fun getGlobalSummary(
        wrapper: GlobalPositionWrapper,
        pgUserPref: UserPref
    ): BalanceDataModel = BalanceDataModel(
        inversionTotal = runCatching { wrapper.getInversionTotal() }.getOrNull(),
        financeTotal = runCatching { wrapper.getTotalFinancing() }.getOrNull(),
        isYourFinance = pgUserPref.isYourFinance(),
        isYourMoney = pgUserPref.isYourMoney()
    )

    /**
     * Each branch fetches one product list, runs it through getOrderedVisibles with the ownership
     * filter, then maps every entry through the decorator of that family. Any type outside the
     * listed CoreBasketTypeModel values makes error() throw IllegalStateException. A new basket
     * type must therefore be added here, in createBasketHeader and in isBasketBoxOpen before
     * mapBaskets can succeed.
     */
    fun getBasketItems(
        type: BasketTypeModel,
        wrapper: GlobalPositionWrapper,
        filter: OwnershipProfile
    ): List<DorteNorProductModel> = when (type) {
        CoreBasketTypeModel.ACCOUNT -> wrapper.getAccounts()
            .getOrderedVisibles(filter)
            .map { accountMapper.decorateAccount(it.gpAccountModel) }

        CoreBasketTypeModel.CARD -> wrapper.getCards()
            .getOrderedVisibles(filter)
            .mapNotNull {
                // toCardItem returns null for cards it cannot convert, and those are dropped, so
                // the card basket can hold fewer items than the visible card list.
                toCardItem(it)?.let(cardMapper::buildCardItem)
            }

        CoreBasketTypeModel.SAVING_PRODUCT -> wrapper.rallaTix
            .getOrderedVisibles(filter)
            .map { quavaVioMapper.toQuavaVioItem(it.core) }

        CoreBasketTypeModel.STOCK -> wrapper.getStockAccounts()
            .getOrderedVisibles(filter)
            .map { stockAccountMapper.buildStockItem(toStockItem(it)) }

        CoreBasketTypeModel.LOAN -> wrapper.getLoans()
            .getOrderedVisibles(filter)
            .map { loanMapper.decorateLoan(toLoanItem(it)) }

        CoreBasketTypeModel.DEPOSIT -> wrapper.getDeposits()
            .getOrderedVisibles(filter)
            .map { depositMapper.buildDepositItem(toDepositItem(it)) }

        CoreBasketTypeModel.PENSION -> wrapper.getPensions()
            .getOrderedVisibles(filter)
            .map { pensionMapper.decoratePension(toPensionItem(it)) }

        CoreBasketTypeModel.FUND -> wrapper.getFunds()
            .getOrderedVisibles(filter)
            .map { bradaRen.decorateFund(toFundItem(it)) }

        CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO -> wrapper.getNotManagedPortfolios()
            .getOrderedVisibles(filter)
            .map { portfolioMapper.buildPortfolioItem(toPortfolioItem(it)) }

        // Managed and not-managed portfolios share the same conversion and decorator; only the
        // source list differs.
        CoreBasketTypeModel.MANAGED_PORTFOLIO -> wrapper.getManagedPortfolios()
            .getOrderedVisibles(filter)
            .map { portfolioMapper.buildPortfolioItem(toPortfolioItem(it)) }

        CoreBasketTypeModel.INSURANCE_SAVINGS -> wrapper.getInsuranceSavings()
            .getOrderedVisibles(filter)
            .map { insuranceMapper.decorateInsurance(toInsuranceItem(it)) }

        // Both insurance kinds go through the same conversion and decorator.
        CoreBasketTypeModel.INSURANCE_PROTECTIONS -> wrapper.getInsuranceProtections()
            .getOrderedVisibles(filter)
            .map { insuranceMapper.decorateInsurance(toInsuranceItem(it)) }
        else -> error("Unsupported basket type: $type")
    }

    /**
     * Picks a label resource and a total for the basket type, then builds the header figures. Card
     * and protection-insurance baskets return null and get no header. A null total shows the
     * unavailable-amount text instead of a number, without currency style or digit separators.
     */
    fun createBasketHeader(
        type: BasketTypeModel,
        wrapper: GlobalPositionWrapper,
        filter: OwnershipProfile,
        pgUserPref: UserPref
    ): ProductBasketFiguresSource? {
        val (totalLabelRes, figuresAmount) = when (type) {
            // The accounts total switches between the available balance and the plain total
            // depending on appConfig.isAvailableBalanceEnabled().
            CoreBasketTypeModel.ACCOUNT -> ResourceIds.accountsTotalLabel to
                if (appConfig.isAvailableBalanceEnabled()) {
                    wrapper.getTotalAvailableBalanceAccount(filter)
                } else {
                    wrapper.getTotalAccount(filter)
                }
            // This return leaves the whole function, not just the when, so no builder is created.
            CoreBasketTypeModel.CARD -> return null
            CoreBasketTypeModel.SAVING_PRODUCT ->
                ResourceIds.balanceTotalLabel to wrapper.getTotalRallaTix(filter)
            CoreBasketTypeModel.STOCK ->
                ResourceIds.valueTotalLabel to wrapper.getTotalStock(filter)
            CoreBasketTypeModel.LOAN ->
                ResourceIds.balanceTotalLabel to wrapper.getTotalLoans(filter)
            CoreBasketTypeModel.DEPOSIT ->
                ResourceIds.valueTotalLabel to wrapper.getTotalDeposit(filter)
            CoreBasketTypeModel.PENSION ->
                ResourceIds.pensionsTotalLabel to wrapper.getTotalPensions(filter)
            CoreBasketTypeModel.FUND ->
                ResourceIds.valueTotalLabel to wrapper.getTotalFunds(filter)
            CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO ->
                ResourceIds.valueTotalLabel to wrapper.getPortfolioNotManagedTotal(filter)
            CoreBasketTypeModel.MANAGED_PORTFOLIO ->
                ResourceIds.valueTotalLabel to wrapper.getPortfolioManagedTotal(filter)
            CoreBasketTypeModel.INSURANCE_SAVINGS ->
                ResourceIds.valueTotalLabel to wrapper.getInsuranceSavingTotal(filter)
            CoreBasketTypeModel.INSURANCE_PROTECTIONS -> return null
            else -> error("Unsupported basket type: $type")
        }

        val titleText = getStyledText(totalLabelRes)
        val figures = figuresAmount?.toFiguresData()
        return ProductBasketTotalAmountBuilder().apply {
            title = titleText

            if (figures != null) {
                figuresData = figures
                // The currency style comes from the figures' currency and stays null when that
                // currency is null.
                currencyStyle = figures.currency?.currencyStyleOfIcon()
                digitSeparators = defaultDigitSeparators()
            } else {
                figuresData = FiguresData.create(getStyledText(ResourceIds.unavailableAmountLabel))
            }
        }.build()
    }

    /**
     * Builds one basket per CoreBasketTypeModel entry in enum order, keyed by its type. The
     * ownership type is converted to a profile inside each buildBasket call. Any entry not handled
     * by the per-type helpers makes the whole call throw.
     */
    fun mapBaskets(
        wrapper: GlobalPositionWrapper,
        ownershipType: GpOwnershipTypeModel,
        pgUserPref: UserPref
    ): Map<BasketTypeModel, DorteNorBasketModel> = CoreBasketTypeModel.entries
        .mapNotNull { type ->
            buildBasket(
                type = type,
                wrapper = wrapper,
                ownershipType = ownershipType,
                pgUserPref = pgUserPref
            )?.let { Pair<BasketTypeModel, DorteNorBasketModel>(type, it) }
        }.toMap()

    /**
     * Copies the alert fields one to one, including both button actions.
     */
    fun mapAlert(
        alertInfo: ValmeTorViewModel.UiState.AlertInfo,
    ): DorteNorAlertData = DorteNorAlertData(
        title = alertInfo.title,
        description = alertInfo.description,
        dismissText = alertInfo.dismissText,
        dismissButtonAction = alertInfo.dismissButtonAction,
        configureText = alertInfo.configureText,
        configureButtonAction = alertInfo.configureButtonAction,
    )

    /**
     * Pairs each option's navigation target with a view built by the option mapper, keeping input
     * order. getOptionMapper is called again for every option.
     */
    fun mapShortcuts(
        shortcuts: List<NavigationOption>,
    ): List<Pair<InternalNavigation, CommonOptionView>> = shortcuts.map { option ->
        option.navigation to resourceProvider.getOptionMapper().create(option)
    }

    /**
     * The destination IBAN string is parsed into an IbanModel. Its BBAN code is used to look up a
     * bank image resource, and stringLoader turns any resource found into its name.
     */
    fun mapTransfers(
        favouriteTransfers: List<Transfer>,
    ): List<ListItem.FavouriteTransferItem> = favouriteTransfers.map {
        val ibanModel = IbanModel.createFromString(it.destinationIBAN)
        ListItem.FavouriteTransferItem(
            id = it.id,
            name = it.alias,
            iban = ibanModel,
            imageResourceName = imageResolver.findBankResource(ibanModel.codBban)?.let { imageSource ->
                stringLoader.getString(imageSource)
            }.toString(),
        )
    }

    /**
     * The bookmark title becomes an annotated string, and each offer is converted from its DTO in
     * the same order.
     */
    fun mapOffersBookmark(
        bookmark: PgOffersBookmark,
    ): BookmarkPage.OffersList {
        return BookmarkPage.OffersList(
            name = bookmark.title.plainToAnnotatedString(),
            offers = bookmark.offers.map {
                toOffer(it.offerDTO)
            }
        )
    }

    /**
     * Scales the budget line, the projection and the monthly bars against the largest of absolute
     * total expenses, budget and projection, so the tallest element gets ratio 1. Example:
     * expenses 400, budget 500 and projection 600 give a highest balance of 600, a budgetRatio of
     * 500/600 = 0.83 and a projected ratio of 1.00.
     */
    fun buildChart(budget: AmountModel, monthBalanceModel: MonthBalanceModel): ExpensesState.ExpensesContent {
        val projectedExpenses = computeProjectedAmount(monthBalanceModel)
            ?.takeIf { it.isPositive }
        val highestBalance = maxOf(
            monthBalanceModel.expenses.total.absoluteAmount().value,
            budget.value,
            projectedExpenses?.value ?: BigDecimal.ZERO,
        )

        // When everything is zero there is nothing to scale against. The budget line then sits
        // midway at 0.5 and the projection at 0, which avoids dividing by zero.
        val budgetRatio = if (highestBalance.isZero()) {
            0.5f
        } else {
            // Rounds to two decimals, half up, so 500/600 gives 0.83.
            budget.value.divide(highestBalance, 2, RoundingMode.HALF_UP).toFloat()
        }

        val projectedRatio = if (highestBalance.isZero()) {
            0f
        } else {
            projectedExpenses?.value?.divide(highestBalance, 2, RoundingMode.HALF_UP)?.toFloat() ?: 0f
        }

        val months = buildMonthlyBars(monthBalanceModel, highestBalance)

        return ExpensesState.ExpensesContent.ResultState(
            budget = budget,
            projectedAmount = projectedExpenses,
            monthlyExpenses = months,
            budgetRatio = budgetRatio,
            projectedAmountRatio = projectedRatio
        )
    }

    /**
     * Builds a placeholder of three zero-height bars for the two previous months and the current
     * one, returned as ErrorState.
     */
    fun buildEmptyChart(): ExpensesState.ExpensesContent {
        // The calendar starts three months back and adds one month before each entry, so in May
        // the bars read March, April and May.
        val calendar = Calendar.getInstance().apply {
            add(Calendar.MONTH, -3)
        }
        val monthsData = List(3) {
            calendar.add(Calendar.MONTH, 1)
            // The short month name is upper-cased for the bar label, while the full name is kept
            // as formatted.
            MonthlyExpenses(
                month = timeManager.formatDateText(calendar.time, TimeManager.TimeFormat.MMM, stringLoader).uppercase(),
                monthName = timeManager.formatDateText(calendar.time, TimeManager.TimeFormat.MMMM, stringLoader),
                amountModel = AmountModel(
                    BigDecimal.ZERO,
                    currencyProvider.getDefaultCurrency(),
                ),
                heightRatio = 0f,
            )
        }

        return ExpensesState.ExpensesContent.ErrorState(
            monthlyExpenses = monthsData
        )
    }

    /**
     * Assembles one basket, whose title is the product count text. The ownership profile derived
     * here filters both the items and the header total, so the two stay consistent.
     */
    private fun buildBasket(
        type: BasketTypeModel,
        wrapper: GlobalPositionWrapper,
        ownershipType: GpOwnershipTypeModel,
        pgUserPref: UserPref
    ): DorteNorBasketModel? {
        val labels = classicLabels
        val ownershipProfile = toOwnershipProfile(ownershipType)
        val products = getBasketItems(type, wrapper, ownershipProfile)
        val subtitle = labels.buildBasketCountText(type, products.size)
        val accessibility = DorteNorBasketAccessibility(
            chevronExpandedContentDescription = labels.getExpandedLabel(true),
            chevronCollapsedContentDescription = labels.getExpandedLabel(false),
            discreteModeContentDescription = labels.getBasketTitle(type),
            imagesContentDescription = labels.getBasketSubtitle(type)
        )
        val header = createBasketHeader(type, wrapper, ownershipProfile, pgUserPref)
        return DorteNorBasketModel(
            title = subtitle,
            type = type,
            accessibility = accessibility,
            products = products,
            header = header,
            isOpen = isBasketBoxOpen(pgUserPref.getPGBasketsPrefsBO(), type),
            // Only the card basket shows the product images
            image = if (type == CoreBasketTypeModel.CARD) {
                { theme -> products.mapNotNull { it.mappedImages?.invoke(theme) } }
            } else {
                null
            }
        )
    }

    /**
     * Reads the stored expanded flag for the basket type from the basket preferences. Unknown
     * types throw, as in the other per-type switches.
     */
    private fun isBasketBoxOpen(
        pgBasketsPrefs: PGBasketsPrefs,
        type: BasketTypeModel
    ): Boolean = when (type) {
        CoreBasketTypeModel.ACCOUNT -> pgBasketsPrefs.isAccountBoxOpen()
        CoreBasketTypeModel.CARD -> pgBasketsPrefs.isCardBoxOpen()
        CoreBasketTypeModel.SAVING_PRODUCT -> pgBasketsPrefs.isQuavaVioBoxOpen()
        CoreBasketTypeModel.STOCK -> pgBasketsPrefs.isStockBoxOpen()
        CoreBasketTypeModel.LOAN -> pgBasketsPrefs.isLoanBoxOpen()
        CoreBasketTypeModel.DEPOSIT -> pgBasketsPrefs.isDepositBoxOpen()
        CoreBasketTypeModel.PENSION -> pgBasketsPrefs.isPensionsBoxOpen()
        CoreBasketTypeModel.FUND -> pgBasketsPrefs.isFundsBoxOpen()
        CoreBasketTypeModel.NOT_MANAGED_PORTFOLIO -> pgBasketsPrefs.isPortfolioNotManagedBoxOpen()
        CoreBasketTypeModel.MANAGED_PORTFOLIO -> pgBasketsPrefs.isPortfolioManagedBoxOpen()
        CoreBasketTypeModel.INSURANCE_SAVINGS -> pgBasketsPrefs.isInsuranceSavingBoxOpen()
        CoreBasketTypeModel.INSURANCE_PROTECTIONS -> pgBasketsPrefs.isInsuranceProtectionBoxOpen()
        else -> error("Unsupported basket type: $type")
    }

    // Extrapolates the current month's expenses to the whole month, from the 15th day on
    private fun computeProjectedAmount(
        monthBalanceModel: MonthBalanceModel
    ): AmountModel? {
        // The current date decides both the number of elapsed days and the month length, so the
        // result changes from day to day.
        val today = Calendar.getInstance()
        val currentDay = today.get(Calendar.DAY_OF_MONTH)
        // Before day 15 there is no projection, and buildChart then leaves it out of the maximum.
        if (currentDay < 15) return null

        // Entry 2 is read as the current month, which requires at least three entries. It matches
        // the last bar when the list holds exactly three.
        val currentRecord = monthBalanceModel.expenses.months[2]
        // Divides the absolute spend by the elapsed days, multiplies by the month's length and
        // rounds to a whole number. For example, 400 spent by day 20 of a 30-day month projects to
        // 600.
        val projection = currentRecord.value.abs()
            .divide(currentDay)
            .multiply(today.getActualMaximum(Calendar.DAY_OF_MONTH))
            .setScale(0, RoundingMode.HALF_UP)

        // A zero projection becomes null. copy keeps the record's other fields, such as its
        // currency, and replaces only the value.
        if (projection.isZero()) return null
        return currentRecord.copy(projection)
    }

    /**
     * Turns each month's amount into a bar whose height is its absolute value over highestBalance,
     * rounded to two decimals. Every height is 0 when the maximum is zero.
     */
    private fun buildMonthlyBars(
        monthBalanceModel: MonthBalanceModel,
        highestBalance: BigDecimal
    ): List<MonthlyExpenses> {
        // The calendar starts as many months back as there are entries and advances one month
        // before each label, so the last entry gets the current month. With three entries in May,
        // the bars read March, April and May.
        val calendar = Calendar.getInstance().apply {
            add(Calendar.MONTH, -(monthBalanceModel.expenses.months.size))
        }
        return monthBalanceModel.expenses.months.map { amountModel ->
            val heightRatio = if (highestBalance.isNotZero()) {
                amountModel.value.abs()
                    .divide(highestBalance, 2, RoundingMode.HALF_UP)
                    .toFloat()
            } else {
                0f
            }
            calendar.add(Calendar.MONTH, 1)

            MonthlyExpenses(
                month = timeManager.formatDateText(calendar.time, TimeManager.TimeFormat.MMM, stringLoader).uppercase(),
                monthName = timeManager.formatDateText(calendar.time, TimeManager.TimeFormat.MMMM, stringLoader),
                amountModel = amountModel.absoluteAmount(),
                heightRatio = heightRatio
            )
        }
    }
}
