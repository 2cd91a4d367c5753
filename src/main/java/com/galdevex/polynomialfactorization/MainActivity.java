/*
 * Runs a calculator-style keypad that builds a polynomial as text and then opens the result
 * screen. onCreate wires every button to onClick, puts a banner ad into its container and stops
 * the soft keyboard, so input comes from the keypad. onClick maps each button to text, which
 * add_string_break inserts at the cursor; for "del" it removes the character before the cursor
 * instead. The point button switches three operator buttons between two symbol sets. The typed
 * text lives in the static etFunc field, which Result reads directly after the equals button
 * starts it, so init must run before either.
 */
package com.galdevex.polynomialfactorization;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class MainActivity extends AppCompatActivity implements
        View.OnClickListener {
    /**
     * The labels of btnAdd, btnSub and btnPower are read back in onClick to decide which symbol
     * they insert, so their text doubles as mode state.
     */
    private Button button1, button2, button3, button4, button5, button6,
            button7, button8, button9, button0, btnAdd, btnSub, btnPower,
            btnPoint, btnReset, btnEqual, btnDel, btnfx;

    /**
     * Static so Result can read the typed polynomial without an intent extra; it refers to the
     * field of the activity whose init ran last.
     */
    public static EditText etFunc;
    private LinearLayout adContainer;
    private AdView adView;
    /**
     * True while the operator buttons show "+", "-" and "^"; each press of btnPoint flips it
     * together with the labels.
     */
    private boolean changeText = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // init must come first: loadBannerAds needs adContainer and hideSoftKeyboard needs etFunc.
        init();
        loadBannerAds();
        hideSoftKeyboard();
    }

    /**
     * initializes different properties of the activity
     */
    private void init() {
        adContainer = findViewById(R.id.banner_container);
        etFunc = findViewById(R.id.etFirst);
        // Focusing the field gives it a cursor, so keypad input lands at a real selection position
        // from the start.
        etFunc.requestFocus();
        button0 = findViewById(R.id.btnZero);
        button1 = findViewById(R.id.btnOne);
        button2 = findViewById(R.id.btnTwo);
        button3 = findViewById(R.id.btnThree);
        button4 = findViewById(R.id.btnFour);
        button5 = findViewById(R.id.btnFive);
        button6 = findViewById(R.id.btnSix);
        button7 = findViewById(R.id.btnSeven);
        button8 = findViewById(R.id.btnEight);
        button9 = findViewById(R.id.btnNine);
        btnReset = findViewById(R.id.btnReset);
        btnEqual = findViewById(R.id.btnEqual);
        btnDel = findViewById(R.id.btnDel);
        btnAdd = findViewById(R.id.btnadd);
        btnSub = findViewById(R.id.btnSubt);
        btnPower = findViewById(R.id.btnPower);
        btnfx = findViewById(R.id.ex);
        btnPoint = findViewById(R.id.btnPoint);
        button0.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnEqual.setOnClickListener(this);
        btnDel.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnSub.setOnClickListener(this);
        btnPower.setOnClickListener(this);
        btnfx.setOnClickListener(this);
        btnPoint.setOnClickListener(this);
    }

    /**
     * loads facebook ad in the app
     */
    private void loadBannerAds() {
        // Any exception during ad setup is caught and printed, so the keypad still works when no
        // ad can be shown.
        try {
            // Instantiate an AdView view
            adView=new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

            // Add the ad view to your activity layout
            adContainer.addView(adView);

            // Request an ad
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e("Error: ", " "+adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // The listener travels inside the load config, so it must be attached before build()
            // is called.
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * prevents keyboard popup when edittext is being opened
     */
    private void hideSoftKeyboard() {
        // From API 21, the field keeps focus and cursor but shows no keyboard; older versions fall
        // back to making the text selectable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            etFunc.setShowSoftInputOnFocus(false);
        } else {
            etFunc.setTextIsSelectable(true);
        }
    }

    /**
     * responds to click events generated by the buttons
     * */
    @Override
    public void onClick(View v) {
        if (v == button0) {
            add_string_break("0");
        } else if (v == button1) {
            add_string_break("1");
        } else if (v == button2) {
            add_string_break("2");
        } else if (v == button3) {
            add_string_break("3");
        } else if (v == button4) {
            add_string_break("4");
        } else if (v == button5) {
            add_string_break("5");
        } else if (v == button6) {
            add_string_break("6");
        } else if (v == button7) {
            add_string_break("7");
        } else if (v == button8) {
            add_string_break("8");
        } else if (v == button9) {
            add_string_break("9");
        } else if (v == btnReset) {
            etFunc.setText("");
        } else if (v == btnDel) {
            add_string_break("del");
        } else if (v == btnAdd) {
            // The same button inserts "+" or "." depending on the label btnPoint last set.
            if (btnAdd.getText().equals("+"))
                add_string_break("+");
            else
                add_string_break(".");
        } else if (v == btnSub) {
            if (btnSub.getText().equals("-"))
                add_string_break("-");
            else
                add_string_break("/");
        } else if (v == btnPoint) {
            if (changeText)
            {
                btnAdd.setText(".");
                btnSub.setText("/");
                btnPower.setText("*");
                btnPoint.setText("+/-");
                changeText = false;
            }
            else
            {
                btnAdd.setText("+");
                btnSub.setText("-");
                btnPower.setText("^");
                btnPoint.setText("*/.");
                changeText = true;
            }
        } else if (v == btnPower) {
            if (btnPower.getText().equals("^"))
                add_string_break("^");
            else
                add_string_break("*");
        } else if (v == btnfx) {
            add_string_break("x");
        } else if (v == btnEqual) {
            // No text is passed along; Result reads etFunc itself when it is created.
            GenerateResult();
        }
    }

    /**
     * opens activity that contains result of the factorization
     * */
    private void GenerateResult() {
        Intent intent = new Intent(getApplicationContext(),
                Result.class);
        startActivity(intent);
    }

    /**
     * adds text to the edit text at the cursor; "del" removes the character before the cursor
     * @param string text to be added in the edit text
     */
    public void add_string_break(String string) {
        // Looks the field up again by the same id as etFunc, so both refer to one view.
        EditText editText = findViewById(R.id.etFirst);
        int cursorPosition = editText.getSelectionStart();
        // A negative selection start means there is no cursor, so text is appended at the end.
        if (cursorPosition < 0) {
            cursorPosition = editText.getText().toString().length();
        }
        if (string != "del") {
            String strText = editText.getText().toString();
            // Splits the text at the cursor and puts the string between the halves, e.g. "2x" with
            // cursor 1 and "+" gives "2+x".
            editText.setText((strText.substring(0, cursorPosition) + string + strText
                    .substring(cursorPosition, strText.length())));
            // Advancing by one matches the single-character strings onClick passes; the example
            // above leaves the cursor at 2, after the "+".
            cursorPosition++;
            editText.setSelection(cursorPosition);
        } else {
            String strText = editText.getText().toString();
            // Drops the character just before the cursor, e.g. "2+x" with cursor 2 becomes "2x"
            // with cursor 1; at cursor 0 Math.max keeps both cuts at 0, so the text stays
            // unchanged.
            editText.setText((strText.substring(0,
                    Math.max(cursorPosition - 1, 0))
                    + strText.substring(cursorPosition, strText.length())));
            editText.setSelection(Math.max(cursorPosition - 1, 0));
        }
    }
}
