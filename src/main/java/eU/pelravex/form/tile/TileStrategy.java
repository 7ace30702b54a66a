/*
 * Chooses whether FlowTilesView fills tiles row by row or column by column.
 */
package eu.pelravex.form.tile;

/**
 * Tiling strategy.
 */
public enum TileStrategy {
    HORIZONTAL,
    VERTICAL
}
