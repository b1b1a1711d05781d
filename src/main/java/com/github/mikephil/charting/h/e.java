package com.github.mikephil.charting.h;

/**
 * A point: a is its x and b its y.
 */
public class e {
    public float a;
    public float b;

    public static e a(float x, float y) {
        e point = new e();
        point.a = x;
        point.b = y;
        return point;
    }
}
