/*
 * Contract for one reversible annotation action that can apply to and undo on a presenter under a
 * given id and serialize itself after a type code.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

/**
 * Single annotation
 */
public interface IAnnotation
{
    void apply(IAnnotationPresenterProvider presenter, AnnotationId id);

    AnnotationCommandType getType();

    byte[] toBytes();

    void undo(IAnnotationPresenterProvider presenter, AnnotationId id);
}
