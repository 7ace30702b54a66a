/*
 * Keeps one owner's annotation history as two stacks: executed holds applied entries and undone
 * holds undone entries. Undo moves the top entry from executed to undone, and redo moves it back.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import java.util.Stack;

public class AnnotationStack
{
    public Stack<AnnotationExecution> executed;
    public Stack<AnnotationExecution> undone;

    public AnnotationStack()
    {
        executed = new Stack<>();
        undone = new Stack<>();
    }

    public void clearStack()
    {
        executed.clear();
        undone.clear();
    }

    public void execute(IAnnotationPresenterProvider presenter, IAnnotation annotation, AnnotationId id)
    {
        // The annotation is applied before it is recorded, so an exception in apply leaves the
        // stacks unchanged.
        annotation.apply(presenter, id);
        executed.push(new AnnotationExecution(id, annotation));
    }

    public void redo(IAnnotationPresenterProvider presenter)
    {
        // Stack.pop throws EmptyStackException when empty, so callers check undone.empty() first;
        // undo likewise needs executed to be non-empty.
        AnnotationExecution annotationExecution = undone.pop();

        annotationExecution.annotation.apply(presenter, annotationExecution.id);
        executed.push(annotationExecution);
    }

    public void undo(IAnnotationPresenterProvider presenter)
    {
        AnnotationExecution annotationExecution = executed.pop();

        // The entry is reversed with the id it was executed under, which is the id that apply
        // registered.
        annotationExecution.annotation.undo(presenter, annotationExecution.id);
        undone.push(annotationExecution);
    }
}
