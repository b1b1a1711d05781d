/*
 * Builds a j from a 500 × 400 size and four offsets, then checks the expected content rect and
 * centre, how a requested zoom matrix is expected to come back clamped, and the bounds checks at
 * their edges. Each test builds a fresh j through viewPort.
 */
package com.github.mikephil.charting.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chart viewport's content rect, touch matrix and bounds checks. */
@RunWith(RobolectricTestRunner.class)
public class jTest {

    /** A 500 x 400 chart with offsets 40 left, 10 top, 20 right, 30 bottom. */
    private static j viewPort() {
        j handler = new j();
        handler.a(500f, 400f);
        handler.a(40f, 10f, 20f, 30f);
        return handler;
    }

    @Test
    public void contentRectAndCentreFollowSizeAndOffsets() {
        j handler = viewPort();
        // Expected rect: left 40, top 10, right 500 − 20 = 480, bottom 400 − 30 = 370.
        assertEquals(new RectF(40f, 10f, 480f, 370f), handler.k());
        e centre = handler.l();
        // The centre is expected midway in that rect: (40 + 480) / 2 = 260 and (10 + 370) / 2 =
        // 190.
        assertEquals(260f, centre.a, 0f);
        assertEquals(190f, centre.b, 0f);

        // After a resize to 600 × 500 the offsets are expected to stay, so only the right and
        // bottom edges move, to 580 and 470.
        handler.a(600f, 500f);
        assertEquals(new RectF(40f, 10f, 580f, 470f), handler.k());
        assertEquals(20f, handler.b(), 0f);
        assertEquals(30f, handler.d(), 0f);
    }

    @Test
    public void zoomIsClampedToTheScaleLimitsAndTheContent() {
        View view = new View(RuntimeEnvironment.getApplication());
        j handler = viewPort();
        // With limits 1 to 3 and a requested 5 × 2 scale, x is expected clamped to 3, while y at 2
        // lies within the limits and is kept.
        handler.b(1f, 3f);
        Matrix zoom = new Matrix();
        zoom.setScale(5f, 2f);
        zoom.postTranslate(-2000f, 1000f);
        float[] values = new float[9];
        handler.a(zoom, view, true).getValues(values);
        assertEquals(3f, handler.q(), 0f);
        assertEquals(2f, handler.r(), 0f);
        // Width 440 at scale 3 moves at most 880 left; height 360 at scale 2 at most 360 down.
        assertEquals(-880f, values[Matrix.MTRANS_X], 0f);
        assertEquals(360f, values[Matrix.MTRANS_Y], 0f);
        assertFalse(handler.s());
        assertTrue(handler.w());
        assertFalse(handler.x());

        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        handler.k(10f);
        handler.l(5f);
        // setTranslate replaces the whole matrix, so this request is at scale 1 with a shift of
        // 100 right and 100 up.
        zoom.setTranslate(100f, -100f);
        handler.a(zoom, view, true).getValues(values);
        assertEquals(1f, handler.q(), 0f);
        // The expected shifts are the two values set just above times the display density, not the
        // requested 100 and −100.
        assertEquals(10f * density, values[Matrix.MTRANS_X], 1e-4f);
        assertEquals(-5f * density, values[Matrix.MTRANS_Y], 1e-4f);
        assertTrue(handler.s());
        assertFalse(handler.v());
    }

    @Test
    public void boundsChecksAtTheirToleranceEdges() {
        j handler = viewPort();
        // Left edge 40: 39 passes and 38.5 fails. The right edge at 480 passes 481.009, the top at
        // 10 fails 9.5, and the bottom at 370 passes 370.009.
        assertTrue(handler.g(39f));
        assertFalse(handler.g(38.5f));
        assertTrue(handler.h(481.009f));
        assertFalse(handler.h(481.5f));
        assertTrue(handler.i(10f));
        assertFalse(handler.i(9.5f));
        assertTrue(handler.j(370.009f));
        assertFalse(handler.j(370.5f));
        // (260, 190) is the centre and lies inside. A y of 400 lies below the bottom at 370.
        assertTrue(handler.d(260f, 190f));
        assertFalse(handler.d(260f, 400f));
    }
}
