/*
 * Converts objects to strings and back, by Class or reflective Type.
 */
package app.ui.annotation;

import java.lang.reflect.Type;

public interface Serializer { 
	
	String serialize(Object object);	
	<T> T deserialize(String string, Class<T> type);
	<T> T deserialize(String string, Type type);
}
