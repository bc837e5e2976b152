/*
 * Immutable value pairing a forms count with a waiting outbox count, compared field by field.
 */
package app.forms;

import androidx.appcompat.widget.y_2;

public final class OtherData {

    public final int forms;

    public final int waitingOutbox;

    public OtherData(int forms, int waitingOutbox) {
        this.forms = forms;
        this.waitingOutbox = waitingOutbox;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtherData)) {
            return false;
        }
        OtherData otherData = (OtherData) obj;
        // Equal objects always get equal hash codes because both methods use the same two fields.
        return this.forms == otherData.forms && this.waitingOutbox == otherData.waitingOutbox;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so forms 2 and waitingOutbox 5 hash to 2 * 31 +
        // 5 = 67.
        return (Integer.hashCode(this.forms) * 31) + Integer.hashCode(this.waitingOutbox);
    }

    @Override
    public final String toString() {
        // The printed label is SonstigeDaten, not the class name.
        StringBuilder sb = new StringBuilder("SonstigeDaten(forms=");
        sb.append(this.forms);
        sb.append(", waitingOutbox=");
        return y_2.m(sb, ")", this.waitingOutbox);
    }
}
