/*
 * Maps the protobuf visibility and modality enums onto descriptor values, and falls back to a
 * fixed default for null or unmatched input.
 */
package app.util2

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

/**
 * Null or any unlisted visibility maps to PRIVATE.
 */
fun toDescriptorVisibility(visibility: ProtoBuf.Visibility?): DescriptorVisibility =
    when (visibility) {
        ProtoBuf.Visibility.INTERNAL -> DescriptorVisibilities.INTERNAL
        ProtoBuf.Visibility.PRIVATE -> DescriptorVisibilities.PRIVATE
        ProtoBuf.Visibility.PRIVATE_TO_THIS -> DescriptorVisibilities.PRIVATE_TO_THIS
        ProtoBuf.Visibility.PROTECTED -> DescriptorVisibilities.PROTECTED
        ProtoBuf.Visibility.PUBLIC -> DescriptorVisibilities.PUBLIC
        ProtoBuf.Visibility.LOCAL -> DescriptorVisibilities.LOCAL
        else -> DescriptorVisibilities.PRIVATE
    }

/**
 * Null or any unlisted modality maps to FINAL.
 */
fun toModality(modality: ProtoBuf.Modality?): Modality =
    when (modality) {
        ProtoBuf.Modality.FINAL -> Modality.FINAL
        ProtoBuf.Modality.SEALED -> Modality.SEALED
        ProtoBuf.Modality.OPEN -> Modality.OPEN
        ProtoBuf.Modality.ABSTRACT -> Modality.ABSTRACT
        else -> Modality.FINAL
    }
