/*
 * Mutable holder for a media server's name and port, with a toString that prints both fields and
 * puts the name in single quotes.
 */
package com.zennotor.vcc.shared.highavailability;

public class MediaServerInfo {
    public int mediaPort;
    public String serverName;

    public MediaServerInfo(String serverName2, int mediaPort2) {
        this.serverName = serverName2;
        this.mediaPort = mediaPort2;
    }

    @Override
    public String toString() {
        String sb = "MediaServerInfo{serverName='" + this.serverName + '\'' +
                ", mediaPort=" +
                this.mediaPort +
                '}';
        return sb;
    }
}
