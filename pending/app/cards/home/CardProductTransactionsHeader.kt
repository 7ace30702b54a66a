/*
 * Custom ConstraintLayout that inflates its header layout and sets up a transaction section header
 * in one of two modes: a single search chip, or a list of action links built from the given items.
 * setHeaderItems picks the mode, fills the header's data, accessibility and interaction builders,
 * and sends taps back to the caller as InternalNavigation values. The localized strings come from
 * the injected stringLoader, which must be set before setHeaderItems runs.
 */
package app.cards.home

import accessibility.toAnnotatedString
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.cards.injection.CardsComponent
import app.component.injection
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import app.transaction.header.TransactionSectionHeaderAccessibilityBuilder
import app.transaction.header.TransactionSectionHeaderDataBuilder
import app.transaction.header.TransactionSectionHeaderInteractionBuilder
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.resource.SectionAction
import com.calnono.one.cards.ui.databinding.ViewCardProductTransactionsHeaderBinding
import com.calnono.one.domain.common.navigation.InternalNavigation
import javax.inject.Inject

class CardProductTransactionsHeader @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    /**
     * Internal rather than private so the members injector in this package can assign it; it is
     * only set when the view is injected outside edit mode.
     */
    @Inject
    internal lateinit var stringLoader: LocalizedStrings
    private lateinit var binding: ViewCardProductTransactionsHeaderBinding

    init {
        // Injection runs only outside edit mode, while the inflation below runs in both cases and
        // attaches the inflated layout to this view.
        if (!isInEditMode) {
            context.applicationContext.injection<CardsComponent>().inject(this)
        }
        binding = ViewCardProductTransactionsHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setHeaderItems(
        headerItems: List<ActionLinkExtended>,
        showSearch: Boolean,
        callback: (navigation: InternalNavigation) -> Unit
    ) {
        // An empty list leaves the header as it was: no mode is applied and the title is not
        // loaded.
        if (headerItems.isNotEmpty()) {
            val title = stringLoader.getString(ResourceIds.R_STRING_REGULAR_TRANSACTION_TITLE).toAnnotatedString()
            if (showSearch) {
                // The list is non-empty here, so lastOrNull always yields an item and the search
                // setup always runs; the items' own texts are not shown in this mode, only the
                // title and the search text link.
                headerItems.lastOrNull()?.let {
                    binding.transactionsHeader.apply {
                        setInteraction(TransactionSectionHeaderInteractionBuilder().apply {
                            setChipOnClick {
                                it.navigation?.let { navigation ->
                                    callback(navigation)
                                }
                            }
                        }.build())
                        setAccessibility(TransactionSectionHeaderAccessibilityBuilder().apply {
                            setChipFontScaling(true)
                        }.build())
                        setData(TransactionSectionHeaderDataBuilder().apply {
                            setTitle(titleText = title)
                            setAction(
                                action = SectionAction.TextLink(
                                    text = stringLoader.getString(ResourceIds.R_STRING_SEARCH_OPTION_LITERAL).toAnnotatedString(),
                                    leftIcon = FlameImage.Resource(IconKeys.SEARCH_LINE_400)
                                )
                            )
                        }.build())

                        setTestTag("searchButton_chip")
                    }
                }
            } else {
                // List mode: the first three items, by index, get a content description from their
                // accessible text and a click handler; with two items, the third slot gets a null
                // description and a handler that does nothing.
                binding.transactionsHeader.apply {
                    setAccessibility(TransactionSectionHeaderAccessibilityBuilder().apply {
                        setContentDescriptionAction1(headerItems.getOrNull(0)?.text?.accessibleString)
                        setContentDescriptionAction2(headerItems.getOrNull(1)?.text?.accessibleString)
                        setContentDescriptionAction3(headerItems.getOrNull(2)?.text?.accessibleString)
                        setActionLinksFontScaling(true)
                        setChipFontScaling(true)
                        setImportantForAccessibility(true)
                    }.build())
                    setData(TransactionSectionHeaderDataBuilder().apply {
                        setTitle(titleText = title)
                        // Every item becomes a link, so a fourth or later item is shown but gets
                        // no description or click handler of its own.
                        setAction(SectionAction.LinkList(headerItems.map { it.toActionLink() }))
                    }.build())
                    setInteraction(TransactionSectionHeaderInteractionBuilder().apply {
                        // A tap forwards the item's navigation only when it is non-null; otherwise
                        // the callback is not called.
                        setFirstOptionOnClick { headerItems.getOrNull(0)?.navigation?.let { callback(it) } }
                        setSecondOptionOnClick { headerItems.getOrNull(1)?.navigation?.let { callback(it) } }
                        setThirdOptionOnClick { headerItems.getOrNull(2)?.navigation?.let { callback(it) } }
                    }.build())
                }
            }
        }
    }

    /**
     * The visible text uses displayString while the list-mode descriptions use accessibleString,
     * so the two can differ; the icon is always placed to the right of the text.
     */
    private fun ActionLinkExtended.toActionLink(): ActionLinkData {
        return ActionLinkDataBuilder().apply {
            setText(text = text.displayString)
            setIcon(
                ActionLinkIconBuilder().apply {
                    setIcon(icon = icon)
                    setPosition(IconPosition.RIGHT)
                }.build()
            )
            setTestTag(testTag)
        }.build()
    }
}
