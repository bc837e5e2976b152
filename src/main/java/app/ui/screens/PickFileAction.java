/*
 * Action that passes one argument, picked by kind, to a on the stored c.h launcher. Kinds 0, 1 and
 * 3 pass a PickVisualMediaRequest from FilePickerRequests.create. Kind 2 passes a match-all MIME
 * filter, 4 a coarse-location permission name, and 5 spreadsheet, CSV and text MIME types plus a
 * catch-all. Kinds 6 and 7 pass suggested file names, and any other kind passes
 * BackupScreenKt.mimeTypes.
 */
package app.ui.screens;

import app.backup.ui.BackupScreenKt;
import app.collections.FilePickerRequests;

public final class PickFileAction implements v5.a_2 {


    /**
     * Kinds pass different argument types (a request, a String array or a single String), so each
     * launcher has to be paired with a kind whose argument it accepts.
     */
    public final c.h launcher;


    public final int kind;

    public PickFileAction(c.h launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                androidx.activity.result.PickVisualMediaRequest request = FilePickerRequests.create();
                this.launcher.a(request);
                return app.coroutines.intrinsics.G_2.a;
            }
            case 1: {
                androidx.activity.result.PickVisualMediaRequest request = FilePickerRequests.create();
                this.launcher.a(request);
                return app.coroutines.intrinsics.G_2.a;
            }
            case 2:
                this.launcher.a(new String[]{"*/*"});
                return app.coroutines.intrinsics.G_2.a;
            case 3: {
                androidx.activity.result.PickVisualMediaRequest request = FilePickerRequests.create();
                this.launcher.a(request);
                return app.coroutines.intrinsics.G_2.a;
            }
            case 4:
                this.launcher.a("android.permission.ACCESS_COARSE_LOCATION");
                return app.coroutines.intrinsics.G_2.a;
            case 5:
                this.launcher.a(new String[]{"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/csv", "text/plain", "*/*"});
                return app.coroutines.intrinsics.G_2.a;
            case 6:
                // Kinds 6 and 7 pass a plain file name instead of a filter: a JSON name for the
                // database backup and a ZIP name for the media backup.
                this.launcher.a("Datenbanksicherung.json");
                return app.coroutines.intrinsics.G_2.a;
            case 7:
                this.launcher.a("Mediensicherung.zip");
                return app.coroutines.intrinsics.G_2.a;
            default:
                String[] mimeTypes = BackupScreenKt.mimeTypes;
                this.launcher.a(mimeTypes);
                return app.coroutines.intrinsics.G_2.a;
        }
    }
}
