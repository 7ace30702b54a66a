/*
 * A Dagger factory singleton for PublicContainerActionsImpl. get and createActions each construct
 * a new instance, and getInstance returns the object itself.
 */
package es.landatec.apps.mobile.features.public_home.container

import es.landatec.apps.mobile.features.public_home.container.PublicContainerActions.PublicContainerActionsImpl
import dagger.internal.Factory

object PublicContainerActionsProvider : Factory<PublicContainerActionsImpl> {

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun createActions() =
        PublicContainerActionsImpl()

    override fun get(): PublicContainerActionsImpl =
        createActions()

}
