package interaction

import app.upgrade.ViewStateModel
import com.zennotor.vcc.android.rest.InteractionType
import mvp.Presenter

/**
 * Source of actual state of [com.zennotor.vcc.android.interaction.upgrade.UpgradeController].
 */
interface InteractionStateSource : Presenter<ViewStateModel> {
    /**
     * Provides actual interaction type based on [com.zennotor.vcc.android.interaction.upgrade.UpgradeController]
     */
    val interactionType: InteractionType

    /**
     * Provides interaction type based on [com.zennotor.vcc.android.interaction.upgrade.UpgradeController].
     */
    val defaultInteractionType: InteractionType
}
