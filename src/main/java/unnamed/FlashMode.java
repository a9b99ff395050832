/*
 * Lists three flash settings: OFF, ON and PREVIEW.
 */
package unnamed;

public enum FlashMode {
    OFF,
    ON,
    PREVIEW
}
