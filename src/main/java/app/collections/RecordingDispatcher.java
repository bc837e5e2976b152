/*
 * Sends each event to one of two uploaders built over a single transport factory, chosen by the
 * source's b field, after encoding the event through buildEvent.
 */
package app.collections;

import android.content.Context;

public final class RecordingDispatcher implements G2.G8_2 {
    public final P2.p defaultUploader;
    /**
     * Stays null when the destination lacks the json encoding; events routed to it are then
     * dropped.
     */
    public P2.p jsonUploader;
    public final G2.E8_2 source;

    public RecordingDispatcher(Context context, G2.E8_2 source2) {
        this.source = source2;
        d2.a_2 destination = d2.a_2.e;
        f2.i_2.b(context);
        X1.p transportFactory = f2.i_2.a().c(destination);
        // The JSON transport exists only when the destination supports that encoding
        if (d2.a_2.d.contains(new c2.b_2("json"))) {
            this.jsonUploader = new P2.p(new F2.F7_2(transportFactory, 2));
        }
        this.defaultUploader = new P2.p(new F2.F7_2(transportFactory, 3));
    }

    public static c2.a_2 buildEvent(G2.E8_2 primary, G2.F8_2 logEvent) {
        int i = primary.b;
        F2.f_2 messageJSON = (F2.f_2) logEvent;
        // Priority is DEFAULT when c is non-zero and VERY_LOW otherwise; the payload is x(b) in
        // both cases. An event that is not an F2.f_2 fails the cast.
        if (messageJSON.c != 0) {
            byte[] x = messageJSON.x(i);
            return new c2.a_2(x, c2.c_2.DEFAULT);
        }
        byte[] x2 = messageJSON.x(i);
        return new c2.a_2(x2, c2.c_2.VERY_LOW);
    }

    @Override
    public final void a(G2.F8_2 event) {
        G2.E8_2 options = this.source;
        // A b value of 0 selects the json uploader; any other value uses the default one.
        if (options.b == 0) {
            P2.p documentWriter = this.jsonUploader;
            if (documentWriter != null) {
                ((f2.h) documentWriter.get()).a(buildEvent(options, event));
            }
            return;
        }
        ((f2.h) this.defaultUploader.get()).a(buildEvent(options, event));
    }
}
