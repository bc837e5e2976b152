/*
 * Six stateless KeyKind constants; with no fields and no equals override, kinds differ only by
 * reference identity, so compare them with ==.
 */
package app.keys;

public final class KeyKind {

    public static final KeyKind variantA = new KeyKind();
    public static final KeyKind variantB = new KeyKind();
    public static final KeyKind variantC = new KeyKind();
    public static final KeyKind variantD = new KeyKind();
    public static final KeyKind variantE = new KeyKind();
    public static final KeyKind variantF = new KeyKind();
}
