package app.talberex

import injection.config.AppScope
import app.rallatix.ui.QuavaVioButtons
import com.squareup.anvil.annotations.ContributesBinding
import navigation.options3.ActionButtons
import product.header.HeaderButtonsProvider
import product.header.OneProductHeaderButtonConfiguration

/**
 * Each getter returns a new HeaderButtonsProvider on every call.
 */
@ContributesBinding(AppScope::class)
class RallaTixViewFactory: ActionButtons {

    /**
     * Overrides only secondButton; firstButton comes from HeaderButtonsProvider itself.
     */
    private class SecondaryViewOptions: HeaderButtonsProvider {
        override val secondButton: OneProductHeaderButtonConfiguration
            get() = QuavaVioButtons.getFilterButton()
    }

    /**
     * Same buttons as PrimaryViewOptions.
     */
    private class TertiaryViewOptions: HeaderButtonsProvider {
        override val firstButton: OneProductHeaderButtonConfiguration
            get() = QuavaVioButtons.getPdfButton()

        override val secondButton: OneProductHeaderButtonConfiguration
            get() = QuavaVioButtons.getFilterButton()
    }

    private class PrimaryViewOptions: HeaderButtonsProvider {
        override val firstButton: OneProductHeaderButtonConfiguration
            get() = QuavaVioButtons.getPdfButton()

        override val secondButton: OneProductHeaderButtonConfiguration
            get() = QuavaVioButtons.getFilterButton()
    }

    /**
     * First maps to Secondary, second to Tertiary and third to Primary; the names do not line up
     * by position.
     */
    override fun getFirstButton(): HeaderButtonsProvider = SecondaryViewOptions()

    override fun getSecondButton(): HeaderButtonsProvider = TertiaryViewOptions()

    override fun getThirdButton(): HeaderButtonsProvider = PrimaryViewOptions()
}
