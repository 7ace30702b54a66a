/*
 * Pairs an annotation with the id it was applied under, so the stack can undo or redo it later
 * under that same id.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

public class AnnotationExecution
{
    public AnnotationId id;
    public IAnnotation annotation;

    public AnnotationExecution(AnnotationId id, IAnnotation annotation)
    {
        this.id = id;
        this.annotation = annotation;
    }
}
