/*
 * A contract for objects that expose a PartRegistry, through which part adapters are added and
 * removed under string keys.
 */
package ui.adapter;

import com.dorrebex.android.toolkit.recyclerview.PartAdapter;

public interface PartRegistryOwner {

  PartRegistry getRegistry();

  interface PartRegistry {
    void addPart(String registryKey, PartAdapter partAdapter);

    void removePart(String registryKey, PartAdapter partAdapter);
  }
}
