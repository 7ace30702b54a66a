/*
 * Wraps a card session and module definition in a CardOperation whose perform only passes the
 * resolver to the inherited execute.
 */
package app.text11;

public final class CallbackWrapper<T> extends CardOperation<T>
{
    
    public CallbackWrapper(CardSession card, ModuleDefinition<T> moduleDefinition)
    {
        super(card, moduleDefinition);
    }
    
    @Override
    public final T perform(ConfigResolver resolver) throws CardException
    {
        return execute(resolver);
    }
}
