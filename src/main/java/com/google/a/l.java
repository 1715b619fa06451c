package com.google.a;

public abstract class l {
    public abstract Number a();

    public abstract String b();

    public abstract double c();

    public abstract long d();

    public abstract int e();

    public abstract boolean f();
}
