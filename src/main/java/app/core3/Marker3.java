package app.core3;

/**
 * Empty interface: Marker4 implements it and JsonFactoryProvider keeps one; neither calls a member.
 */
public interface Marker3 {
}
