/*
 * Declares a lookup that returns classes for a package name and a list of class paths.
 */
package app.lookup;

import java.util.List;

public interface ClassFinder
{
	List<Class<?>> findClasses(String packageName, List<String> pathToClasses);
}
