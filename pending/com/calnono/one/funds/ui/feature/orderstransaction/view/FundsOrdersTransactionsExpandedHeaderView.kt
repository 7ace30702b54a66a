/*
 * Expanded header for the funds orders and transactions screen. During construction it gets
 * LocalizedStrings injected from the application component's ZenviVelInjector, then inflates its
 * layout into itself. Callers then bind the header buttons with bindDecorator and fill the title
 * and subtitle with setAlias and setLabel.
 */
package com.calnono.one.funds.ui.feature.orderstransaction.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.funds.ui.databinding.ViewFundsOrdersTransactionsExpandedHeaderBinding
import com.calnono.one.strings.StringReplacement
import kotlin.jvm.functions.Function1
import funds.di.ZenviVelInjector
import product.header.HeaderButtonsProvider
import component.ComponentProvider
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.ResourceIds

/**
 * There is only a (Context, AttributeSet) constructor, so the view can be inflated from layout XML
 * but cannot be built in code from a Context alone.
 */
class FundsOrdersTransactionsExpandedHeaderView constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    /**
     * Declared above the properties, so injection finishes before binding is inflated and before
     * setAlias reads stringLoader. If no ZenviVelInjector is found, construction throws
     * IllegalStateException with the message below.
     */
    init {
        // Looks up the funds view injector in the application's component.
        val injector = sequenceOf(this.context.applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? ZenviVelInjector }
        checkNotNull(injector) {
            // This message lambda is evaluated only when no injector was found.
            val simpleName = ZenviVelInjector::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }.inject(this)
    }

    /**
     * The field target puts the annotation on the backing field, where inject(this) assigns it.
     * Reading stringLoader before that assignment throws UninitializedPropertyAccessException.
     */
    @field:Inject
    internal lateinit var stringLoader: LocalizedStrings

    private val binding = ViewFundsOrdersTransactionsExpandedHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    fun bindDecorator(
        decorator: HeaderButtonsProvider,
        action: Function1<InternalNavigation, Unit>,
    ) {
        // The action callback goes straight to the header buttons, which call it with an
        // InternalNavigation.
        binding.headerButtons.bind(decorator, action)
    }

    fun setAlias(alias: CharSequence) {
        binding.titleText.apply {
            text = alias
            // The content description is formatted from a localized resource with the alias as its
            // replacement value, so accessibility services announce that text instead of the bare
            // alias.
            contentDescription = stringLoader.formatString(
                ResourceIds.aliasContentDescription,
                StringReplacement.forValue().withText(alias),
            )
        }
    }

    fun setLabel(label: CharSequence) {
        // Only the visible subtitle text changes here; no content description is set for it.
        binding.subtitleText.text = label
    }
}
