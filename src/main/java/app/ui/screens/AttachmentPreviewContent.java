/*
 * Stores the arguments for one of two composable calls and replays them when invoke is called with
 * an androidx.compose.runtime.n_2 and an Integer. The constructor used decides kind. The
 * attachment constructor sets 0, and invoke then renders MediaAttachmentCardKt.renderAttachment.
 * The import constructor sets 1, and invoke then draws ImportResultsKt.ColumnMappingStep. The
 * fields are shared slots whose meaning depends on kind, so each branch of invoke must cast them
 * back in the order its constructor stored them.
 */
package app.ui.screens;

import android.graphics.Bitmap;
import app.channel.MediaAttachmentCardKt;
import app.importer.ColumnMapping;
import app.util2.ImportResultsKt;
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity;

import java.util.List;

public final class AttachmentPreviewContent implements v5.n_2 {

    /**
     * For kind 0 these slots hold the attachment entity, the bitmap and the delete, open and share
     * callbacks. For kind 1, attachment holds headers, bitmap holds rows, onDelete holds the
     * column mapping, onOpen holds the title and onShare holds the message.
     */
    public final Object attachment;
    public final Object bitmap;
    public final Object onDelete;
    public final v5.k_2 onSelect;
    public final Object onOpen;
    public final Object onShare;
    public final x0.q_2 theme;

    /**
     * These are the flags passed in by the caller; invoke sets their lowest bit before passing
     * them through d_2.Y.
     */
    public final int changedFlags;
    /**
     * 0 selects the attachment card and 1 the column-mapping step; invoke sends any value other
     * than 0 to the column-mapping branch.
     */
    public final int kind;

    public AttachmentPreviewContent(MediaAttachmentEntity attachment, Bitmap bitmap, v5.a_2 onDelete,
                                    v5.k_2 onSelect, v5.a_2 onOpen,
                                    v5.a_2 onShare, x0.q_2 theme, int changedFlags) {
        this.kind = 0;
        this.attachment = attachment;
        this.bitmap = bitmap;
        this.onDelete = onDelete;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onShare = onShare;
        this.theme = theme;
        this.changedFlags = changedFlags;
    }

    public AttachmentPreviewContent(List headers, List rows,
                                    ColumnMapping columnMapping, v5.k_2 onSelect,
                                    x0.q_2 theme, String title, String message,
                                    int changedFlags) {
        this.kind = 1;
        this.attachment = headers;
        this.bitmap = rows;
        this.onDelete = columnMapping;
        this.onSelect = onSelect;
        this.onOpen = title;
        this.onShare = message;
        this.theme = theme;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.n_2 composer = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                // The second argument is unboxed but its value is not used, so anything other than
                // an Integer throws ClassCastException here.
                int chnage = androidx.compose.runtime.d_2.Y(changedFlags | 1);
                MediaAttachmentEntity entity = (MediaAttachmentEntity) attachment;
                Bitmap bitmap = (Bitmap) this.bitmap;
                v5.a_2 deleteCallback = (v5.a_2) onDelete;
                // The local names differ from the fields: onClick carries the constructor's onOpen
                // callback and the local onOpen carries onShare. renderAttachment therefore
                // receives delete, select, open and share in the constructor's order.
                v5.a_2 onClick = (v5.a_2) onOpen;
                v5.a_2 onOpen = (v5.a_2) onShare;
                MediaAttachmentCardKt.renderAttachment(entity, bitmap, deleteCallback,
                        onSelect, onClick, onOpen, theme, composer, chnage);
                break;
            }
            default: {
                androidx.compose.runtime.n_2 composer2 = (androidx.compose.runtime.n_2) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.d_2.Y(this.changedFlags | 1);
                List rows = (List) this.bitmap;
                String title = (String) onOpen;
                String message = (String) onShare;
                // The slots are cast back as the second constructor stored them: attachment
                // becomes the headers List and onDelete the ColumnMapping. A layout from the other
                // constructor would fail here with ClassCastException.
                ImportResultsKt.ColumnMappingStep((List) attachment, rows, (ColumnMapping) onDelete, onSelect, theme, title, message, composer2, changed);
                break;
            }
        }
        // Both branches end here and return the same G_2.a value, so callers get no per-kind
        // result.
        return app.coroutines.intrinsics.G_2.a;
    }
}
