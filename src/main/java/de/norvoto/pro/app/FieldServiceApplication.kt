package de.norvoto.pro.app

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkerFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import de.norvoto.pro.core.work.BackupReminderScheduling

/**
 * The application: builds the app-wide component and injects itself through it, hands WorkManager
 * the workers' factory and plans the daily backup check.
 */
class FieldServiceApplication : Application(), GeneratedComponentManagerHolder, Configuration.Provider {
    /** Builds the app's workers with their DAOs and services (set by the component). */
    lateinit var workerFactory: WorkerFactory

    private val componentManager = ApplicationComponentManager {
        DaggerFieldServiceApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as FieldServiceApplicationEntryPoint).injectFieldServiceApplication(this)
        super.onCreate()
        BackupReminderScheduling.schedule(this)
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}
