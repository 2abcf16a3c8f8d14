package com.sysator.driverapp.framework.function;

/**
 * Similar to {@link java.util.function.Supplier}.
 *
 * Represents a supplier of results
 *
 * @param <T> the type of results supplied by this supplier
 */
public interface Supplier<T> {

    /**
     * Takes no argument, so an implementation draws its result from its own state.
     */
    public T get();
}
