/*
 * A Sheet that also exposes an enabled flag, nested Shapes and its Text.
 */
package app.document.schema;

public interface Shape extends Sheet {
    boolean isEnabled();

    Shapes getShapes();

    Text getText();
}
