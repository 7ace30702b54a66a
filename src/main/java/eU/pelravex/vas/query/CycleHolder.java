/*
 * Holds one operation cycle given at construction and exposes it through getCycle, for use where a
 * CycleAware is expected.
 */
package eu.pelravex.vas.query;

import eu.pelravex.operations.event.CycleAware;
import eu.pelravex.operations.event.OperationCycle;

public class CycleHolder implements CycleAware
{

    private OperationCycle cycle;

    public CycleHolder(final OperationCycle cycle)
    {
        this.cycle = cycle;
    }

    public OperationCycle getCycle()
    {
        return cycle;
    }

}
