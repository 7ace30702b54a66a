/*
 * Narrows HelperProvider so that getComponentHelper returns a BaseAppComponentHelper.
 */
package eu.pelravex.vas.actions;

import transactions.HelperProvider;

import eu.pelravex.vas.impl.BaseAppComponentHelper;

public abstract interface CardLayout
  extends HelperProvider
{
  @Override
  public abstract BaseAppComponentHelper getComponentHelper();
}
