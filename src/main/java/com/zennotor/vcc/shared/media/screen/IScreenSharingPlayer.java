/*
 * A stream player that also accepts the renderer its screen-sharing images go to.
 */
package com.zennotor.vcc.shared.media.screen;

import com.zennotor.vcc.shared.media.IStreamPlayer;

public interface IScreenSharingPlayer extends IStreamPlayer {
    void registerScreenRenderer(IScreenRenderer imageView);
}
