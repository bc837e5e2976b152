/*
 * Turns a Destination into an Android LocaleList. It walks the LocaleItems in iteration order and
 * collects each item's locale into an array. createLocaleSpan wraps the list in a new LocaleSpan,
 * while applyTextLocales sets it on the given paint. The first item becomes the primary locale.
 */
package locale2;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import locale.Destination;
import locale.LocaleItem;

import paint.MediaFile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.o_2;

public final class LocaleSpanFactory {
    public static final LocaleSpanFactory INSTANCE = new LocaleSpanFactory();

    public final Object createLocaleSpan(Destination tag) {
        Collection collection = new ArrayList<>(o_2.o(tag, 10));
        Iterator iterator = tag.iterator();
        while (iterator.hasNext()) {
            collection.add(((LocaleItem) iterator.next()).locale);
        }
        // An empty Destination gives an empty array. LocaleList rejects null or repeated locales,
        // so such items would make the constructor throw.
        Locale[] localeArray = (Locale[]) collection.toArray(new Locale[0]);
        return new LocaleSpan(new LocaleList(Arrays.copyOf(localeArray, localeArray.length)));
    }

    public final void applyTextLocales(MediaFile paint, Destination tag) {
        Collection collection = new ArrayList<>(o_2.o(tag, 10));
        Iterator iterator = tag.iterator();
        while (iterator.hasNext()) {
            collection.add(((LocaleItem) iterator.next()).locale);
        }
        Locale[] localeArray = (Locale[]) collection.toArray(new Locale[0]);
        // The paint is changed in place, and nothing is returned.
        paint.setTextLocales(new LocaleList(Arrays.copyOf(localeArray, localeArray.length)));
    }
}
