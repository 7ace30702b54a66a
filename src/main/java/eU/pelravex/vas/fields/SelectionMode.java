package eu.pelravex.vas.fields;

import eu.pelravex.vas.model.json.Json;

/**
 * The SelectionMode enumeration defines how can user select data.
 */
@Json
public enum SelectionMode {
    SINGLE,

    RANGE,

    SINGLE_CHOICE
}
