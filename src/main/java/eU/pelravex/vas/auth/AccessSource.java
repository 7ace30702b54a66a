/*
 * Joins the current level and per-rule level lookup, both needed by AccessChecker.
 */
package eu.pelravex.vas.auth;

public interface AccessSource extends LevelProvider, RuleLevels {
}
