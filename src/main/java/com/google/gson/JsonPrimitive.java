/*
 * Wraps one Boolean, Number or String and reads it as any of those kinds. Each getter first checks
 * the held type: numbers go through getAsNumber, and other values become text through getAsString
 * and are then parsed, so the string "42" reads as 42 through LazilyParsedNumber. equals and
 * hashCode compare numbers by value rather than by class: integral types compare as longs and the
 * rest as doubles, and hashCode is built so that values equals accepts hash alike.
 */
package com.google.gson;

import com.google.gson.internal.LazilyParsedNumber;

import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
    /**
     * Set only by a constructor, which throws NullPointerException on null, so it always holds a
     * Boolean, Number or String.
     */
    private final Object value;

    public JsonPrimitive(Boolean bool) {
        this.value = Objects.requireNonNull(bool);
    }

    public JsonPrimitive(Number number) {
        this.value = Objects.requireNonNull(number);
    }

    public JsonPrimitive(String str) {
        this.value = Objects.requireNonNull(str);
    }

    /**
     * Only these five types count as integral. Float, Double and any other Number type take the
     * double path in equals and hashCode.
     */
    private static boolean isIntegral(JsonPrimitive primitiveValue) {
        if (primitiveValue.value instanceof Number) {
            Number number = (Number) primitiveValue.value;
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer)
                    || (number instanceof Short) || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Number getAsNumber() {
        // A String value yields a new LazilyParsedNumber on every call. It is never cached.
        return this.value instanceof String ? new LazilyParsedNumber((String) this.value) : (Number) this.value;
    }

    @Override
    public String getAsString() {
        // A number keeps its own toString, so Double 1.0 gives "1.0" and Integer 1 gives "1"; a
        // String is returned unchanged.
        return isNumber() ? getAsNumber().toString() : isBoolean() ? ((Boolean) this.value).toString() : (String) this.value;
    }

    @Override
    public double getAsDouble() {
        // Non-numbers are parsed from getAsString(). Text such as "abc" or a boolean throws
        // NumberFormatException. The same applies to getAsLong() and getAsInt().
        return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    @Override
    public long getAsLong() {
        // A Double goes through longValue, which truncates, so 1.9 gives 1.
        return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    @Override
    public int getAsInt() {
        return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JsonPrimitive primitiveValue = (JsonPrimitive) obj;
        if (this.value == null) {
            return primitiveValue.value == null;
        } else if (isIntegral(this) && isIntegral(primitiveValue)) {
            // Both sides are integral, so they compare as longs and new JsonPrimitive(1) equals
            // new JsonPrimitive(1L).
            return getAsNumber().longValue() == primitiveValue.getAsNumber().longValue();
        } else if (!(this.value instanceof Number) || !(primitiveValue.value instanceof Number)) {
            // At least one side is a Boolean or String, so the values must match by their own
            // equals; the string "1" never equals the number 1.
            return this.value.equals(primitiveValue.value);
        } else {
            // Mixed or floating numbers compare as doubles, so Integer 1 equals Double 1.0 and
            // Float 0.5 equals Double 0.5.
            double doubleValue = getAsNumber().doubleValue();
            double doubleValue2 = primitiveValue.getAsNumber().doubleValue();
            // Unlike ==, two NaN values are treated as equal here.
            return doubleValue == doubleValue2
                    || (Double.isNaN(doubleValue) && Double.isNaN(doubleValue2));
        }
    }

    @Override
    public boolean getAsBoolean() {
        // Non-booleans go through Boolean.parseBoolean on getAsString(). Only a case-insensitive
        // "true" gives true, so the number 1 gives false.
        return isBoolean() ? ((Boolean) this.value).booleanValue() : Boolean.parseBoolean(getAsString());
    }

    @Override
    public int hashCode() {
        if (this.value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            long longValue = getAsNumber().longValue();
            // Folds the high half into the low half. For example, 0x100000005 gives 1 ^ 5 = 4.
            return (int) ((longValue >>> 32) ^ longValue);
        } else if (!(this.value instanceof Number)) {
            // Booleans and Strings use their own hashCode, which matches the Object.equals branch
            // of equals.
            return this.value.hashCode();
        } else {
            double doubleValue = getAsNumber().doubleValue();
            if (doubleValue == (long) doubleValue) {
                // A whole number hashes as the integral branch does, so 1.0 and 1 agree.
                long longValue = (long) doubleValue;
                return (int) ((longValue >>> 32) ^ longValue);
            }
            // Fractions and NaN hash their bit pattern; 1.5 fails the whole-number test because
            // (long) 1.5 is 1, and doubleToLongBits gives every NaN the same bits, so Float.NaN
            // and Double.NaN hash alike, as equals requires.
            long doubleToLongBits = Double.doubleToLongBits(doubleValue);
            return (int) ((doubleToLongBits >>> 32) ^ doubleToLongBits);
        }
    }

    public boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    public boolean isNumber() {
        return this.value instanceof Number;
    }

    public boolean isString() {
        return this.value instanceof String;
    }
}
