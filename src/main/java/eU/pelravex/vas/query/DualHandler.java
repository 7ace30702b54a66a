/*
 * Runs two parameter consumers on the same contract in order, then fills gaps in it. fillMissing
 * acts only when the contract has an app context: a missing location calls
 * ConditionalSetter.applyIfEnabled with null, and a missing place context calls
 * LongValueSender.sendValue with null.
 */
package eu.pelravex.vas.query;

public class DualHandler<P> implements ParamConsumer<CompositeContract, P>
{
    private ParamConsumer<? super CompositeContract, ? super P> first;
    private ParamConsumer<? super CompositeContract, ? super P> second;

    public DualHandler(final ParamConsumer<? super CompositeContract, ? super P> handler,
            final ParamConsumer<? super CompositeContract, ? super P> newHandler)
    {
        this.first = handler;
        this.second = newHandler;
    }

    private void fillMissing(final CompositeContract contract)
    {
        if (null != contract.getAppContext())
        {
            if (null == contract.getLocation())
            {
                ConditionalSetter.applyIfEnabled(contract, null);
            }
            if (null == contract.getPlaceContext())
            {
                LongValueSender.sendValue(contract, null);
            }
        }
    }

    @Override
    public void accept(final CompositeContract contract, final P param2)
    {
        first.accept(contract, param2);
        second.accept(contract, param2);
        fillMissing(contract);
    }

}
