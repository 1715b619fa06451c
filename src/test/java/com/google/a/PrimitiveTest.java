package com.google.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PrimitiveTest {
    @Test
    public void stringValueReadsAsNumbers() {
        q value = new q("42");
        assertTrue(value.a() instanceof com.google.a.b.g);
        assertEquals(42, value.a().intValue());
        assertEquals(42, value.e());
        assertEquals(42L, value.d());
        assertEquals(42.0, value.c(), 0);
        assertThrows(NumberFormatException.class, () -> new q("abc").c());
    }

    @Test
    public void numbersCompareByValue() {
        assertEquals(new q(1), new q(1L));
        assertEquals(new q(1).hashCode(), new q(1L).hashCode());
        assertEquals(new q(Float.NaN), new q(Double.NaN));
        assertEquals(4, new q(0x100000005L).hashCode());
    }

    @Test
    public void booleanReading() {
        assertFalse(new q(1).f());
        assertTrue(new q("TRUE").f());
    }

    @Test
    public void nullValuesAreRefused() {
        assertThrows(NullPointerException.class, () -> new q((Boolean) null));
        assertThrows(NullPointerException.class, () -> new q((Number) null));
        assertThrows(NullPointerException.class, () -> new q((String) null));
    }
}
