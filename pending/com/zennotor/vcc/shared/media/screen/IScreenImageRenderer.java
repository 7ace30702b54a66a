package com.zennotor.vcc.shared.media.screen;

import attacher.SharedDataInterface;

/**
 * Renderer that draws into a registered view and its image attacher.
 */
public interface IScreenImageRenderer extends IScreenRenderer {
    void registerViewAndAttacher(ScreenSharingView screenSharingView, SharedDataInterface imageAttacher);

    void cleanup();
}
