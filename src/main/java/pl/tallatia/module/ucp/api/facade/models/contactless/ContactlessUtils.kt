/*
 * Declares a class with no members that can be built only through its public constructor taking a
 * DefaultConstructorMarker.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

import kotlin.jvm.internal.DefaultConstructorMarker

class ContactlessUtils private constructor() {

    /**
     * The marker may be null and is ignored.
     */
    constructor(marker: DefaultConstructorMarker?) : this()
}
