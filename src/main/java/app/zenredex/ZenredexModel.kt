package app.zenredex

import com.calnono.one.domain.type.zenredex.ZenredexVersion

/**
 * Describes a request by its relative URL, optional string parameters, and a version that defaults
 * to V1.
 */
data class ZenredexModel(
    val relativeUrl: String,
    val params: Map<String, String>? = null,
    val version: ZenredexVersion = ZenredexVersion.V1
)
