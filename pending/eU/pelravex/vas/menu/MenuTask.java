/*
 * Executor run for each accepted menu request: it asks the owning activity to show a menu fragment
 * for the request's menu id and filter code, and returns no result.
 */
package eu.pelravex.vas.menu;

import eu.pelravex.vas.action2.TransformingExecutor;
import eu.pelravex.vas.menu2.MenuRequest;
import operation.binding.ResultErrorListener;

class MenuTask extends TransformingExecutor<MenuRequest, Void, Void>
{

  final DynamicMenuActivity activity;

  MenuTask( DynamicMenuActivity activity, ResultErrorListener operationCallback )
  {
    super( operationCallback );
    this.activity = activity;
  }

  @Override
  protected Void process( MenuRequest menuRequest )
  {
    activity.showMenuFragment( menuRequest.getMenuId(), menuRequest.getFilterCode() );
    return null;
  }

}
