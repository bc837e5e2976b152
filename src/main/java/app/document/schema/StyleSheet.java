/*
 * Sheet subtype that adds nothing to the children and groups it inherits.
 */
package app.document.schema;

public interface StyleSheet extends Sheet {
}
