/*
 * Checks the polynomial class over coefficient arrays of length 1001, which holds degrees 0 to
 * 1000. It covers add, subtract, multiply, divide and remainder, evaluation, term access and text
 * form, and the invalid results from dividing by zero and from exceeding that degree.
 */
package com.galdevex.polynomialfactorization.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GPolynomTest {
    /** The polynomial with coefficients c[0] + c[1] x + c[2] x^2 + ... */
    private static GPolynom poly(double... c) {
        // Unset coefficients stay 0; more than 1001 values would make arraycopy throw.
        double[] coeff = new double[1001];
        System.arraycopy(c, 0, coeff, 0, c.length);
        return new GPolynom(coeff);
    }

    @Test
    public void arithmeticEvaluationAndText() {
        GPolynom p = poly(-1, 0, 1);
        GPolynom q = poly(-1, 1);
        assertTrue(p.add(q).equal(poly(-2, 1, 1)));
        assertTrue(p.subtract(q).equal(poly(0, -1, 1)));
        assertTrue(q.multiply(poly(1, 1)).equal(p));
        assertTrue(p.divide(q).equal(poly(1, 1)));
        // x^2+1 = (x-1)(x+1) + 2, so the remainder is the constant 2.
        assertTrue(poly(1, 0, 1).modulus(q).equal(poly(2)));
        assertFalse(p.equal(q));
        assertEquals(8.0, p.evaluate(3), 1e-9);
        assertEquals(-1.0, p.getterm(0), 0);
        assertEquals(0.0, p.getterm(1001), 0);
        assertEquals("1.0*x^2-1.0", p.toString());
        assertEquals("-2.0*x^3+0.5*x-3.0", poly(-3, 0.5, 0, -2).toString());
        assertEquals("0", poly().toString());
    }

    @Test
    public void invalidResultsAndTheirErrorPaths() {
        // Dividing by the zero polynomial gives an invalid result, and that result evaluates to 0.
        GPolynom byZero = poly(-1, 1).divide(poly());
        assertFalse(byZero.isvalid());
        assertEquals(0.0, byZero.evaluate(1), 0);
        GPolynom big = poly(1);
        assertTrue(big.setterm(600, 1));
        assertFalse(big.setterm(1001, 1));
        // big has degree 600, so its square would need degree 1200, which is beyond 1000 and so
        // marked invalid.
        assertFalse(big.multiply(big).isvalid());
        assertTrue(poly(1, 1).multiply(poly()).equal(poly()));
    }
}
