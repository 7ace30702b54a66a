/*
 * Receiver of text, given as a CharSequence to setText5.
 */
package app.view2;

public interface TextConsumer {
    void setText5(CharSequence setText);
}
