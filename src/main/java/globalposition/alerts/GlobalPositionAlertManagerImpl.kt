package globalposition.alerts

import app.locale2.LanguageStore
import app.renvivo.PrinoMexDomainCodec
import app.repository.AppRepository
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.domain.type.pg.PrinoMexDomainType
import com.calnono.one.domain.type.theme.CommonThemeSelectionType
import com.calnono.one.domain.type.theme.ThemeSelectionType
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject
import userprefs.UserPrefsRepository

/**
 * Reads and writes the global preferences in the user preferences the app repository stores
 * (UserPrefDTO). Each write loads the stored preferences (or starts empty ones), changes them and
 * saves them back. The layout is stored by enum name and read back through PrinoMexDomainCodec;
 * the theme by enum name; the language comes from the language store. It is also the session's
 * UserPrefsRepository: a completed login stores whether the tutorial is to be shown and resets the
 * onboarding.
 */
@AppScope
@ContributesBinding(AppScope::class, boundType = GlobalPositionAlertManager::class)
@ContributesBinding(AppScope::class, boundType = UserPrefsRepository::class)
class GlobalPositionAlertManagerImpl @Inject constructor(
    private val appRepository: AppRepository,
    private val languageStore: LanguageStore,
    private val prinoMexDomainCodec: PrinoMexDomainCodec
) : GlobalPositionAlertManager, UserPrefsRepository {

    private fun load(): UserPrefDTO? = appRepository.loadUserPrefs().responseData

    private fun update(change: (UserPrefDTO) -> Unit) {
        val prefs = load() ?: UserPrefDTO()
        change(prefs)
        appRepository.saveUserPrefs(prefs)
    }

    override fun getGlobalPositionPreferences(): GlobalPositionPreferences? =
        load()?.let { prefs ->
            GlobalPositionPreferences(
                prefs.alias,
                prinoMexDomainCodec.decode(prefs.prinoMexTypeName),
                CommonThemeSelectionType.entries.firstOrNull { it.name == prefs.themeName },
                prefs.pgDisplayCounts.toMap(),
                prefs.pgSortOrder.toMap(),
                prefs.budgetValue?.let { AmountModel(it, CurrencyModel.fromCodeOptional(prefs.budgetCurrencyCode)) },
                prefs.isDiscreteMode
            )
        }

    override fun isPgEnabled(): Boolean =
        load()?.let { prinoMexDomainCodec.decode(it.prinoMexTypeName) } == CommonPrinoMexDomainType.UNDER18

    override fun isPgOnboardingCompleted(): Boolean = load()?.isPgOnboardingCompleted == true

    override fun getLanguage(): Language? = Language.create(languageStore.appLanguage)

    override fun getShortcuts(): List<String>? = load()?.shortcuts?.toList()

    override fun containsShortcuts(navigationNames: List<String>): Boolean {
        update { it.shortcuts = navigationNames.toMutableList() }
        return getShortcuts() == navigationNames
    }

    override fun setAlias(alias: String) = update { it.alias = alias }

    override fun setTheme(theme: ThemeSelectionType) =
        update { it.themeName = (theme as? CommonThemeSelectionType)?.name }

    override fun setGlobalPosition(type: PrinoMexDomainType) =
        update { it.prinoMexTypeName = (type as? CommonPrinoMexDomainType)?.name }

    override fun setBudget(budget: AmountModel) = update {
        it.budgetValue = budget.value
        it.budgetCurrencyCode = budget.currency.code
    }

    override fun setCardPosition(cardId: String, count: Int) = update { it.pgDisplayCounts[cardId] = count }

    override fun setLoanPosition(loanId: String, count: Int) = update { it.pgDisplayCounts[loanId] = count }

    override fun dismissAlert(title: String) = update {
        if (title !in it.dismissedAlerts) it.dismissedAlerts.add(title)
    }

    override fun setShowPgTutorial(show: Boolean) = update { it.isShowPgTutorial = show }

    override fun resetOnboarding() = update { it.isPgOnboardingCompleted = false }
}
