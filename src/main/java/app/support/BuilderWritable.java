/*
 * Lets a type write itself into a StringBuilder, as appendValue does.
 */
package app.support;

public interface BuilderWritable {

    public void appendTo(final StringBuilder sb);
}
