/*
 * Collects counts, balance figures and names from the user's cards, accounts, deposits, loans and
 * investments, plus birth date, campaign ids and a type name, into one GartaZaVars map keyed by
 * short codes. getGartaZaVars calls one private builder per group and merges each result with
 * putAll. Every product builder asks its source with forceRefresh = true, so each call reads fresh
 * data. Numbers are stored as doubles. Name lists are stored as one quoted string with ";" between
 * entries.
 */
package app.gartaza

import accounts.ordering.AccountsRepository
import app.poland.loans.LoanLocalDataSource
import app.poland.session.PolandSessionState
import app.products.data.DepositsSource
import app.products.data.InvestmentsSource
import app.user.session.UserSessionStore
import app.cards.repository.CardRepository
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.gartaza.GartaZaVars
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.pl.data.remote.pg.dto.CardStatus
import com.calnono.one.pl.data.remote.pg.dto.CardType
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import currency.format.CurrencyFormatOptions
import injection.config.AppScope
import java.math.BigDecimal
import java.text.ParseException
import java.util.Calendar
import telvera.GartaZaVarsProvider
import telvera.intToDouble
import telvera.roundToDouble
import telvera.wrapInDoubleQuotes
import quatanex.ZenveVelCampaignsRepository
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Keeps no mutable state of its own; each getGartaZaVars call rebuilds every value from the
 * injected sources.
 */
@AppScope
@ContributesBinding(AppScope::class)
internal class GartaZaVarsCollector(
    private val sessionLocalDataSource: PolandSessionState,
    private val coreConfig: CurrencyFormatOptions,
    private val cardLocalDataSource: CardRepository,
    private val loanLocalDataSource: LoanLocalDataSource,
    private val accountLocalDataSource: AccountsRepository,
    private val depositLocalDataSource: DepositsSource,
    private val investmentLocalDataSource: InvestmentsSource,
    private val userPrefsLocalDataSource: UserSessionStore,
    private val zenveVelCampaignsRepository: ZenveVelCampaignsRepository,
    private val timeManager: TimeManager
) : GartaZaVarsProvider {

    @Suppress("LongMethod", "MagicNumber")
    private fun cardVars(): GartaZaVars = GartaZaVars().apply {
        // The list is fetched once and reused for every card key. Type filters split cards by
        // kind, while inactiveCards filters by status, so one card can count both in a type group
        // and in PTINAC.
        val cards = cardLocalDataSource.getCardsList2(forceRefresh = true)
        val creditCards = cards.filter { it.type == CardType.CREDIT }
        val currentCards = cards.filter { it.type == CardType.CURRENCY }
        val debitCards = cards.filter { it.type == CardType.DEBIT }
        val inactiveCards = cards.filter { it.generalStatus == CardStatus.INACTIVE }

        putDouble("PTTN", intToDouble(cards.size))
        // A card whose user-defined name is null adds nothing, but the ";" belongs to the entry
        // before it. Names A, null, B give "A;B", and A, B, null give "A;B;".
        putString("PTTD", cards.withIndex().joinToString("") { (index, card) -> card.name?.userDefined?.uppercase()?.let { "$it${if (index == cards.size - 1) "" else ";"}" } ?: "" }.wrapInDoubleQuotes())
        putDouble("PTCN", intToDouble(creditCards.size))
        putDouble("PTDN", intToDouble(debitCards.size))
        putDouble("PTEN", intToDouble(currentCards.size))
        putDouble("PTINAC", intToDouble(inactiveCards.size))
        // Reads the repository's creditCards property rather than the creditCards list filtered
        // above.
        putDouble("PTPL", intToDouble(cardLocalDataSource.creditCards.size))
        putDouble("PTDD", intToDouble(creditCards.size))
        // A card with no disposedAmount counts as zero. With no credit cards, maxOfOrNull returns
        // null and the key falls back to 0.0.
        putDouble("PTCA", creditCards.maxOfOrNull { it.disposedAmount?.value ?: BigDecimal.ZERO }?.roundToDouble() ?: 0.0)
        putDouble("PTCB", creditCards.minOfOrNull { it.disposedAmount?.value ?: BigDecimal.ZERO }?.roundToDouble() ?: 0.0)
        // PTCS is written only when the sum is not null, so a credit card in another currency
        // leaves the key out. An empty list sums to zero and writes 0.0.
        creditCards.sumDisposedAmounts()?.let { putDouble("PTCS", it.toDouble()) }
        putDouble("PTEA", currentCards.maxOfOrNull { it.availableBalance?.value ?: BigDecimal.ZERO }?.roundToDouble() ?: 0.0)
        putDouble("PTEB", currentCards.minOfOrNull { it.availableBalance?.value ?: BigDecimal.ZERO }?.roundToDouble() ?: 0.0)
        putDouble("PTES", if (currentCards.isEmpty()) 0.0 else currentCards.sumOf { it.availableBalance?.value ?: BigDecimal.ZERO }.roundToDouble())
    }

    private fun accountVars(): GartaZaVars = GartaZaVars().apply {
        val accounts = accountLocalDataSource.getVisibleAccounts(forceRefresh = true)
        putDouble("PCN", intToDouble(accounts.size))
        // The sum uses the base-currency value, while PCA and PCB below read value as it is. For
        // an empty list, the isEmpty guard writes 0.0 directly.
        putDouble("PCS", if (accounts.isEmpty()) 0.0 else accounts.sumOf { it.balance.baseCurrencyValue() ?: BigDecimal.ZERO }.roundToDouble())
        putDouble("PCA", accounts.maxOfOrNull { it.balance.value ?: BigDecimal.ZERO }?.roundToDouble() ?: 0.0)
        putDouble("PCB", accounts.minOfOrNull { it.balance.value ?: BigDecimal.ZERO }?.roundToDouble() ?: 0.0)
        // Each name is upper-cased, and ";" is added after every entry except the last.
        putString("PCD", accounts.withIndex().joinToString("") { (index, account) -> "${account.name.userDefined!!.uppercase()}${if (index == accounts.size - 1) "" else ";"}" }.wrapInDoubleQuotes())
    }

    @Suppress("MagicNumber")
    private fun investmentVars(): GartaZaVars = GartaZaVars().apply {
        val investments = investmentLocalDataSource.getInvestments(forceRefresh = true)
        putDouble("PFN", intToDouble(investments.size))
        putDouble("PFS", if (investments.isEmpty()) 0.0 else investments.sumOf { it.currentValue.baseCurrencyValue() ?: BigDecimal.ZERO }.roundToDouble())
        putDouble("PFA", investments.maxOfOrNull { it.currentValue.value ?: BigDecimal.ZERO }?.roundToDouble() ?: 0.0)
        putDouble("PFB", investments.minOfOrNull { it.currentValue.value ?: BigDecimal.ZERO }?.roundToDouble() ?: 0.0)
        putString("PFD", investments.withIndex().joinToString("") { (index, investment) -> "${investment.name.userDefined!!.uppercase()}${if (index == investments.size - 1) "" else ";"}" }.wrapInDoubleQuotes())
    }

    @Suppress("MagicNumber", "TooGenericExceptionCaught")
    private fun depositVars(): GartaZaVars = GartaZaVars().apply {
        val deposits = depositLocalDataSource.getDeposits(forceRefresh = true)
        putDouble("PDN", intToDouble(deposits.size))
        putDouble("PDS", if (deposits.isEmpty()) 0.0 else deposits.sumOf { it.currentBalance.baseCurrencyValue() ?: BigDecimal.ZERO }.roundToDouble())
        putDouble("PDA", deposits.maxOfOrNull { it.currentBalance.value ?: BigDecimal.ZERO }?.roundToDouble() ?: 0.0)
        putDouble("PDB", deposits.minOfOrNull { it.currentBalance.value ?: BigDecimal.ZERO }?.roundToDouble() ?: 0.0)
        putString("PDD", deposits.withIndex().joinToString("") { (index, deposit) -> "${deposit.name.userDefined!!.uppercase()}${if (index == deposits.size - 1) "" else ";"}" }.wrapInDoubleQuotes())
    }

    @Suppress("MagicNumber")
    private fun loanVars(): GartaZaVars = GartaZaVars().apply {
        val loans = loanLocalDataSource.filterLoans(forceRefresh = true)
        putDouble("PRN", intToDouble(loans.size))
        // Loan figures are negated. Limits of 1000 and 500 give PRS -1500, PRA -1000 (the negated
        // maximum) and PRB -500.
        putDouble("PRS", -(if (loans.isEmpty()) 0.0 else loans.sumOf { it.currentLimit.baseCurrencyValue() ?: BigDecimal.ZERO }.roundToDouble()))
        putDouble("PRA", -(loans.maxOfOrNull { it.currentLimit.value ?: BigDecimal.ZERO }?.roundToDouble() ?: 0.0))
        putDouble("PRB", -(loans.minOfOrNull { it.currentLimit.value ?: BigDecimal.ZERO }?.roundToDouble() ?: 0.0))
        putString("PRD", loans.withIndex().joinToString("") { (index, loan) -> "${loan.name.userDefined!!.uppercase()}${if (index == loans.size - 1) "" else ";"}" }.wrapInDoubleQuotes())
    }

    @Suppress("TooGenericExceptionCaught")
    private fun customerBirthVars(): GartaZaVars = GartaZaVars().apply {
        // With no customer in the session data, none of the three birth keys is written.
        val customer = sessionLocalDataSource.dorsaVikData.customer
        customer?.let {
            var birthDate = Triple(0.0, 0.0, 0.0)
            val dateOfBirth = it.dateOfBirth

            val cal = Calendar.getInstance()
            cal.firstDayOfWeek = Calendar.MONDAY

            try {
                // A null parse result is turned into an exception, so the single catch below
                // covers both a bad format and a missing date. Either way all three values stay
                // 0.0.
                val parsedDate = timeManager.parseDate(dateOfBirth, TimeManager.TimeFormat.YYYYMMDD)
                    ?: throw ParseException("Invalid date", 0)
                cal.time = parsedDate
                // Calendar.MONTH counts from zero, so March reads as 2 and is stored as 3.0.
                birthDate = Triple(
                    intToDouble(cal.get(Calendar.MONTH) + 1),
                    intToDouble(cal.get(Calendar.DATE)),
                    intToDouble(cal.get(Calendar.YEAR))
                )
            } catch (e: Throwable) {
                // swallow exception => all values stay 0.0
            }

            val (month, date, year) = birthDate
            putDouble("NACMA", month)
            putDouble("NACDM", date)
            putDouble("NACMY", year)
        }
    }

    private fun campaignVars(): GartaZaVars {
        val gartaZaVars = GartaZaVars()
        val campaignIds = zenveVelCampaignsRepository.campaignIds()
        // Campaign ids are joined with the same rule as card names: a null id adds nothing, and
        // only the last index drops the ";".
        gartaZaVars.putString(
            "BOTES",
            campaignIds.withIndex().joinToString("") { (index, id) -> id?.let { "$it${if (index == campaignIds.size - 1) "" else ";"}" } ?: "" }.wrapInDoubleQuotes()
        )
        return gartaZaVars
    }

    private fun pgTypeVars(): GartaZaVars = GartaZaVars().apply {
        // With no stored type name, the CLASSIC enum constant's toString is used.
        val type = userPrefsLocalDataSource.userPref.prinoMexTypeName ?: CommonPrinoMexDomainType.CLASSIC.toString()
        putString("PG_TYPE", type.wrapInDoubleQuotes())
    }

    /**
     * A missing base-currency value becomes zero, so the sums that use it always receive a number.
     */
    private fun PolandAmountDTO.baseCurrencyValue() = valueInBaseCurrency ?: BigDecimal.ZERO

    /** Sums the disposed amounts, or returns null if any card's balance is not in the base currency. */
    @Suppress("ReturnCount")
    private fun List<PolandCardDTO>.sumDisposedAmounts(): BigDecimal? {
        // Collects the amounts first so that a currency mismatch found later can still return null
        // before anything is added up.
        val allAmounts = mutableListOf<PolandAmountDTO>()

        for (card in this) {
            // Compares the base currency with each card's availableBalance currency, not the
            // disposedAmount's. The first card that does not match ends the whole sum with null. A
            // matching card with no disposedAmount is skipped.
            if (coreConfig.baseCurrency.code == card.availableBalance?.currencyCode?.code) {
                val disposedAmount = card.disposedAmount

                if (disposedAmount != null) {
                    allAmounts.add(disposedAmount)
                }
            } else {
                return null
            }
        }

        // Starts at zero, so a list with no matching amounts returns 0 rather than null.
        var sum = BigDecimal.valueOf(0.toLong())
        for (amount in allAmounts) {
            val amountValue = amount.value
            sum = sum.add(amountValue)
        }

        return sum
    }

    /**
     * Merges the groups in the order listed. Each builder runs once per call and queries its own
     * data source.
     */
    override fun getGartaZaVars(): GartaZaVars = GartaZaVars().apply {
        putAll(pgTypeVars())
        putAll(accountVars())
        putAll(cardVars())
        putAll(depositVars())
        putAll(loanVars())
        putAll(investmentVars())
        putAll(customerBirthVars())
        putAll(campaignVars())
    }
}
