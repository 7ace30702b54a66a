package app.core4;

/**
 * Empty interface: ServiceModule keeps one, and ServiceModuleFactory only looks it up by class; nothing calls a member.
 */
public interface MarkerInterface {
}
