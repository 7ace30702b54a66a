package contacts.sections

import annotations.MethodMarker
import injection.config.Factory

/**
 * Each get() builds a new ContactSectioner, so no instance is shared.
 */
object ContactSectionerFactory : Factory<ContactSectioner> {
    override fun get(): ContactSectioner = createSectioner()

    @JvmStatic
    @MethodMarker
    fun getInstance() = this

    @JvmStatic
    @MethodMarker
    fun createSectioner() = ContactSectioner()
}
