/*
 * Base activity that hosts one menu fragment under the tag "dynamic_menu_fragment" and replaces it
 * when a matching menu request arrives. The first fragment gets its menu code and "FILTER_CODE"
 * from the launching intent. registerEventHandlers then adds an intent listener that accepts a
 * request only when the app context of its target context equals this screen's context name. Each
 * accepted request runs a MenuTask, which calls showMenuFragment with the request's menu id and
 * filter code. Subclasses build the concrete fragment in createFragment.
 */
package eu.pelravex.vas.menu;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.action2.ListenerRegistry;
import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.menu2.MenuCodeExtras;
import eu.pelravex.vas.menu2.MenuRequest;
import eu.pelravex.vas.menu2.MenuSelectionListener;
import operation.binding.ResultErrorListener;
import text.EditableTexts;

public abstract class DynamicMenuActivity extends BaseNavigationActivity implements MenuSelectionListener
{

  /**
   * Wraps the private matchesFilter below in the EventFilter interface so the listener registry
   * can test each event with it.
   */
  private EventFilter<? super MenuRequest> createEventFilter()
  {
    return new EventFilter<MenuRequest>()
    {

      @Override
      public boolean matchesFilter( MenuRequest event )
      {
        return DynamicMenuActivity.this.matchesFilter( event );
      }

    };
  }

  private ValueAction<MenuRequest> createTaskFactory( ResultErrorListener operationCallback, final int resourceId )
  {
    return new MenuTask( this, operationCallback );
  }

  private boolean matchesFilter( MenuRequest menuRequest )
  {
    return EditableTexts.areEqual( ContextUtils.appContextOf( menuRequest.getTargetContext() ), getScreenContext().getName() );
  }

  protected abstract Fragment createFragment( Bundle arguments, String menuCode );

  private Fragment createMenuFragment( String menuCode, String filterCode )
  {
    Bundle arguments = new Bundle( 1 );
    // Menu code and filter code go into the same Bundle that createFragment receives, so a
    // subclass can read them while building the fragment.
    new MenuCodeExtras( menuCode ).writeTo( arguments );
    arguments.putString( "FILTER_CODE", filterCode );
    Fragment fragment = createFragment( arguments, menuCode );
    // setArguments runs after createFragment, so it replaces any arguments the subclass set inside
    // createFragment.
    fragment.setArguments( arguments );
    return fragment;
  }

  protected void showMenuFragment( String menuCode, String filterCode )
  {
    showFragment( createMenuFragment( menuCode, filterCode ), "dynamic_menu_fragment" );
  }

  @Override
  protected void initFragments( FragmentTransaction ft )
  {
    // The first fragment is added inside the transaction the base class passes in; a missing
    // FILTER_CODE extra gives a null filter code.
    addFragment( ft, createMenuFragment( MenuCodeExtras.getMenuCode( getIntent() ), getIntentExtra( "FILTER_CODE" ) ),
        "dynamic_menu_fragment" );
  }

  private String getIntentExtra( String extra )
  {
    return getIntent().getStringExtra( extra );
  }

  @Override
  public void onFilterSelected( String menuCode, String filterCode )
  {
    setTitle( menuCode );
  }

  @Override
  public void registerEventHandlers( ListenerRegistry eventHandlerRegistry )
  {
    // The base handlers stay registered, and the menu listener is added beside them.
    super.registerEventHandlers( eventHandlerRegistry );
    eventHandlerRegistry.addIntentListener( createEventFilter(),
        ( operationCallback, resourceId ) -> createTaskFactory( operationCallback, resourceId ) );
  }

}
