/*
 * Fans each MediaFile event out to every listener in the public list, in insertion order. The list
 * starts with one ContextListener built from the constructor's context and options.
 */
package app.util2;

import android.content.Context;

import app.media.MediaFile;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerHub implements EventListener {

    public final ArrayList<EventListener> listeners = new ArrayList<>();

    public ListenerHub(Context context, LoggingOptions loggingOptions) {
        listeners.add(new ContextListener(context, loggingOptions));
    }

    /**
     * @param mediaFile event
     */
    @Override
    public final void dispatch(MediaFile mediaFile) {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            EventListener listener =
                    (EventListener)iterator.next();
            // A listener that throws stops delivery to the listeners after it.
            listener.dispatch(mediaFile);
        }
    }

}
