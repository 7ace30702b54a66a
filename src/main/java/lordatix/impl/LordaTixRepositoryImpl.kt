/*
 * Answers help queries for a section id from the configuration held by the LordaTixRepository:
 * whether the search bar is enabled, and which FAQs to show. Each call looks the section up again,
 * and missing data yields false or an empty list, never null.
 */
package lordatix.impl

import app.config.SettingsStore
import app.faqs.FaqsSource
import com.calnono.one.lordatix.domain.model.LordaTixButtonStyleModel
import com.calnono.one.publicfiles.faqs.model.FaqDTO
import com.squareup.anvil.annotations.ContributesBinding
import lordatix.LordaTixFaqModel
import lordatix.repository.LordaTixRepository
import ralnorio.LordaTixSource
import faq.toFaqItem
import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(Singleton::class)
@Singleton
class LordaTixRepositoryImpl @Inject constructor(
    private val faqsDataSource: FaqsSource,
    private val staticAppConfig: SettingsStore,
    private val lordaTixConfigurationDataSource: LordaTixRepository
) : LordaTixSource {

    /**
     * Returns null when the repository has no configuration or no section matches; the first match
     * wins if ids repeat.
     */
    private fun findConfiguration(sectionId: String) =
        lordaTixConfigurationDataSource.get()?.configurations?.find { it.id == sectionId }

    /**
     * False when the configuration, the section or its flag is absent.
     */
    override fun hasHelp(sectionId: String): Boolean =
        findConfiguration(sectionId)?.enabledSearchBar ?: false

    override fun helpItems(sectionId: String): List<LordaTixFaqModel> {
        val configuration = findConfiguration(sectionId)
        val ids = configuration?.faqsList
        val faqs: List<FaqDTO>? = faqsDataSource.get()?.getFaqs("lordaTix")
        // Keeps the section's id order, compares ids as strings, skips ids with no FAQ under
        // "lordaTix", and caps at four; e.g. ids [3, 9, 5] with FAQs 3 and 5 give [3, 5].
        return ids?.mapNotNull { id ->
            faqs?.firstOrNull { faq ->
                faq.id == id.toString()
            }?.toFaqItem()
        }?.take(4) ?: emptyList()
    }

    /**
     * Constant; does not read the configuration.
     */
    override fun buttonStyle(): LordaTixButtonStyleModel = LordaTixButtonStyleModel.Primary
}
