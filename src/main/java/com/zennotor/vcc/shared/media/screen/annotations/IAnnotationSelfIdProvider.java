/*
 * Supplies the local participant's owner byte, used in new annotation ids and in undo and redo
 * frames.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

public interface IAnnotationSelfIdProvider
{
    byte getSelfId();
}
