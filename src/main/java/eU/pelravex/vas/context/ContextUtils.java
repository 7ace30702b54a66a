/*
 * Null-tolerant helpers that unwrap, combine and reshape contexts. Most accessors first reduce a
 * ContextProvider2 to its AppContext, returning null when a step is null, and then read the code,
 * last code or simple form. The combining methods build new LocatedContext values field by field
 * from app context, location, place and event. parentOf works on the sub-code list, and isEmpty3
 * checks the four fields.
 */
package eu.pelravex.vas.context;

import eu.pelravex.vas.event.EventIdHolder;
import eu.pelravex.vas.location3.HasLocation;

import eu.pelravex.vas.util.ObjectUtils;

public final class ContextUtils
{
    /**
     * Merges two objects into one.
     *
     * @param location a location context
     * @param context  an application context
     * @return an equivalent of {@code location} in which any {@code null}s got substituted by values from {@code context}
     */
    public static LocationAwareContext merge(LocationAwareContext location, LocationAwareContext context)
    {
        // When either side is null, the other is returned as is, with no new object made; that
        // result is null when both are null.
        if (location == null)
        {
            return context;
        }
        if (context == null)
        {
            return location;
        }
        // Location wins field by field: if location has a null app context and place 5, and
        // context has app context X and place 7, the result holds X and place 5.
        return new LocatedContext(firstNonNull(location.getAppContext(), context.getAppContext()),
                                  firstNonNull(location.getLocation(), context.getLocation()),
                                  firstNonNull(location.getPlaceContext(), context.getPlaceContext()),
                                  firstNonNull(location.getEventId(), context.getEventId()));
    }

    /**
     * Replaces, if needed, embedded {@link eu.pelravex.vas.context.AppContext} with a {@code newContext}
     *
     * @param newContext     an embedded application context
     * @param locationAware3 an embedding context
     * @return returns a context equivalent of {@code locationAware3} whose application context is {@code newContext}. Guaranteed to return non-null value
     * if {@code newContext} != {@code null}
     */
    public static LocationAwareContext replaceAppContext(AppContext newContext, LocationAwareContext locationAware3)
    {
        // An equal app context returns the same instance. With both arguments null, that result is
        // null, which the contract allows since newContext is null.
        if (ObjectUtils.areEqual(appContextOf(locationAware3), newContext))
        {
            return locationAware3;
        }
        else
        {
            // A null embedder yields a context holding only newContext. Otherwise its location,
            // place and event are carried over unchanged.
            return locationAware3 == null
                   ? LocatedContext.of(newContext)
                   : new LocatedContext(newContext,
                                        locationAware3.getLocation(),
                                        locationAware3.getPlaceContext(),
                                        locationAware3.getEventId());
        }
    }

    public static <T extends ContextProvider2 & HasLocation & PlaceContext & EventIdHolder>
    LocatedContext toLocatedContext(T provider)
    {
        return new LocatedContext(provider.getAppContext(), provider.getLocation(), provider.getPlaceContext(), provider.getEventId());
    }

    private static <T> T firstNonNull(T one, T second)
    {
        return one == null ? second : one;
    }

    public static LocatedContext toLocatedContext(LocationAwareContext value)
    {
        if (value == null)
        {
            return null;
        }
        // An existing LocatedContext is returned as is rather than copied; any other
        // implementation is rebuilt from its four getters.
        return value instanceof LocatedContext
               ? (LocatedContext) value
               : new LocatedContext(value.getAppContext(),
                                    value.getLocation(),
                                    value.getPlaceContext(),
                                    value.getEventId());
    }

    public static AppContext appContextOf(ContextProvider2 value)
    {
        return value == null ? null : value.getAppContext();
    }

    public static String codeOf(AppContext value)
    {
        return value == null ? null : value.getCode();
    }

    public static String codeOf(ContextProvider2 value)
    {
        return codeOf(value.getAppContext());
    }

    public static AppContext simpleContextOf(ContextProvider2 value)
    {
        // Goes through the AppContext overload, so the result is that context's SimpleContext,
        // typed here as AppContext.
        return value == null ? null : simpleContextOf(value.getAppContext());
    }

    public static SimpleContext simpleContextOf(AppContext value)
    {
        return value == null ? null : value.getSimpleContext();
    }

    public static String lastCodeOf(ContextProvider2 value)
    {
        return lastCodeOf(appContextOf(value));
    }

    public static String lastCodeOf(AppContext value)
    {
        return value == null ? null : value.getLastCode();
    }

    public static AppContext parentOf(AppContext value)
    {
        if (value == null)
        {
            return null;
        }
        else
        {
            // With no sub-codes the value is already top level, and the same object is returned,
            // so parentOf of code "a" is itself.
            if (value.getSubCodes().isEmpty())
            {
                return value;
            }
            else
            {
                // Code "a" with sub-codes [b, c] gives a SimpleContext "a" with [b]. The subList
                // view is copied by the AbstractAppContext constructor, so the result shares
                // nothing with the source list.
                return new SimpleContext(value.getCode(), value.getSubCodes().subList(0, value.getSubCodes().size() - 1));
            }
        }
    }

    public static boolean isEmpty3(LocationAwareContext value)
    {
        // True for null, or when app context, location, place and event are all null.
        // LocatedContext.isEmpty delegates here.
        return value == null ||
               (appContextOf(value) == null
                && value.getLocation() == null
                && value.getPlaceContext() == null
                && value.getEventId() == null);
    }
}
