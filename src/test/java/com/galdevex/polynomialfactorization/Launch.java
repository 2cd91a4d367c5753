/*
 * Drives the app from the command line through static helpers that MainActivityTest and ResultTest
 * also use. launch builds the launcher activity through Robolectric. tap clicks buttons found by
 * their visible text anywhere under the window's decor view. startNext turns the Intent that an
 * activity queued into a second, fully created activity, so a run can follow a tap on "=" into
 * Result.
 */
package com.galdevex.polynomialfactorization;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, its host here (not a test: Surefire's default run leaves it
 * out). Run as: mvn -q test -Dtest=Launch -Dkeys="x ^ 2 - 3 x + 2 ="
 * Starts the manifest's launcher activity, taps the buttons whose labels keys gives, prints the
 * field and, when "=" started Result, Result's title and rows or its toast.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Set before launching so that Android Log output, including anything logged during
        // onCreate, appears on the console beside the printed lines.
        ShadowLog.stream = System.out;
        Activity main = launch();
        // An unknown label ends the run here, after tap has printed which label it was, so neither
        // the field nor Result is shown.
        if (!tap(main, System.getProperty("keys", ""))) {
            return;
        }
        System.out.println("Field: " + ((TextView) main.findViewById(R.id.etFirst)).getText());
        Activity result = startNext(main);
        if (result == null) {
            return;
        }
        System.out.println("Title: " + result.getTitle());
        // A toast means Result reported rejected input instead of filling its table (as ResultTest
        // shows for malformed polynomials), so the rows are not read.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        TableLayout table = result.findViewById(R.id.myTableLayout);
        // Only each row's first child is printed; row 0 is the heading ("Factorization:") and the
        // factors follow it.
        for (int i = 0; i < table.getChildCount(); i++) {
            System.out.println(((TextView) ((TableRow) table.getChildAt(i)).getChildAt(0)).getText());
        }
    }

    /** Creates the activity that the manifest names as launcher, as Android does. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the manifest; without
        // one it gives null and create fails with a NullPointerException.
        return create(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates the activity that activity last started, from that very Intent; null if none. */
    static Activity startNext(Activity activity) throws ClassNotFoundException {
        // getNextStartedActivity removes the Intent from the shadow's queue, so a second call
        // returns the next one, or null.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : create(started);
    }

    private static Activity create(Intent intent) throws ClassNotFoundException {
        // Passing the Intent makes it the activity's getIntent(), so its extras arrive; setup()
        // runs create, start, postCreate, resume and visible, so views exist and accept clicks.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Taps in order the buttons whose current labels keys gives; false at an unknown label. */
    static boolean tap(Activity activity, String keys) {
        // Labels are split on whitespace runs, so a label cannot contain a space; a blank keys
        // string gives one empty token, which is skipped, and tap returns true having clicked
        // nothing.
        for (String key : keys.trim().split("\\s+")) {
            if (key.isEmpty()) {
                continue;
            }
            // The search runs again before every tap because a click can relabel buttons; the
            // point key, for example, swaps the operator keys.
            Button button = findButton(activity.getWindow().getDecorView(), key);
            if (button == null) {
                System.out.println("No key labelled " + key);
                return false;
            }
            button.performClick();
        }
        return true;
    }

    private static Button findButton(View view, String label) {
        // Depth-first in child order with exact, case-sensitive text, so when two buttons share a
        // label the first in the tree wins.
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
