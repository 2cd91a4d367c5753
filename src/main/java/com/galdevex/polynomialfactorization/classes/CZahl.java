/*
 * Models a complex number as a pair of float parts and provides arithmetic, modulus, polar
 * argument and both square roots. Multiplication, division, addition and the two roots each build
 * a new object and round its real and imaginary parts to three decimal places. Negation, modulus
 * and argument return unrounded values. The static and instance forms of multiplication and
 * division apply the same formulas, and no operation changes its operands; only the setters mutate
 * an object.
 */
package com.galdevex.polynomialfactorization.classes;

public class CZahl {

    float re;
    float im;

    CZahl(){
        re = 0;
        im = 0;
    }

    public CZahl(float re, float im){
        this.re = re;
        this.im  = im;
    }

    public CZahl(float re){
        this.re = re;
        this.im = 0;
    }

    public float getRe(){
        return re;
    }
    public float getIm(){
        return im;
    }

    public void setRe(float re){
        this.re = re;
    }
    public void setIm(float im){
        this.im = im;
    }

    public CZahl multiplizieren(CZahl b){
        CZahl c = new CZahl();
        c.setRe((this.re * b.getRe() - this.im * b.getIm()));
        c.setIm(this.re * b.getIm() + this.im * b.getRe());
        // Runden
        c.setRe(Math.round(c.getRe() * 1000d) / (float) 1000);
        c.setIm(Math.round(c.getIm() * 1000d) / (float) 1000);
        return c;
    }

    public CZahl dividieren(CZahl b){
        CZahl c = new CZahl();
        // Multiplies by the conjugate of b and divides by |b|^2. A zero divisor gives a float NaN
        // or infinity, which Math.round turns into 0 or Long.MAX_VALUE.
        c.setRe((this.re * b.getRe() + this.im * b.getIm()) / (float) (Math.pow(b.getIm(), 2) + Math.pow(b.getRe(), 2)));
        c.setIm((this.im * b.getRe() - this.re * b.getIm()) / (float) (Math.pow(b.getIm(), 2) + Math.pow(b.getRe(), 2)));
        // Runden
        c.setRe(Math.round(c.getRe() * 1000d) / (float) 1000);
        c.setIm(Math.round(c.getIm() * 1000d) / (float) 1000);
        return c;
    }

    /**
     * Same formula and rounding as the instance method, with a as the dividend.
     */
    public static CZahl dividieren(CZahl a, CZahl b){
        CZahl c = new CZahl();
        c.setRe((a.getRe() * b.getRe() + a.getIm() * b.getIm()) / (float) (Math.pow(b.getIm(), 2) + Math.pow(b.getRe(), 2)));
        c.setIm((a.getIm() * b.getRe() - a.getRe() * b.getIm()) / (float) (Math.pow(b.getIm(), 2) + Math.pow(b.getRe(), 2)));
        // Runden
        c.setRe(Math.round(c.getRe() * 1000d) / (float) 1000);
        c.setIm(Math.round(c.getIm() * 1000d) / (float) 1000);
        return c;
    }

    public static CZahl multiplizieren(CZahl a, CZahl b){
        CZahl c = new CZahl();
        c.setRe((a.getRe() * b.getRe() - a.getIm() * b.getIm()));
        c.setIm(a.getRe() * b.getIm() + a.getIm() * b.getRe());
        // Runden
        c.setRe(Math.round(c.getRe() * 1000d) / (float) 1000);
        c.setIm(Math.round(c.getIm() * 1000d) / (float) 1000);
        return c;
    }

    public static CZahl addieren(CZahl a, CZahl b){
        CZahl c = new CZahl();
        c.setRe(a.getRe() + b.getRe());
        c.setIm(a.getIm() + b.getIm());
        // Runden
        c.setRe(Math.round(c.getRe() * 1000d) / (float) 1000);
        c.setIm(Math.round(c.getIm() * 1000d) / (float) 1000);
        return c;
    }

    /**
     * Flips both signs and, unlike the arithmetic methods, does not round.
     */
    public CZahl negativ(){
        CZahl c = new CZahl();
        c.setRe(-this.re);
        c.setIm(-this.im);
        return c;
    }

    /**
     * Computes sqrt(re² + im²) in double and narrows it to float, with no rounding; 3 + 4i gives
     * 5.
     */
    public static float getBetrag(CZahl a){
        float b;
        b = (float) (Math.sqrt(Math.pow(a.getIm(), 2) + Math.pow(a.getRe(), 2)));
        return b;
    }

    public float getBetrag(){
        float b;
        b = (float) (Math.sqrt(Math.pow(this.im, 2) + Math.pow(this.re, 2)));
        return b;
    }

    /**
     * Returns an angle in (-π, π] by correcting atan(im/re), which alone covers only the right
     * half-plane. For -1 - 1i, atan(1) = π/4 minus π gives -3π/4, and for -1 + 0i the +π branch
     * gives π. Points on the imaginary axis get ±π/2 directly, which avoids dividing by zero, and
     * 0 + 0i yields 0.
     */
    public static float getPolarArg(CZahl a){
        float arg;
        if (a.getRe() > 0) {
            arg = (float) Math.atan(a.getIm() / a.getRe());
        } else if (a.getRe() < 0 && a.getIm() >= 0) {
            arg = (float) (Math.atan(a.getIm() / a.getRe()) + Math.PI);
        }else if (a.getRe() < 0 && a.getIm() < 0){
            arg = (float) (Math.atan(a.getIm() / a.getRe()) - Math.PI);
        }else if (a.getRe() == 0 && a.getIm() > 0){
            arg = (float) (Math.PI / 2);
        }else if (a.getRe() == 0 && a.getIm() < 0){
            arg = (float) (-Math.PI / 2);
        } else {
            arg = 0;
        }
        return arg;
    }

    public float getPolarArg(){
        float arg;
        if (this.re > 0) {
            arg = (float) Math.atan(this.im / this.re);
        } else if (this.re < 0 && this.im >= 0) {
            arg = (float) (Math.atan(this.im / this.re) + Math.PI);
        }else if (this.re < 0 && this.im < 0){
            arg = (float) (Math.atan(this.im / this.re) - Math.PI);
        }else if (this.re == 0 && this.im > 0){
            arg = (float) (Math.PI / 2);
        }else if (this.re == 0 && this.im < 0){
            arg = (float) (-Math.PI / 2);
        } else {
            arg = 0;
        }
        return arg;
    }

    /**
     * Principal square root: the modulus is square-rooted and the argument halved. For -4 + 0i the
     * argument π halves to π/2, so 2·cos(π/2) rounds to 0 and the result is 0 + 2i.
     */
    public CZahl wurzel1(){
        CZahl w = new CZahl();
        double arg = (double) this.getPolarArg() / 2;
        w.setRe((float) (Math.sqrt(this.getBetrag()) * Math.cos(arg)));
        // Runden
        w.setRe(Math.round(w.getRe() * 1000d) / (float) 1000);
        w.setIm((float) (Math.sqrt(this.getBetrag()) * Math.sin(arg)));
        // Runden
        w.setIm(Math.round(w.getIm() * 1000d) / (float) 1000);
        return w;
    }

    /**
     * Uses half of the argument plus 2π, which places this root opposite the first. For -4 the
     * angle 3π/2 gives about 0 - 2i, the negation of wurzel1's result.
     */
    public CZahl wurzel2(){
        CZahl w = new CZahl();
        double arg = ((float) (this.getPolarArg() + 2 * Math.PI)) / 2;
        w.setRe((float) (Math.sqrt(this.getBetrag()) * Math.cos(arg)));
        // Runden
        w.setRe(Math.round(w.getRe() * 1000d) / (float) 1000);
        w.setIm((float) (Math.sqrt(this.getBetrag()) * Math.sin(arg)));
        // Runden
        w.setIm(Math.round(w.getIm() * 1000d) / (float) 1000);
        return w;
    }

    public String toString(){
        String c = "";
        if (this.im < 0){
            // The leading empty string forces string concatenation instead of float addition. The
            // negative imaginary part supplies its own minus sign, so 1 - 2i prints as 1.0-2.0i.
            c += "" + this.re + this.im + "i";
        }else{
            c += this.re + "+" + this.im + "i";
        }
        return c;
    }
}
