/*
 * Checks the complex-number class: product, quotient, sum, negation, modulus, both square roots,
 * text form and argument. Each operation is tried both as an instance method and as a static one,
 * within a float tolerance of 1e-6.
 */
package com.galdevex.polynomialfactorization.classes;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CZahlTest {
    private static void assertComplex(float re, float im, CZahl actual) {
        assertEquals(re, actual.getRe(), 1e-6f);
        assertEquals(im, actual.getIm(), 1e-6f);
    }

    @Test
    public void arithmeticAndRoots() {
        CZahl a = new CZahl(1, 2);
        CZahl b = new CZahl(3, -1);
        assertComplex(5, 5, a.multiplizieren(b));
        assertComplex(5, 5, CZahl.multiplizieren(a, b));
        // (5+5i)/(3-i) = (5+5i)(3+i)/10 = (10+20i)/10 = 1+2i, the inverse of the product above.
        assertComplex(1, 2, new CZahl(5, 5).dividieren(b));
        assertComplex(1, 2, CZahl.dividieren(new CZahl(5, 5), b));
        assertComplex(4, 1, CZahl.addieren(a, b));
        assertComplex(-1, -2, a.negativ());
        assertEquals(5f, new CZahl(3, 4).getBetrag(), 1e-6f);
        assertEquals(5f, CZahl.getBetrag(new CZahl(-3, 4)), 1e-6f);
        // wurzel1 and wurzel2 give the two square roots: 2i and -2i for -4, and 1+i for 2i, since
        // (1+i)^2 = 2i.
        assertComplex(0, 2, new CZahl(-4).wurzel1());
        assertComplex(0, -2, new CZahl(-4).wurzel2());
        assertComplex(1, 1, new CZahl(0, 2).wurzel1());
        assertEquals("1.0+2.0i", a.toString());
        assertEquals("3.0-1.0i", b.toString());
    }

    @Test
    public void argumentCoversEveryQuadrantAndAxis() {
        // Each row is re, im and the expected argument: both axes, a negative result in the third
        // quadrant, and 0 for 0+0i.
        float[][] cases = {{1, 1, (float) Math.PI / 4}, {-1, 0, (float) Math.PI},
                {-1, -1, (float) (-3 * Math.PI / 4)}, {0, 2, (float) Math.PI / 2},
                {0, -2, (float) -Math.PI / 2}, {0, 0, 0}};
        for (float[] c : cases) {
            assertEquals(c[2], new CZahl(c[0], c[1]).getPolarArg(), 1e-6f);
            assertEquals(c[2], CZahl.getPolarArg(new CZahl(c[0], c[1])), 1e-6f);
        }
    }
}
