package eu.pelravex.vas.fields;

import eu.pelravex.vas.model.json.Json;

/**
 * The FieldType enumeration tells the client application what type of data field should contain.
 */
@Json
public enum FieldType {

    STRING,

    LONG,

    FLOAT,

    DATETIME,

    DATE,

    TIME,

    BOOL,

    IMAGE,

    CHOICE,

    PASSWORD,

    PHONE,

    DIGITS,

    SINGLE_CHOICE,

    INFO;

    /**
     * CHOICE and SINGLE_CHOICE both count as choice types; null returns false.
     */
    public static boolean isChoice(FieldType type) {
        return type == CHOICE || type == SINGLE_CHOICE;
    }
}
