package de.norvoto.pro.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.Screen
import java.io.File

/**
 * The start example: starts the app from MainActivity and prints each screen through the Compose
 * stand-in. `-Dsteps=FILE` names a file of steps, one a line: `click LABEL`, `type LABEL TEXT`
 * (LABEL without spaces, or in quotes), `back`, `screen`, `wait TEXT` (up to 20 s for TEXT on the screen).
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun run() {
        standin.AndroidKeyStoreProvider.install()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        println(Screen.dump())
        val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() } ?: emptyList()
        for (step in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val words = Regex("\"([^\"]*)\"|(\\S+)").findAll(step).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }.toList()
            println("> $step")
            when (words[0]) {
                "click" -> Screen.click(words[1])
                "type" -> Screen.type(words[1], words.drop(2).joinToString(" "))
                "back" -> Screen.back()
                "screen" -> {}
                "wait" -> waitFor(words.drop(1).joinToString(" "))
                else -> error("unknown step: $step")
            }
            settle()
            println(Screen.dump())
        }
    }

    private fun settle() = Screen.settle()

    /** Runs the main looper until [text] is on the screen, for at most twenty seconds. */
    private fun waitFor(text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (text !in Screen.dump() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            settle()
        }
    }
}
