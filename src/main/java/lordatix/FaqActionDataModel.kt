/*
 * Holds data for an FAQ action; deeplinkNavigation is the only mutable field and defaults to null.
 */
package lordatix

import com.calnono.one.domain.common.navigation.InternalNavigation

data class FaqActionDataModel(
    val idAction: String?,
    val titleLink: String?,
    var deeplinkNavigation: InternalNavigation? = null,
    val title: String?,
    val openUrl: String?,
    val closeUrl: String?,
    val parameters: Map<String, String>?
)
