/*
 * Drives BasicCalculatorActivity by clicking its buttons, found by label in the view tree, then
 * reads the display. Each typed string gets a fresh activity, so no expression carries over
 * between assertions.
 */
package com.jalvifen.ncalc.calculator;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvifen.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Keys build an expression and "=" evaluates it. */
@RunWith(RobolectricTestRunner.class)
public class BasicCalculatorActivityTest {

    /** Clicks each key in turn ("DEL" is written as "<") and returns what the display shows. */
    private static String type(String keys) {
        BasicCalculatorActivity activity = Robolectric.buildActivity(BasicCalculatorActivity.class).setup().get();
        for (char key : keys.toCharArray()) {
            String label = key == '<' ? "DEL" : String.valueOf(key);
            findKey(activity.getWindow().getDecorView(), label).performClick();
        }
        return ((TextView) activity.findViewById(R.id.display)).getText().toString();
    }

    /**
     * Depth-first search from the decor view; returns the first button whose label matches, or
     * null if none does.
     */
    private static Button findKey(View view, String label) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button key = findKey(((ViewGroup) view).getChildAt(i), label);
                if (key != null) {
                    return key;
                }
            }
        }
        return null;
    }

    @Test
    public void equalsEvaluatesTimesAndDivideFirst() {
        // 12 + 3 × 4 = 12 + 12 = 24; a whole result prints without a decimal point.
        assertEquals("24", type("12+3×4="));
        // 3.5 is not whole, so it keeps its fraction.
        assertEquals("3.5", type("7÷2="));
        // 8 − (6 ÷ 2) − 4 = 8 − 3 − 4 = 1, so ÷ binds tighter than a minus on either side.
        assertEquals("1", type("8−6÷2−4="));
    }

    @Test
    public void incompleteExpressionAndDivisionByZeroShowTheError() {
        // The empty number after "+" fails to parse. Both cases clear the expression and show the
        // error text.
        assertEquals("错误", type("5+="));
        assertEquals("错误", type("1÷0="));
    }

    @Test
    public void clearAndDelete() {
        assertEquals("", type("12+3C"));
        // DEL removes only the last character, here the 3.
        assertEquals("12+", type("12+3<"));
    }
}
