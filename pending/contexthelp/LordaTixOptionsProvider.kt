/*
 * Supplies a fixed two-entry option list. Each entry is built the same way: an icon resource and a
 * localized title, turned into an annotated string, are combined into an OptionItemDataModel. The
 * nested Default class carries the default implementation of buildOptions.
 */
package contexthelp

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import accessibility.toAnnotatedString
import injection.config.AppScope
import app.option.item.OptionItemDataBuilder
import welvirex.OptionItemDataModel
import com.calnono.one.lordatix.ui.feature.home.LordaTixFaqItem
import com.squareup.anvil.annotations.ContributesBinding

interface LordaTixOptionsProvider {
    /**
     * The primary entry is always first and the secondary second. Each onClick lambda takes an Int
     * and a Boolean and discards both.
     */
    fun buildOptions(
        stringLoader: LocalizedStrings,
        faqItem: LordaTixFaqItem,
        onOptionClick: () -> Unit
    ): List<OptionItemDataModel> = listOf(
        OptionItemDataModel(
            option = OptionItemDataBuilder().apply {
                icon(FlameImage.Resource(IconKeys.primaryOptionIcon))
                title(stringLoader.getString(ResourceIds2.primaryOptionTitle).toAnnotatedString())
            }.build(),
            onClick = { _: Int, _: Boolean -> }
        ),
        OptionItemDataModel(
            option = OptionItemDataBuilder().apply {
                icon(FlameImage.Resource(IconKeys.secondaryOptionIcon))
                title(stringLoader.getString(ResourceIds2.secondaryOptionTitle).toAnnotatedString())
            }.build(),
            onClick = { _: Int, _: Boolean -> }
        )
    )

    /**
     * Default declares no members of its own, so it inherits buildOptions unchanged.
     * ContributesBinding contributes it as the LordaTixOptionsProvider binding in AppScope.
     */
    @ContributesBinding(scope = AppScope::class)
    class Default : LordaTixOptionsProvider
}
