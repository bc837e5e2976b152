/*
 * Receives one MediaFile per dispatched event.
 */
package app.util2;

import app.media.MediaFile;

public interface EventListener {
    public void dispatch(MediaFile mediaFile);
}
