/*
 * Base application component that stores the services given to its constructor and builds its
 * registries lazily on first access. Each lazy getter checks its field for null, creates an empty
 * container, lets a subclass hook fill it, and then returns the cached result on every later call.
 * The hooks are registerHandlers for transaction events and registerCache for resolver strategies.
 * The others are configure for settings levels, createFormatter for the screen navigator, addSinks
 * and addSinkHandlers for the context sink, and registerMatchers for the result function.
 * getResultFunction turns a list of string keys into a SparseIntArray by running the matched
 * actions in reverse order, memoized per list.
 */
package eu.pelravex.vas.actions;

import android.util.SparseIntArray;

import config.AppSettings;

import app.collect.Converter;
import mapper.Mapper;
import app.collect.StrategyRegistry;
import app.comparators.Equalities;
import app.map.view.LocationZoom;
import app.predicate.MatcherEventQueue;
import app.view2.NoOpViewFiller;
import app.widget2.WidgetConfig;

import unnamed.AppInfo;

import session.Session;

import com.dorrebex.android.base.interfaces.ParamActionList;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.Match;

import eu.pelravex.vas.auth.LevelRegistry;
import eu.pelravex.vas.auth.RuleLevels;
import eu.pelravex.vas.context.ContextData;
import eu.pelravex.vas.functional.MemoizingFunction;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.mcommerceapi.payment.PaymentProcessor;
import eu.pelravex.vas.navigation.ResolverStrategy;
import eu.pelravex.vas.navigation.ScreenNavigator;
import eu.pelravex.vas.navigation.StrategyResolver;
import eu.pelravex.vas.staticcache.StringSourcePair;

import transactions.AccountTransaction2;

import telmerex.VasOperationFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractAppComponent
  implements AppSettings
{
  /**
   * Created on the first getSettings call and filled by configure.
   */
  private LevelRegistry config;
  /**
   * Only this field is final, and it is set once by the constructor.
   */
  private final LocationZoom scheduler;
  private PaymentProcessor paymentContext;
  private WidgetConfig environment;
  private StringSourcePair router;
  private Session session;
  private Converter<? super List<String>, SparseIntArray> resultFunction;
  private ScreenNavigator formatterHolder;
  private ResolverStrategy cache;
  private Mapper<VasOperationFactory, AccountTransaction2> loader;
  private ParamActionList<AccountTransaction2> handlers;
  private ValueAction<? super ContextData> sink;
  private AppInfo resources;
  
  @Override
  public ValueAction<? super AccountTransaction2> getEvents()
  {
    // The handler list is created once and filled by registerHandlers before it is first returned.
    if (this.handlers == null)
    {
      this.handlers = new ParamActionList<>();
      registerHandlers(this.handlers);
    }
    return this.handlers;
  }
  
  @Override
  public ResolverStrategy getCache()
  {
    if (this.cache == null)
    {
      StrategyRegistry<String, ResolverStrategy> localStrategyRegistry = new StrategyRegistry<>();
      // The resolver gets the registry before registerCache fills it; it holds that same registry
      // object, so the entries added next are visible through this.cache.
      this.cache = new StrategyResolver(localStrategyRegistry);
      registerCache(localStrategyRegistry);
    }
    return this.cache;
  }
  
  @Override
  public StringSourcePair getRouter()
  {
    return this.router;
  }
  
  /**
   * Default hook that adds nothing; subclasses override it to add levels before getSettings hands
   * out the registry.
   */
  protected void configure(LevelRegistry paramLevelRegistry) {}
  
  @Override
  public LocationZoom getScheduler()
  {
    return this.scheduler;
  }
  
  protected abstract ScreenNavigator createFormatter(ScreenNavigator paramScreenNavigator);
  
  @Override
  public RuleLevels getSettings()
  {
    if (this.config == null)
    {
      // Built and configured only on the first call, so configure runs at most once per instance.
      this.config = new LevelRegistry();
      configure(this.config);
    }
    return this.config;
  }
  
  @Override
  public ScreenNavigator getFormatter()
  {
    if (this.formatterHolder == null) {
      // The subclass receives a fresh ActivityRegistry to wrap or return, and its result is cached
      // for every later call.
      this.formatterHolder = createFormatter(new ActivityRegistry());
    }
    return this.formatterHolder;
  }
  
  private static SparseIntArray lookupResults(Match paramMatch, List paramList)
  {
    // Swaps the argument order so the lambda in getResultFunction can call resolveResults with a
    // raw list.
    return resolveResults(paramList, paramMatch);
  }
  
  protected AbstractAppComponent(Session paramSession, PaymentProcessor paramPaymentProcessor, WidgetConfig paramWidgetConfig, AppInfo paramAppInfo, StringSourcePair paramStringSourcePair, LocationZoom paramLocationZoom)
  {
    this.session = paramSession;
    this.paymentContext = paramPaymentProcessor;
    this.environment = paramWidgetConfig;
    this.resources = paramAppInfo;
    this.router = paramStringSourcePair;
    this.scheduler = paramLocationZoom;
  }
  
  // Runs the matched action for every key, starting from the last one
  private static SparseIntArray resolveResults(List<String> paramList, Match<String, ValueAction<? super SparseIntArray>> paramMatch)
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    // Reverses a copy, so the caller's list, which is also the memoization key, is left unchanged.
    // For keys ["a", "b"], the action for "b" runs first and then the one for "a". Both write into
    // the same SparseIntArray, so when they set the same entry the value from the earlier list
    // element wins.
    List localList = new ArrayList<>(paramList);
    Collections.reverse(localList);
    for (String str : (List<String>) localList) {
      paramMatch.getResult(str).execute(localSparseIntArray);
    }
    return localSparseIntArray;
  }
  
  private ValueAction<? super ContextData> createSink()
  {
    MatcherEventQueue<ContextData> localMatcherEventQueue = new MatcherEventQueue<>();
    // Both hooks register into the same queue, and addSinks runs before addSinkHandlers.
    addSinks(localMatcherEventQueue);
    addSinkHandlers(localMatcherEventQueue);
    return localMatcherEventQueue;
  }
  
  @Override
  public ValueAction<? super ContextData> getSink()
  {
    if (this.sink == null) {
      // The sink queue is built and populated once, then reused.
      this.sink = createSink();
    }
    return this.sink;
  }
  
  @Override
  public PaymentProcessor getPaymentContext()
  {
    return this.paymentContext;
  }
  
  protected abstract void addSinks(MatcherEventQueue<ContextData> paramMatcherEventQueue);
  
  protected abstract void registerCache(StrategyRegistry<String, ResolverStrategy> paramStrategyRegistry);
  
  protected abstract void registerHandlers(ParamActionList<AccountTransaction2> paramParamActionList);
  
  @Override
  public AppInfo getResources()
  {
    return this.resources;
  }
  
  @Override
  public Session getSession()
  {
    return this.session;
  }
  
  protected abstract void registerMatchers(Match<String, ValueAction<? super SparseIntArray>> paramMatch);
  
  protected abstract void addSinkHandlers(MatcherEventQueue<ContextData> paramMatcherEventQueue);
  
  @Override
  public WidgetConfig getEnvironment()
  {
    return this.environment;
  }
  
  @Override
  public VasOperationFactory loadFor(AccountTransaction2 paramAccountTransaction2)
  {
    if (this.loader == null) {
      // The mapper is built on first use from the VasContext singleton's operations and reused for
      // every later transaction.
      this.loader = new OperationMapper(VasContext.getInstance().getOperations());
    }
    return this.loader.map(paramAccountTransaction2);
  }
  
  @Override
  public Converter<? super List<String>, ? extends SparseIntArray> getResultFunction()
  {
    if (this.resultFunction == null)
    {
      Match match = new Match<>();
      // The default is set before registerMatchers runs, so keys without a registered matcher
      // resolve to NoOpViewFiller.INSTANCE.
      match.setDefault(NoOpViewFiller.INSTANCE);
      registerMatchers(match);
      // The match object is captured by the lambda, and results are memoized using default
      // equality on the key list.
      this.resultFunction = MemoizingFunction.memoize(list -> lookupResults(match, list), Equalities.defaultEquality());
    }
    return this.resultFunction;
  }
}
