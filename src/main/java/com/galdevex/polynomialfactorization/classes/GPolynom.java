/*
 * Represents a real polynomial as a dense double array indexed by exponent, covering degrees 0
 * through MAXCO, plus a validity flag. Arithmetic methods return new polynomials, and these start
 * out valid whatever their operands' flags. Division is long division built from repeated multiply
 * and subtract calls, and the remainder is derived from the quotient. The degree, found by
 * scanning for the highest nonzero coefficient, bounds evaluation, multiplication and division.
 */
package com.galdevex.polynomialfactorization.classes;

public class GPolynom{

    public final int MAXCO = 1000;
    /**
     * Set to false for a product whose degree would exceed MAXCO, or for a quotient or remainder
     * by the zero polynomial.
     */
    private boolean state;
    private double [] coeff;

    /**
     * Defaults to the constant polynomial 1, not 0, so multiply and divide call zero() on fresh
     * objects before accumulating into them.
     */
    public GPolynom(){
        coeff = new double [MAXCO+1];
        coeff[0]=1;
        for (int i=1;i<=MAXCO;i++){
            coeff[i]=0;
        }
        state=true;
    }

    /**
     * Stores the given array itself, so later changes on either side show in both. The other
     * methods index up to MAXCO, so the array needs at least MAXCO+1 entries.
     */
    public GPolynom(double [] a){
        coeff=a;
        state=true;
    }

    public boolean setterm(int nr,double wert){
        if (nr<= MAXCO && nr >= 0){
            coeff[nr]=wert;
        }else{
            return false;
        }
        return true;
    }

    public void zero(){
        for (int i=0;i<=MAXCO;i++){
            coeff[i]=0;
        }
        state=true;
    }

    public double getterm(int nr){
        if (nr<= MAXCO && nr >= 0){
            return coeff[nr];
        }else{
            return 0;
        }
    }

    public boolean isvalid(){
        return state;
    }

    /**
     * Degree: the highest exponent with a nonzero coefficient, or -1 for the zero polynomial.
     */
    private int FirstCo(){
        for (int i=MAXCO;i>=0;i--){
            if (coeff[i]!=0){
                return i;
            }
        }
        return -1;
    }

    /**
     * The copy gets a fresh valid flag rather than this object's.
     */
    private GPolynom copy(){
        GPolynom c=new GPolynom();
        for (int i=0;i<=MAXCO;i++){
            c.coeff[i]=coeff[i];
        }
        return c;
    }

    public double evaluate(double x){
        double ergebnis=0;
        if (state){
            ergebnis+=coeff[0];
            // Terms above the degree are zero and are skipped. For coefficients [1, 0, 2] at x = 3
            // the sum is 1 + 0 + 2·9 = 19.
            for (int i=1, degree=FirstCo();i<=degree;i++){
                ergebnis+=coeff[i]*Math.pow(x,i);
            }
        }
        return ergebnis;
    }

    public GPolynom add(GPolynom q){
        GPolynom temp=new GPolynom();
        for (int i=0;i<=MAXCO;i++){
            temp.coeff[i]=coeff[i]+q.coeff[i];
        }
        return temp;
    }

    public GPolynom subtract(GPolynom q){
        GPolynom temp=new GPolynom();
        for (int i=0;i<=MAXCO;i++){
            temp.coeff[i]=coeff[i]-q.coeff[i];
        }
        return temp;
    }

    public GPolynom multiply(GPolynom q){
        GPolynom temp=new GPolynom();
        temp.zero();
        if (FirstCo()==-1 || q.FirstCo()==-1){
            return temp;
        }
        // Degrees add, so factors of degree 600 and 500 would need index 1100; this case instead
        // yields an invalid zero result.
        if (FirstCo()+q.FirstCo()>MAXCO){
            temp.state=false;
            return temp;
        }
        for (int i=FirstCo();i>=0;i--){
            for (int in=q.FirstCo();in>=0;in--){
                temp.coeff[in+i]+=coeff[i]*q.coeff[in];
            }
        }
        return temp;
    }

    public boolean equal(GPolynom q){
        boolean temp=true;
        for (int i=0;i<=MAXCO && temp;i++){
            if (q.coeff[i]!=coeff[i]){
                temp=false;
            }
        }
        return temp;
    }

    public GPolynom divide(GPolynom q){
        GPolynom temp=new GPolynom();
        temp.zero();
        GPolynom t=new GPolynom();
        GPolynom tp=copy();
        GPolynom null1= new GPolynom();
        null1.zero();
        if (q.equal(null1)){
            temp.state=false;
        }
        // Each pass cancels the leading term of the running dividend tp. For (x²-1)/(x-1), the
        // first pass records 1 at index 1 and leaves x-1. The second records 1 at index 0 and
        // leaves 0, whose degree -1 ends the loop with quotient x+1. The remainder in tp is
        // discarded.
        while(temp.state && tp.FirstCo()>=q.FirstCo()){
            t=new GPolynom();
            double teil=tp.getterm(tp.FirstCo())/q.getterm(q.FirstCo());
            temp.coeff[tp.FirstCo()-q.FirstCo()]=teil;
            t.zero();
            t.coeff[tp.FirstCo()-q.FirstCo()]=teil;
            tp=tp.subtract(t.multiply(q));
        }
        return temp;
    }

    public GPolynom modulus(GPolynom p){
        GPolynom m=new GPolynom();
        // The remainder is this - (this / p) * p; it is invalid when the quotient is.
        GPolynom d=this.divide(p);
        m=this.subtract(d.multiply(p));
        m.state=d.state;
        return m;
    }

    public String toString(){
        int er=1;
        String temp="";
        // Writes terms from the highest exponent down and adds a + only before positive terms
        // after the first, since negative values carry their own sign. Between terms it inserts a
        // line break once the text passes the next multiple of 15 characters. Coefficients [-1, 0,
        // 2] print as 2.0*x^2-1.0.
        for (int i=MAXCO;i>=2;i--){
            if (temp.length()>er*15){
                er++;
                temp+="\n";
            }
            if (this.getterm(i)>0){
                if (temp.length()>0){
                    temp+="+"+this.getterm(i)+"*x^"+i;
                }else{
                    temp+=this.getterm(i)+"*x^"+i;
                }
            }else if (this.getterm(i)<0) {
                temp+=this.getterm(i)+"*x^"+i;
            }
        }
        if (temp.length()>er*15){
            er++;
            temp+="\n";
        }
        if (this.getterm(1)>0) {
            if (temp.length() > 0) {
                temp += "+" + this.getterm(1) + "*x";
            } else {
                temp += this.getterm(1) + "*x";
            }
        }else if (this.getterm(1)<0) {
            temp += this.getterm(1) + "*x";
        }
        if (temp.length()>er*15){
            temp+="\n";
        }
        if (this.getterm(0)>0) {
            if (temp.length() > 0) {
                temp += "+" + this.getterm(0);
            } else {
                temp += this.getterm(0);
            }
        }else if (this.getterm(0)<0) {
            temp += this.getterm(0);
        }
        // All-zero coefficients produce an empty string, which is shown as 0.
        if (temp.length()==0){
            temp+="0";
        }
        return temp;
    }

}
