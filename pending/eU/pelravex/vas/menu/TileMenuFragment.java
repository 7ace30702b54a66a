/*
 * Base fragment that loads a menu from the service and shows its items as tiles in the tileMenu
 * layout. bindLoader builds a MenuParams from the fragment arguments and hands it to a request
 * source. The loaded MenuData goes to both the selection sink and a view action, which fills the
 * tile container and applies the menu action for the menu code. Each tile's view is chosen per
 * item, optionally from a layout table, and is bound to the item's Title metadata. A tile click
 * goes both to the event action, as the item's status, and to the click source. Subclasses supply
 * the layout tables and may override the sources, sinks and request.
 */
package eu.pelravex.vas.menu;

import app.android.resource.AttrIds;
import app.android.resource.LayoutIds2;
import app.android.resource.ThemeIds;
import app.android.resource.WidgetIds;
import app.collect.Converter;
import mapping.Factory;
import app.collections3.CollectionFunctions;
import app.text10.TextBinders;
import app.view2.ActionFactory;
import app.view2.ThemedViewCreatorFactory;
import app.view2.ViewActions;
import app.view2.ViewClickListeners;
import ui.adapter3.PositionedItem;
import ui.tiles.TileFillerFactory;
import view.creator.ViewCreatorPair;
import kotlin.jvm.functions.Function0;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.model.DataCollection;
import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.OnDataViewClickListener;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreator;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

import eu.pelravex.vas.accessibility.ButtonActionCreator;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.EventGetters;
import eu.pelravex.vas.action2.NoOpExecutor;
import eu.pelravex.vas.fragment.Combinators;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.functional.ChainedFunction;
import eu.pelravex.vas.functional.ComposedFunction;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.matchers.HasMetadata;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.menu2.MenuCodeExtras;
import eu.pelravex.vas.menu2.MenuViewActions;
import eu.pelravex.vas.navigation.FragmentScreen;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.util.ResourceUtils;
import operation.binding.ResultListener;
import params.MenuParams;
import loaders.LoaderDefaults;
import eu.pelravex.vas.cache2.LoaderFactory;

import java.util.List;
import java.util.Map;

public abstract class TileMenuFragment extends ConditionalTaskFragment
{
  private ViewActionCreator<MenuItem2, View> createItemActionCreator()
  {
    // Reads the "Title" entry of the item's metadata; all tiles share the same converter instance.
    Converter<HasMetadata, String> titleGetter = MenuMappers.getTitleMapper();
    // Text binding and button behaviour are combined, so each tile gets both.
    ViewActionCreator<MenuItem2, View> textBinder = ActionFactory.combine( TextBinders.viewFor( WidgetIds.title, titleGetter ), new ButtonActionCreator<>() );
    return textBinder;
  }

  private ValueAction<PositionedItem<MenuItem2>> createDataSource()
  {
    // A clicked positioned item is mapped to its item's status before it reaches the event action.
    return ActionCallbacks.mapped( getEventAction(), Combinators.mapping( EventGetters.<MenuItem2> statusGetter() ) );
  }

  /**
   * @return factory of {@link ViewCreator} used in application
   */
  private Factory<? extends ViewCreator<? extends View>, ? super MenuItem2> createItemViewFactory()
  {
    // Zero means the subclass supplies no layout table resource.
    int menuItemLayout = getMenuResId();

    // The default tile layout is read from the tileItemLayout theme attribute of the current
    // context.
    InflatingViewCreator itemViewCreator = new InflatingViewCreator<>( ResourceUtils.getThemeResourceId( AttrIds.tileItemLayout, getContext() ) );
    Factory additionalViewFactory;
    if ( menuItemLayout == 0 )
    {
      // no layout resource: every item gets the default tile view
      additionalViewFactory = ConstantValue.create( itemViewCreator );
    }
    else
    {
      // Loads the layout table from the menuItemLayout resource using the subclass's resource ids;
      // this happens on each call of this method.
      Map layoutIds = (Map) new LoaderFactory<>( getContext(), menuItemLayout, getResIds(), LoaderDefaults.DEFAULT ).load( null );
      // item text -> extra value -> layout resource
      ChainedFunction composedMapper = Functions.wrap( Mappers.textMapper() ).andThen( Functions.mapLookupFunction( getExtraValues() ) ).andThen(
          Functions.mapLookupFunction( layoutIds ) );
      // Example: if getExtraValues maps an item's code "A" to 2, the layout table entry stored
      // under 2 is fed to a ThemedViewCreatorFactory built on the default tile creator.
      additionalViewFactory = new ComposedFunction<>( composedMapper, new ThemedViewCreatorFactory<>( itemViewCreator ) );
    }

    final Factory<ViewCreator<? extends View>, MenuItem2> factory = additionalViewFactory;
    // In both branches, each creator is wrapped so its views are inflated with the tileItem theme
    // laid over the caller's context.
    return new Factory<ViewCreator<? extends View>, MenuItem2>()
    {
      @Override
      public ViewCreator<? extends View> create( MenuItem2 blueprint )
      {
        final ViewCreator<? extends View> viewCreator = factory.create( blueprint );
        return new ViewCreator<View>()
        {
          @Override
          public View createView( Context context )
          {
            return viewCreator.createView( new ContextThemeWrapper( context, ThemeIds.tileItem ) );
          }
        };
      }

    };
  }

  /**
   * Resource ids passed to LoaderFactory when the layout table is read; used only when
   * getMenuResId is non-zero.
   */
  protected abstract int[] getResIds();

  protected abstract int getMenuResId();

  /**
   * Maps an item's text to the key that is looked up in the layout table.
   */
  protected abstract Map<? super String, ? extends Integer> getExtraValues();

  @Override
  protected int getLayoutId2()
  {
    return LayoutIds2.tileMenu;
  }

  @Override
  public String getMenuName()
  {
    return FragmentScreen.TILE_MENU.getKey();
  }

  @Override
  protected void bindLoader( ScreenInitializer initializer, Bundle savedInstanceState )
  {
    // Gives access to the tile container's view holder; it is later passed to createViewAction
    // together with the filler.
    Function0 clickListenerFactory = getViewHolder( WidgetIds.tileContainer );
    Factory itemMapperFactory = createItemViewFactory();
    ViewCreatorPair tileFactory = new ViewCreatorPair<>( itemMapperFactory, ConstantValue.of( createItemActionCreator() ) );
    // Each tile click reaches both the event action and createClickSource.
    OnDataViewClickListener dataClickListener = ViewClickListeners.dataClickListener( ActionCallbacks.combine( createDataSource(), createClickSource() ) );
    TileFillerFactory<MenuItem2> tileGridFillerFactory = new TileFillerFactory<>( dataClickListener, tileFactory );
    // createListMapper first turns the MenuData collection into a list, which the tile grid filler
    // then consumes.
    ViewActionCreator fillerMapper = ActionFactory.compose( tileGridFillerFactory, createListMapper() );
    ViewActionCreator menuApiFiller = ActionFactory.combine( fillerMapper, MenuViewActions.createMenuAction( this, getMenuCode() ) );

    MenuParams request = createRequest();
    // Each loaded MenuData goes to both the selection sink and the view action that fills the
    // tiles.
    ResultListener<MenuData> menuDataSink = ActionAdapters.fromExecutable( ViewActions.combineActions( createSelectionSink(),
        createViewAction( clickListenerFactory, menuApiFiller ) ) );
    ValueAction<MenuParams> requestExecutor = createMenuSource( menuDataSink );
    VoidAction selectionAction = createSelectionAction( requestExecutor, request );
    // Nothing is requested here; the request runs when the initializer performs this action.
    initializer.addAction( selectionAction );
  }

  protected Converter<DataCollection<MenuItem2>, List<MenuItem2>> createListMapper()
  {
    return CollectionFunctions.collectionData();
  }

  protected VoidAction createSelectionAction( final ValueAction<MenuParams> requestExecutor, final MenuParams request )
  {
    // The request is fixed when the action is built, so every run sends the same MenuParams.
    return ActionCallbacks.fromValue( requestExecutor, request );
  }

  protected ValueAction<MenuParams> createMenuSource( ResultListener<MenuData> dataSink )
  {
    // The menu operation is looked up in the operation registry by the MenuResponse class.
    return MenuDataSources.createRequestSource( dataSink, getQueryFactory(), getOperationRegistry().forResponse( MenuResponse.class ) );
  }

  /**
   * By default clicks do nothing beyond the event action; override to react to them as well.
   */
  protected ValueAction<PositionedItem<MenuItem2>> createClickSource()
  {
    return NoOpExecutor.typedInstance();
  }

  protected ValueAction<? super MenuData> createSelectionSink()
  {
    return NoOpExecutor.typedInstance();
  }

  protected String getMenuCode()
  {
    return MenuCodeExtras.getMenuCode( getArguments() );
  }

  protected MenuParams createRequest()
  {
    // A fragment without arguments sends a null filter code.
    return new MenuParams( getMenuCode(), getArguments() != null ? getArguments().getString( "FILTER_CODE" ) : null );

  }

}
