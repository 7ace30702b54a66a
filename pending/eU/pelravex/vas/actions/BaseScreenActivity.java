/*
 * Fragment base whose state controller is a TextSectionController fed by the subclass itself as
 * its TextSectionSource.
 */
package eu.pelravex.vas.actions;

import app.ui.sections.ContainerSectionController;
import app.ui.sections.TextSectionController;

import eu.pelravex.vas.impl.BaseDynamicFragment;

public abstract class BaseScreenActivity
  extends BaseDynamicFragment
  implements TextSectionController.TextSectionSource
{
  @Override
  protected ContainerSectionController createStateController()
  {
    return new TextSectionController(this);
  }
}
