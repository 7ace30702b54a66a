/*
 * Maps an account menu category to the title block shown above its options, and it also inherits
 * StyleApplier for NavigationOption. Each known AccountSection gets its localized title, converted
 * to a String, paired with a fixed identifier that does not depend on language.
 */
package app.accounts.decorator

import account.options.AccountCategory
import account.options.AccountSection
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.shortcut.StyleApplier
import com.calnono.one.components.view.moreoptions.TitleSection
import com.calnono.one.domain.common.navigation.NavigationOption

interface TitleSectionProvider : StyleApplier<NavigationOption> {
    /**
     * Only the eight listed AccountSection values produce a section. Any other category, including
     * ones added later, returns null, so callers must handle a missing title. Each identifier is a
     * constant string, so an entry stays recognizable even when its localized title text changes.
     */
    fun getTitleSection(stringLoader: LocalizedStrings, categoryOption: AccountCategory): TitleSection? =
        when (categoryOption) {
            AccountSection.Operative -> TitleSection(stringLoader.getString(ResourceIds2.operativeSectionTitle).toString(), "OPERATIVE_ID")
            AccountSection.Account -> TitleSection(stringLoader.getString(ResourceIds2.accountSectionTitle).toString(), "ACCOUNT_ID")
            AccountSection.Query -> TitleSection(stringLoader.getString(ResourceIds2.querySectionTitle).toString(), "QUERY_ID")
            AccountSection.Contract -> TitleSection(stringLoader.getString(ResourceIds2.contractSectionTitle).toString(), "CONTRACT_ID")
            AccountSection.OfficeManagement ->
                TitleSection(stringLoader.getString(ResourceIds2.officeManagementSectionTitle).toString(), "OFFICE_MANAGEMENT_ID")
            AccountSection.Other -> TitleSection(stringLoader.getString(ResourceIds2.otherSectionTitle).toString(), "OTHER_ID")
            AccountSection.Operation -> TitleSection(stringLoader.getString(ResourceIds2.operationSectionTitle).toString(), "OPERATION_ID")
            AccountSection.Consult -> TitleSection(stringLoader.getString(ResourceIds2.consultSectionTitle).toString(), "CONSULT_ID")
            else -> null
        }
}
