/*
 * Singleton-scoped component that exposes the string store, request executor, service locator and
 * resolver registry; the implementation in LogicComponentFactory returns one memoized instance of
 * each per component.
 */
package eu.pelravex.vas.logic;

import com.dorrebex.android.actions.impl.ResolverRegistry;

import com.dorrebex.android.restcommunication.NonLifecycledHolder;
import com.dorrebex.android.restcommunication.ServiceLocator;
import com.dorrebex.android.restcommunication.UnsafeExecutor;
import com.dorrebex.android.restcommunication.results.ResultEvent;

@javax.inject.Singleton
public interface LogicComponent {

    NonLifecycledHolder<String> getStringStore();

    UnsafeExecutor<? extends ResultEvent<?>, retrofit2.Call<?>> getCallAdapter();

    ServiceLocator getRequestManager();

    ResolverRegistry getValidator();
}
