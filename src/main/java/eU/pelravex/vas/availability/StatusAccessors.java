/*
 * Supplies a converter that reads the SelectableItem status of a StatusHolder.
 */
package eu.pelravex.vas.availability;

import app.collect.Converter;

public final class StatusAccessors {

  public static Converter<StatusHolder, SelectableItem> statusGetter(){
    return StatusHolder::getStatus;
  }


}
