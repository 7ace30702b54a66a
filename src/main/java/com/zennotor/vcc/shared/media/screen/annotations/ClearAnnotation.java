/*
 * Removes every stroke and arrow from the presenter and remembers them so undo can put them back.
 * Its serialized payload is empty.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import java.util.LinkedList;
import java.util.List;

public class ClearAnnotation implements IAnnotation
{
    /**
     * Filled only by apply; undo reads these lists.
     */
    List<Stroke> erasedStrokes;
    List<Arrow> erasedArrows;

    @Override
    public void apply(IAnnotationPresenterProvider presenter, AnnotationId id)
    {
        // Snapshots are taken before each clear, because the lists become empty afterwards.
        erasedStrokes = new LinkedList<>(presenter.getStrokes());
        presenter.clearStrokes();
        erasedArrows = new LinkedList<>(presenter.getArrows());
        presenter.clearArrows();
    }

    @Override
    public AnnotationCommandType getType()
    {
        return AnnotationCommandType.Clear;
    }

    @Override
    public byte[] toBytes()
    {
        // A null payload tells AnnotationCommand.toBytes to write the header only.
        return null;
    }

    @Override
    public void undo(IAnnotationPresenterProvider presenter, AnnotationId id)
    {
        // Requires a prior apply; without one these lists are null and the loop throws. Restored
        // items are appended after anything drawn since the clear.
        for (Stroke stroke : erasedStrokes)
        {
            presenter.addStroke(stroke);
        }

        for (Arrow arrow : erasedArrows)
        {
            presenter.addArrow(arrow);
        }
    }
}
