/*
 * Dagger factory for ContactGrouper: getInstance returns one shared factory, and each get call
 * builds a new grouper via createGrouper.
 */
package contacts3

import annotations.MethodMarker
import dagger.internal.Factory

class ContactGrouperFactory private constructor() : Factory<ContactGrouper> {
   override fun get(): ContactGrouper = createGrouper()

    companion object {
        private val instance = ContactGrouperFactory()

        @JvmStatic
        @MethodMarker
        fun getInstance(): ContactGrouperFactory = instance

        @JvmStatic
        @MethodMarker
        fun createGrouper(): ContactGrouper = ContactGrouper()
    }
}
