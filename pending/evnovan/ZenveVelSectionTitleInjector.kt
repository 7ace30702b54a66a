/*
 * Static setter that assigns a LocalizedStrings to ZenveVelSectionTitleItem's injected
 * stringLoader, exposed to Java through @JvmStatic.
 */
package evnovan

import app.protection.Marker
import app.resources5.LocalizedStrings

class ZenveVelSectionTitleInjector : Marker<ZenveVelSectionTitleItem> {

    companion object {
        @JvmStatic
        fun injectStringLoader(instance: ZenveVelSectionTitleItem, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
