/*
 * Starts MainActivity under Robolectric and checks that the application is FieldServiceApplication
 * and the activity's component is the generated Hilt activity component.
 */
package de.norvoto.pro.app

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsThroughTheAppComponent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.application is FieldServiceApplication)
        assertTrue(activity.generatedComponent() is `DaggerFieldServiceApplication_HiltComponents_SingletonC$ActivityCImpl`)
    }
}
