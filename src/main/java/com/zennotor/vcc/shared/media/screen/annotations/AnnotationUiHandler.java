/*
 * Handles the local participant's annotations. Each new annotation gets an id made of a local
 * counter and the participant's own id. It is applied to the local presenter through a single
 * stack and then sent to remote peers as an Annotation frame. Undo and redo act locally first and
 * then send a one-byte frame carrying the own id, which the stream handler reads to pick this
 * participant's remote stack. The three actions are synchronized, so the apply step and the send
 * step of each keep their order.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import com.zennotor.vcc.shared.media.screen.AnnotationCommandFrame;
import com.zennotor.vcc.shared.media.screen.IAnnotationStreamer;

import timber.log.Timber;

public class AnnotationUiHandler implements IAnnotationUiHandler
{
    /**
     * Only increases; cleanup does not reset it, so ids handed out after a cleanup continue from
     * the last value.
     */
    private int idCounter;
    private AnnotationStack annotationStack;
    private IAnnotationSelfIdProvider annotationSelfIdProvider;
    private IAnnotationStreamer annotationStreamer;
    private IAnnotationPresenterProvider presenter;

    public AnnotationUiHandler(IAnnotationSelfIdProvider annotationSelfIdProvider, IAnnotationStreamer annotationStreamer, IAnnotationPresenterProvider presenter)
    {
        idCounter = 0;
        annotationStack = new AnnotationStack();
        this.annotationSelfIdProvider = annotationSelfIdProvider;
        this.annotationStreamer = annotationStreamer;
        this.presenter = presenter;
    }

    private AnnotationId getNextId()
    {
        // Post-increment: the first call yields id 0 and the next yields 1, each paired with the
        // current self id.
        return new AnnotationId(idCounter++, annotationSelfIdProvider.getSelfId());
    }

    @Override
    public void cleanup()
    {
        annotationStack.clearStack();
    }

    @Override
    public synchronized void execute(IAnnotation annotation)
    {
        AnnotationId id = getNextId();

        Timber.d("Executing new annotation: %s with id: %s", annotation, id);

        // The local apply happens before sending, so the peer replays the annotation with this
        // same id and its erase targets match.
        annotationStack.execute(presenter, annotation, id);

        annotationStreamer.sendAnnotationCommandFrame(new AnnotationCommandFrame(AnnotationCommandFrame.CommandType.Annotation, new AnnotationCommand(annotation, id).toBytes()));
    }

    @Override
    public synchronized boolean redo()
    {
        // Returns false without sending anything when there is nothing to redo, so peers are never
        // told to redo a step that did not happen.
        if (annotationStack.undone.empty())
        {
            return false;
        }

        annotationStack.redo(presenter);

        // A single-byte payload holding the self id, matching the content[0] read in the stream
        // handler.
        annotationStreamer.sendAnnotationCommandFrame(new AnnotationCommandFrame(AnnotationCommandFrame.CommandType.Redo, new byte[]{ annotationSelfIdProvider.getSelfId() }));

        return true;
    }

    @Override
    public synchronized boolean undo()
    {
        if (annotationStack.executed.empty())
        {
            return false;
        }

        annotationStack.undo(presenter);

        annotationStreamer.sendAnnotationCommandFrame(new AnnotationCommandFrame(AnnotationCommandFrame.CommandType.Undo, new byte[]{ annotationSelfIdProvider.getSelfId() }));

        return true;
    }
}
