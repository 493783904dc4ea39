/*
 * Static helpers that each wrap one platform or stream call: turning an Optional into a nullable
 * value, building a decorated media notification style, getting the ICU UTC time zone, and making
 * a spliterator or a sequential stream from a collection or a supplier.
 */
package com.QuareTo.LTSWB.ViewAdapter;

import android.app.Notification;
import android.icu.util.TimeZone;

import java.util.Collection;
import java.util.Optional;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Supplier;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public abstract class ApiCompat {
    public static Object unwrapOptional(Optional optional) {
        // An empty Optional gives null, and because the parameter is raw, callers get an Object
        // they must cast.
        return optional.orElse(null);
    }

    public static Notification.DecoratedMediaCustomViewStyle createMediaStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Spliterator toSpliterator(Collection collection) {
        // The flags are declared, not checked, so the collection is expected not to change and to
        // hold no nulls.
        return Spliterators.spliterator(collection, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
    }

    /**
     * Spliterator.ORDERED is the characteristics value, and false requests a sequential stream.
     */
    public static Stream toStream(Supplier<Spliterator<Object>> spliterator) {
        return StreamSupport.stream(spliterator, Spliterator.ORDERED, false);
    }
}
