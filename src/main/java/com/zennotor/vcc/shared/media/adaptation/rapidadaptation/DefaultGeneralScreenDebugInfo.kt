/*
 * Holds one snapshot of rate-adaptation numbers and renders it as short labelled text lines. Each
 * line pairs a label with one value and its unit. The last line asks the interface default for the
 * connection type at render time.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation

import com.zennotor.util.StringUtils

/**
 * Values are printed exactly as given, with no unit conversion. The kbps and fs labels are fixed
 * text.
 */
class DefaultGeneralScreenDebugInfo(
    private val max: Long,
    private val top: Long,
    private val cur: Long,
    private val rec: Long,
    private val drn: Long,
    private val now: Long,
    override val lastDownlinkChangeType: LastDownlinkChangeType = LastDownlinkChangeType.NONE,
    override val directionId: String = "a"
) : GeneralScreenDebugInfo {
    /**
     * directionId is placed into the first pattern by string templating before format fills {0}.
     * With the defaults, that line reads as "a: " followed by NONE.
     */
    override fun messages(): List<String> {
        return listOf(
            StringUtils.format("$directionId: {0}", lastDownlinkChangeType),
            StringUtils.format("max: {0} kbps ", max),
            StringUtils.format("top: {0} kbps ", top),
            StringUtils.format("cur: {0} kbps ", cur),
            StringUtils.format("rec: {0} fs ", rec),
            StringUtils.format("drn: {0} fs ", drn),
            StringUtils.format("now: {0} kbps ", now),
            StringUtils.format("con: {0} ", connectionType())
        )
    }

    /**
     * messages() runs on every call, so each toString queries the connection type again.
     */
    override fun toString(): String {
        return "DefaultGeneralScreenDebugInfo [${messages()}]"
    }
}
