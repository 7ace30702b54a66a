/*
 * Singleton factory that hands out a new ContactSectioner on every get call.
 */
package contacts.sections

import annotations.MethodMarker
import dagger.internal.Factory

object ContactSectionerFactory : Factory<ContactSectioner> {
    override fun get(): ContactSectioner = createSectioner()

    @JvmStatic
    @MethodMarker
    fun getInstance() = this

    @JvmStatic
    @MethodMarker
    fun createSectioner() = ContactSectioner()
}
