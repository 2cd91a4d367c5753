/*
 * Parses the polynomial typed on the main screen, finds its roots and shows them as a product of
 * factors in a two-row table. solvePol rewrites the text into separated terms and adds each term's
 * coefficient into resarray, indexed by power from 0 to 1000. It then builds a matrix whose
 * eigenvalues, computed by Jama, are inverted into roots. Roots are rounded to three decimals, one
 * zero root is added per power below the lowest non-zero one, and complex pairs become real
 * quadratics via GPolynom. Any exception in this path ends in a toast, and no table is shown.
 */
package com.galdevex.polynomialfactorization;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.galdevex.polynomialfactorization.classes.CZahl;
import com.galdevex.polynomialfactorization.classes.GPolynom;

public class Result extends AppCompatActivity {
    /**
     * Raw text copied from MainActivity.etFunc when solvePol starts.
     */
    private String text_a = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enable ActionBar app icon to behave as action to go back
        ActionBar actionBar = getSupportActionBar();
        // The up arrow is handled in onOptionsItemSelected, which goes back to the keypad.
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.setTitle("Result");
        // Covers bad number formats, exponents above 1000 and the index errors of an all-zero
        // polynomial; setContentView runs inside solvePol, so a failure leaves only the toast.
        try{
            solvePol();
        }catch (Exception e){
            Toast.makeText(getApplicationContext(),"Polynomial is not correct",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * converts the entered polynomial in the text edittext into a result array of factorization using a matrix algorithm
     */
    private void solvePol() {
        text_a = MainActivity.etFunc.getText().toString();
        // Index equals power of x, so an exponent above 1000 throws.
        double[] resarray = new double[1001];
        double re, im;
        for (int a = 0; a < 1001; a++)
            resarray[a] = 0;

        /* prepares the polynomial to a  a great form using some silly string manipulations */
        String mytext_a = "0";
        if (!(text_a.equals("")))
            mytext_a = text_a;
        // Parentheses are not parsed; they, like empty text, give the zero polynomial, whose scans
        // below run outside the array and end in the toast.
        if (mytext_a.contains("(") || mytext_a.contains(")")) {
            mytext_a = "0";
        }
        // Gives "-x" an explicit coefficient so the term is split like any other, e.g. "-x"
        // becomes "-1x" and then "-1*x".
        mytext_a = mytext_a.replace("-x", "-1x");
        // Inserts "*" before each x not preceded by "*", "+" or "-", e.g. "3x^2" becomes "3*x^2";
        // after an insertion the x moves to i+1, where it now follows "*", so it is not processed
        // twice; an x at index 0 is skipped.
        for (int i = 1; i < mytext_a.length(); i++) {
            if (mytext_a.charAt(i) == 'x') {
                if (!(mytext_a.charAt(i - 1) == '*' || mytext_a.charAt(i - 1) == '+' || mytext_a
                        .charAt(i - 1) == '-')) {
                    mytext_a = mytext_a.substring(0, i) + "*"
                            + mytext_a.substring(i, mytext_a.length());
                }
            }
        }
        // Turning each minus into "+-" keeps the sign with its term after the split on plus; a
        // leading "+-" loses its "+" to avoid an empty first term.
        mytext_a = mytext_a.replace("-", "+-");
        if (mytext_a.startsWith("+-"))
            mytext_a = mytext_a.substring(1, mytext_a.length());
        // Operators become letters because "+", "^" and "*" are regex metacharacters in
        // String.split; e.g. "x^2-3x+2" ends as "xq2p-3vxp2", giving terms "xq2", "-3vx" and "2".
        mytext_a = mytext_a.replace("+", "p");
        mytext_a = mytext_a.replace("^", "q");
        mytext_a = mytext_a.replace("*", "v");
        String[] array_a = mytext_a.split("p");

        /* stores the each term of polynomial into the resarray according to the power of x */
        for (int i = 0; i < array_a.length; i++) {
            // Every term adds to the coefficient of its power, so a repeated power accumulates.
            if (array_a[i].contains("q")) {
                // The exponent follows "q" and the coefficient precedes "v", e.g. "-3vxq2" adds -3
                // to resarray[2]; without "v", as in "xq2", the coefficient counts as 1, or -1
                // when a minus is present.
                String[] array_b = array_a[i].split("q");
                if (array_b.length > 0 && array_b[0].contains("v")) {
                    String[] array_c = array_b[0].split("v");
                    resarray[Integer.parseInt(array_b[1])] += (str_double(array_c[0]));
                } else if (array_b[0].contains("-"))
                    resarray[Integer.parseInt(array_b[1])] -= 1;
                else
                    resarray[Integer.parseInt(array_b[1])] += 1;
            } else if (array_a[i].contains("x")) {
                // A term with x but no exponent is linear, e.g. "-3vx" splits into "-3v" and then
                // "-3", adding -3 to resarray[1].
                String[] array_b = array_a[i].split("x");
                if (array_b.length > 0 && array_b[0].contains("v")) {
                    String[] array_c = array_b[0].split("v");
                    resarray[1] += (str_double(array_c[0]));
                } else if (array_a[i].contains("-"))
                    resarray[1] -= 4;
                else
                    resarray[1] += 1;
            } else {
                // Constants go through str_double, so a fraction typed with the "/" key is
                // accepted.
                resarray[0] += str_double(array_a[i]);
            }
        }

        /* finds the highest power of x with non-zero coefficient */
        int highestpower = 1000;
        // Scans down from 1000 to the leading non-zero coefficient.
        for (; resarray[highestpower] == 0; highestpower--)
            ;

        /*
           finds the lowest power of x with non-zero
           coefficient (each power below it is a zero root)
        */
        int lowestpower = 0;
        for (; resarray[lowestpower] == 0; lowestpower++)
            ;

        // Number of non-zero roots left once x^lowestpower is factored out, e.g. x^3-x^2 has
        // highest 3, lowest 2 and size 1.
        int size = highestpower - lowestpower;

        double roots_re[];
        double roots_im[];

        if (size > 0) {
            double[][] a = new double[size][size];
            for (int i = 0; i < a[0].length; i++) {
                for (int j = 0; j < a[0].length; j++)
                    a[i][j] = 0;
            }
            /*  stores the first row of matrix with the negated coefficients above
                the lowest power, divided by the lowest-power coefficient
             */
            for (int i = 0; i < a[0].length; i++) {
                // For x^2-3x+2, resarray is [2,-3,1]: row 0 becomes [1.5,-0.5] and row 1 becomes
                // [1,0]. Eigenvalues 1 and 0.5 invert to roots 1 and 2.
                a[0][i] = -resarray[i + 1 + lowestpower] / resarray[lowestpower];
            }
            int counter = 0;
            /* sets the subdiagonal of the matrix to 1 */
            for (int i = 0; i < a[0].length - 1; i++) {
                // counter always equals i, so this sets a[i+1][i], the subdiagonal.
                a[(i + 1)][counter] = 1;
                counter++;
            }

            // the eigenvalues of this matrix are the reciprocals of the non-zero roots
            EigenvalueDecomposition ed = new EigenvalueDecomposition(
                    new Matrix(a));
            // Real and imaginary parts come back as parallel arrays of length size.
            double[] re1 = ed.getRealEigenvalues();
            double[] im1 = ed.getImagEigenvalues();
            roots_re = new double[re1.length + lowestpower];
            roots_im = new double[im1.length + lowestpower];

            for (int i1 = 0; i1 < re1.length; i1++) {
                //store the roots in the array
                CZahl number1 = new CZahl(1);
                // number1 is built from 1 and number2 from the eigenvalue narrowed to float; the
                // quotient from dividieren gives each root.
                CZahl number2 = new CZahl((float) re1[i1], (float) im1[i1]);
                CZahl number3 = number1.dividieren(number2);
                re = number3.getRe();
                // Rounding to three decimals turns near-integers like 1.99996 into 2.0 and tiny
                // parts like 0.0004 into 0.0, so the exact zero tests below classify the roots.
                roots_re[i1] = Math.round(re * 1000) / 1000.0;
                im = number3.getIm();
                roots_im[i1] = Math.round(im * 1000) / 1000.0;
            }

            // Zero roots fill the slots after the eigenvalue roots.
            for (int i1 = 0; i1 < lowestpower; i1++) {
                roots_re[i1 + re1.length] = 0;
                roots_im[i1 + im1.length] = 0;
            }
        } else {
            // Size 0 means a single non-zero term, e.g. 5x^3 yields three zero roots and prints
            // "5.0*x*x*x".
            roots_re = new double[lowestpower];
            roots_im = new double[lowestpower];
            for (int i1 = 0; i1 < lowestpower; i1++) {
                roots_re[i1] = 0;
                roots_im[i1] = 0;
            }
        }
        setContentView(R.layout.activity_result);

        TableLayout tbl = findViewById(R.id.myTableLayout);
        tbl.setColumnShrinkable(0, true);

        String factstr = "";
        TableRow r;
        // The leading coefficient is printed only when it is not 1; it is a double, so 2 prints as
        // "2.0".
        if (!(resarray[highestpower] == 0 || resarray[highestpower] == 1))
            factstr += resarray[highestpower];
        int line = 1;
        for (int i1 = 0; i1 < roots_re.length; i1++) {
            // A positive real root r gives "(x-r)", a negative one "(x+|r|)" and zero gives "x";
            // each is joined with "*" once the string is non-empty.
            if (roots_re[i1] > 0 && roots_im[i1] == 0) {
                if (factstr.length() > 0)
                    factstr += "*";
                factstr += "(x-" + (roots_re[i1]) + ")";
            } else if (roots_re[i1] < 0 && roots_im[i1] == 0) {
                if (factstr.length() > 0)
                    factstr += "*";
                factstr += "(x+" + (-roots_re[i1]) + ")";
            } else if (roots_re[i1] == 0 && roots_im[i1] == 0) {
                if (factstr.length() > 0)
                    factstr += "*";
                factstr += "x";
            } else if (roots_im[i1] < 0) {
                if (factstr.length() > 0)
                    factstr += "*";
                double[] resarraytemp = new double[1001];
                resarraytemp[2] = 1;
                resarraytemp[1] = -2 * roots_re[i1];
                resarraytemp[0] = Math.round((roots_re[i1] * roots_re[i1]) * 1000) / 1000.0
                        + Math.round((roots_im[i1] * roots_im[i1]) * 1000) / 1000.0;
                GPolynom polystr = new GPolynom(resarraytemp);
                factstr += "(" + polystr.toString() + ")";
            }
            // line counts breaks already made, so a newline is added each time the whole string
            // passes another 20 characters, always after a complete factor.
            if (factstr.length() > line * 20) {
                line++;
                factstr += "\n";
            }
        }
        // First table row holds the "Factorization:" heading.
        r = new TableRow(this);
        TextView te = new TextView(this);
        te.setText("Factorization" + ":");
        te.setBackgroundResource(R.drawable.row_bottom);
        te.setTextColor(Color.rgb(40, 40, 40));
        te.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        te.setMinWidth(100);
        r.addView(te);
        tbl.addView(r, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));


        // Second row holds the factor string, with its newlines, in the shrinkable column 0.
        TableRow r2 = new TableRow(this);
        TextView te2 = new TextView(this);
        te2.setText(factstr);
        te2.setBackgroundResource(R.drawable.row_bottom);
        te2.setTextColor(Color.rgb(40, 40, 40));
        te2.setMinWidth(100);
        te2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        r2.addView(te2);
        tbl.addView(r2, new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

    }

    /**
     * used to convert string into double
     */
    public Double str_double(String s) {
        // Accepts fractions such as "3/4", giving 0.75.
        if (!s.contains("/"))
            return Double.parseDouble(s);
        else {
            // The character class splits on a literal slash; only the first two parts are used, so
            // "1/2/4" gives 0.5, and a zero divisor yields an infinite double rather than an
            // exception.
            String array[] = s.split("[/]");
            return Double.parseDouble(array[0]) / Double
                    .parseDouble(array[1]);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow enabled in onCreate is handled here; other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
