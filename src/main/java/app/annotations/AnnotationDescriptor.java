/*
 * Describes one annotation by its name, argument map, source and type.
 */
package app.annotations;

import A6.B_2;

import L5.O_2;

import java.util.Map;

public interface AnnotationDescriptor {
    j6.c_2 fqName();

    Map valueArguments();

    O_2 getSource();

    B_2 getType();
}
