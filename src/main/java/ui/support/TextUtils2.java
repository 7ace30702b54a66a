/*
 * Replaces each run of two or more ASCII spaces with one space, so "a   b" becomes "a b"; tabs
 * stay, null passes through.
 */
package ui.support;

import java.util.regex.Pattern;

public class TextUtils2
{
    private static final Pattern spacesPattern = Pattern.compile(" {2,}");

    public static CharSequence collapseSpaces(CharSequence text)
    {
        if (text != null)
        {
            return spacesPattern.matcher(text).replaceAll(" ");
        }
        else
        {
            return null;
        }
    }
}
