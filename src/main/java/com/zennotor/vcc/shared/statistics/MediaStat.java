/*
 * Per-interaction statistics report holding the isRawTcp flag, the platform and the interaction
 * id, plus a list of channel stats that starts empty and is filled through addMediaChannelStat.
 * All fields are public.
 */
package com.zennotor.vcc.shared.statistics;

import java.util.ArrayList;
import java.util.List;

public class MediaStat {
    public String interactionId;
    public String platform;
    public boolean isRawTcp;
    public List<MediaChannelStat> statistics;

    public MediaStat(boolean isRawTcp, String platform, String interactionId)
    {
        this.isRawTcp = isRawTcp;
        this.platform = platform;
        this.interactionId = interactionId;

        this.statistics = new ArrayList<>();
    }

    public void addMediaChannelStat(MediaChannelStat statistics) {
        this.statistics.add(statistics);
    }
}
