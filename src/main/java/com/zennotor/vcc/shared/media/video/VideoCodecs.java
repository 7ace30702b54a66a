/*
 * Integer codec identifiers; VP8's value 2 is the one sendStartOfStream sends.
 */
package com.zennotor.vcc.shared.media.video;

public class VideoCodecs {
    public static final int Jpeg = 1;
    public static final int VP8 = 2;
    public static final int WMV = 0;
}
