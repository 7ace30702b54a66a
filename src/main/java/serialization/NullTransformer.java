/*
 * Transformer that writes nothing for any value and reports itself as inline.
 */
package serialization;

import flexjson.transformer.AbstractTransformer;

public class NullTransformer extends AbstractTransformer {

    @Override
    public void transform(Object value) {
        // do nothing
    }

    @Override
    public Boolean isInline() {
        return Boolean.TRUE;
    }
}
