/*
 * Resolves class ids and names from a NameResolver's string tables by index.
 */
package app.util2

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

fun NameResolver.classIdAt(index: Int): ClassId =
    ClassId.fromString(getQualifiedClassName(index), isLocalClassName(index))

fun NameResolver.nameAt(index: Int): Name =
    Name.guessByFirstCharacter(getString(index))
