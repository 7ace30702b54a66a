/*
 * Builds one dispatcher that routes category links by their runtime type. Action links go to the
 * host's action handler, and context links go through match rules the caller configures. Plain
 * category data is first wrapped in a context link that carries the host's link context. The
 * caller's configurer must add its rules while createBindings runs, because the no-op default is
 * set right after it returns.
 */
package app.screens;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.Match;

import eu.pelravex.vas.category.ActionLink;
import eu.pelravex.vas.category.CategoryData;
import eu.pelravex.vas.category.CategoryLink;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.action2.NoOpExecutor;
import eu.pelravex.vas.action2.TypedStrategyDispatcher;
import eu.pelravex.vas.actions.FragmentContext;

public class BindingsFactory {
	private FragmentContext context;

	public BindingsFactory(FragmentContext context) {
		this.context = context;
	}

	private eu.pelravex.vas.category.ContextLink createItem(CategoryData item) {
		return new eu.pelravex.vas.category.ContextLink(item, context.getHost().getLinkContext());
	}

	/**
	 * Registration is by concrete class. An ActionLink reaches the host handler and a ContextLink
	 * reaches the configured rules. CategoryData is converted by createItem and then sent to the
	 * same rules, so both share one rule set, and a link that no added rule matches falls to the
	 * no-op executor.
	 */
	public ValueAction<CategoryLink> createBindings(ValueAction<? super Match<eu.pelravex.vas.category.ContextLink, ValueAction<? super eu.pelravex.vas.category.ContextLink>>> configurer) {
		Match<eu.pelravex.vas.category.ContextLink, ValueAction<? super eu.pelravex.vas.category.ContextLink>> itemsBindings = new Match<>();
		configurer.execute(itemsBindings);
		itemsBindings.setDefault(NoOpExecutor.getInstance());
		ValueAction<eu.pelravex.vas.category.ContextLink> itemActions = ActionCallbacks.fromMatch(itemsBindings);

		TypedStrategyDispatcher<CategoryLink> routeActions = new TypedStrategyDispatcher<>();
		routeActions.register(ActionLink.class, context.getHost().getActionLinkHandler());
		routeActions.register(eu.pelravex.vas.category.ContextLink.class, itemActions);
		routeActions.register(CategoryData.class, ExecutionChain.wrap(itemActions).map(this::createItem));
		return routeActions;
	}
}
