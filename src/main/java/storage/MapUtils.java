/*
 * Stores the value under the key, or removes the key when the value is null.
 */
package storage;

import java.util.Map;

public final class MapUtils{

    public static void putIfNotNull(String key, Object value, Map<String, Object> storage){
        if(value == null){
            storage.remove(key);
        }else{
            storage.put(key, value);
        }
    }
}
