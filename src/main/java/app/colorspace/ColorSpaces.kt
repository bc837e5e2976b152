/*
 * Converts between the app's own color-space specs and Android's platform ColorSpace objects, in
 * both directions. toPlatformColorSpace compares a spec with the ColorSpaceSpecs constants and
 * returns the platform's named instance. It builds a new ColorSpace.Rgb only for any other
 * RgbSpec. fromPlatformColorSpace matches the platform id against the Named ordinals, and for any
 * other RGB space it rebuilds an RgbSpec from that space's fields. Both directions fall back to
 * sRGB when a space is neither a listed constant nor RGB, so these calls return sRGB instead of
 * failing.
 */
package app.colorspace

import android.graphics.ColorSpace
import app.colormodel.ColorSpaceSpec
import app.colormodel.ColorSpaceSpecs
import app.colormodel.PointSpec
import app.colormodel.RgbSpec
import app.colormodel.TransferSpec

object ColorSpaces {

    /** Converts an internal [ColorSpaceSpec] to its platform [ColorSpace] equivalent. */
    @JvmStatic
    fun toPlatformColorSpace(colorSpace: ColorSpaceSpec): ColorSpace {
        // The checks run in order with ==, which calls equals. They come before the generic
        // RgbSpec branch so that a listed constant maps to its named platform space. A constant
        // that is itself an RgbSpec would otherwise be rebuilt as a new Rgb space.
        return if (colorSpace == ColorSpaceSpecs.SRGB) {
            ColorSpace.get(ColorSpace.Named.SRGB)
        } else if (colorSpace == ColorSpaceSpecs.ACES) {
            ColorSpace.get(ColorSpace.Named.ACES)
        } else if (colorSpace == ColorSpaceSpecs.ACESCG) {
            ColorSpace.get(ColorSpace.Named.ACESCG)
        } else if (colorSpace == ColorSpaceSpecs.ADOBE_RGB) {
            ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
        } else if (colorSpace == ColorSpaceSpecs.BT2020) {
            ColorSpace.get(ColorSpace.Named.BT2020)
        } else if (colorSpace == ColorSpaceSpecs.BT709) {
            ColorSpace.get(ColorSpace.Named.BT709)
        } else if (colorSpace == ColorSpaceSpecs.CIE_LAB) {
            ColorSpace.get(ColorSpace.Named.CIE_LAB)
        } else if (colorSpace == ColorSpaceSpecs.CIE_XYZ) {
            ColorSpace.get(ColorSpace.Named.CIE_XYZ)
        } else if (colorSpace == ColorSpaceSpecs.DCI_P3) {
            ColorSpace.get(ColorSpace.Named.DCI_P3)
        } else if (colorSpace == ColorSpaceSpecs.DISPLAY_P3) {
            ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
        } else if (colorSpace == ColorSpaceSpecs.EXTENDED_SRGB) {
            ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
        } else if (colorSpace == ColorSpaceSpecs.LINEAR_EXTENDED_SRGB) {
            ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
        } else if (colorSpace == ColorSpaceSpecs.LINEAR_SRGB) {
            ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
        } else if (colorSpace == ColorSpaceSpecs.NTSC_1953) {
            ColorSpace.get(ColorSpace.Named.NTSC_1953)
        } else if (colorSpace == ColorSpaceSpecs.PRO_PHOTO_RGB) {
            ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
        } else if (colorSpace == ColorSpaceSpecs.SMPTE_C) {
            ColorSpace.get(ColorSpace.Named.SMPTE_C)
        } else if (colorSpace is RgbSpec) {
            // The name xyz refers to the smart-cast RgbSpec. Its white point becomes a float array
            // for the platform constructors.
            val xyz = colorSpace
            val whitePoint = xyz.whitePoint.toArray()
            // When the spec has transfer parameters, the parametric platform constructor is used,
            // and tp.gamma supplies the platform's gamma term.
            val p =
                xyz.transferParameters?.let { tp ->
                    ColorSpace.Rgb.TransferParameters(
                        /* a = */ tp.a,
                        /* b = */ tp.b,
                        /* c = */ tp.c,
                        /* d = */ tp.d,
                        /* e = */ tp.e,
                        /* f = */ tp.f,
                        /* gamma = */ tp.gamma,
                    )
                }
            // Without parameters, the spec's curves are wrapped as functions: curveA with index 0
            // is the OETF and curveB with index 1 is the EOTF. The spec's min and max bound the
            // value range.
            if (p != null) {
                ColorSpace.Rgb(
                    /* name = */ colorSpace.name,
                    /* primaries = */ xyz.primaries,
                    /* whitePoint = */ whitePoint,
                    /* parameters = */ p,
                )
            } else {
                ColorSpace.Rgb(
                    /* name = */ colorSpace.name,
                    /* primaries = */ xyz.primaries,
                    /* whitePoint = */ whitePoint,
                    /* OETF = */ TransferCurve(xyz.curveA, 0),
                    /* EOTF = */ TransferCurve(xyz.curveB, 1),
                    /* min = */ (colorSpace as RgbSpec).minValue,
                    /* max = */ (colorSpace as RgbSpec).maxValue,
                )
            }
        } else {
            // A spec that matches no constant and is not an RgbSpec gets sRGB here rather than
            // causing an error.
            ColorSpace.get(ColorSpace.Named.SRGB)
        }
    }

    /** Converts a platform [ColorSpace] to its internal [ColorSpaceSpec] equivalent. */
    @JvmStatic
    fun fromPlatformColorSpace(colorSpace: ColorSpace): ColorSpaceSpec {
        // Named platform spaces use their Named ordinal as their id, so the id alone picks the
        // constant. Any other id goes to the else branch, including a named space that is not
        // listed below.
        val id = colorSpace.id
        return when (id) {
            ColorSpace.Named.SRGB.ordinal -> {
                ColorSpaceSpecs.SRGB
            }

            ColorSpace.Named.ACES.ordinal -> {
                ColorSpaceSpecs.ACES
            }

            ColorSpace.Named.ACESCG.ordinal -> {
                ColorSpaceSpecs.ACESCG
            }

            ColorSpace.Named.ADOBE_RGB.ordinal -> {
                ColorSpaceSpecs.ADOBE_RGB
            }

            ColorSpace.Named.BT2020.ordinal -> {
                ColorSpaceSpecs.BT2020
            }

            ColorSpace.Named.BT709.ordinal -> {
                ColorSpaceSpecs.BT709
            }

            ColorSpace.Named.CIE_LAB.ordinal -> {
                ColorSpaceSpecs.CIE_LAB
            }

            ColorSpace.Named.CIE_XYZ.ordinal -> {
                ColorSpaceSpecs.CIE_XYZ
            }

            ColorSpace.Named.DCI_P3.ordinal -> {
                ColorSpaceSpecs.DCI_P3
            }

            ColorSpace.Named.DISPLAY_P3.ordinal -> {
                ColorSpaceSpecs.DISPLAY_P3
            }

            ColorSpace.Named.EXTENDED_SRGB.ordinal -> {
                ColorSpaceSpecs.EXTENDED_SRGB
            }

            ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> {
                ColorSpaceSpecs.LINEAR_EXTENDED_SRGB
            }

            ColorSpace.Named.LINEAR_SRGB.ordinal -> {
                ColorSpaceSpecs.LINEAR_SRGB
            }

            ColorSpace.Named.NTSC_1953.ordinal -> {
                ColorSpaceSpecs.NTSC_1953
            }

            ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> {
                ColorSpaceSpecs.PRO_PHOTO_RGB
            }

            ColorSpace.Named.SMPTE_C.ordinal -> {
                ColorSpaceSpecs.SMPTE_C
            }

            else -> {
                // Only an RGB platform space can be rebuilt as a spec. Every other unmatched space
                // becomes sRGB.
                if (colorSpace is ColorSpace.Rgb) {
                    val rgb = colorSpace
                    val p: ColorSpace.Rgb.TransferParameters? = rgb.transferParameters
                    val wp = rgb.whitePoint
                    val whitePoint: PointSpec
                    whitePoint =
                        if (wp.size == 3) {
                            // A three-value white point is treated as XYZ and normalised to xy by
                            // dividing by X+Y+Z. For example, (0.95047, 1.0, 1.08883) sums to
                            // 3.0393 and gives x ≈ 0.3127, y ≈ 0.3290.
                            val xyz = wp[0] + wp[1] + wp[2]
                            PointSpec(wp[0] / xyz, wp[1] / xyz)
                        } else {
                            // Any other length is read as xy already, and values after the second
                            // are ignored.
                            PointSpec(wp[0], wp[1])
                        }
                    // The platform field g is the gamma term and is passed first.
                    val tp: TransferSpec? =
                        p?.let { TransferSpec(it.g, it.a, it.b, it.c, it.d, it.e, it.f) }
                    // The transfer functions wrap this platform space with indices 0 and 1, the
                    // same indices toPlatformColorSpace pairs with OETF and EOTF. Min and max are
                    // read from component 0 only, and the platform id is carried over unchanged.
                    RgbSpec(
                        /* name = */ rgb.name,
                        /* primaries = */ rgb.primaries,
                        /* whitePoint = */ whitePoint,
                        /* mat3 = */ rgb.transform,
                        ColorSpaceFunction(colorSpace = colorSpace, index = 0),
                        ColorSpaceFunction(colorSpace = colorSpace, index = 1),
                        /* min = */ colorSpace.getMinValue(0),
                        /* max = */  colorSpace.getMaxValue(0),
                        /* transferParameters = */ tp,
                        /* id = */ rgb.id,
                    )
                } else {
                    ColorSpaceSpecs.SRGB
                }
            }
        }
    }
}
