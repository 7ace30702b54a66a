package eu.pelravex.vas.query;

import app.collect.Converter;
import eu.pelravex.vas.context.AppContext;

public class GatedHandler<P> extends MappingHandler<EventSubscriber, P> {


    public GatedHandler(Converter<? super P, ? extends AppContext> actorProvider) {
        super(actorProvider);
    }

    @Override
    protected void handle(EventSubscriber scope, AppContext actor, P event) {
        // Subscribes the actor derived from the event. The accepts check admits only pending
        // scopes, and subclasses narrow it further.
        scope.subscribe(actor);
    }

    @Override
    protected boolean accepts(EventSubscriber scope) {
        return scope.hasPending();
    }


}
