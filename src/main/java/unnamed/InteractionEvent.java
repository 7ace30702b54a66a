package unnamed;

/**
 * The user answered an inactivity warning and goes on working: inactivity counting resumes.
 */
public class InteractionEvent {
}
