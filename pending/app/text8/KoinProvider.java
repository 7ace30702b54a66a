/*
 * Declares one accessor through which implementers hand out their RequestManager instance.
 */
package app.text8;

public interface KoinProvider {

    RequestManager getKoin();

}
