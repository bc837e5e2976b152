package app.users

import de.norvoto.pro.core.database.model.UserRole
import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Screen

/** Users from MainActivity ("Mehr" → "Benutzer"): add, role, PIN, block, unblock, remove. */
@RunWith(RobolectricTestRunner::class)
class UsersFromAppTest {
    @Test
    fun addEditBlockAndRemoveAUser() {
        AppDriver.start()
        AppDriver.open("Benutzer")
        AppDriver.shows("Noch keine Benutzer angelegt.")
        val dao = AppDriver.database.getUserDao()
        fun users() = runBlocking { dao.observeUsers().first() }

        Screen.click("Neuer Benutzer")
        Screen.type("Name", "Max Mustermann")
        Screen.type("Kürzel", "ma01")
        Screen.click(UserRole.displayName(UserRole.ADMIN))
        Screen.click("Benutzer speichern")
        AppDriver.waitFor("gespeichert") { users().size == 1 }
        val max = users().single()
        assertEquals(listOf("Max Mustermann", "MA01"), listOf(max.displayName, max.employeePrefix))
        assertEquals(UserRole.ADMIN, max.role)

        AppDriver.shows("PIN (4 bis 8 Ziffern)")
        Screen.type("PIN (4 bis 8 Ziffern)", "4711")
        Screen.click("PIN setzen")
        AppDriver.waitFor("PIN gesetzt") { users().single().pinHash?.startsWith("pbkdf2_sha256$") == true }

        Screen.click("Benutzer sperren")
        AppDriver.waitFor("gesperrt") { !users().single().isActive && "gesperrt" in it }
        Screen.click("Benutzer entsperren")
        AppDriver.waitFor("entsperrt") { users().single().isActive }
        Screen.click("Benutzer entfernen")
        AppDriver.waitFor("entfernt") { users().isEmpty() && "wurde entfernt" in it }
    }
}
