/*
 * A screen renderer that is bound to a view and an image attacher, and can drop that binding with
 * cleanup.
 */
package com.zennotor.vcc.shared.media.screen;

import attach.ImageAttacher;

public interface IScreenImageRenderer extends IScreenRenderer {
    void registerViewAndAttacher(ScreenSharingView screenSharingView, ImageAttacher imageAttacher);

    void cleanup();
}
