package lordatix.impl

import com.squareup.anvil.annotations.ContributesBinding
import lordatix.LordaTixShortcutModel
import lordatix.repository.LordaTixRepository
import ralnorio.LordaTixSectionProvider
import faq.toShortcutModel
import javax.inject.Inject
import javax.inject.Singleton

@ContributesBinding(Singleton::class)
@Singleton
class LordaTixShortcutsRepositoryImpl @Inject constructor(
    private val lordaTixConfigurationDataSource: LordaTixRepository,
    private val lordaTixDataSource: GartaZaShortListFilter
) : LordaTixSectionProvider {

    override fun helpSection(sectionId: String): LordaTixShortcutModel {
        val config = lordaTixConfigurationDataSource.get()
        val rawShortcuts = config?.shortcuts?.map {
            it.toShortcutModel()
        }
        val configuration = config?.configurations?.find {
            it.id == sectionId
        }
        // Shortcuts are matched by id against the section's codes and keep the section's order.
        // Unknown codes are dropped. A missing config or section gives an empty list, never null.
        val shortList = configuration?.shortcutsList?.mapNotNull { cod ->
            rawShortcuts?.find { it.id == cod }
        } ?: emptyList()

        // The filter then drops shortcuts without an offer and caps the list at four.
        return LordaTixShortcutModel(
            configuration = sectionId,
            shortcuts =
            lordaTixDataSource.filterValidShortList(shortList)
        )
    }
}
