/*
 * Supplies the contactless flag resource id through a default method; DefaultContactlessFlag is
 * the app-scoped binding that inherits it.
 */
package app.contactless.flag

import injection.config.AppScope
import app.resources5.ResourceIds2
import com.squareup.anvil.annotations.ContributesBinding

interface ContactlessFlag {
    fun getContactlessFlag(): Int = ResourceIds2.contactlessFlag

    @AppScope
    @ContributesBinding(AppScope::class)
    class DefaultContactlessFlag : ContactlessFlag
}
