/*
 * Checks the keypad screen that Launch.launch opens: the field's focus with the soft keyboard
 * suppressed, insertion and deletion at the cursor, the point key's mode switch and the banner's
 * placement. Each test gets a freshly created launcher activity from @Before.
 */
package com.galdevex.polynomialfactorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Activity main;
    private EditText field;

    @Before
    public void start() throws Exception {
        main = Launch.launch();
        field = main.findViewById(R.id.etFirst);
    }

    @Test
    public void launcherShowsKeypadWithFocusedFieldAndNoSoftKeyboard() {
        assertTrue(main instanceof MainActivity);
        assertTrue(field.hasFocus());
        assertFalse(field.getShowSoftInputOnFocus());
        assertTrue(Launch.tap(main, "0 1 2 3 4 5 6 7 8 9"));
        assertEquals("0123456789", field.getText().toString());
    }

    @Test
    public void keysGoInAtTheCursorAndDelRemovesTheCharacterBeforeIt() {
        assertTrue(Launch.tap(main, "x ^ 2 - 3"));
        assertEquals("x^2-3", field.getText().toString());
        // The cursor is after "x^2": "+" and "x" make "x^2+x-3", two DELs take both back out, and
        // the third DEL removes the "2".
        field.setSelection(3);
        assertTrue(Launch.tap(main, "+ x DEL DEL"));
        assertEquals("x^2-3", field.getText().toString());
        assertTrue(Launch.tap(main, "DEL"));
        assertEquals("x^-3", field.getText().toString());
        // With the cursor at 0 there is nothing before it, so DEL leaves the text unchanged.
        field.setSelection(0);
        assertTrue(Launch.tap(main, "DEL"));
        assertEquals("x^-3", field.getText().toString());
        assertTrue(Launch.tap(main, "C"));
        assertEquals("", field.getText().toString());
    }

    @Test
    public void pointKeySwitchesTheOperatorKeysAndBack() {
        assertTrue(Launch.tap(main, "*/. . / * +/-"));
        assertEquals("./*", field.getText().toString());
        assertEquals("*/.", ((Button) main.findViewById(R.id.btnPoint)).getText().toString());
        assertTrue(Launch.tap(main, "+ - ^"));
        assertEquals("./*+-^", field.getText().toString());
    }

    @Test
    public void bannerContainerHoldsTheAdView() {
        LinearLayout container = main.findViewById(R.id.banner_container);
        // One child, and it is the AdView class, so the banner was added once to its container.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
