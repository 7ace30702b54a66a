/*
 * Declares two private string fields, each carrying an EncodedLabel annotation with its own
 * escaped value; the class has no methods.
 */
package app.text11;

import app.core4.EncodedLabel;

public final class ConfigStrings {

    @EncodedLabel("\uffaa\ufffb\uffa3\uffda\uffd9\uffff\uffc3\uffc7\uffde\ufff0\uffeb\uffce\uffeb\uffd5")
    private String primaryValue;
    @EncodedLabel("\uffab\uffe6\uffb2\uffd8\ufff4\uffc2\uffc8\uffd4\uffc3\uffc8\uffed\ufff7\uffec\uffdc")
    private String secondaryValue;

}
