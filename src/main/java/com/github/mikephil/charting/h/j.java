package com.github.mikephil.charting.h;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * ViewPortHandler contains information about the current state of the chart (offset, zoom, ...).
 */
public class j {

    /**
     * Touch matrix holding the current zoom and pan. Every setter below re-clamps it through
     * a(Matrix, RectF), so it stays within the scale and translation limits.
     */
    protected final Matrix a = new Matrix();

    protected RectF b = new RectF();

    protected float c = 0.0f;
    protected float d = 0.0f;

    /**
     * Scale limits: h and i_2 bound the Y scale, and j and k bound the X scale. A maximum of
     * Float.MAX_VALUE means no upper limit.
     */
    private float h = 1;
    private float i_2 = Float.MAX_VALUE;
    private float j = 1;
    private float k = Float.MAX_VALUE;

    /**
     * Last clamped X and Y scale and translation. a(Matrix, RectF) caches them for the getters and
     * the zoom checks.
     */
    private float l = 1;
    private float m = 1;

    private float n = 0.0f, o = 0.0f;

    private float p = 0.0f, q = 0.0f;

    protected float[] e_3 = new float[9];

    protected Matrix f = new Matrix();

    /**
     * temporary object for storing information
     */
    protected final float[] g = new float[9];

    /**
     * Sets the width and height of the chart.
     *
     * @param width
     * @param height
     */
    public void a(float width, float height) {

        // Offsets must be read before c and d change, because b() and d() derive the right and
        // bottom insets from the current width and height.
        float offsetLeft = a(), offsetTop = c();
        float offsetRight = b(), offsetBottom = d();

        d = height;
        c = width;

        a(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public void a(float left, float top, float right, float bottom) {
        // The rect keeps absolute edges, so the right and bottom insets become coordinates. Width
        // 500 with a right inset of 20 gives b.right = 480.
        b.set(left,top,c - right,d - bottom);
    }

    /**
     * Distance between the left chart edge and the content rectangle.
     *
     * @return
     */
    public float a() {
        return b.left;
    }

    /**
     * Distance between the right chart edge and the content rectangle.
     *
     * @return
     */
    public float b() {
        return c - b.right;
    }

    public float c() {
        return b.top;
    }

    public float d() {
        return d - b.bottom;
    }
    
    public float e() {
        return b.top;
    }
    
    public float f() {
        return b.left;
    }

    public float g() {
        return b.right;
    }

    public float h() {
        return b.bottom;
    }

    /**
     * Returns the width of the content rectangle.
     *
     * @return
     */
    public float i() {
        return b.width();
    }

    /**
     * Returns the height of the content rectangle.
     *
     * @return
     */
    public float j() {
        return b.height();
    }

    public RectF k() {
        return b;
    }

    /** Returns the center of the content rectangle */
    public e l() {
        return e.a(b.centerX(), b.centerY());
    }

    public float m() {
        return d;
    }

    public float n() {
        return c;
    }

    /**
     * Returns the smaller of the content rectangle's width and height.
     */
    public float o() {
        return Math.min(b.width(), b.height());
    }

    /**
     * Writes the touch matrix, post-scaled by the given factors around (x, y), into outputMatrix.
     *
     */
    public void a(float scaleX, float scaleY, float x, float y, Matrix outputMatrix) {
        outputMatrix.reset();
        outputMatrix.set(a);
        outputMatrix.postScale(scaleX, scaleY, x, y);
    }

    /**
     * Moves the viewport so that the given pixel position lands on the top-left corner of the content rect.
     *
     */
    public void a(float[] pts, View view) {
        Matrix save = this.f;
        save.reset();
        save.set(a);
        // Shifts by the point's distance from the content's top-left corner. A point at x = 300
        // with a left offset of 40 moves the matrix 260 pixels left.
        save.postTranslate(-(pts[0] - a()),-(pts[1] - c()));
        a(save, view, true);
    }

    /**
     * Applies the given matrix after limiting translation and scale, optionally
     * invalidates the view, and writes the result back into the matrix.
     */
    public Matrix a(Matrix matrix, View view, boolean invalidate) {
        // Clamping runs on the stored matrix, and the result is then copied back so the caller and
        // the handler hold the same values.
        a.set(matrix);
        a(a, b);

        if (invalidate)
            view.invalidate();

        matrix.set(a);

        return matrix;
    }

    /**
     * Limits the translation and scale of the given matrix.
     */
    public void a(Matrix matrix, RectF content) {
        matrix.getValues(g);
        float tx = g[Matrix.MTRANS_X];
        float sx = g[Matrix.MSCALE_X];
        float ty = g[Matrix.MTRANS_Y];
        float sy = g[Matrix.MSCALE_Y];
        // Scale is clamped into [min, max] first, because the translation limits depend on it.
        l = Math.min(Math.max(j, sx), k);
        m = Math.min(Math.max(h, sy), i_2);
        // Without a content rect both extents are 0, so translation can only move between the drag
        // offsets.
        float width = content != null ? content.width() : 0f;
        float height = content != null ? content.height() : 0f;
        // X translation stays within [-width * (scale - 1) - p, p]. Width 400 at scale 2 with p =
        // 0 allows -400 to 0, so zoomed content never leaves a gap inside the rect.
        n = Math.min(Math.max(tx, -width * (l - 1f) - p), p);
        // Y translation is bounded the other way round, within [-q, height * (scale - 1) + q].
        o = Math.max(Math.min(ty, height * (m - 1f) + q), -q);
        g[Matrix.MTRANS_X] = n;
        g[Matrix.MSCALE_X] = l;
        g[Matrix.MTRANS_Y] = o;
        g[Matrix.MSCALE_Y] = m;
        matrix.setValues(g);
    }

    /**
     * Sets the minimum scale factor value to which can be zoomed out. 1 = fitScreen
     *
     * @param scaleX
     */
    public void a(float scaleX) {

        // Values below 1 are raised to 1. The current matrix is re-clamped at once, so the new
        // limit takes effect without a touch.
        j = scaleX < 1f ? 1f : scaleX;

        a(a, b);
    }

    /**
     * Sets the maximum scale factor value to which can be zoomed in. 1 = fitScreen
     *
     * @param scaleX
     */
    public void b(float scaleX) {

        // A maximum of 0 is read as no limit.
        k = scaleX == 0 ? Float.MAX_VALUE : scaleX;

        a(a, b);
    }

    /**
     * Sets the minimum and maximum scale factor values on the x-axis. 1 = fitScreen
     *
     * @param minScaleX
     * @param maxScaleX
     */
    public void b(float minScaleX, float maxScaleX) {

        if(maxScaleX == 0)
            maxScaleX = Float.MAX_VALUE;

        this.j = minScaleX < 1f ? 1f : minScaleX;
        this.k = maxScaleX;

        a(a, b);
    }

    /**
     * Sets the minimum scale factor value to which can be zoomed out. 1 = fitScreen
     *
     * @param scaleY
     */
    public void c(float scaleY) {

        h = scaleY < 1f ? 1f : scaleY;

        a(a, b);
    }

    /**
     * Sets the maximum scale factor value to which can be zoomed in. 1 = fitScreen
     *
     * @param scaleY
     */
    public void d(float scaleY) {

        if(scaleY == 0)
            scaleY = Float.MAX_VALUE;

        i_2 = scaleY;

        a(a, b);
    }

    /**
     * Sets the minimum and maximum scale factor values on the y-axis. 1 = fitScreen
     *
     * @param minScaleY
     * @param maxScaleY
     */
    public void c(float minScaleY, float maxScaleY) {

        if(maxScaleY == 0)
            maxScaleY = Float.MAX_VALUE;

        this.h = minScaleY < 1f ? 1f : minScaleY;
        this.i_2 = maxScaleY;

        a(a, b);
    }

    public Matrix p() {
        return a;
    }

    public boolean e(float x) {

        return g(x) && h(x);
    }

    public boolean f(float y) {

        return i(y) && j(y);
    }

    public boolean d(float x, float y) {

        return e(x) && f(y);
    }

    public boolean g(float x) {

        // One pixel of tolerance lets a point just left of the content still count as inside.
        return b.left <= x + 1f;
    }

    public boolean h(float x) {

        // The point is truncated to two decimals and given one pixel of tolerance. 480.019 becomes
        // 480.01 and passes when b.right is at least 479.01.
        return b.right >= (int) (x * 100.0f)/100.0f - 1f;
    }

    public boolean i(float y) {

        return b.top <= y;
    }

    public boolean j(float y) {

        // Truncated to two decimals like h(float), but with no tolerance.
        return b.bottom >= (int) (y * 100.0f)/100.0f;
    }

    public float q() {
        return l;
    }

    public float r() {
        return m;
    }

    public boolean s() {
        return u() && t();
    }

    public boolean t() {
        // True only when the Y scale is at its minimum and that minimum is 1, which means fully
        // zoomed out.
        return !(m > h || h > 1f);
    }

    public boolean u() {
        return !(l > j || j > 1f);
    }

    /**
     * Set an offset for the chart to be dragged over it's bounds on the x-axis.
     *
     * @param offset
     */
    public void k(float offset) {

        p = i.a(offset);
    }

    /**
     * Set an offset for the chart to be dragged over it's bounds on the y-axis.
     *
     * @param offset
     */
    public void l(float offset) {

        q = i.a(offset);
    }

    public boolean v() {

        // True when no drag-over-bounds offset is set on either axis.
        return p <= 0f && q <= 0f;
    }

    public boolean w() {
        // These four report whether another zoom step is still possible in each direction.
        return l > j;
    }

    public boolean x() {
        return l < k;
    }

    public boolean y() {
        return m > h;
    }

    public boolean z() {
        return m < i_2;
    }
}
