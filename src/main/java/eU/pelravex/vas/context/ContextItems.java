/*
 * Turns a LocationAwareContext into intent extras. The app context is always included, while
 * location, place id and event id are added only when they are non-null. A null input yields a
 * writer that does nothing; otherwise the extras are wrapped in an IntentModifierList.
 */
package eu.pelravex.vas.context;

import app.intent.callers.IntentModifierList;

import eu.pelravex.vas.extras.ExtraValue;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.extras.NoopWriter;
import eu.pelravex.vas.location2.LocationArgument;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.order2.PlaceIdExtra;

import eventinstance.EventInstanceExtra;

import java.util.ArrayList;
import java.util.List;

public final class ContextItems
{
    public static IntentWriter toContextData(LocationAwareContext value)
    {
        if (value == null)
        {
            return NoopWriter.INSTANCE;
        }
        else
        {
            List<ExtraValue> arguments = buildItems(value);
            return new IntentModifierList(arguments);
        }
    }

    static List<ExtraValue> buildItems(LocationAwareContext value)
    {
        // Three is only the initial capacity; up to four extras can be added.
        List<ExtraValue> arguments = new ArrayList<>(3);
        // Added even when getAppContext returns null, unlike the three optional values below.
        arguments.add(new ContextExtra(value.getAppContext()));
        LocationBase xKey = value.getLocation();
        if (xKey != null)
        {
            arguments.add(new LocationArgument(xKey));
        }
        Long bId = value.getPlaceContext();
        if (bId != null)
        {
            arguments.add(new PlaceIdExtra(bId));
        }
        Long jId = value.getEventId();
        if (jId != null)
        {
            arguments.add(EventInstanceExtra.of(jId));
        }
        return arguments;
    }
}
