/*
 * Pairs a bookmark presenter class with an optional Bundle, with equals, hashCode and toString
 * written out over both fields.
 */
package app.home.offers

import android.os.Bundle
import es.landatec.apps.mobile.features.garvalix.chevron.BookmarkBasePresenter

/**
 * Data class that contains a Class instance and an optional [Bundle].
 */
data class BookmarkPage(
    val klass: Class<out BookmarkBasePresenter<*, *>>,
    val bundle: Bundle? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkPage) return false
        if (klass != other.klass) return false
        // Bundle does not override equals, so two pages match only when they share the same Bundle
        // instance or both have none.
        if (bundle != other.bundle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = klass.hashCode()
        result = 31 * result + (bundle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BookmarkPage(klass=$klass, bundle=$bundle)"
    }
}
