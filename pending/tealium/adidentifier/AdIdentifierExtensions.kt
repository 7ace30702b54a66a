/*
 * Exposes Tealium's AdIdentifier module factory as an extension on `Modules`.
 */
package tealium.adidentifier

import com.tealium.core.ModuleFactory
import com.tealium.core.Modules

val Modules.AdIdentifier: ModuleFactory get() = com.tealium.adidentifier.AdIdentifier
