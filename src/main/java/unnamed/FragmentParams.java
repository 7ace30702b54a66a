package unnamed;

import android.os.Bundle;

/**
 * What a window was opened with: the parameters its presenter works from (the card of a card's
 * list, ...).
 */
public interface FragmentParams {

	Bundle getParameters();
}
