package com.google.a;

import java.math.BigInteger;

public final class q extends l {
    private final Object value;

    public q(Boolean bool) {
        this.value = com.google.a.b.a_2.a(bool);
    }

    public q(Number number) {
        this.value = com.google.a.b.a_2.a(number);
    }

    public q(String str) {
        this.value = com.google.a.b.a_2.a(str);
    }

    /**
     * Only these five types count as integral. Float, Double and any other Number type take the
     * double path in equals and hashCode.
     */
    private static boolean isIntegral(q primitiveValue) {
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
    public Number a() {
        // A String value yields a new g on every call. It is never cached.
        return this.value instanceof String ? new com.google.a.b.g((String) this.value) : (Number) this.value;
    }

    @Override
    public String b() {
        return o() ? a().toString() : n() ? ((Boolean) this.value).toString() : (String) this.value;
    }

    @Override
    public double c() {
        // Non-numbers are parsed from b(). Text such as "abc" or a boolean throws
        // NumberFormatException. The same applies to d() and e().
        return o() ? a().doubleValue() : Double.parseDouble(b());
    }

    @Override
    public long d() {
        return o() ? a().longValue() : Long.parseLong(b());
    }

    @Override
    public int e() {
        return o() ? a().intValue() : Integer.parseInt(b());
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        q primitiveValue = (q) obj;
        if (this.value == null) {
            if (primitiveValue.value != null) {
                z = false;
            }
            return z;
        } else if (isIntegral(this) && isIntegral(primitiveValue)) {
            if (!(a().longValue() == primitiveValue.a().longValue())) {
                z = false;
            }
            return z;
        } else if (!(this.value instanceof Number) || !(primitiveValue.value instanceof Number)) {
            return this.value.equals(primitiveValue.value);
        } else {
            double doubleValue = a().doubleValue();
            double doubleValue2 = primitiveValue.a().doubleValue();
            if (doubleValue != doubleValue2) {
                // Unlike ==, two NaN values are treated as equal here.
                z = (Double.isNaN(doubleValue) && Double.isNaN(doubleValue2)) ? true : false;
            }
            return z;
        }
    }

    @Override
    public boolean f() {
        // Non-booleans go through Boolean.parseBoolean on b(). Only a case-insensitive "true"
        // gives true, so the number 1 gives false.
        return n() ? ((Boolean) this.value).booleanValue() : Boolean.parseBoolean(b());
    }

    @Override
    public int hashCode() {
        if (this.value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            long longValue = a().longValue();
            // Folds the high half into the low half. For example, 0x100000005 gives 1 ^ 5 = 4.
            return (int) ((longValue >>> 32) ^ longValue);
        } else if (!(this.value instanceof Number)) {
            return this.value.hashCode();
        } else {
            double doubleValue = a().doubleValue();
            if (doubleValue == (long) doubleValue) {
                // A whole number hashes as the integral branch does, so 1.0 and 1 agree.
                long longValue = (long) doubleValue;
                return (int) ((longValue >>> 32) ^ longValue);
            }
            long doubleToLongBits = Double.doubleToLongBits(doubleValue);
            return (int) ((doubleToLongBits >>> 32) ^ doubleToLongBits);
        }
    }

    public boolean n() {
        return this.value instanceof Boolean;
    }

    public boolean o() {
        return this.value instanceof Number;
    }

    public boolean p() {
        return this.value instanceof String;
    }
}
