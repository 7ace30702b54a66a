package app.view2;

/**
 * Interface that gives easy way to get the strings from resources in different ways.
 */
public interface StringResources {

    /**
     * Get the string with specified resource id
     *
     * @param resId string resource id
     * @return string found by given id.
     */
    String getString(int resId);

    /**
     * Get the string formatted with given parameters.
     *
     * @param resId   string resource id to be formatted
     * @param objects parameters for formatting
     * @return formatted resource string.
     */
    String getFormattedString(int resId, Object... objects);


    /**
     * Gets a quantity string specified by the given arguments.
     * @param resId the resource identifier of the string to get the formatted string from.
     * @param character A number.
     * @param args Object arguments to apply to the format string.
     * @return The string with format parameters replaced by the given arguments.
     */
    String getQuantityString2(int resId, int character, Object... args);
}
