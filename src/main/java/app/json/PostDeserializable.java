/*
 * Implemented by types that need a callback once their fields are read.
 */
package app.json;

public interface PostDeserializable {

    void onDeserialized();

}
