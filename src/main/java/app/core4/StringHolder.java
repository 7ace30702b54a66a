package app.core4;

/**
 * A single mutable string. Implementations decide whether null is accepted.
 */
public interface StringHolder {
   String getValue();

   void setValue(String value);
}
