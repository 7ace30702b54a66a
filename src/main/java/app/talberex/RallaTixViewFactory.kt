/*
 * Supplies header button layouts as the AppScope ActionButtons binding. Each accessor returns a
 * new private HeaderButtonsProvider: firstButton gives one that overrides only secondButton with
 * filterButton, while secondButton and thirdButton both give pdfButton first and filterButton
 * second, so those two results are configured identically. The firstButton left unset in the first
 * case comes from the HeaderButtonsProvider default.
 */
package app.talberex

import injection.config.AppScope
import app.rallatix.ui.filterButton
import app.rallatix.ui.pdfButton
import com.squareup.anvil.annotations.ContributesBinding
import navigation.options3.ActionButtons
import product.header.HeaderButtonsProvider
import product.header.OneProductHeaderButtonConfiguration

@ContributesBinding(AppScope::class)
class RallaTixViewFactory: ActionButtons {

    private class SecondaryViewOptions: HeaderButtonsProvider {
        override val secondButton: OneProductHeaderButtonConfiguration
            get() = filterButton
    }

    private class TertiaryViewOptions: HeaderButtonsProvider {
        override val firstButton: OneProductHeaderButtonConfiguration
            get() = pdfButton

        override val secondButton: OneProductHeaderButtonConfiguration
            get() = filterButton
    }

    private class PrimaryViewOptions: HeaderButtonsProvider {
        override val firstButton: OneProductHeaderButtonConfiguration
            get() = pdfButton

        override val secondButton: OneProductHeaderButtonConfiguration
            get() = filterButton
    }

    override fun firstButton(): HeaderButtonsProvider = SecondaryViewOptions()

    override fun secondButton(): HeaderButtonsProvider = TertiaryViewOptions()

    override fun thirdButton(): HeaderButtonsProvider = PrimaryViewOptions()
}
