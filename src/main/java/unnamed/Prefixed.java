package unnamed;

/**
 * A result that carries the prefix of the query that asked for it: the query hands it over
 * untyped, the result reads it back as text.
 */
public interface Prefixed {
    void setPrefix(Object prefix);

    String getPrefix();
}
