// Renamed helpers of the shrunk build under package F2 that the chart drawing code calls:
// Y_2.a = Compose UI's Offset(x, y) and b0_2.a = Size(width, height), each packed in a Long;
// D_2.a = kotlin.ranges coerceAtLeast for floats.
package F2

object Y_2 {
    @JvmStatic fun a(x: Float, y: Float): Long = D0.f_2.pack(x, y)
}

object b0_2 {
    @JvmStatic fun a(width: Float, height: Float): Long = D0.f_2.pack(width, height)
}

object D_2 {
    @JvmStatic fun a(value: Float, minimum: Float): Float = value.coerceAtLeast(minimum)
}
