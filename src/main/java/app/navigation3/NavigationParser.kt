/*
 * Declares turning a string payload into NavigationData, and each implementation sets the format.
 */
package app.navigation3

import com.calnono.one.domain.common.navigation.NavigationData

interface NavigationParser {
    fun parse(payload: String): NavigationData
}
