package unnamed;

import com.dorrebex.datatypes.Dictionary;

/**
 * Extra device facts sent with every request as the platform info's "k" dictionary.
 */
public interface AdditionalPlatformInfo {

	Dictionary get();
}
