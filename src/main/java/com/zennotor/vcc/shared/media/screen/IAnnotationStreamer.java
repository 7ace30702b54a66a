/*
 * Contract for passing an annotation command frame onward.
 */
package com.zennotor.vcc.shared.media.screen;

public interface IAnnotationStreamer {

    void sendAnnotationCommandFrame(AnnotationCommandFrame content);

}
