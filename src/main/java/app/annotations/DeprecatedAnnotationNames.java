/*
 * Holds the argument names message, replaceWith, level, expression and imports as shared j6.f_2
 * constants, each built once.
 */
package app.annotations;

public abstract class DeprecatedAnnotationNames {
    public static final j6.f_2 message = j6.f_2.e("message");
    public static final j6.f_2 replaceWith = j6.f_2.e("replaceWith");
    public static final j6.f_2 level = j6.f_2.e("level");
    public static final j6.f_2 expression = j6.f_2.e("expression");
    public static final j6.f_2 imports = j6.f_2.e("imports");
}
