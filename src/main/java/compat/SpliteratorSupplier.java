package compat;

import java.util.Spliterator;
import java.util.function.Supplier;

/**
 * Supplies the Spliterator that ApiCompat.toStream hands to StreamSupport.stream.
 */
public interface SpliteratorSupplier extends Supplier<Spliterator<Object>> {
}
