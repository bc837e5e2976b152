/*
 * Chooses what invoke returns from the kind fixed at construction. Kind 0 builds an
 * ObjectSerializer named "empty" for SyncValue.Empty with no annotations. Kinds 1 to 5 return
 * JsonElementSerializer.b through f in turn. Any kind above 6 or below 0 yields a new
 * SettingsAction(17).
 */
package sync;

import androidx.compose.runtime.V0_2;

import app.forms3.TourScreens;

import app.network.SettingsAction;

import de.norvoto.pro.core.sync.SyncValue;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ObjectSerializer;
import serialization.json.JsonElementSerializer;

import functions.FocusHandlerSet;

public final class SerializerFactory implements FocusHandlerSet {
    public final int kind;

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override // functions.FocusHandlerSet
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new serializer object is built on every call, not cached.
                return new ObjectSerializer<>("empty", SyncValue.Empty.INSTANCE, new Annotation[0]);
            case 1:
                return JsonElementSerializer.b();
            case 2:
                return JsonElementSerializer.c();
            case 3:
                return JsonElementSerializer.d();
            case 4:
                return JsonElementSerializer.e();
            case 5:
                return JsonElementSerializer.f();
            case 6:
                V0_2 route = TourScreens.LocalTourRoute;
                return "";
            // For example, kind 7 or -1 lands here.
            default:
                return new SettingsAction(17);
        }
    }
}
