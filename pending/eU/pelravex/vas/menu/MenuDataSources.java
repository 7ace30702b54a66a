/*
 * Static helpers that build the pipelines and mappers for loading menus. Both source factories go
 * through createSource. It asks the QueryFactory2 to run the menu operation with a MenuLoader
 * built from the parameter, which is a menu code string or MenuParams. The result is passed to the
 * data sink through ActionAdapters.wrapValue. The mapper factories pick the first item whose
 * string value matches a filter code; the typed variant then takes that item's status and casts it
 * to the requested event type.
 */
package eu.pelravex.vas.menu;

import app.collect.Converter;
import app.collections3.CollectionFunctions;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.action2.DisplayableEvent;
import eu.pelravex.vas.action2.EventGetters;
import eu.pelravex.vas.functional.ChainedFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.QueryFactory2;
import eu.pelravex.vas.query.ServiceOperation;
import operation.binding.Operation;
import operation.binding.ParamExecutable;
import operation.binding.ResultListener;
import params.MenuParams;

public final class MenuDataSources
{

  private static <P> ParamExecutable<P> createSource( ResultListener<MenuData> dataSink, QueryFactory2 queryFactory,
      Operation<ServiceOperation, MenuResponse> menuApi, Converter<? super P, MenuLoader> loaderFactory )
  {
    ParamExecutable<P> menuProcessor = queryFactory.executeOnly( menuApi, ActionAdapters.wrapValue( dataSink ), loaderFactory );
    return menuProcessor;
  }

  public static Converter<DataCollection<MenuItem2>, MenuItem2> createItemMapper( String filterCode )
  {
    return CollectionFunctions.firstMatching( EventFilters.stringValueFilter( filterCode ) );
  }

  public static <T extends DisplayableEvent> Converter<MenuData, T> createTypedMapper( String filterCode, Class<T> eventType )
  {
    Converter<DataCollection<MenuItem2>, MenuItem2> itemMapper = createItemMapper( filterCode );
    ChainedFunction displayableEventMapper = Functions.wrap( itemMapper ).andThen( EventGetters.statusGetter() );
    Converter<MenuData, T> mapper = displayableEventMapper.andThen( Functions.castTo( eventType ) );
    return mapper;
  }

  public static ValueAction<String> createStringSource( ResultListener<MenuData> dataSink, QueryFactory2 queryFactory,
      Operation<ServiceOperation, MenuResponse> menuApi )
  {
    // MenuLoader::new resolves to the String constructor here and to the MenuParams constructor in
    // createRequestSource, chosen by the converter's parameter type.
    return createSource( dataSink, queryFactory, menuApi, MenuLoader::new );
  }

  public static ParamExecutable<MenuParams> createRequestSource( ResultListener<MenuData> dataSink, QueryFactory2 queryFactory,
      Operation<ServiceOperation, MenuResponse> menuApi )
  {
    return createSource( dataSink, queryFactory, menuApi, MenuLoader::new );
  }
}
