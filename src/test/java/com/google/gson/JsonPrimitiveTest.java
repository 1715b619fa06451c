/*
 * Checks JsonPrimitive's conversions and its value-based equality: number text read through
 * LazilyParsedNumber, integral and NaN equality, hashes that agree with equals, boolean parsing,
 * and refusal of null.
 */
package com.google.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class JsonPrimitiveTest {
    @Test
    public void stringValueReadsAsNumbers() {
        JsonPrimitive value = new JsonPrimitive("42");
        assertTrue(value.getAsNumber() instanceof com.google.gson.internal.LazilyParsedNumber);
        assertEquals(42, value.getAsNumber().intValue());
        assertEquals(42, value.getAsInt());
        assertEquals(42L, value.getAsLong());
        assertEquals(42.0, value.getAsDouble(), 0);
        assertThrows(NumberFormatException.class, () -> new JsonPrimitive("abc").getAsDouble());
    }

    @Test
    public void numbersCompareByValue() {
        assertEquals(new JsonPrimitive(1), new JsonPrimitive(1L));
        // Equal values must have equal hashes; both take the integral branch and hash to 1.
        assertEquals(new JsonPrimitive(1).hashCode(), new JsonPrimitive(1L).hashCode());
        assertEquals(new JsonPrimitive(Float.NaN), new JsonPrimitive(Double.NaN));
        assertEquals(4, new JsonPrimitive(0x100000005L).hashCode());
    }

    @Test
    public void booleanReading() {
        assertFalse(new JsonPrimitive(1).getAsBoolean());
        assertTrue(new JsonPrimitive("TRUE").getAsBoolean());
    }

    @Test
    public void nullValuesAreRefused() {
        // The casts pick each constructor in turn, because a bare null would be ambiguous among
        // the three.
        assertThrows(NullPointerException.class, () -> new JsonPrimitive((Boolean) null));
        assertThrows(NullPointerException.class, () -> new JsonPrimitive((Number) null));
        assertThrows(NullPointerException.class, () -> new JsonPrimitive((String) null));
    }
}
