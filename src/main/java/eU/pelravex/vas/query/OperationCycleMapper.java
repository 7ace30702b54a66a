/*
 * Converter with no state from any CycleAware to its cycle, so one INSTANCE can be shared; a null
 * input fails when getCycle is called.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.operations.event.CycleAware;
import eu.pelravex.operations.event.OperationCycle;

public class OperationCycleMapper implements Converter<CycleAware, OperationCycle>
{
    public static final OperationCycleMapper INSTANCE = new OperationCycleMapper();

    public OperationCycle convert(final CycleAware o)
    {
        return o.getCycle();
    }

}
