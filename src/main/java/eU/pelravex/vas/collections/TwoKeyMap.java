/*
 * A two-level map: an outer HashMap from the first key to an inner HashMap from the second key to
 * the value.
 */
package eu.pelravex.vas.collections;

import java.util.HashMap;
import java.util.Map;

public class TwoKeyMap<FirstKey, SecondKey, Value> extends HashMap<FirstKey, Map<SecondKey, Value>> {

  public void put(FirstKey key1, SecondKey key2, Value val) {
    Map<SecondKey, Value> subMap = get(key1);
    // The inner map is created on the first put for a given first key.
    if (subMap == null) {
      subMap = new HashMap<>();
      put(key1, subMap);
    }
    subMap.put(key2, val);
  }

  public Value get(FirstKey key1, SecondKey key2) {
    Map<SecondKey, Value> subMap = get(key1);
    // A missing first key gives null, the same as a missing second key.
    return subMap != null ? subMap.get(key2) : null;
  }
}
