/*
 * Turns WebRTC receive and send rates, frame sizes and timer intervals into fixed-width text lines
 * for a debug view. messages() builds one line per value through padA. Each line pads the label on
 * the right to 15 characters, right-aligns the value in 10, adds a space and pads the unit to 4.
 * toString wraps that list.
 */
package com.zennotor.vcc.shared.media.adaptation.rapidadaptation

import com.zennotor.util.StringUtils

/**
 * Every value arrives already computed. This class only formats them, and lastDownlinkChangeType
 * defaults to NONE.
 */
internal class WebRtcGeneralScreenDebugInfo(
    private val videoReceivedFramesReceivedRate: Long,
    private val audioReceivedBytesRateBitrateKbps: Long,
    private val videoReceivedBytesRateBitrateKbps: Long,
    private val remoteVideoFrameWidth: Long,
    private val remoteVideoFrameHeight: Long,
    private val videoSentFramesRate: Long,
    private val audioSentBytesRateBitrateKbps: Long,
    private val videoSentBytesRateBitrateKbps: Long,
    private val localVideoFrameWidth: Long,
    private val localVideoFrameHeight: Long,
    private val receiverTimerInterval: Long,
    private val senderTimerInterval: Long,
    override val lastDownlinkChangeType: LastDownlinkChangeType = LastDownlinkChangeType.NONE,
    override val directionId: String
): GeneralScreenDebugInfo {

    /**
     * Builds one line of fixed-width columns: label, value and unit.
     */
    private fun padA(par1: Any = "",
                     par2: Any = "",
                     par3: Any = "")
            = padR(par1, 15) + padL(par2, 10) + ' ' + padR(par3, 4)

    private fun padL(input: Any, n: Int) =
        StringUtils.padLeft(input.toString(), n, ' ')

    private fun padR(input: Any, n: Int) =
        StringUtils.padRight(input.toString(), n, ' ')

    /**
     * For example, padA("tRecInt:", 40, "ms") gives "tRecInt:" padded to 15, then "40"
     * right-aligned in 10, a space, and "ms" padded to 4. The first and last lines have no unit,
     * so their unit column is blank padding.
     */
    override fun messages() =
        listOf(
            padA(directionId + ':', lastDownlinkChangeType),
            padA("vRecFrmRate:", videoReceivedFramesReceivedRate,"fps"),
            padA("aRecBtrKbps:", audioReceivedBytesRateBitrateKbps,"kbs"),
            padA("vRecBtrKbps:", videoReceivedBytesRateBitrateKbps,"kbs"),
            padA("vRecFrmWxH:", remoteVideoFrameWidth.toString() + 'x' + remoteVideoFrameHeight,"px"),
            padA("tRecInt:", receiverTimerInterval, "ms"),
            padA("vSntFrmRate:", videoSentFramesRate,"fps"),
            padA("aSntBtrKbps:",audioSentBytesRateBitrateKbps,"kbs"),
            padA("vSntBtrKbps:", videoSentBytesRateBitrateKbps,"kbs"),
            padA("vSntFrmWxH:", localVideoFrameWidth.toString() + 'x' + localVideoFrameHeight, "px"),
            padA("tSntInt:", senderTimerInterval, "ms"),
            padA("conn:", connectionType())
        )

    /**
     * Shows the same list that messages() returns, for logging.
     */
    override fun toString() = "WebRtcGeneralScreenDebugInfo [${messages()}]"
}
