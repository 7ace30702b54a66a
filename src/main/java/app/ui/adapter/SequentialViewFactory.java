/*
 * Keeps an ordered list of factories and, for each item, the index of the factory currently used
 * for it. getView uses that index and starts new items at 0, while render moves an item one
 * factory forward and returns a blank View once the list is exhausted.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.swipe.Source;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SequentialViewFactory<T> implements ViewFactoryRenderer<T> {

    private List<ViewFactory<T>> factories = new LinkedList<>();
    private Map<T, Integer> positions = new HashMap<>();

    public SequentialViewFactory(Source<T> source) {
    }

    private int positionOf(T t) {

        Integer p = positions.get(t);
        if (p == null) {
            p = 0;
            // Items are hash keys, so equal items share one index.
            positions.put(t, p);
        }

        return p;
    }


    // Advances the item to the next factory in the sequence
    @Override
    public View render(T source, View convertView, ViewGroup parent) {
        // The item must already have an index from getView, since a missing entry cannot be
        // unboxed; with three factories an item at 1 moves to 2, while one at 2 gets a blank View
        // and stays at 2.
        Integer i = positions.get(source);
        int s = i + 1;
        if (s >= factories.size()) {
            return new View(parent.getContext());
        } else {
            View view = factories.get(s).getView(source, convertView, parent);
            positions.put(source, s);
            return view;
        }
    }

    @Override
    public View getView(T source, View convertView, ViewGroup parent) {
        int pos = positionOf(source);
        return factories.get(pos).getView(source, convertView, parent);
    }

    public void add(ViewFactory<T> factory) {
        factories.add(factory);
    }
}
