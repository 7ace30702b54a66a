/*
 * Holds the drawable strokes and arrows that annotations add, remove and clear, looking them up by
 * id and handing out lists to read.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import java.util.List;

/**
 * Interface encapsulating annotation painting logic.
 */
public interface IAnnotationPresenterProvider
{
    void addArrow(Arrow arrow);

    void addStroke(Stroke stroke);

    void cleanup();

    void clearArrows();

    void clearStrokes();

    List<Arrow> getArrows();

    List<Stroke> getStrokes();

    void removeArrow(AnnotationId id);

    void removeStroke(AnnotationId id);
}
