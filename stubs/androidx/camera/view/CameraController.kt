// Stand-in for CameraX's androidx.camera.view.CameraController (not served): the controller a
// PreviewView shows; the stand-in camera (app.files.CameraController) takes the pictures.
package androidx.camera.view

abstract class CameraController
