// activity's ActivityResultLauncher under the shrinker name app.activity.FileNameCallback (app.forms2):
// launch(input) starts the request; the stand-in's launchers (ManagedActivityResultLauncher) are one.
package app.activity;

public interface FileNameCallback {
    void launch(Object input);
}
