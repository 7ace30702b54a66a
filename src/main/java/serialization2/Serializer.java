/*
 * Contract for objects that write themselves into a SerializationWriter and return an int.
 */
package serialization2;

public interface Serializer  {

    int serialize(SerializationWriter writer);

}
