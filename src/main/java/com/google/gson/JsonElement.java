/*
 * Declares the typed readers that every JSON value offers; JsonPrimitive implements them by
 * converting its one held value.
 */
package com.google.gson;

public abstract class JsonElement {
    public abstract Number getAsNumber();

    public abstract String getAsString();

    public abstract double getAsDouble();

    public abstract long getAsLong();

    public abstract int getAsInt();

    public abstract boolean getAsBoolean();
}
