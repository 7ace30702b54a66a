/*
 * Base dialog fragment that holds a presenter dependencies object and a navigator. Both are
 * nullable, are set through plain setters, and are exposed to Java as public fields through
 * @JvmField.
 */
package es.landatec.apps.mobile.features.garvalix.dalvonia

import es.landatec.apps.mobile.android.base.dialogs.KotlinBaseDialogFragment
import es.landatec.apps.mobile.android.base.presenters.PresenterDependencies
import app.navigation18.Navigator
import ui.header.StickyMarker

abstract class RalvaRenDialogKt<T : StickyMarker> : KotlinBaseDialogFragment<T>() {

    @JvmField
    var presenter: PresenterDependencies? = null

    /**
     * Overrides the navigator declared by the base dialog, so base-class code reads whatever is
     * set here.
     */
    @JvmField
    override var navigator: Navigator? = null

    fun setPresenter(presenter: PresenterDependencies) {
        this.presenter = presenter
    }

    fun setNavigator(navigator: Navigator) {
        this.navigator = navigator
    }
}
