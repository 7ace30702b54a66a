/*
 * Receives annotation command frames from other participants and applies them, with cleanup to
 * drop per-owner history.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import com.zennotor.vcc.shared.media.screen.AnnotationCommandFrame;

public interface IAnnotationStreamHandler
{
    void cleanup();

    void handleAnnotationCommand(AnnotationCommandFrame annotationCommandFrame);
}
