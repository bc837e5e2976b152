/*
 * Action that sets the media type on a MediaTypeCallback: kind 0 selects PHOTO, any other kind
 * selects VIDEO, and both return G_2.a.
 */
package app.ui.screens;

import de.norvoto.pro.core.database.model.MediaType;
import screens.MediaTypeCallback;

public final class MediaTypeChooser implements v5.a_2 {

    public final MediaTypeCallback callback;


    /**
     * Only 0 is tested, so 1, a negative number or any other value means VIDEO.
     */
    public final int kind;

    public MediaTypeChooser(MediaTypeCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.setMediaType(MediaType.PHOTO);
                break;
            default:
                this.callback.setMediaType(MediaType.VIDEO);
                break;
        }
        return app.coroutines.intrinsics.G_2.a;
    }
}
