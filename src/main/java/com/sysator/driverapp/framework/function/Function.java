package com.sysator.driverapp.framework.function;

/**
 * Similar to {@link java.util.function.Function}.
 *
 * @param <T> the type of the input to the function
 * @param <R> the type of the result of the function
 */
public interface Function<T, R> {

    /**
     * @param value object to be used to function operation
     * @return the result of the operation
     */
    public R apply(T value);
}
