package com.zennotor.vcc.shared.media.screen.annotations;

/**
 * Interface encapsulating UI logic of annotations.
 */
public interface IAnnotationUiHandler
{
    void cleanup();

    void execute(IAnnotation annotation);

    /**
     * Both return false and send nothing when the history has nothing to redo or undo.
     */
    boolean redo();

    boolean undo();
}
