package unnamed;

import java.util.List;

/**
 * The answer to a location check: the accepted label and value when the location is correct, the
 * message and the codes of the wrong fields when it is not.
 */
public interface LocationValidation {

    String getLabel();

    Object getValue();

    boolean isStatusCorrect();

    List<String> getWrongFieldCodes();

    String getMessage();
}
