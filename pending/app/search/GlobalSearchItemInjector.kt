/*
 * Static helper that sets the lateinit stringLoader of a GlobalSearchItem to the given
 * LocalizedStrings instance.
 */
package app.search

import app.resources5.LocalizedStrings
import injection2.Marker2

class GlobalSearchItemInjector : Marker2<GlobalSearchItem> {
    companion object {
        @JvmStatic
        fun injectStringLoader(instance: GlobalSearchItem, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
