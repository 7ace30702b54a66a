/*
 * Provides DisplayNameSource.ContributedDisplayName for injection: the object is its own factory,
 * and each get call builds a new instance through the static creation method.
 */
package app.user.displayname

import annotations.MethodMarker
import dagger.internal.Factory

object ContributedDisplayNameFactory : Factory<DisplayNameSource.ContributedDisplayName> {
    @JvmStatic
    @MethodMarker
    fun getInstance(): ContributedDisplayNameFactory = this

    @JvmStatic
    @MethodMarker
    fun createContributedDisplayName(): DisplayNameSource.ContributedDisplayName {
        return DisplayNameSource.ContributedDisplayName()
    }

    override fun get(): DisplayNameSource.ContributedDisplayName = createContributedDisplayName()
}
