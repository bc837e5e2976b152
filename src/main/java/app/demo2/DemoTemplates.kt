package app.demo2

/**
 * Strichvorlagen für die Demo-Unterschriften: je Unterschrift eine Liste von Strichen, je Strich
 * Punkte als (x, y). StrokeExporter skaliert sie auf die Bildgröße.
 */
object DemoTemplates {
    private fun stroke(vararg xy: Float): List<FloatArray> = xy.toList().chunked(2).map { floatArrayOf(it[0], it[1]) }

    /** Unterschrift eines Kunden namens Huber. */
    val firstSignerStrokes: List<List<FloatArray>> = listOf(
        stroke(10f, 80f, 14f, 20f, 18f, 80f),
        stroke(10f, 50f, 18f, 50f),
        stroke(26f, 50f, 28f, 78f, 36f, 80f, 42f, 52f, 44f, 80f),
        stroke(52f, 20f, 54f, 80f, 62f, 58f, 70f, 70f, 60f, 80f),
        stroke(78f, 66f, 92f, 60f, 84f, 52f, 78f, 70f, 94f, 80f),
        stroke(102f, 80f, 104f, 54f, 114f, 52f),
        stroke(8f, 92f, 60f, 88f, 120f, 94f),
    )

    /** Unterschrift von Max Mustermann. */
    val secondSignerStrokes: List<List<FloatArray>> = listOf(
        stroke(6f, 80f, 12f, 20f, 24f, 60f, 36f, 20f, 42f, 80f),
        stroke(50f, 56f, 52f, 78f, 60f, 80f, 68f, 56f, 70f, 80f),
        stroke(84f, 56f, 76f, 62f, 86f, 70f, 78f, 80f),
        stroke(94f, 30f, 96f, 80f),
        stroke(88f, 50f, 102f, 50f),
        stroke(110f, 80f, 118f, 56f, 128f, 80f, 136f, 56f, 144f, 80f),
        stroke(4f, 94f, 80f, 90f, 150f, 96f),
    )

    /** Schlichter Namenszug für alle übrigen Unterzeichner. */
    val defaultStrokes: List<List<FloatArray>> = listOf(
        stroke(8f, 70f, 20f, 30f, 30f, 72f, 44f, 34f, 56f, 70f, 70f, 40f, 84f, 68f),
        stroke(6f, 86f, 50f, 82f, 96f, 88f),
    )
}
