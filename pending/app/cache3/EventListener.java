package app.cache3;

/**
 * Callback pair: one call when a definition appears, one when it is resolved.
 */
public interface EventListener<T> {
    void onDefinition(DefinitionEvent<T> definitionEvent);

    void onResolved(ResolutionEvent<T> resolutionEvent);
}
