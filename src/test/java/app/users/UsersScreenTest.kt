package app.users

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.security.DeviceStore
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.model.UserRole
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import screens.UsersScreen
import standin.Host
import standin.Screen

/** Users ("benutzer", SwitchingProvider2 case 6): add, role, PIN 4–8 digits, block, remove. */
@RunWith(RobolectricTestRunner::class)
class UsersScreenTest {
    private fun until(what: String, cond: () -> Boolean) {
        repeat(300) { Screen.settle(); if (cond()) return; Thread.sleep(10) }
        throw AssertionError(what + "\n" + Screen.dump())
    }

    @Test
    fun addEditBlockAndRemoveAUser() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val db = Room.inMemoryDatabaseBuilder(activity, AppDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.getUserDao()
        fun users() = runBlocking { dao.observeUsers().first() }
        val vm = UsersViewModel(dao, DeviceStore(activity))
        // The view model first selects the first active user; a draft opened before that ends is replaced.
        // Afterwards only the sharing of uiState runs in its scope.
        until("Auswahl geladen") { ShadowLooper.idleMainLooper(); vm.viewModelScope.coroutineContext.job.children.count() == 1 }
        Host.start(activity) { UsersScreen(viewModel = vm) }
        until("Liste") { Screen.dump().contains("Noch keine Benutzer angelegt.") }

        Screen.click("Neuer Benutzer")
        Screen.click("Benutzer speichern")
        until("Name fehlt") { Screen.dump().contains("Bitte einen Namen eingeben.") }
        Screen.type("Name", "Max Mustermann")
        Screen.type("Kürzel", "ma01")
        Screen.click(UserRole.displayName(UserRole.ADMIN))
        Screen.click("Benutzer speichern")
        until("gespeichert") { users().size == 1 }
        val max = users().single()
        assertEquals(listOf("Max Mustermann", "MA01"), listOf(max.displayName, max.employeePrefix))
        assertEquals(UserRole.ADMIN, max.role)

        until("PIN-Feld") { Screen.dump().contains("PIN (4 bis 8 Ziffern)") }
        Screen.type("PIN (4 bis 8 Ziffern)", "123")
        Screen.click("PIN setzen")
        until("PIN abgelehnt") { Screen.dump().contains("Die PIN muss aus 4 bis 8 Ziffern bestehen.") }
        Screen.type("PIN (4 bis 8 Ziffern)", "4711")
        Screen.click("PIN setzen")
        until("PIN gesetzt") { users().single().pinHash?.startsWith("pbkdf2_sha256$") == true }

        Screen.click("Benutzer sperren")
        until("gesperrt") { !users().single().isActive && Screen.dump().contains("gesperrt") }
        Screen.click("Benutzer entsperren")
        until("entsperrt") { users().single().isActive }
        Screen.click("Benutzer entfernen")
        until("entfernt") { users().isEmpty() && Screen.dump().contains("wurde entfernt") }
        db.close()
    }
}
