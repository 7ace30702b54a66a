package app.core4;

/**
 * Supplies three separate strings: name, tag and key.
 */
public interface NameSource {
    String getName();

    String getTag();

    String getKey();
}
