package com.google.a.b;

public final class a_2 {
    public static <T> T a(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
