/*
 * Checks the Result screen that "=" starts: its title, factor rows for distinct, repeated, zero
 * and complex roots, the toast for rejected input, and the home arrow back to the keypad. solve
 * skips the keys by setting the field's text, taps "=" and creates Result from the queued Intent.
 * row reads the first cell of a table row.
 */
package com.galdevex.polynomialfactorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    private Activity main;

    @Before
    public void start() throws Exception {
        main = Launch.launch();
    }

    /** Types text into the field, taps "=" and creates Result from the Intent that it made. */
    private Activity solve(String text) throws Exception {
        ((EditText) main.findViewById(R.id.etFirst)).setText(text);
        assertTrue(Launch.tap(main, "="));
        return Launch.startNext(main);
    }

    private static String row(Activity result, int index) {
        TableLayout table = result.findViewById(R.id.myTableLayout);
        return ((TextView) ((TableRow) table.getChildAt(index)).getChildAt(0)).getText().toString();
    }

    @Test
    public void equalsShowsTheFactorsOnTheResultScreen() throws Exception {
        assertTrue(Launch.tap(main, "x ^ 2 - 3 x + 2 ="));
        Activity result = Launch.startNext(main);
        assertEquals("Result", result.getTitle().toString());
        assertEquals("Factorization:", row(result, 0));
        // Row 1 holds one parenthesised factor per root, printed as doubles: x^2-3x+2 has roots 1
        // and 2.
        assertEquals("(x-1.0)*(x-2.0)", row(result, 1));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void factorsCoverZeroAndComplexRootsCoefficientsAndFractions() throws Exception {
        assertEquals("(x+1.0)*(x-1.0)*x", row(solve("x^3-x"), 1));
        // Complex roots are kept as one quadratic factor instead of being split into linear ones.
        assertEquals("(1.0*x^2+1.0)", row(solve("x^2+1"), 1));
        assertEquals("2.0*(x-2.0)*(x+2.0)", row(solve("2x^2-8"), 1));
        // "3/4" is read as the coefficient 0.75, which is moved out in front of the factors.
        assertEquals("0.75*(x-2.0)*(x+2.0)", row(solve("3/4x^2-3"), 1));
        assertEquals("-1.0*(x-0.5)", row(solve("-x+0.5"), 1));
        // A root at zero is printed as a bare x, once for each multiplicity.
        assertEquals("3.0*x*x", row(solve("3x^2"), 1));
        assertEquals("4.0*(x+1.0)*(x-1.0)", row(solve("x^2+2x^2+x^2-4"), 1));
        // (1/0.3)x^2 = 3 gives x = ±sqrt(0.9) ≈ ±0.949; the roots are shown to three decimals
        // while the leading coefficient keeps its full digits, and the text breaks onto a new line
        // before the second factor.
        assertEquals("3.3333333333333335*(x-0.949)\n*(x+0.949)", row(solve("1/0.3x^2-3"), 1));
    }

    @Test
    public void wrongInputShowsTheToast() throws Exception {
        // The inputs are empty text, parentheses, a doubled "^", a degree past the 0 to 1000
        // range, and a trailing operator.
        for (String text : new String[] {"", "(x-1)", "x^^2", "x^1001", "x+-"}) {
            // The latest toast persists between rounds, so it is cleared each time; the input text
            // is passed as the assertion message to show which one failed.
            ShadowToast.reset();
            solve(text);
            assertEquals(text, "Polynomial is not correct", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void homeArrowClosesResultAndKeepsTheTypedText() throws Exception {
        Activity result = solve("x-1");
        // The up item finishes Result; main is not recreated, so its field still holds the text.
        assertTrue(shadowOf(result).clickMenuItem(android.R.id.home));
        assertTrue(result.isFinishing());
        assertEquals("x-1", ((EditText) main.findViewById(R.id.etFirst)).getText().toString());
    }
}
