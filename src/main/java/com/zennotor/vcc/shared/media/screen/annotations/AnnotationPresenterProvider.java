/*
 * Holds the arrows and strokes currently shown, in insertion order. Annotations add and remove
 * entries by id. Readers get snapshot copies.
 */
package com.zennotor.vcc.shared.media.screen.annotations;

import javax.inject.Singleton;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Singleton
public class AnnotationPresenterProvider implements IAnnotationPresenterProvider
{
    private List<Stroke> strokes;
    private List<Arrow> arrows;

    public AnnotationPresenterProvider()
    {
        strokes = new LinkedList<>();
        arrows = new LinkedList<>();
    }

    @Override
    public void addArrow(Arrow arrow)
    {
        arrows.add(arrow);
    }

    @Override
    public void addStroke(Stroke stroke)
    {
        strokes.add(stroke);
    }

    @Override
    public void cleanup()
    {
        // Empties both lists; the undo stacks kept elsewhere are left untouched.
        strokes.clear();
        arrows.clear();
    }

    @Override
    public void clearArrows()
    {
        arrows.clear();
    }

    @Override
    public void clearStrokes()
    {
        strokes.clear();
    }

    @Override
    public List<Arrow> getArrows()
    {
        // Returns a copy, so callers such as the erase and clear annotations can scan it while
        // removing from the real list.
        return new ArrayList<>(arrows);
    }

    @Override
    public List<Stroke> getStrokes()
    {
        return new ArrayList<>(strokes);
    }

    @Override
    public void removeArrow(AnnotationId id)
    {
        // Removes only the first arrow with a matching id. The break is needed, because continuing
        // a for-each after remove on a LinkedList throws ConcurrentModificationException.
        for (Arrow arrow : arrows)
        {
            if (arrow.getId().equals(id))
            {
                arrows.remove(arrow);
                break;
            }
        }
    }

    @Override
    public void removeStroke(AnnotationId id)
    {
        // Same first-match removal as removeArrow; nothing happens if the id is absent.
        for (Stroke stroke : strokes)
        {
            if (stroke.getId().equals(id))
            {
                strokes.remove(stroke);
                break;
            }
        }
    }
}
