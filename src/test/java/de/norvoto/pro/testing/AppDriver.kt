package de.norvoto.pro.testing

import de.norvoto.pro.app.`DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl`
import de.norvoto.pro.app.FieldServiceApplication
import androidx.core.content.FileProvider
import de.norvoto.pro.app.MainActivity
import de.norvoto.pro.core.database.AppDatabase
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.Screen

/** Drives the app from MainActivity: start it, open a tab or an area of "Mehr", wait for a screen, reach its singletons. */
object AppDriver {
    fun start(): MainActivity {
        standin.AndroidKeyStoreProvider.install()
        // FileProvider keeps its roots in a static cache, which would still hold an earlier test's data folder.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle()
        return activity
    }

    /** Waits up to fifteen seconds for the screen to meet [condition] (the view models load off the main thread). */
    fun waitFor(what: String, condition: (String) -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            if (condition(Screen.dump())) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            Screen.settle()
        }
        if (!condition(Screen.dump())) fail("$what:\n${Screen.dump()}")
    }

    fun shows(text: String) = waitFor("\"$text\" fehlt") { text in it }

    /** Opens a bottom-bar tab ("Aufträge", "Zeit", "Formulare", "Start") or, through "Mehr", another area. */
    fun open(area: String) {
        if (area !in listOf("Start", "Aufträge", "Zeit", "Formulare")) { Screen.click("Mehr"); Screen.settle() }
        Screen.click(area)
        Screen.settle()
    }

    /** The app-wide component that MainActivity's screens were built from: its getXProvider(component) hand out the singletons. */
    val component get() = (RuntimeEnvironment.getApplication() as FieldServiceApplication).generatedComponent()
        as `DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl`

    val database: AppDatabase get() = `DaggerFieldServiceApplication_HiltComponents_SingletonC$SingletonCImpl`.getProvideDatabaseProvider(component).get()
}
