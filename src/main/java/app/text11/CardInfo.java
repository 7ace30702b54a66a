/*
 * Immutable value holding a card id, a card name and a default flag, each annotated with a
 * FieldLabel; all three are set only by the constructor.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class CardInfo {
    @FieldLabel("\uffbe\uffec\uffa9\uffdc\ufffc\uffe5\uffc4\uffc3\uffd9\ufff7\uffe2\ufffc\uffca\uffcd\uffd4\uffcf\uffec\uffff")
    private final String cardId;
    @FieldLabel("\uffa8\uffff\uffaf\uffc6\uffe0\uffe4\uffc8\ufffe\uffd2\uffff\uffff\ufff4\ufff7")
    private final String cardName;
    /**
     * A boxed Boolean can hold null as well as true and false, and the constructor accepts null
     * unchecked.
     */
    @FieldLabel("\uffbc\ufffb\uffb6\uffd8\ufffa\uffe0\uffc4\uffdf\uffde\ufff1\uffe2\ufff2\ufff7\uffde")
    private final Boolean isDefault;

    public CardInfo(String cardId, String cardName, Boolean isDefault) {
        this.cardId = cardId;
        this.cardName = cardName;
        this.isDefault = isDefault;
    }
}
