package unnamed;

/**
 * Marks a type as a part of a marketplace location (FullLocation, address suggestions); its
 * implementers declare no member of it and nothing reads one through it.
 */
public interface LocationPart {

}
