/*
 * Provides a Gson type token that captures Map<String, String>, so string maps can be deserialized
 * with their generic type.
 */
package eu.pelravex.vas.staticcache;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapTypeToken extends TypeToken<Map<String, String>> {
}
