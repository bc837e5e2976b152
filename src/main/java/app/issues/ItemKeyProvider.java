/*
 * Maps a list position to a key that y_2.e builds from a fixed prefix and the item's id. The
 * prefix is "kapitel-" for HelpChapter items when kind is 0, and "frage-" for HelpQuestion items
 * for any other kind.
 */
package app.issues;

import app.help.HelpChapter;
import app.help.HelpQuestion;

import androidx.camera.camera2.internal.y_2;

import java.util.List;

import v5.DestinationListener;

public final class ItemKeyProvider implements DestinationListener {
    public final List items;
    public final int kind;

    public ItemKeyProvider(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override // v5.DestinationListener
    public final Object invoke(Object position) {
        // Throws if position is null or not an Integer, and List.get throws for an index outside
        // the list.
        int index = (Integer) position;
        switch (this.kind) {
            case 0:
                return y_2.e("kapitel-", ((HelpChapter) this.items.get(index)).id);
            default:
                return y_2.e("frage-", ((HelpQuestion) this.items.get(index)).id);
        }
    }
}
