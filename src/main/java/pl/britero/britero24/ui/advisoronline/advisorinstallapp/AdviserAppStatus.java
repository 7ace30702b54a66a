/*
 * Lists four states: not installed, update available, forced update, actual.
 */
package pl.britero.britero24.ui.advisoronline.advisorinstallapp;

public enum AdviserAppStatus {
    NotInstalled,
    UpdateAvailable,
    ForceUpdate,
    Actual
}
