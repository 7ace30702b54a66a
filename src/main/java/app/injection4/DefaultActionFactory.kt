/*
 * Dagger factory held in a singleton object. get() and newDefaultAction() each build a new
 * DefaultAction, and getInstance() returns the object itself.
 */
package app.injection4

import dagger.internal.Factory

object DefaultActionFactory : Factory<Action3.DefaultAction> {
    override fun get(): Action3.DefaultAction {
        return newDefaultAction()
    }

    @JvmStatic
    fun getInstance(): DefaultActionFactory = this

    @JvmStatic
    fun newDefaultAction(): Action3.DefaultAction = Action3.DefaultAction()
}
