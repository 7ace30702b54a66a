package operation.binding;

import android.util.Pair;
import app.collect.Converter;

/**
 * Converter that extracts the first element of a pair
 */
public class FirstOfPair<F,S> implements Converter<Pair<F, S>, F> {

    /**
     * One raw instance serves all type arguments. This works because convert keeps no state.
     */
    private static final FirstOfPair INSTANCE = new FirstOfPair();
    public static <F,S> FirstOfPair<F,S> of(){      //static factory method
        return INSTANCE;
    }

    @Override
    public F convert(Pair<F, S> pair) {
        return pair.first;
    }
}
