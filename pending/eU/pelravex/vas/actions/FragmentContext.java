/*
 * Per-fragment helper that gives views and screens access to the host's context, resources,
 * saved-state holders, lazily created strings and currency, and view-bound actions. It is
 * constructed with only the fragment. init must run before any call that reads host, view or the
 * lazy suppliers, since those fields stay null until then. Saved holders and state savers take
 * their names from the host's name generator at creation time, so the order of those calls decides
 * which name each one gets.
 */
package eu.pelravex.vas.actions;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.android.resource.DrawableIds;
import app.collect.Converter;
import app.image.UrlBinder;
import app.lifecycle5.Lifecycle2;
import app.text10.TextFormatters;
import app.view2.ContextStringResources;
import app.view2.StringResources;
import app.view2.ViewActions;
import app.view2.ViewProviders;
import app.widget2.DialogBuilder;

import fragments.FragmentServices;

import formatting.AmountFormatterProvider;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.lifecycle.ValueHolderStateSaver;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.functional.LazySupplier;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.functional.OptionalSetter;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.strings.ResourceStrings;
import eu.pelravex.vas.util.ResourceUtils;

import kotlin.jvm.functions.Function0;

import javax.inject.Provider;

import ui.product.OrderLineUtils;

import java.util.Currency;

public class FragmentContext
  implements AmountFormatterProvider
{
  private Fragment fragment;
  /**
   * Supplies the fragment's root view on demand and is set by init.
   */
  private Function0<View> view;
  /**
   * Each get asks the host helper for its current screen lifecycle rather than holding one
   * lifecycle.
   */
  private Provider<? extends Lifecycle2> binder;
  private BaseAppComponentHelper host;
  /**
   * Created with the object, so it is usable even before init.
   */
  private EventChannel<Void> events = new SimpleEventDispatcher<>();
  private LazySupplier<StringResources> orderProvider;
  private LazySupplier<StringResources> cartProvider;
  private LazySupplier<Currency> currencyProvider;
  
  private StringResources createCart()
  {
    // Plain context-based strings, unlike createOrder, which also passes the context data.
    return new ContextStringResources(getContext());
  }
  
  private Currency createCurrency()
  {
    // Currency is derived from the host's context data through OrderLineUtils.
    return OrderLineUtils.getCurrency(getSessionData());
  }
  
  private StringResources createOrder(BaseAppComponentHelper paramBaseAppComponentHelper)
  {
    return new ResourceStrings(getContext(), paramBaseAppComponentHelper.getContextData());
  }
  
  public FragmentContext(Fragment paramFragment)
  {
    this.fragment = paramFragment;
  }
  
  public Resources getResources2()
  {
    return this.host.getContext().getResources();
  }
  
  public Function0<View> getView()
  {
    return this.view;
  }
  
  public <T> ValueAccessor<Optional<T>> getSavedProvider()
  {
    // Wraps a saved holder that starts as null in an OptionalSetter.
    return new OptionalSetter<>(getSavedHolder());
  }
  
  public StringResources getOrder()
  {
    return this.orderProvider.get();
  }
  
  public <T> ValueAccessor<T> getSavedHolder()
  {
    return createSavedHolder(null);
  }
  
  @Override
  public DialogBuilder getAmountFormatter()
  {
    // Builds a new DialogBuilder for the current context on each call from the app component's
    // environment.
    return this.host.getAppComponent().getEnvironment().createDialogBuilder(getContext());
  }
  
  public int getIntResource(int paramInt)
  {
    // Returns the dimension pixel size for the given id; getPrimaryColor and getSecondaryColor
    // both go through this.
    return ResourceUtils.getDimensionPixelSizeById(paramInt, getContext());
  }
  
  public StringResources getCart()
  {
    return this.cartProvider.get();
  }
  
  public <T, V extends View> ValueAction<T> bindView(int paramInt, ViewActionCreator<? super T, ? super V> paramViewActionCreator)
  {
    // Looks the view up by id inside the root view provider, so no view is needed at bind time.
    return bindViewAction(getViewProvider(paramInt), paramViewActionCreator);
  }
  
  public <T, V extends View> ValueAction<T> bindViewAction(Function0<? extends V> paramFunction0, ViewActionCreator<? super T, ? super V> paramViewActionCreator)
  {
    // Passes the provider rather than a view, so binding reads no view.
    return ViewActions.lazyViewAction(paramViewActionCreator, paramFunction0);
  }
  
  public <T> ValueAction<T> bindCurrentView(ViewActionCreator<? super T, ? super View> paramViewActionCreator)
  {
    return bindViewAction(getView(), paramViewActionCreator);
  }
  
  public <T, V extends View> ValueAction<T> bindViewWith(ViewActionCreator<? super T, ? super V> paramViewActionCreator, Function0<? extends V> paramFunction0)
  {
    // Same as bindViewAction with the arguments in the other order.
    return bindViewAction(paramFunction0, paramViewActionCreator);
  }
  
  public <T> ValueAccessor<Optional<T>> createSavedValue(T paramT)
  {
    // Like getSavedProvider, but the holder starts with paramT.
    return new OptionalSetter<>(createSavedHolder(paramT));
  }
  
  public <T> T getFragmentService(Class<T> paramClass)
  {
    return FragmentServices.find(this.fragment, paramClass);
  }
  
  public void init(Function0<View> paramFunction0, BaseAppComponentHelper paramBaseAppComponentHelper)
  {
    this.view = paramFunction0;
    // The method reference defers the lifecycle lookup to each get call.
    this.binder = paramBaseAppComponentHelper::getScreenLifecycle;
    this.host = paramBaseAppComponentHelper;
    // The three suppliers capture the helper, and nothing is created until each is first read.
    this.cartProvider = new LazySupplier<>(() -> createCart());
    this.orderProvider = new LazySupplier<>(() -> createOrder(paramBaseAppComponentHelper));
    this.currencyProvider = new LazySupplier<>(() -> createCurrency());
  }
  
  public void saveState(StateSaver<?> paramStateSaver)
  {
    BaseAppComponentHelper localHost = this.host;
    // Registers the saver under the next generated name, so it shares the name sequence with
    // createSavedHolder.
    localHost.addStateSaver(localHost.getNameGenerator().getNextStateSaverName(), paramStateSaver);
  }
  
  public Converter<Object, String> getStringFormatter(int paramInt)
  {
    return TextFormatters.resourceStringFormatter(paramInt, getContext());
  }
  
  public <T> ValueAccessor<T> createSavedHolder(T paramT)
  {
    BaseAppComponentHelper localHost = this.host;
    // The host owns the holder's saved state under a freshly generated name, with paramT as the
    // initial value.
    return ValueHolderStateSaver.createSavedHolder(localHost, localHost.getNameGenerator().getNextStateSaverName(), paramT);
  }
  
  public ContextData getSessionData()
  {
    return this.host.getContextData();
  }
  
  public <V> Function0<V> getViewProvider(int paramInt)
  {
    // Finds the view with this id within the root view supplied by getView.
    return ViewProviders.identifiedProvider(paramInt, getView());
  }
  
  public Context getContext()
  {
    return this.host.getContext();
  }
  
  public Currency getCurrency()
  {
    return this.currencyProvider.get();
  }
  
  public int getPrimaryColor()
  {
    return getIntResource(DrawableIds.primaryColor);
  }
  
  public int getSecondaryColor()
  {
    return getIntResource(DrawableIds.secondaryColor);
  }
  
  public EventChannel<Void> getEvents()
  {
    return this.events;
  }
  
  public Fragment getFragment()
  {
    return this.fragment;
  }
  
  public BaseAppComponentHelper getHost()
  {
    return this.host;
  }
  
  public UrlBinder getServices()
  {
    return this.host.getUrlBinder();
  }
}
