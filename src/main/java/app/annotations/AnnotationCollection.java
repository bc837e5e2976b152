/*
 * Declares lookup of annotations by name over an iterable collection.
 */
package app.annotations;

public interface AnnotationCollection extends Iterable, w5.a_2 {
    AnnotationDescriptor findAnnotation(j6.c_2 fqName);

    boolean hasAnnotation(j6.c_2 fqName);

    boolean isEmpty();
}
