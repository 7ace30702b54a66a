package unnamed;

import org.simpleframework.xml.convert.Registry;

/**
 * The converters of the protocol's value types (dates, booleans, flags, decimals, FStrings and
 * the response itself), bound by PersisterProvider.
 */
public class ConverterRegistry extends Registry {
}
