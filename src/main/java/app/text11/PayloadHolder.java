package app.text11;

import app.ui.annotation.FieldLabel;

public final class PayloadHolder {
    @FieldLabel("\uffbc\ufffb\uffb6\uffc6\ufff0\ufff8\uffc4\uffdf\uffdf\ufff3\uffe9\ufff5\uffed\uffeb\uffd0\uffca\uffec\uffe9\uffe8\uffca")
    private final Object payload;

    /**
     * The payload reference is final and cannot change after construction.
     */
    public PayloadHolder(Object payload) { this.payload = payload; }
}
