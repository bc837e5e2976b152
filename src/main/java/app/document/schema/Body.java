/*
 * Body element: a Sheet, with its children and groups, and nothing more.
 */
package app.document.schema;

public interface Body extends Sheet {
}
