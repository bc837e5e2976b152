/*
 * Wires the activity into Hilt. A lazily created ActivityComponentManager supplies the generated
 * component, which injects the activity at the start of onCreate. The default ViewModel factory is
 * wrapped by Hilt's, and the screen content is then the Compose AppNavHost.
 */
package de.norvoto.pro.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import navigation.AppNavHost

/** The app's only activity: injected by the activity component, its ViewModels come from Hilt. */
class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    /**
     * Created on first access, which the generatedComponent call in onCreate triggers.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hilt's factory receives the superclass factory to fall back on for ViewModels it does not
     * create.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as ContentBlock).injectMainActivity(this)
        super.onCreate(savedInstanceState)
        setContent { AppNavHost.App() }
    }
}
