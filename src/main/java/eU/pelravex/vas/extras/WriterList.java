/*
 * Ordered list of IntentWriter factories. create applies each of them to one input and bundles the
 * results into an IntentModifierList.
 */
package eu.pelravex.vas.extras;

import app.intent.callers.IntentModifierList;

import java.util.ArrayList;
import java.util.List;

import app.collect.Factory;

public class WriterList<Param> implements Factory<IntentWriter, Param> {

    private List<Factory<? extends IntentWriter, ? super Param>> writers = new ArrayList<>();

    @Override
    public IntentWriter create(Param itemToModify) {
        // Fresh writers are made on every call, in insertion order. An empty list yields an
        // IntentModifierList with no actions.
        List<IntentWriter> actions = new ArrayList<>(writers.size());
        for (Factory<? extends IntentWriter, ? super Param> writer : writers) {
            actions.add(writer.create(itemToModify));
        }
        return new IntentModifierList(actions);
    }

    public void add(Factory<? extends IntentWriter, ? super Param> writer) {
        writers.add(writer);
    }
}
