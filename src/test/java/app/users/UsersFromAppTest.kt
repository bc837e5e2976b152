/*
 * Walks one user through the "Benutzer" screen of the running app: create with name, prefix and
 * role, set a PIN, block, unblock and remove. After each click, the test waits on both the
 * database, read through users() as the first emission of observeUsers, and the screen text. Every
 * step is therefore stored before the next click.
 */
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
        AppDriver.shows("Es sind noch keine Benutzer angelegt.")
        val dao = AppDriver.database.getUserDao()
        fun users() = runBlocking { dao.observeUsers().first() }

        Screen.click("Neuer Mitarbeiter")
        AppDriver.shows("Zum Beispiel Max Mustermann")
        Screen.type("Name", "Max Mustermann")
        Screen.type("Kürzel", "ma01")
        Screen.click("Ändern")
        Screen.click(UserRole.displayName(UserRole.ADMIN))
        Screen.click("Mitarbeiter speichern")
        AppDriver.waitFor("gespeichert") { users().size == 1 }
        val max = users().single()
        // The prefix typed as "ma01" is stored upper-cased as "MA01".
        assertEquals(listOf("Max Mustermann", "MA01"), listOf(max.displayName, max.employeePrefix))
        assertEquals(UserRole.ADMIN, max.role)

        AppDriver.shows("PIN (4 bis 8 Ziffern)")
        Screen.type("PIN (4 bis 8 Ziffern)", "4711")
        Screen.click("PIN setzen")
        // Only the stored hash's "pbkdf2_sha256$" prefix is checked, not the PIN itself.
        AppDriver.waitFor("PIN gesetzt") { users().single().pinHash?.startsWith("pbkdf2_sha256$") == true }

        Screen.click("Sperren")
        // Blocking keeps the row but clears isActive and turns the button into "Freigeben".
        AppDriver.waitFor("gesperrt") { !users().single().isActive && "gesperrt" in it && "Freigeben" in it }
        Screen.click("Freigeben")
        AppDriver.waitFor("entsperrt") { users().single().isActive }
        Screen.click("Entfernen")
        AppDriver.waitFor("entfernt") { users().isEmpty() && "wurde entfernt" in it }
    }
}
