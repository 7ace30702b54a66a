/*
 * Shows a transfer card with a source account and an optional recipient account, filled by bind.
 * Construction injects stringLoader from the application's component, and the source and recipient
 * setters need it for localized content descriptions. onAttachedToWindow then wires the click
 * callbacks and the accessibility traversal order. The card shows either the recipient group or
 * footerText, depending on whether bind received a recipient.
 */
package com.calnono.one.components.view.cardview

import app.cardbinding.RecipientAccount
import app.cardbinding.SourceAccount
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.calnono.one.components.databinding.ViewSelectedAccountsCardBinding
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.show
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import ui.injection.ComponentInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import ui.resources2.StringIds
import views.applyOptions
import app.common.view.setDefaultThrottledClickListener

class OneSelectAccountsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The listeners read these at click time, so they can be assigned before or after the view is
     * attached.
     */
    var changeSourceClick: (() -> Unit)? = null
    var changeRecipientClick: (() -> Unit)? = null

    private val binding = ViewSelectedAccountsCardBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    internal lateinit var stringLoader: LocalizedStrings

    init {
        // Skipped in layout previews, which leaves stringLoader uninitialized there. Otherwise the
        // application context must be a ComponentProvider whose component is a ComponentInjector,
        // or construction fails with IllegalStateException.
        if (!isInEditMode) {
            // Look up the injector component from the application context
            var injector: ComponentInjector? = null
            for (candidate in sequenceOf(this.context.applicationContext)) {
                injector = (candidate as? ComponentProvider)?.provideComponent() as? ComponentInjector
                if (injector != null) break
            }
            if (injector == null) {
                val simpleName = ComponentInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
            injector.inject(this)
        }
    }

    /**
     * Runs on every attach, so the listeners and traversal links are applied again each time the
     * view is re-attached.
     */
    private fun initialize() {
        setClickListeners()
        linkFocusOrder()
    }

    // Accessibility traversal order of the card's views
    private fun linkFocusOrder() = with(binding) {
        // Resulting reading order: statusText, detailText, primaryLabel for the source block, then
        // tertiaryLabel, subtitleText, amountText, balanceText, secondaryLabel.
        detailText.applyOptions(traversalAfter = statusText)
        primaryLabel.applyOptions(traversalAfter = detailText)
        tertiaryLabel.applyOptions(traversalAfter = primaryLabel)
        subtitleText.applyOptions(traversalAfter = tertiaryLabel)
        amountText.applyOptions(traversalAfter = subtitleText)
        balanceText.applyOptions(traversalAfter = amountText)
        secondaryLabel.applyOptions(traversalAfter = balanceText)
    }

    private fun setClickListeners() = with(binding) {
        // tertiaryLabel and footerText both trigger changeSourceClick; only secondaryLabel
        // triggers changeRecipientClick.
        tertiaryLabel.setDefaultThrottledClickListener { changeSourceClick?.invoke() }
        footerText.setDefaultThrottledClickListener { changeSourceClick?.invoke() }
        secondaryLabel.setDefaultThrottledClickListener { changeRecipientClick?.invoke() }
    }

    private fun setIconFlag(iconFlag: Int?) {
        binding.accountIcon.apply {
            iconFlag?.let { setImageResource(it) }
            // A null flag hides accountIcon; a non-null flag becomes its image and shows it.
            iconFlag?.let { show() } ?: hide()
        }
    }

    private fun setRecipientAccount(data: RecipientAccount) {
        setIconFlag(data.iconFlag)

        with(binding) {
            subtitleText.apply {
                text = data.name
                contentDescription = stringLoader.formatString(
                    StringIds.recipientNameDescription,
                    StringReplacement.forValue().withText(data.name)
                )
            }
            // The spoken description uses only the last four characters, e.g. contract "12345678"
            // is read as "5678"; a contract shorter than four characters is used whole.
            amountText.apply {
                text = data.contract
                contentDescription = stringLoader.formatString(
                    StringIds.accountNumberDescription,
                    StringReplacement.forValue().withText(data.contract.takeLast(4))
                )
            }
            balanceText.apply {
                // A null otherInfo becomes empty text and an empty description.
                text = data.otherInfo ?: ""
                contentDescription = data.otherInfo ?: ""
            }
        }
    }

    private fun setSelectAccountsCardState(isRecipientVisible: Boolean) {
        binding.apply {
            // contentGroup and footerText always take opposite visibility: with a recipient the
            // group shows, without one the footer shows.
            contentGroup.visibility = if (isRecipientVisible) View.VISIBLE else View.GONE
            footerText.visibility = if (!isRecipientVisible) View.VISIBLE else View.GONE
        }
    }

    private fun setSourceAccount(data: SourceAccount) {
        binding.apply {
            statusText.apply {
                text = data.name
                contentDescription = stringLoader.formatString(
                    StringIds.sourceNameDescription,
                    StringReplacement.forValue().withText(data.name)
                )
            }
            detailText.apply {
                text = data.contract
                contentDescription = stringLoader.formatString(
                    StringIds.accountNumberDescription,
                    StringReplacement.forValue().withText(data.contract.takeLast(4))
                )
            }
            chevronIcon.visibility = if (data.favorite) View.VISIBLE else View.GONE
            primaryLabel.apply {
                text = data.amount
                contentDescription = data.amount
            }
        }
    }

    /**
     * With a null recipient, the recipient views keep any earlier text but are hidden along with
     * contentGroup. It reads stringLoader, so it needs the injection that edit mode skips.
     */
    fun bind(sourceAccountInfo: SourceAccount, recipientAccountInfo: RecipientAccount?) {
        setSourceAccount(sourceAccountInfo)
        recipientAccountInfo?.let {
            setRecipientAccount(it)
        }
        setSelectAccountsCardState(recipientAccountInfo != null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initialize()
    }

}
