/*
 * Replays annotation frames from remote participants onto the shared presenter. Annotation frames
 * are decoded and executed on the stack of the owner named in their id. Undo and redo frames name
 * the owner in their first byte. Keeping one stack per owner means an undo from one participant
 * reverses only that participant's latest action. Reinitialize clears the presenter directly.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import javax.inject.Singleton;

import com.zennotor.vcc.shared.media.screen.AnnotationCommandFrame;

import java.util.HashMap;
import java.util.Map;

@Singleton
public class AnnotationStreamHandler implements IAnnotationStreamHandler
{
    /**
     * Keyed by owner byte; a stack is created the first time an owner appears, in any command
     * type.
     */
    private Map<Byte, AnnotationStack> annotationStacks;
    private IAnnotationPresenterProvider annotationPresenterProvider;

    public AnnotationStreamHandler(IAnnotationPresenterProvider annotationPresenterProvider)
    {
        annotationStacks = new HashMap<>();
        this.annotationPresenterProvider = annotationPresenterProvider;
    }

    private AnnotationStack getStackForOwner(byte ownerId)
    {
        if (!annotationStacks.containsKey(ownerId))
        {
            annotationStacks.put(ownerId, new AnnotationStack());
        }
        return annotationStacks.get(ownerId);
    }

    @Override
    public void cleanup()
    {
        // Stacks are emptied before the map is cleared; the presenter's drawn content is not
        // touched here.
        for (AnnotationStack annotationStack : annotationStacks.values())
        {
            annotationStack.clearStack();
        }
        annotationStacks.clear();
    }

    @Override
    public void handleAnnotationCommand(AnnotationCommandFrame annotationCommandFrame)
    {
        switch (annotationCommandFrame.getCommandType())
        {
            case Annotation:
                // Decoding errors, such as an unknown type byte, propagate to the caller with
                // nothing applied.
                AnnotationCommand annotationCommand = new AnnotationCommand(annotationCommandFrame.getContent());
                IAnnotation annotation = annotationCommand.getAnnotation();
                AnnotationStack stack = getStackForOwner(annotationCommand.getId().owner);
                stack.execute(annotationPresenterProvider, annotation, annotationCommand.getId());
                break;
            case Undo:
            {
                byte[] content = annotationCommandFrame.getContent();
                // The first byte is the owner id; the UI handler sends exactly its own id as this
                // one-byte payload. Empty or null content is ignored.
                if (content == null || content.length < 1)
                {
                    break;
                }
                AnnotationStack undoStack = getStackForOwner(content[0]);
                // The check avoids EmptyStackException when an owner has nothing left to undo.
                if (!undoStack.executed.empty())
                {
                    undoStack.undo(annotationPresenterProvider);
                }
                break;
            }
            case Redo:
            {
                byte[] content = annotationCommandFrame.getContent();
                if (content == null || content.length < 1)
                {
                    break;
                }
                AnnotationStack redoStack = getStackForOwner(content[0]);
                if (!redoStack.undone.empty())
                {
                    redoStack.redo(annotationPresenterProvider);
                }
                break;
            }
            case Reinitialize:
                // Clears the presenter only; the per-owner stacks keep their entries.
                annotationPresenterProvider.cleanup();
                break;
            default:
                // Any other command type is rejected.
                throw new IllegalArgumentException();
        }
    }
}
