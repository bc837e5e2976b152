package de.norvoto.pro.app

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The application: builds the app-wide component and injects itself through it. */
class FieldServiceApplication : Application(), GeneratedComponentManagerHolder {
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
    }
}
