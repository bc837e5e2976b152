/*
 * One Function2 serves two order-screen sections. Kind 0 redraws OrderScreenKt.OrderHeader, and
 * kind 1 redraws OrderScreenKt.PositionsSection. Each constructor fixes the kind and stores its
 * arguments in shared fields typed Object or Serializable, and invoke casts them back according to
 * that kind. The pairing of kind and field types is the invariant: a field read under the wrong
 * kind would throw ClassCastException. Only the constructors set the final fields, so this pairing
 * holds for every instance.
 */
package app.order.ui;

import app.coroutines.intrinsics.UnitValue;
import app.functions.DestinationListener;
import app.functions.Function2;
import app.functions.ItemActionHandler;
import app.functions.ItemSelectHandler;
import app.util2.OrderScreenKt;

import androidx.compose.runtime.Composer;

import de.norvoto.pro.core.database.model.OrderPriority;
import de.norvoto.pro.core.database.model.OrderStatus;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public final class OrderFormContent implements Function2 {
    /**
     * 0 comes from the String/OrderStatus constructor and 1 from the List constructor. The switch
     * also sends any other value to the positions branch.
     */
    public final int kind;
    /**
     * Holds the header's String payload for kind 0 and the positions List for kind 1.
     */
    public final Object payload;
    /**
     * Typed Serializable because it must hold either the String label (kind 0) or the ArrayList
     * selection (kind 1), and both types are Serializable.
     */
    public final Serializable label;
    /**
     * Holds an OrderStatus for kind 0 and an ItemSelectHandler for kind 1. In the same way,
     * priority holds an OrderPriority or an ItemActionHandler, and dueTime a LocalDateTime or a
     * DestinationListener.
     */
    public final Object status;
    public final Object priority;
    public final Object dueTime;
    /**
     * Holds a String for kind 0 and a Function2 for kind 1; the same applies to detail.
     */
    public final Object note;
    public final Object detail;
    public final boolean showHeader;
    public final int changedFlags;

    /**
     * Header form: it sets every field, so nothing stays null unless a null argument is passed.
     */
    public OrderFormContent(
        String payload,
        String label,
        OrderStatus status,
        OrderPriority priority,
        LocalDateTime dueTime,
        String note,
        String detail,
        boolean showHeader,
        int changedFlags
    ) {
        this.kind = 0;
        this.payload = payload;
        this.label = label;
        this.status = status;
        this.priority = priority;
        this.dueTime = dueTime;
        this.note = note;
        this.detail = detail;
        this.showHeader = showHeader;
        this.changedFlags = changedFlags;
    }

    /**
     * Positions form: it fills the same fields with other types. The handlers go into status,
     * priority and dueTime, so that invoke can cast them back.
     */
    public OrderFormContent(
        boolean showHeader,
        List items,
        ArrayList selection,
        Function2 note,
        Function2 detail,
        ItemSelectHandler itemSelectHandler,
        ItemActionHandler itemActionHandler,
        DestinationListener destinationListener,
        int changedFlags
    ) {
        this.kind = 1;
        this.showHeader = showHeader;
        this.payload = items;
        this.label = selection;
        this.note = note;
        this.detail = detail;
        this.status = itemSelectHandler;
        this.priority = itemActionHandler;
        this.dueTime = destinationListener;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = androidx.compose.runtime.d_2.Y(this.changedFlags | 1);

                // Each cast matches the types that the first constructor stored. Null values pass
                // the casts and reach OrderHeader unchanged.
                OrderScreenKt.OrderHeader(
                    (String)this.payload,
                    (String)this.label,
                    (OrderStatus)this.status,
                    (OrderPriority)this.priority,
                    (LocalDateTime)this.dueTime,
                    (String)this.note,
                    (String)this.detail,
                    this.showHeader,
                    composer,
                    flags
                );
                return UnitValue.instance;
            case 1:
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags2 = androidx.compose.runtime.d_2.Y(this.changedFlags | 1);

                // The casts mirror the second constructor's field mapping: label becomes the
                // ArrayList selection, status the select handler, priority the action handler and
                // dueTime the destination listener.
                OrderScreenKt.PositionsSection(
                    this.showHeader,
                    (List)this.payload,
                    (ArrayList) this.label,
                    (Function2)this.note,
                    (Function2)this.detail,
                    (ItemSelectHandler)this.status,
                    (ItemActionHandler)this.priority,
                    (DestinationListener) this.dueTime,
                    composer2,
                    flags2
                );
                return UnitValue.instance;
        }
    }
}
