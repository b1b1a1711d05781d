/*
 * Keeps the typed expression in a StringBuilder and shows it after each key. On "=", evaluate
 * splits the expression into numbers and operators and folds them, with × and ÷ binding tighter
 * than + and −. format then prints whole results without a decimal part. Any RuntimeException from
 * evaluating clears the expression and shows the error string instead.
 */
package com.jalvifen.ncalc.calculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvifen.calculator.R;

/**
 * 基本计算器: the keys build an expression, "=" shows its value.
 */
public class BasicCalculatorActivity extends Activity {
    private TextView display;
    private final StringBuilder expression = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_calculator);
        display = findViewById(R.id.display);
    }

    /** The one click handler of every key (android:onClick in the layout). */
    public void onKey(View key) {
        // The button's label picks the action, so the layout's labels must be exactly "C", "DEL"
        // and "="; any other label is appended as typed.
        String text = ((Button) key).getText().toString();
        switch (text) {
            case "C":
                expression.setLength(0);
                break;
            case "DEL":
                if (expression.length() > 0) {
                    expression.setLength(expression.length() - 1);
                }
                break;
            case "=":
                try {
                    // The result replaces the expression, so further keys continue from it, as in
                    // "24" then "+1".
                    expression.replace(0, expression.length(), format(evaluate(expression.toString())));
                } catch (RuntimeException e) {
                    // The expression is cleared while the error text stays on screen, so the next
                    // key starts a fresh expression.
                    expression.setLength(0);
                    display.setText(R.string.calc_error);
                    return;
                }
                break;
            default:
                expression.append(text);
        }
        display.setText(expression);
    }

    /**
     * Evaluates numbers joined by + − × ÷, × and ÷ before + and −, left to right. A missing number
     * or a division by zero throws.
     */
    static double evaluate(String expr) {
        // A limit of -1 keeps trailing empty strings, so "5+" gives ["5", ""] and parsing ""
        // throws. A leading "−" leaves numbers[0] empty and throws the same way.
        String[] numbers = expr.split("[+−×÷]", -1);
        // Only the operators remain, in order, so operator i sits between numbers[i] and
        // numbers[i+1].
        String ops = expr.replaceAll("[^+−×÷]", "");
        double total = 0;
        // term holds the running × ÷ product, total the finished terms, and sign the sign pending
        // on term. Example "8−6÷2−4": term 8; at "−" total 8, term 6; at "÷" term 3; at "−" total
        // 5, term 4; the result is 5 − 4 = 1.
        double term = Double.parseDouble(numbers[0]);
        char sign = '+';
        for (int i = 0; i < ops.length(); i++) {
            char op = ops.charAt(i);
            double number = Double.parseDouble(numbers[i + 1]);
            if (op == '×') {
                term *= number;
            } else if (op == '÷') {
                if (number == 0) {
                    throw new ArithmeticException("division by zero");
                }
                term /= number;
            } else {
                total += sign == '+' ? term : -term;
                sign = op;
                term = number;
            }
        }
        return total + (sign == '+' ? term : -term);
    }

    private static String format(double value) {
        // Whole finite values print as a long, so 24.0 shows "24" while 3.5 stays as it is.
        // Infinity is excluded because rint returns it unchanged.
        return value == Math.rint(value) && !Double.isInfinite(value)
                ? String.valueOf((long) value) : String.valueOf(value);
    }
}
