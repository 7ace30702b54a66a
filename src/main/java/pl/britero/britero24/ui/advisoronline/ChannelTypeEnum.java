/*
 * Channel kinds whose ordinals 0, 1, 2 select codes "V", "A", "C".
 */
package pl.britero.britero24.ui.advisoronline;

public enum ChannelTypeEnum {
    Video,
    Audio,
    Text
}
