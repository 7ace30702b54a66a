/*
 * Where a screen-sharing stop came from: the agent, the server, the banking app, or an exception.
 */
package com.zennotor.vcc.android.feature.screensharing

enum class ScreenSharingStopSourceEnum
{
    AGENT,

    SERVER,

    BANKING_APP,

    EXCEPTION
}
