/*
 * Runs one fixed, branch-free sequence of bitwise steps over the fields of a shared ir object and
 * rewrites them in place. The class keeps only the ir reference given to its constructor. Its
 * single method reads and writes that object's fields directly, with no locals, loops or return
 * value. Fields serve as scratch space: a chain of AND, OR, XOR and complement steps builds a
 * value, and the finished value is folded into a field with XOR. That field then feeds the chains
 * after it. Because scratch fields are overwritten and reused many times, the exact order of the
 * assignments decides every result, and every holder of the same ir reference sees all the
 * changes.
 */
package com.google.android.gms.internal;

final class iy implements it_2 {
    /**
     * Holds the shared state that every step reads and rewrites. Java stores the reference, not a
     * copy, so each write made by the method is visible to any other code holding the same ir
     * object.
     */
    final ir a;

    /**
     * Stores the reference with no checks. A null argument is accepted here and only fails with
     * NullPointerException when the method first dereferences it.
     */
    iy(ir state) {
        this.a = state;
    }

    /**
     * Applies the whole sequence once per call, mutating the shared fields. A second call does not
     * undo the first, because every XOR fold reads values that earlier steps already changed. The
     * method has no synchronization, so callers that share one state object must order their calls
     * themselves.
     */
    @Override
    public void a(byte[] first, byte[] second) {
        // ce starts from its own previous value mixed with bq and z. That old value is consumed
        // here, before ce is reassigned from bU and N a few steps below, so these two steps must
        // stay ahead of that reassignment.
        this.a.ce = this.a.bq ^ this.a.ce;
        this.a.ce = this.a.ce ^ this.a.z;
        this.a.bS = this.a.ce ^ this.a.bS;
        // br keeps only those of its old bits that are also set in z, then XORs in bU. bU is read
        // here before the next step overwrites it with b ^ ad, so swapping the two would change
        // br.
        this.a.br = this.a.z & this.a.br;
        this.a.br = this.a.bU ^ this.a.br;
        this.a.bU = this.a.b ^ this.a.ad;
        this.a.ce = this.a.bU ^ this.a.N;
        this.a.bq = this.a.N | this.a.bU;
        // Together with the previous step this gives bq = bU ^ (N | bU), which is N with bU's bits
        // cleared. For example, N=0b1100 and bU=0b1010 give N|bU=0b1110, and XOR with bU leaves
        // 0b0100, which equals N & ~bU.
        this.a.bq = this.a.bU ^ this.a.bq;
        this.a.av = this.a.bq ^ this.a.av;
        // N | bU is computed again because bq was overwritten two steps earlier. The earlier
        // result no longer exists anywhere, so it cannot be reused.
        this.a.bq = this.a.N | this.a.bU;
        // x ^ -1 is the bitwise complement of x, so this step is bq AND NOT al. The idiom recurs
        // throughout. For example, bq=0b1100 and al=0b1010 give 0b1100 & ~0b1010 = 0b0100.
        this.a.bq = this.a.bq & (this.a.al ^ -1);
        this.a.bq = this.a.bZ ^ this.a.bq;
        this.a.bP = this.a.bq ^ this.a.bP;
        this.a.bq = this.a.b & (this.a.N ^ -1);
        this.a.bq = this.a.ad ^ this.a.bq;
        this.a.bq = this.a.al | this.a.bq;
        this.a.bq = this.a.bI ^ this.a.bq;
        this.a.bq = this.a.V | this.a.bq;
        this.a.bq = this.a.av ^ this.a.bq;
        this.a.av = this.a.b ^ this.a.r;
        this.a.av = this.a.av & this.a.z;
        this.a.av = this.a.bR ^ this.a.av;
        this.a.av = this.a.al & (this.a.av ^ -1);
        this.a.av = this.a.br ^ this.a.av;
        // aV and then A absorb the finished chain by XOR. A is read after aV is updated, so it
        // receives the new aV. The two Q masks that follow use that new A.
        this.a.aV = this.a.av ^ this.a.aV;
        this.a.A = this.a.aV ^ this.a.A;
        this.a.aV = this.a.A & (this.a.Q ^ -1);
        this.a.av = this.a.Q | this.a.A;
        // bR = ad & b is a base value. The next steps derive bI, bF and aN from it, and a later
        // step clears it against ad before bR is rebuilt. Each use depends on reading bR before it
        // is rewritten.
        this.a.bR = this.a.ad & this.a.b;
        this.a.bI = this.a.bR & this.a.al;
        this.a.bI = this.a.bL ^ this.a.bI;
        this.a.bI = this.a.bI & (this.a.V ^ -1);
        this.a.bF = this.a.bR ^ this.a.bF;
        this.a.as = this.a.bF ^ this.a.as;
        this.a.as = this.a.V | this.a.as;
        this.a.bF = this.a.bR & (this.a.N ^ -1);
        this.a.bF = this.a.bU ^ this.a.bF;
        this.a.bF = this.a.al | this.a.bF;
        this.a.bF = this.a.ce ^ this.a.bF;
        this.a.aH = this.a.bF ^ this.a.aH;
        this.a.aH = this.a.aH | this.a.F;
        this.a.aH = this.a.au ^ this.a.aH;
        this.a.ag = this.a.aH ^ this.a.ag;
        this.a.aH = this.a.Q & (this.a.ag ^ -1);
        this.a.au = this.a.A & (this.a.ag ^ -1);
        this.a.bF = this.a.N | this.a.bR;
        this.a.bF = this.a.aN ^ this.a.bF;
        this.a.aN = this.a.bR & (this.a.N ^ -1);
        // aN = bR ^ (bR & ~N), which leaves exactly bR & N. For example, bR=0b0110 and N=0b0011
        // give bR & ~N = 0b0100, and XOR with bR gives 0b0010.
        this.a.aN = this.a.bR ^ this.a.aN;
        this.a.bU = this.a.aN & (this.a.al ^ -1);
        this.a.bU = this.a.aL ^ this.a.bU;
        this.a.bI = this.a.bU ^ this.a.bI;
        this.a.bI = this.a.bI | this.a.F;
        this.a.bI = this.a.bq ^ this.a.bI;
        // ai takes the result of the whole chain above. Most steps in the next block are masks of
        // ai against g, M and o, so ai must hold its final value before any of them run.
        this.a.ai = this.a.bI ^ this.a.ai;
        this.a.bI = this.a.g & this.a.ai;
        this.a.bq = this.a.g & (this.a.ai ^ -1);
        this.a.bq = this.a.bq & this.a.o;
        this.a.bq = this.a.ai ^ this.a.bq;
        this.a.bh = this.a.ai ^ this.a.bh;
        this.a.bU = this.a.ai & (this.a.M ^ -1);
        // aL and bU both get g & (ai & ~M). Both copies are needed because bU is rewritten
        // straight away, while aL is kept until it is ORed with E further down.
        this.a.aL = this.a.g & this.a.bU;
        this.a.bU = this.a.g & this.a.bU;
        this.a.bU = this.a.ai ^ this.a.bU;
        this.a.cf = this.a.bU ^ this.a.cf;
        this.a.bU = this.a.bU & (this.a.o ^ -1);
        this.a.bU = this.a.ai ^ this.a.bU;
        this.a.bL = this.a.M & (this.a.ai ^ -1);
        this.a.bZ = this.a.g & this.a.bL;
        this.a.bZ = this.a.bL ^ this.a.bZ;
        this.a.bZ = this.a.bZ & (this.a.o ^ -1);
        this.a.bL = this.a.g & this.a.bL;
        this.a.bL = this.a.o & (this.a.bL ^ -1);
        this.a.bL = this.a.bh ^ this.a.bL;
        // bh is reused four times in this block, as M | ai, then M & ai, then as a mask source.
        // Each read must follow the matching write, because the same field carries different
        // values a few steps apart.
        this.a.bh = this.a.M | this.a.ai;
        this.a.bc = this.a.g & (this.a.bh ^ -1);
        this.a.bI = this.a.bh ^ this.a.bI;
        this.a.bI = this.a.o & (this.a.bI ^ -1);
        this.a.bC = this.a.bh & (this.a.ai ^ -1);
        this.a.bC = this.a.g & (this.a.bC ^ -1);
        this.a.bC = this.a.bh ^ this.a.bC;
        this.a.bh = this.a.M & this.a.ai;
        this.a.aT = this.a.bh ^ this.a.g;
        this.a.aT = this.a.o | this.a.aT;
        this.a.be = this.a.ai & (this.a.bh ^ -1);
        this.a.bg = this.a.g & (this.a.be ^ -1);
        this.a.ao = this.a.bg & this.a.o;
        this.a.bg = this.a.o | this.a.bg;
        this.a.bg = this.a.cd ^ this.a.bg;
        this.a.be = this.a.g & (this.a.be ^ -1);
        this.a.be = this.a.bh ^ this.a.be;
        this.a.aT = this.a.be ^ this.a.aT;
        this.a.aO = this.a.bh ^ this.a.aO;
        this.a.aO = this.a.o & this.a.aO;
        this.a.aO = this.a.cd ^ this.a.aO;
        // cd is read for bg and aO before it is reassigned here to M ^ ai. Moving this step up
        // would feed M ^ ai into both of those reads.
        this.a.cd = this.a.M ^ this.a.ai;
        this.a.bG = this.a.g & (this.a.cd ^ -1);
        this.a.bG = this.a.bh ^ this.a.bG;
        this.a.bI = this.a.bG ^ this.a.bI;
        this.a.cd = this.a.cd ^ this.a.g;
        this.a.ao = this.a.cd ^ this.a.ao;
        this.a.cb = this.a.aN ^ this.a.cb;
        this.a.cb = this.a.V | this.a.cb;
        this.a.cb = this.a.bf ^ this.a.cb;
        this.a.cb = this.a.cb & (this.a.F ^ -1);
        this.a.cb = this.a.bP ^ this.a.cb;
        this.a.k = this.a.cb ^ this.a.k;
        this.a.bR = this.a.ad & (this.a.bR ^ -1);
        this.a.bR = this.a.N | this.a.bR;
        this.a.bR = this.a.bY ^ this.a.bR;
        this.a.bY = this.a.al & (this.a.bR ^ -1);
        this.a.bY = this.a.ce ^ this.a.bY;
        this.a.am = this.a.bY ^ this.a.am;
        this.a.bR = this.a.bR & (this.a.al ^ -1);
        this.a.bR = this.a.bF ^ this.a.bR;
        this.a.as = this.a.bR ^ this.a.as;
        this.a.as = this.a.as & (this.a.F ^ -1);
        this.a.as = this.a.am ^ this.a.as;
        this.a.i = this.a.as ^ this.a.i;
        // as, ce (before the next step) and bP each hold i & ~G, and am, bY and cb each hold i &
        // G. Each field needs its own copy because each is later rewritten on a separate path. One
        // shared copy would be destroyed by its first rewrite.
        this.a.as = this.a.i & (this.a.G ^ -1);
        this.a.am = this.a.i & this.a.G;
        this.a.bR = this.a.am & (this.a.y ^ -1);
        this.a.bF = this.a.am & (this.a.y ^ -1);
        this.a.bY = this.a.i & this.a.G;
        this.a.ce = this.a.i & (this.a.G ^ -1);
        // ce = G ^ (i & ~G), which equals i | G. For example, i=0b0110 and G=0b0011 give i & ~G =
        // 0b0100, and XOR with G gives 0b0111.
        this.a.ce = this.a.G ^ this.a.ce;
        this.a.cb = this.a.i & this.a.G;
        this.a.bP = this.a.i & (this.a.G ^ -1);
        this.a.bf = this.a.j & (this.a.b ^ -1);
        this.a.bw = this.a.bf ^ this.a.bw;
        this.a.bw = this.a.bw & (this.a.al ^ -1);
        this.a.bw = this.a.br ^ this.a.bw;
        this.a.bV = this.a.bw ^ this.a.bV;
        // E absorbs bV by XOR. For the next several dozen steps, E, a and ac are the main
        // operands, combined in every AND, OR and AND-NOT pattern.
        this.a.E = this.a.bV ^ this.a.E;
        this.a.aL = this.a.E | this.a.aL;
        this.a.aL = this.a.bq ^ this.a.aL;
        this.a.bC = this.a.E | this.a.bC;
        this.a.bC = this.a.be ^ this.a.bC;
        this.a.bZ = this.a.E | this.a.bZ;
        this.a.bZ = this.a.aT ^ this.a.bZ;
        this.a.bN = this.a.E ^ this.a.bN;
        this.a.aT = this.a.a | this.a.E;
        // be = (a | E) & ~E, which reduces to a & ~E. For example, a=0b0101 and E=0b0011 give a|E
        // = 0b0111, and clearing E's bits leaves 0b0100.
        this.a.be = this.a.aT & (this.a.E ^ -1);
        this.a.bq = this.a.ac & (this.a.be ^ -1);
        this.a.bq = this.a.a ^ this.a.bq;
        this.a.bV = this.a.ac & (this.a.aT ^ -1);
        // bV = aT ^ (ac & ~aT), which equals aT | ac, because the XOR only adds the bits of ac
        // that aT lacks.
        this.a.bV = this.a.aT ^ this.a.bV;
        this.a.bw = this.a.ac & (this.a.aT ^ -1);
        this.a.br = this.a.a & this.a.E;
        this.a.aN = this.a.ac & this.a.br;
        this.a.aN = this.a.a ^ this.a.aN;
        this.a.cd = this.a.ac & this.a.br;
        this.a.bG = this.a.ac & this.a.br;
        this.a.bG = this.a.E ^ this.a.bG;
        this.a.aD = this.a.a & (this.a.E ^ -1);
        this.a.bw = this.a.aD ^ this.a.bw;
        this.a.bp = this.a.ac & this.a.aD;
        this.a.az = this.a.aD ^ this.a.ac;
        this.a.aJ = this.a.ac & this.a.aD;
        this.a.aJ = this.a.E ^ this.a.aJ;
        this.a.aS = this.a.ac & this.a.aD;
        this.a.ch = this.a.ac & this.a.aD;
        this.a.ch = this.a.br ^ this.a.ch;
        // aD is replaced by ac & aD only after bw and az have read the old a & ~E value. Moving
        // this step earlier would change those two results. The copies in bp, aJ, aS and ch are
        // unaffected, since ANDing with ac twice gives the same bits.
        this.a.aD = this.a.ac & this.a.aD;
        // bh, last set to M & ai, now has E's bits cleared before being combined with bc. The new
        // bc is computed only after this read.
        this.a.bh = this.a.bh & (this.a.E ^ -1);
        this.a.bh = this.a.bc ^ this.a.bh;
        this.a.bc = this.a.ac & this.a.E;
        this.a.bc = this.a.br ^ this.a.bc;
        this.a.ci = this.a.E & (this.a.a ^ -1);
        this.a.bp = this.a.ci ^ this.a.bp;
        this.a.ci = this.a.ac & this.a.ci;
        this.a.bI = this.a.E | this.a.bI;
        this.a.bI = this.a.bL ^ this.a.bI;
        this.a.bL = this.a.ac & this.a.E;
        this.a.bL = this.a.a ^ this.a.bL;
        this.a.cf = this.a.cf & (this.a.E ^ -1);
        this.a.cf = this.a.aO ^ this.a.cf;
        this.a.bg = this.a.bg & (this.a.E ^ -1);
        this.a.bg = this.a.ao ^ this.a.bg;
        this.a.ao = this.a.a ^ this.a.E;
        this.a.aO = this.a.ac & (this.a.ao ^ -1);
        this.a.ci = this.a.ao ^ this.a.ci;
        this.a.aS = this.a.ao ^ this.a.aS;
        this.a.ao = this.a.ac & (this.a.ao ^ -1);
        this.a.ao = this.a.a ^ this.a.ao;
        this.a.bU = this.a.bU & (this.a.E ^ -1);
        this.a.bU = this.a.aF ^ this.a.bU;
        this.a.ap = this.a.bf ^ this.a.ap;
        this.a.bs = this.a.ap ^ this.a.bs;
        this.a.aR = this.a.bs ^ this.a.aR;
        this.a.aR = this.a.H & (this.a.aR ^ -1);
        this.a.aR = this.a.n ^ this.a.aR;
        // O absorbs aR by XOR. aR and n then both take y & ~O, and bs and ap both take O | y, so
        // that each can be modified on its own later.
        this.a.O = this.a.aR ^ this.a.O;
        this.a.aR = this.a.y & (this.a.O ^ -1);
        this.a.n = this.a.y & (this.a.O ^ -1);
        this.a.bs = this.a.O | this.a.y;
        this.a.ap = this.a.O | this.a.y;
        this.a.bf = this.a.r | this.a.b;
        this.a.bf = this.a.b ^ this.a.bf;
        this.a.bf = this.a.bf & this.a.z;
        this.a.bf = this.a.ca ^ this.a.bf;
        this.a.aM = this.a.bf ^ this.a.aM;
        this.a.aM = this.a.H & (this.a.aM ^ -1);
        this.a.aM = this.a.bS ^ this.a.aM;
        this.a.m = this.a.aM ^ this.a.m;
        // ba is masked with the current c. c is rewritten much further down from the aw chain, so
        // this step must stay ahead of that rewrite.
        this.a.ba = this.a.ba & (this.a.c ^ -1);
        this.a.ba = this.a.bJ ^ this.a.ba;
        this.a.aC = this.a.ba ^ this.a.aC;
        this.a.aC = this.a.ae | this.a.aC;
        this.a.aC = this.a.bu ^ this.a.aC;
        // L absorbs aC by XOR. The steps that follow mostly AND a field with L or ~L and then XOR
        // in a partner field, so L must be final before any of them run.
        this.a.L = this.a.aC ^ this.a.L;
        this.a.aq = this.a.L & this.a.aq;
        this.a.aq = this.a.s ^ this.a.aq;
        this.a.aq = this.a.aq | this.a.aj;
        this.a.s = this.a.L & this.a.ax;
        this.a.s = this.a.an ^ this.a.s;
        this.a.s = this.a.bA | this.a.s;
        this.a.bK = this.a.L & this.a.bK;
        this.a.bK = this.a.aQ ^ this.a.bK;
        this.a.aA = this.a.L & (this.a.aA ^ -1);
        this.a.aA = this.a.by ^ this.a.aA;
        this.a.aw = this.a.L & this.a.aw;
        this.a.aw = this.a.ay ^ this.a.aw;
        this.a.aw = this.a.aw | this.a.aj;
        this.a.ay = this.a.L & (this.a.bo ^ -1);
        this.a.ay = this.a.aB ^ this.a.ay;
        this.a.s = this.a.ay ^ this.a.s;
        this.a.ax = this.a.L & this.a.ax;
        this.a.ax = this.a.bO ^ this.a.ax;
        this.a.ax = this.a.bA | this.a.ax;
        this.a.bv = this.a.L & this.a.bv;
        this.a.bv = this.a.at ^ this.a.bv;
        this.a.bv = this.a.bv & (this.a.aj ^ -1);
        this.a.aG = this.a.L & (this.a.aG ^ -1);
        this.a.aG = this.a.ar ^ this.a.aG;
        this.a.aq = this.a.aG ^ this.a.aq;
        // q absorbs aq by XOR. The next block combines q with G, i, y and a in many AND and
        // AND-NOT forms, reusing aq, aG, ar, at, ay and aB as scratch.
        this.a.q = this.a.aq ^ this.a.q;
        this.a.aq = this.a.G & this.a.q;
        this.a.cb = this.a.aq ^ this.a.cb;
        this.a.cb = this.a.y | this.a.cb;
        this.a.aG = this.a.G & (this.a.aq ^ -1);
        this.a.aG = this.a.i & (this.a.aG ^ -1);
        this.a.aG = this.a.aq ^ this.a.aG;
        this.a.ar = this.a.i & this.a.aq;
        this.a.at = this.a.i & this.a.q;
        this.a.bO = this.a.at & (this.a.y ^ -1);
        this.a.bO = this.a.ce ^ this.a.bO;
        this.a.at = this.a.y | this.a.at;
        this.a.ay = this.a.G & (this.a.q ^ -1);
        this.a.ay = this.a.ay ^ this.a.i;
        this.a.bF = this.a.ay ^ this.a.bF;
        this.a.bF = this.a.bF & (this.a.a ^ -1);
        this.a.aB = this.a.q & (this.a.G ^ -1);
        this.a.by = this.a.i & this.a.aB;
        this.a.by = this.a.aq ^ this.a.by;
        this.a.by = this.a.y | this.a.by;
        this.a.by = this.a.aG ^ this.a.by;
        this.a.bY = this.a.aB ^ this.a.bY;
        this.a.aG = this.a.bY & (this.a.y ^ -1);
        this.a.aG = this.a.as ^ this.a.aG;
        this.a.aG = this.a.aG & (this.a.a ^ -1);
        this.a.aG = this.a.bO ^ this.a.aG;
        this.a.bY = this.a.y & (this.a.bY ^ -1);
        this.a.bY = this.a.as ^ this.a.bY;
        this.a.bY = this.a.a | this.a.bY;
        this.a.bO = this.a.aB & (this.a.a ^ -1);
        this.a.aB = this.a.aB | this.a.y;
        this.a.aq = this.a.q | this.a.G;
        this.a.aQ = this.a.aq ^ this.a.i;
        this.a.cb = this.a.aQ ^ this.a.cb;
        this.a.aQ = this.a.aq & (this.a.G ^ -1);
        this.a.bP = this.a.aQ ^ this.a.bP;
        this.a.an = this.a.bP | this.a.y;
        this.a.an = this.a.am ^ this.a.an;
        this.a.an = this.a.an & (this.a.a ^ -1);
        this.a.bP = this.a.bP | this.a.y;
        this.a.bP = this.a.ay ^ this.a.bP;
        this.a.bY = this.a.bP ^ this.a.bY;
        this.a.bP = this.a.i & (this.a.aq ^ -1);
        // bP = aq ^ (i & ~aq), which equals aq | i. The next step clears y's bits from that value.
        this.a.bP = this.a.aq ^ this.a.bP;
        this.a.bP = this.a.y & (this.a.bP ^ -1);
        this.a.bP = this.a.ce ^ this.a.bP;
        this.a.bO = this.a.bP ^ this.a.bO;
        this.a.bP = this.a.q ^ this.a.G;
        this.a.ce = this.a.i & this.a.bP;
        this.a.ce = this.a.aQ ^ this.a.ce;
        this.a.aB = this.a.ce ^ this.a.aB;
        this.a.aB = this.a.aB & (this.a.a ^ -1);
        this.a.aB = this.a.by ^ this.a.aB;
        this.a.at = this.a.bP ^ this.a.at;
        this.a.bF = this.a.at ^ this.a.bF;
        this.a.bR = this.a.bP ^ this.a.bR;
        this.a.bR = this.a.a | this.a.bR;
        this.a.bR = this.a.cb ^ this.a.bR;
        this.a.ar = this.a.bP ^ this.a.ar;
        this.a.ar = this.a.y & this.a.ar;
        this.a.ar = this.a.as ^ this.a.ar;
        this.a.an = this.a.ar ^ this.a.an;
        this.a.bl = this.a.L & this.a.bl;
        this.a.bl = this.a.bB ^ this.a.bl;
        this.a.ax = this.a.bl ^ this.a.ax;
        this.a.bo = this.a.L & (this.a.bo ^ -1);
        this.a.bo = this.a.bD ^ this.a.bo;
        this.a.bo = this.a.bo | this.a.bA;
        this.a.bd = this.a.L & (this.a.bd ^ -1);
        this.a.bd = this.a.bk ^ this.a.bd;
        this.a.bd = this.a.bd & (this.a.aj ^ -1);
        this.a.bd = this.a.aA ^ this.a.bd;
        // w absorbs bd by XOR. It then masks bh, aL, bC and cf, whose results are folded into D,
        // H, Z and ad in turn.
        this.a.w = this.a.bd ^ this.a.w;
        this.a.bh = this.a.w & (this.a.bh ^ -1);
        this.a.bh = this.a.bg ^ this.a.bh;
        this.a.D = this.a.bh ^ this.a.D;
        this.a.aL = this.a.aL & this.a.w;
        this.a.aL = this.a.bU ^ this.a.aL;
        this.a.H = this.a.aL ^ this.a.H;
        this.a.bC = this.a.w & (this.a.bC ^ -1);
        this.a.bC = this.a.bI ^ this.a.bC;
        this.a.Z = this.a.bC ^ this.a.Z;
        this.a.cf = this.a.w & (this.a.cf ^ -1);
        this.a.cf = this.a.bZ ^ this.a.cf;
        this.a.ad = this.a.cf ^ this.a.ad;
        this.a.bn = this.a.L & (this.a.bn ^ -1);
        this.a.bn = this.a.bM ^ this.a.bn;
        this.a.bo = this.a.bn ^ this.a.bo;
        this.a.bn = this.a.ah & this.a.bo;
        this.a.bn = this.a.ax ^ this.a.bn;
        // ak absorbs bn by XOR. It then masks ch, bq, aT, aJ, bV, bL, aS and others, so each of
        // those must already hold the value it needs before this point.
        this.a.ak = this.a.bn ^ this.a.ak;
        this.a.bn = this.a.ch & (this.a.ak ^ -1);
        this.a.bn = this.a.ao ^ this.a.bn;
        this.a.bn = this.a.M & (this.a.bn ^ -1);
        this.a.ao = this.a.bq & (this.a.ak ^ -1);
        this.a.ao = this.a.bG ^ this.a.ao;
        this.a.aT = this.a.aT & (this.a.ak ^ -1);
        this.a.aT = this.a.aN ^ this.a.aT;
        this.a.aT = this.a.M & (this.a.aT ^ -1);
        this.a.aJ = this.a.aJ & (this.a.ak ^ -1);
        this.a.aJ = this.a.bq ^ this.a.aJ;
        this.a.aN = this.a.ak & (this.a.bp ^ -1);
        this.a.aN = this.a.br ^ this.a.aN;
        this.a.bV = this.a.bV & (this.a.ak ^ -1);
        this.a.bV = this.a.E ^ this.a.bV;
        this.a.aT = this.a.bV ^ this.a.aT;
        this.a.aT = this.a.U | this.a.aT;
        this.a.bV = this.a.bq & (this.a.ak ^ -1);
        this.a.bV = this.a.ch ^ this.a.bV;
        this.a.bV = this.a.M & this.a.bV;
        this.a.bL = this.a.ak | this.a.bL;
        this.a.bL = this.a.az ^ this.a.bL;
        this.a.bV = this.a.bL ^ this.a.bV;
        this.a.aT = this.a.bV ^ this.a.aT;
        this.a.l = this.a.aT ^ this.a.l;
        this.a.an = this.a.an & (this.a.ak ^ -1);
        this.a.an = this.a.bY ^ this.a.an;
        // F absorbs an by XOR. The next steps record the F/ad combinations: an = F | ad, aT = F &
        // ~ad, bV = F & ad, bL = ad & ~F (through ad & ~bV), az = F & ~ad, bG = F ^ ad and bM = ad
        // & ~F.
        this.a.F = this.a.an ^ this.a.F;
        this.a.an = this.a.F | this.a.ad;
        this.a.aT = this.a.an & (this.a.ad ^ -1);
        this.a.bV = this.a.ad & this.a.F;
        this.a.bL = this.a.ad & (this.a.bV ^ -1);
        this.a.az = this.a.F & (this.a.ad ^ -1);
        this.a.bG = this.a.F ^ this.a.ad;
        this.a.bM = this.a.ad & (this.a.F ^ -1);
        this.a.aS = this.a.aS & (this.a.ak ^ -1);
        this.a.aS = this.a.be ^ this.a.aS;
        this.a.be = this.a.ak | this.a.ci;
        this.a.be = this.a.bw ^ this.a.be;
        this.a.be = this.a.M & (this.a.be ^ -1);
        this.a.be = this.a.aJ ^ this.a.be;
        this.a.aG = this.a.ak | this.a.aG;
        this.a.aG = this.a.bF ^ this.a.aG;
        // The XOR with bA is order-independent, but bA must still hold its value from before it is
        // rewritten from bj and bK further down.
        this.a.aG = this.a.aG ^ this.a.bA;
        this.a.bF = this.a.ak & (this.a.a ^ -1);
        this.a.bF = this.a.ch ^ this.a.bF;
        this.a.bF = this.a.M & this.a.bF;
        this.a.bF = this.a.aN ^ this.a.bF;
        this.a.bF = this.a.U | this.a.bF;
        this.a.bF = this.a.be ^ this.a.bF;
        this.a.j = this.a.bF ^ this.a.j;
        this.a.cd = this.a.cd & (this.a.ak ^ -1);
        this.a.cd = this.a.aD ^ this.a.cd;
        this.a.cd = this.a.M & (this.a.cd ^ -1);
        this.a.cd = this.a.ao ^ this.a.cd;
        this.a.bc = this.a.ak | this.a.bc;
        this.a.bc = this.a.bp ^ this.a.bc;
        this.a.bn = this.a.bc ^ this.a.bn;
        this.a.aB = this.a.ak & (this.a.aB ^ -1);
        this.a.aB = this.a.bY ^ this.a.aB;
        this.a.B = this.a.aB ^ this.a.B;
        this.a.aB = this.a.a & (this.a.ak ^ -1);
        this.a.aB = this.a.bN ^ this.a.aB;
        this.a.aB = this.a.M & (this.a.aB ^ -1);
        this.a.bO = this.a.bO & (this.a.ak ^ -1);
        this.a.bO = this.a.bR ^ this.a.bO;
        this.a.P = this.a.bO ^ this.a.P;
        // bO, bR, bY, bp and ao all take H & P as separate copies, and bN takes H & ~P. Several of
        // these fields are overwritten later on their own paths.
        this.a.bO = this.a.H & this.a.P;
        this.a.bR = this.a.H & this.a.P;
        this.a.bN = this.a.H & (this.a.P ^ -1);
        this.a.bY = this.a.H & this.a.P;
        this.a.bc = this.a.H & (this.a.P ^ -1);
        // bc = P ^ (H & ~P), which equals P | H. For example, P=0b1001 and H=0b0011 give H & ~P =
        // 0b0010, and XOR with P gives 0b1011.
        this.a.bc = this.a.P ^ this.a.bc;
        this.a.bp = this.a.H & this.a.P;
        this.a.ao = this.a.H & this.a.P;
        this.a.bq = this.a.ak | this.a.bq;
        this.a.bq = this.a.aO ^ this.a.bq;
        this.a.aB = this.a.bq ^ this.a.aB;
        this.a.aB = this.a.aB & (this.a.U ^ -1);
        this.a.aB = this.a.cd ^ this.a.aB;
        this.a.aj = this.a.aB ^ this.a.aj;
        this.a.aB = this.a.aj ^ this.a.F;
        this.a.br = this.a.ak | this.a.br;
        this.a.br = this.a.ci ^ this.a.br;
        this.a.br = this.a.M & (this.a.br ^ -1);
        this.a.br = this.a.aS ^ this.a.br;
        this.a.br = this.a.U | this.a.br;
        this.a.br = this.a.bn ^ this.a.br;
        this.a.br = this.a.br ^ this.a.ah;
        this.a.bo = this.a.bo | this.a.ah;
        this.a.bo = this.a.ax ^ this.a.bo;
        // aa absorbs bo by XOR. The block that follows mixes aa with C, K, S, g and ai and folds
        // the results into d, f, x and r.
        this.a.aa = this.a.bo ^ this.a.aa;
        this.a.bo = this.a.C | this.a.aa;
        this.a.bo = this.a.K & (this.a.bo ^ -1);
        this.a.bo = this.a.aa ^ this.a.bo;
        this.a.ax = this.a.aa & (this.a.C ^ -1);
        // ax holds aa & ~C, so aa & ~ax reduces to aa & C. For example, aa=0b1110 and C=0b0110
        // give ax=0b1000, and aa & ~ax = 0b0110.
        this.a.bn = this.a.aa & (this.a.ax ^ -1);
        this.a.aS = this.a.S | this.a.bn;
        this.a.ci = this.a.K & this.a.ax;
        // ci = ax ^ (K & ax), which equals ax & ~K.
        this.a.ci = this.a.ax ^ this.a.ci;
        this.a.bW = this.a.ax ^ this.a.bW;
        this.a.bW = this.a.bW & (this.a.S ^ -1);
        this.a.bW = this.a.bt ^ this.a.bW;
        this.a.bW = this.a.g & this.a.bW;
        this.a.cd = this.a.K & this.a.ax;
        this.a.bz = this.a.ax ^ this.a.bz;
        this.a.bW = this.a.bz ^ this.a.bW;
        this.a.bW = this.a.bW & (this.a.ai ^ -1);
        this.a.bz = this.a.K & (this.a.aa ^ -1);
        this.a.aY = this.a.aa ^ this.a.aY;
        this.a.aY = this.a.aY & (this.a.S ^ -1);
        this.a.aY = this.a.aa ^ this.a.aY;
        this.a.aY = this.a.g & this.a.aY;
        this.a.aY = this.a.bo ^ this.a.aY;
        this.a.aY = this.a.ai | this.a.aY;
        this.a.bo = this.a.aa & (this.a.S ^ -1);
        this.a.bo = this.a.ci ^ this.a.bo;
        this.a.bo = this.a.g & this.a.bo;
        this.a.bo = this.a.bi ^ this.a.bo;
        this.a.bo = this.a.ai | this.a.bo;
        this.a.bi = this.a.C & (this.a.aa ^ -1);
        this.a.bq = this.a.K & (this.a.bi ^ -1);
        this.a.bq = this.a.aa ^ this.a.bq;
        this.a.bq = this.a.S | this.a.bq;
        this.a.bq = this.a.cd ^ this.a.bq;
        this.a.bq = this.a.g & this.a.bq;
        this.a.cd = this.a.K & (this.a.bi ^ -1);
        this.a.cd = this.a.cd & (this.a.S ^ -1);
        this.a.aO = this.a.bi & (this.a.S ^ -1);
        this.a.bi = this.a.K & this.a.bi;
        this.a.bi = this.a.C ^ this.a.bi;
        this.a.bi = this.a.bi & this.a.S;
        this.a.bi = this.a.g & (this.a.bi ^ -1);
        this.a.aD = this.a.C & this.a.aa;
        this.a.bF = this.a.K & this.a.aD;
        this.a.bF = this.a.aa ^ this.a.bF;
        this.a.bF = this.a.bF & (this.a.S ^ -1);
        this.a.bF = this.a.ci ^ this.a.bF;
        this.a.bF = this.a.g & (this.a.bF ^ -1);
        this.a.aD = this.a.aD ^ this.a.K;
        this.a.aD = this.a.aD & this.a.S;
        this.a.aD = this.a.bt ^ this.a.aD;
        this.a.aD = this.a.g & this.a.aD;
        this.a.bt = this.a.C ^ this.a.aa;
        this.a.ci = this.a.K & (this.a.bt ^ -1);
        this.a.ci = this.a.bn ^ this.a.ci;
        this.a.aS = this.a.ci ^ this.a.aS;
        this.a.aD = this.a.aS ^ this.a.aD;
        this.a.aS = this.a.bt ^ this.a.K;
        this.a.ci = this.a.aS ^ this.a.S;
        this.a.bi = this.a.ci ^ this.a.bi;
        this.a.aY = this.a.bi ^ this.a.aY;
        // d absorbs aY by XOR. It immediately masks bc and is paired with H, and it is later
        // combined with J.
        this.a.d = this.a.aY ^ this.a.d;
        this.a.bc = this.a.bc & (this.a.d ^ -1);
        this.a.aY = this.a.d & this.a.H;
        this.a.bz = this.a.bt ^ this.a.bz;
        this.a.cd = this.a.bz ^ this.a.cd;
        this.a.bF = this.a.cd ^ this.a.bF;
        this.a.bo = this.a.bF ^ this.a.bo;
        // f absorbs bo by XOR. The next steps give bo = f ^ Z and bF = f | Z. Both cd and bz
        // reduce to f & ~Z, bi = Z & f, and ci = Z & ~bi reduces to Z & ~f.
        this.a.f = this.a.bo ^ this.a.f;
        this.a.bo = this.a.f ^ this.a.Z;
        this.a.bF = this.a.f | this.a.Z;
        this.a.cd = this.a.bF & (this.a.Z ^ -1);
        this.a.bz = this.a.f & (this.a.Z ^ -1);
        this.a.bi = this.a.Z & this.a.f;
        this.a.ci = this.a.Z & (this.a.bi ^ -1);
        this.a.bn = this.a.K & this.a.bt;
        this.a.bn = this.a.ax ^ this.a.bn;
        this.a.aO = this.a.bn ^ this.a.aO;
        this.a.bn = this.a.g & this.a.aO;
        this.a.bn = this.a.aO ^ this.a.bn;
        this.a.bn = this.a.ai | this.a.bn;
        this.a.bn = this.a.aD ^ this.a.bn;
        this.a.x = this.a.bn ^ this.a.x;
        this.a.aB = this.a.aB & (this.a.x ^ -1);
        this.a.bn = this.a.K & (this.a.bt ^ -1);
        this.a.bn = this.a.bt ^ this.a.bn;
        this.a.bn = this.a.S | this.a.bn;
        this.a.bn = this.a.aS ^ this.a.bn;
        this.a.bq = this.a.bn ^ this.a.bq;
        this.a.bW = this.a.bq ^ this.a.bW;
        this.a.r = this.a.bW ^ this.a.r;
        this.a.bx = this.a.L & (this.a.bx ^ -1);
        this.a.bx = this.a.aE ^ this.a.bx;
        this.a.bv = this.a.bx ^ this.a.bv;
        // e absorbs bv by XOR. The long block that follows combines e with A, Q, ag and m,
        // repeatedly rebuilding aW, bX, bq, bH and bt as scratch.
        this.a.e = this.a.bv ^ this.a.e;
        this.a.bT = this.a.e | this.a.bT;
        this.a.bT = this.a.bX ^ this.a.bT;
        this.a.bT = this.a.m & (this.a.bT ^ -1);
        this.a.bX = this.a.A & this.a.e;
        // bv = e & ~(A & e), which reduces to e & ~A. For example, e=0b0111 and A=0b0101 give A &
        // e = 0b0101, and clearing those bits leaves 0b0010.
        this.a.bv = this.a.e & (this.a.bX ^ -1);
        this.a.bx = this.a.Q | this.a.bv;
        this.a.bx = this.a.bX ^ this.a.bx;
        this.a.aE = this.a.ag | this.a.bx;
        this.a.bW = this.a.ag | this.a.bv;
        this.a.av = this.a.bv ^ this.a.av;
        this.a.bv = this.a.bv ^ this.a.Q;
        this.a.bq = this.a.Q | this.a.bX;
        this.a.bq = this.a.e ^ this.a.bq;
        this.a.aV = this.a.bX ^ this.a.aV;
        this.a.aV = this.a.ag | this.a.aV;
        this.a.aV = this.a.bq ^ this.a.aV;
        this.a.bq = this.a.Q | this.a.bX;
        // bq = bX ^ (Q | bX), which reduces to Q & ~bX. The same form appears again when bt is
        // built from Q and bX.
        this.a.bq = this.a.bX ^ this.a.bq;
        this.a.bq = this.a.ag | this.a.bq;
        this.a.bn = this.a.Q | this.a.bX;
        this.a.aS = this.a.aX & this.a.e;
        this.a.aS = this.a.cc ^ this.a.aS;
        this.a.aS = this.a.m & (this.a.aS ^ -1);
        this.a.bt = this.a.e & (this.a.Q ^ -1);
        this.a.aD = this.a.ag | this.a.bt;
        this.a.aD = this.a.bv ^ this.a.aD;
        this.a.aX = this.a.aX & (this.a.e ^ -1);
        this.a.aX = this.a.bH ^ this.a.aX;
        this.a.bT = this.a.aX ^ this.a.bT;
        this.a.cc = this.a.e | this.a.cc;
        this.a.cc = this.a.bm ^ this.a.cc;
        this.a.bm = this.a.A & (this.a.e ^ -1);
        this.a.aZ = this.a.e | this.a.aZ;
        this.a.aZ = this.a.bQ ^ this.a.aZ;
        this.a.aS = this.a.aZ ^ this.a.aS;
        this.a.bE = this.a.bE & this.a.e;
        this.a.bE = this.a.bH ^ this.a.bE;
        this.a.bH = this.a.A ^ this.a.e;
        this.a.bn = this.a.bH ^ this.a.bn;
        this.a.bn = this.a.bn & (this.a.ag ^ -1);
        this.a.aZ = this.a.bH & (this.a.Q ^ -1);
        this.a.aX = this.a.Q | this.a.bH;
        this.a.aX = this.a.bm ^ this.a.aX;
        this.a.au = this.a.aX ^ this.a.au;
        this.a.aX = this.a.bH & (this.a.Q ^ -1);
        this.a.aX = this.a.A ^ this.a.aX;
        this.a.aU = this.a.aU & (this.a.e ^ -1);
        this.a.aU = this.a.bQ ^ this.a.aU;
        this.a.aU = this.a.m & this.a.aU;
        this.a.aU = this.a.cc ^ this.a.aU;
        this.a.cc = this.a.ag & (this.a.aU ^ -1);
        this.a.cc = this.a.bT ^ this.a.cc;
        this.a.al = this.a.cc ^ this.a.al;
        this.a.aU = this.a.aU & (this.a.ag ^ -1);
        this.a.aU = this.a.bT ^ this.a.aU;
        // ab absorbs aU by XOR. aU and bT both take ab | D, cc reduces to ab & ~D through D ^ (ab
        // | D), and bQ takes D ^ ab.
        this.a.ab = this.a.aU ^ this.a.ab;
        this.a.aU = this.a.ab | this.a.D;
        this.a.bT = this.a.ab | this.a.D;
        this.a.cc = this.a.ab | this.a.D;
        this.a.cc = this.a.D ^ this.a.cc;
        this.a.bQ = this.a.D ^ this.a.ab;
        this.a.aW = this.a.aW & (this.a.e ^ -1);
        this.a.aW = this.a.cg ^ this.a.aW;
        this.a.aW = this.a.m & this.a.aW;
        this.a.aW = this.a.bE ^ this.a.aW;
        this.a.bE = this.a.ag | this.a.aW;
        this.a.bE = this.a.aS ^ this.a.bE;
        // J absorbs bE by XOR. bE is then reused for d & ~J, and the following steps record J/d
        // pairs masked by l into ax, be, aJ, bw and cf.
        this.a.J = this.a.bE ^ this.a.J;
        this.a.bE = this.a.d & (this.a.J ^ -1);
        this.a.cg = this.a.d & (this.a.bE ^ -1);
        this.a.bm = this.a.J & this.a.d;
        this.a.bv = this.a.J & (this.a.d ^ -1);
        this.a.aO = this.a.d | this.a.bv;
        this.a.ax = this.a.bv & this.a.l;
        this.a.be = this.a.bv & this.a.l;
        this.a.aN = this.a.J ^ this.a.d;
        this.a.ch = this.a.J | this.a.d;
        this.a.aJ = this.a.l & (this.a.ch ^ -1);
        this.a.bw = this.a.l & (this.a.ch ^ -1);
        this.a.cf = this.a.ch & this.a.l;
        this.a.aW = this.a.aW & this.a.ag;
        this.a.aW = this.a.aS ^ this.a.aW;
        this.a.X = this.a.aW ^ this.a.X;
        // aW is rebuilt four times in this stretch, each time from e masked by Q or A. Every read
        // of aW must come after the write it depends on.
        this.a.aW = this.a.e & (this.a.Q ^ -1);
        this.a.aW = this.a.bH ^ this.a.aW;
        this.a.bq = this.a.aW ^ this.a.bq;
        this.a.aW = this.a.e & (this.a.A ^ -1);
        this.a.aS = this.a.aW & (this.a.Q ^ -1);
        this.a.aS = this.a.bX ^ this.a.aS;
        this.a.bZ = this.a.aW & (this.a.Q ^ -1);
        this.a.bZ = this.a.aW ^ this.a.bZ;
        this.a.bn = this.a.bZ ^ this.a.bn;
        this.a.aW = this.a.aW & (this.a.Q ^ -1);
        this.a.aW = this.a.bH ^ this.a.aW;
        this.a.aE = this.a.aW ^ this.a.aE;
        this.a.aW = this.a.e & (this.a.Q ^ -1);
        this.a.aW = this.a.bX ^ this.a.aW;
        this.a.aW = this.a.aW & (this.a.ag ^ -1);
        this.a.bX = this.a.e | this.a.A;
        this.a.aW = this.a.bX ^ this.a.aW;
        this.a.bH = this.a.bX & (this.a.Q ^ -1);
        // bH = bX ^ (bX & ~Q), which reduces to bX & Q before it is masked by ag.
        this.a.bH = this.a.bX ^ this.a.bH;
        this.a.bH = this.a.ag & this.a.bH;
        this.a.bH = this.a.bt ^ this.a.bH;
        this.a.bt = this.a.Q | this.a.bX;
        this.a.bt = this.a.bX ^ this.a.bt;
        this.a.bZ = this.a.ag | this.a.bt;
        this.a.bZ = this.a.bx ^ this.a.bZ;
        this.a.bW = this.a.bt ^ this.a.bW;
        this.a.bx = this.a.bt & this.a.ag;
        this.a.bC = this.a.bX & (this.a.e ^ -1);
        this.a.aH = this.a.bC ^ this.a.aH;
        this.a.bx = this.a.bC ^ this.a.bx;
        this.a.bC = this.a.ag | this.a.bC;
        this.a.bC = this.a.bt ^ this.a.bC;
        this.a.aZ = this.a.bX ^ this.a.aZ;
        this.a.aZ = this.a.ag | this.a.aZ;
        this.a.aZ = this.a.av ^ this.a.aZ;
        this.a.aP = this.a.L & (this.a.aP ^ -1);
        this.a.aP = this.a.aK ^ this.a.aP;
        this.a.aw = this.a.aP ^ this.a.aw;
        // c absorbs aw by XOR. aw then becomes A & ~c XOR c, which equals c | A. For example,
        // c=0b0011 and A=0b0110 give 0b0111.
        this.a.c = this.a.aw ^ this.a.c;
        this.a.aw = this.a.A & (this.a.c ^ -1);
        this.a.aw = this.a.c ^ this.a.aw;
        this.a.aP = this.a.c & (this.a.O ^ -1);
        this.a.aK = this.a.c ^ this.a.O;
        this.a.av = this.a.c & (this.a.y ^ -1);
        this.a.bX = this.a.av & (this.a.O ^ -1);
        this.a.bs = this.a.av ^ this.a.bs;
        this.a.bs = this.a.G & (this.a.bs ^ -1);
        this.a.av = this.a.c & (this.a.k ^ -1);
        this.a.bt = this.a.O | this.a.c;
        this.a.bI = this.a.y & this.a.c;
        this.a.aL = this.a.bI & (this.a.O ^ -1);
        this.a.bX = this.a.bI ^ this.a.bX;
        this.a.bX = this.a.G | this.a.bX;
        this.a.bt = this.a.bI ^ this.a.bt;
        this.a.bt = this.a.bt ^ this.a.G;
        this.a.bU = this.a.c & (this.a.bI ^ -1);
        this.a.bh = this.a.O | this.a.bU;
        this.a.bg = this.a.bh & (this.a.G ^ -1);
        this.a.bh = this.a.bh | this.a.G;
        this.a.aP = this.a.bU ^ this.a.aP;
        this.a.bd = this.a.bI & (this.a.G ^ -1);
        this.a.aA = this.a.c & (this.a.G ^ -1);
        this.a.bk = this.a.y & (this.a.c ^ -1);
        this.a.bl = this.a.bk & (this.a.O ^ -1);
        this.a.bB = this.a.bk & (this.a.O ^ -1);
        this.a.bB = this.a.c ^ this.a.bB;
        this.a.bB = this.a.G & this.a.bB;
        this.a.bB = this.a.bU ^ this.a.bB;
        this.a.aR = this.a.bk ^ this.a.aR;
        this.a.aR = this.a.aR & (this.a.G ^ -1);
        this.a.bk = this.a.y | this.a.c;
        this.a.bl = this.a.bk ^ this.a.bl;
        this.a.aA = this.a.bl ^ this.a.aA;
        this.a.bl = this.a.O | this.a.bk;
        this.a.bl = this.a.bI ^ this.a.bl;
        this.a.bl = this.a.bl | this.a.G;
        this.a.bl = this.a.bk ^ this.a.bl;
        this.a.bk = this.a.O | this.a.bk;
        this.a.bs = this.a.bk ^ this.a.bs;
        this.a.bd = this.a.bk ^ this.a.bd;
        this.a.bk = this.a.bk | this.a.G;
        this.a.bI = this.a.c & (this.a.O ^ -1);
        this.a.ar = this.a.bI & (this.a.G ^ -1);
        this.a.ar = this.a.aK ^ this.a.ar;
        this.a.aK = this.a.y ^ this.a.c;
        this.a.as = this.a.O | this.a.aK;
        this.a.as = this.a.as | this.a.G;
        this.a.bP = this.a.O | this.a.aK;
        this.a.bP = this.a.c ^ this.a.bP;
        this.a.as = this.a.bP ^ this.a.as;
        this.a.n = this.a.aK ^ this.a.n;
        this.a.bk = this.a.n ^ this.a.bk;
        this.a.n = this.a.aK & (this.a.O ^ -1);
        this.a.n = this.a.G & this.a.n;
        this.a.n = this.a.bI ^ this.a.n;
        this.a.ap = this.a.aK ^ this.a.ap;
        this.a.aR = this.a.ap ^ this.a.aR;
        this.a.aL = this.a.aK ^ this.a.aL;
        this.a.bX = this.a.aL ^ this.a.bX;
        this.a.aK = this.a.aK ^ this.a.O;
        this.a.bg = this.a.aK ^ this.a.bg;
        this.a.bj = this.a.bj & (this.a.L ^ -1);
        this.a.bj = this.a.bD ^ this.a.bj;
        this.a.bA = this.a.bj & (this.a.bA ^ -1);
        this.a.bA = this.a.bK ^ this.a.bA;
        this.a.bK = this.a.ah & this.a.bA;
        this.a.bK = this.a.s ^ this.a.bK;
        this.a.I = this.a.bK ^ this.a.I;
        this.a.aZ = this.a.I | this.a.aZ;
        this.a.aZ = this.a.aH ^ this.a.aZ;
        this.a.bC = this.a.bC & (this.a.I ^ -1);
        this.a.bC = this.a.bx ^ this.a.bC;
        this.a.bC = this.a.Y & (this.a.bC ^ -1);
        this.a.bx = this.a.A & this.a.I;
        this.a.aH = this.a.bx & (this.a.k ^ -1);
        this.a.bK = this.a.I | this.a.c;
        this.a.bj = this.a.bK | this.a.k;
        this.a.bD = this.a.bK & (this.a.c ^ -1);
        // aK, aL and bD each start as A & ~bD. Only bD is at once mixed with c and k; the others
        // are rewritten later on their own paths.
        this.a.aK = this.a.A & (this.a.bD ^ -1);
        this.a.aL = this.a.A & (this.a.bD ^ -1);
        this.a.bD = this.a.A & (this.a.bD ^ -1);
        this.a.bD = this.a.c ^ this.a.bD;
        this.a.bD = this.a.bD & (this.a.k ^ -1);
        this.a.ap = this.a.A & (this.a.bK ^ -1);
        this.a.ap = this.a.k | this.a.ap;
        this.a.bI = this.a.c & this.a.I;
        this.a.aL = this.a.bI ^ this.a.aL;
        this.a.bP = this.a.aL & (this.a.k ^ -1);
        this.a.cb = this.a.c & (this.a.bI ^ -1);
        this.a.at = this.a.A & this.a.bI;
        this.a.at = this.a.bI ^ this.a.at;
        this.a.bj = this.a.at ^ this.a.bj;
        this.a.bW = this.a.bW & (this.a.I ^ -1);
        this.a.bW = this.a.aD ^ this.a.bW;
        this.a.bW = this.a.Y & (this.a.bW ^ -1);
        this.a.bW = this.a.aZ ^ this.a.bW;
        // V absorbs bW by XOR, and bW is reused at once for V & an.
        this.a.V = this.a.bW ^ this.a.V;
        this.a.bW = this.a.V & this.a.an;
        this.a.aX = this.a.aX & (this.a.I ^ -1);
        this.a.aX = this.a.bH ^ this.a.aX;
        this.a.aX = this.a.Y & (this.a.aX ^ -1);
        this.a.bH = this.a.I & (this.a.c ^ -1);
        this.a.aZ = this.a.A & this.a.bH;
        this.a.aZ = this.a.bI ^ this.a.aZ;
        this.a.aH = this.a.aZ ^ this.a.aH;
        this.a.aH = this.a.aI & this.a.aH;
        this.a.aH = this.a.bj ^ this.a.aH;
        this.a.aH = this.a.aH & (this.a.bb ^ -1);
        this.a.aZ = this.a.aI & this.a.aZ;
        this.a.bj = this.a.A & this.a.bH;
        this.a.bj = this.a.bK ^ this.a.bj;
        this.a.bj = this.a.bj | this.a.k;
        this.a.bj = this.a.aw ^ this.a.bj;
        this.a.bj = this.a.aI & (this.a.bj ^ -1);
        this.a.aS = this.a.I | this.a.aS;
        this.a.aS = this.a.bq ^ this.a.aS;
        this.a.aX = this.a.aS ^ this.a.aX;
        // v absorbs aX by XOR. aS and aX both take D & ~(f ^ v), and bq takes (v & ~f) ^ f, which
        // equals f | v.
        this.a.v = this.a.aX ^ this.a.v;
        this.a.aX = this.a.f ^ this.a.v;
        this.a.aS = this.a.D & (this.a.aX ^ -1);
        this.a.aX = this.a.D & (this.a.aX ^ -1);
        this.a.bq = this.a.v & (this.a.f ^ -1);
        this.a.bq = this.a.f ^ this.a.bq;
        this.a.aw = this.a.A & (this.a.I ^ -1);
        this.a.aw = this.a.bI ^ this.a.aw;
        this.a.bP = this.a.aw ^ this.a.bP;
        this.a.bP = this.a.aI & (this.a.bP ^ -1);
        this.a.aw = this.a.A & (this.a.I ^ -1);
        this.a.aw = this.a.c ^ this.a.aw;
        this.a.aw = this.a.aw & (this.a.k ^ -1);
        this.a.aw = this.a.aL ^ this.a.aw;
        this.a.aw = this.a.aI & this.a.aw;
        this.a.aL = this.a.c & (this.a.I ^ -1);
        this.a.bI = this.a.A & this.a.aL;
        this.a.bI = this.a.I ^ this.a.bI;
        this.a.bI = this.a.bI | this.a.k;
        this.a.bK = this.a.aL ^ this.a.A;
        this.a.aD = this.a.k & this.a.bK;
        this.a.aD = this.a.bx ^ this.a.aD;
        this.a.aD = this.a.aI & this.a.aD;
        this.a.bx = this.a.bK & (this.a.k ^ -1);
        this.a.av = this.a.bK ^ this.a.av;
        this.a.aw = this.a.av ^ this.a.aw;
        this.a.aw = this.a.aw & (this.a.bb ^ -1);
        this.a.aL = this.a.A & this.a.aL;
        this.a.bI = this.a.aL ^ this.a.bI;
        this.a.bI = this.a.aI & this.a.bI;
        this.a.aL = this.a.I ^ this.a.c;
        this.a.av = this.a.A & (this.a.aL ^ -1);
        this.a.av = this.a.bH ^ this.a.av;
        this.a.av = this.a.k & this.a.av;
        this.a.av = this.a.at ^ this.a.av;
        this.a.av = this.a.aI & (this.a.av ^ -1);
        this.a.bx = this.a.aL ^ this.a.bx;
        this.a.aD = this.a.bx ^ this.a.aD;
        this.a.aD = this.a.aD | this.a.bb;
        this.a.bx = this.a.aL ^ this.a.k;
        this.a.bP = this.a.bx ^ this.a.bP;
        this.a.aw = this.a.bP ^ this.a.aw;
        // N absorbs aw by XOR. N was read as an input since the first steps, so changing it only
        // here keeps all those earlier reads on its old value.
        this.a.N = this.a.aw ^ this.a.N;
        this.a.aw = this.a.N | this.a.F;
        this.a.aw = this.a.aw & (this.a.V ^ -1);
        this.a.bP = this.a.F & (this.a.N ^ -1);
        this.a.bW = this.a.bP ^ this.a.bW;
        this.a.bW = this.a.al & (this.a.bW ^ -1);
        this.a.bP = this.a.N | this.a.F;
        this.a.bP = this.a.an ^ this.a.bP;
        this.a.bx = this.a.bP & this.a.V;
        this.a.bP = this.a.bP & this.a.V;
        this.a.at = this.a.N | this.a.F;
        this.a.at = this.a.bV ^ this.a.at;
        this.a.bH = this.a.V & (this.a.at ^ -1);
        this.a.bG = this.a.N | this.a.bG;
        this.a.bG = this.a.F ^ this.a.bG;
        this.a.by = this.a.aj & (this.a.N ^ -1);
        // by = aj ^ (aj & ~N), which reduces to aj & N. For example, aj=0b1100 and N=0b1010 give
        // aj & ~N = 0b0100, and XOR with aj gives 0b1000.
        this.a.by = this.a.aj ^ this.a.by;
        this.a.ce = this.a.by & (this.a.F ^ -1);
        this.a.aQ = this.a.by & (this.a.x ^ -1);
        this.a.aq = this.a.an & (this.a.N ^ -1);
        this.a.aq = this.a.aT ^ this.a.aq;
        this.a.bP = this.a.aq ^ this.a.bP;
        this.a.bP = this.a.al & (this.a.bP ^ -1);
        this.a.aq = this.a.N | this.a.aj;
        // aq = aj ^ (N | aj), which reduces to N & ~aj. ay and aq then both take that value masked
        // by F.
        this.a.aq = this.a.aj ^ this.a.aq;
        this.a.ay = this.a.aq & this.a.F;
        this.a.aq = this.a.aq & this.a.F;
        this.a.am = this.a.N | this.a.bL;
        this.a.aC = this.a.V | this.a.am;
        this.a.aC = this.a.at ^ this.a.aC;
        this.a.bW = this.a.aC ^ this.a.bW;
        this.a.bx = this.a.am ^ this.a.bx;
        this.a.bx = this.a.al & (this.a.bx ^ -1);
        this.a.bL = this.a.N | this.a.bL;
        this.a.bL = this.a.an ^ this.a.bL;
        this.a.bH = this.a.bL ^ this.a.bH;
        this.a.am = this.a.F & (this.a.N ^ -1);
        this.a.am = this.a.bM ^ this.a.am;
        this.a.am = this.a.am & (this.a.V ^ -1);
        this.a.am = this.a.bL ^ this.a.am;
        this.a.am = this.a.al & this.a.am;
        this.a.aC = this.a.az & (this.a.N ^ -1);
        this.a.aC = this.a.ad ^ this.a.aC;
        this.a.aw = this.a.aC ^ this.a.aw;
        this.a.bP = this.a.aw ^ this.a.bP;
        this.a.aw = this.a.az & (this.a.N ^ -1);
        this.a.at = this.a.N | this.a.aj;
        this.a.at = this.a.F & (this.a.at ^ -1);
        this.a.at = this.a.x | this.a.at;
        this.a.bu = this.a.N | this.a.an;
        this.a.ae = this.a.N | this.a.aT;
        this.a.ae = this.a.bV ^ this.a.ae;
        this.a.ae = this.a.V & (this.a.ae ^ -1);
        this.a.ae = this.a.bu ^ this.a.ae;
        this.a.am = this.a.ae ^ this.a.am;
        this.a.an = this.a.an ^ this.a.N;
        this.a.an = this.a.an & this.a.V;
        this.a.ae = this.a.N | this.a.aT;
        this.a.ae = this.a.aT ^ this.a.ae;
        this.a.an = this.a.ae ^ this.a.an;
        this.a.an = this.a.al & this.a.an;
        this.a.bu = this.a.ae & (this.a.V ^ -1);
        this.a.bu = this.a.bL ^ this.a.bu;
        this.a.bx = this.a.bu ^ this.a.bx;
        this.a.az = this.a.az & (this.a.N ^ -1);
        this.a.az = this.a.bV ^ this.a.az;
        this.a.bV = this.a.V & (this.a.az ^ -1);
        this.a.bV = this.a.bG ^ this.a.bV;
        this.a.bG = this.a.N | this.a.ad;
        this.a.bG = this.a.V & (this.a.bG ^ -1);
        this.a.bG = this.a.aC ^ this.a.bG;
        this.a.an = this.a.bG ^ this.a.an;
        this.a.bG = this.a.N | this.a.aj;
        this.a.aC = this.a.V & (this.a.N ^ -1);
        this.a.aC = this.a.aw ^ this.a.aC;
        this.a.aC = this.a.al & (this.a.aC ^ -1);
        this.a.aC = this.a.bV ^ this.a.aC;
        this.a.bV = this.a.aj ^ this.a.N;
        this.a.ce = this.a.bV ^ this.a.ce;
        this.a.ce = this.a.x | this.a.ce;
        this.a.aT = this.a.aT ^ this.a.N;
        this.a.aT = this.a.aT & this.a.V;
        this.a.aT = this.a.ae ^ this.a.aT;
        this.a.aT = this.a.al & (this.a.aT ^ -1);
        this.a.aT = this.a.bH ^ this.a.aT;
        this.a.bH = this.a.bM ^ this.a.N;
        this.a.bH = this.a.V & (this.a.bH ^ -1);
        this.a.bH = this.a.az ^ this.a.bH;
        this.a.bH = this.a.al & this.a.bH;
        this.a.bM = this.a.bM & (this.a.N ^ -1);
        this.a.bM = this.a.F ^ this.a.bM;
        this.a.bM = this.a.V & (this.a.bM ^ -1);
        this.a.bH = this.a.bM ^ this.a.bH;
        this.a.bM = this.a.aj & (this.a.N ^ -1);
        this.a.bM = this.a.F | this.a.bM;
        this.a.bM = this.a.bV ^ this.a.bM;
        this.a.bM = this.a.x | this.a.bM;
        this.a.aK = this.a.aL ^ this.a.aK;
        this.a.ap = this.a.aK ^ this.a.ap;
        this.a.bj = this.a.ap ^ this.a.bj;
        this.a.ap = this.a.k & this.a.aL;
        this.a.ap = this.a.bK ^ this.a.ap;
        this.a.bI = this.a.ap ^ this.a.bI;
        this.a.aD = this.a.bI ^ this.a.aD;
        // R absorbs aD by XOR. R then masks f, bi, bz, bo and Z in many forms, and the results are
        // folded into U, g and u.
        this.a.R = this.a.aD ^ this.a.R;
        this.a.aD = this.a.bF & (this.a.R ^ -1);
        this.a.bI = this.a.bF & (this.a.R ^ -1);
        this.a.bI = this.a.cd ^ this.a.bI;
        this.a.ap = this.a.br & this.a.bI;
        this.a.bK = this.a.bi & (this.a.R ^ -1);
        this.a.bK = this.a.br & this.a.bK;
        this.a.aK = this.a.bz & (this.a.R ^ -1);
        this.a.aK = this.a.ci ^ this.a.aK;
        this.a.aK = this.a.J & (this.a.aK ^ -1);
        this.a.az = this.a.R | this.a.f;
        this.a.az = this.a.Z ^ this.a.az;
        this.a.az = this.a.br & this.a.az;
        this.a.ae = this.a.f & (this.a.R ^ -1);
        this.a.ae = this.a.Z ^ this.a.ae;
        this.a.aw = this.a.f & (this.a.R ^ -1);
        this.a.aw = this.a.bF ^ this.a.aw;
        this.a.aw = this.a.br & this.a.aw;
        this.a.bu = this.a.f & (this.a.R ^ -1);
        this.a.bu = this.a.cd ^ this.a.bu;
        this.a.aw = this.a.bu ^ this.a.aw;
        this.a.aw = this.a.J & (this.a.aw ^ -1);
        this.a.bu = this.a.R | this.a.bi;
        this.a.bL = this.a.br & (this.a.bu ^ -1);
        this.a.ba = this.a.bz ^ this.a.R;
        this.a.bK = this.a.ba ^ this.a.bK;
        this.a.ba = this.a.bF & (this.a.R ^ -1);
        this.a.ba = this.a.f ^ this.a.ba;
        this.a.ba = this.a.ba | this.a.br;
        this.a.ba = this.a.ae ^ this.a.ba;
        this.a.bJ = this.a.bo ^ this.a.R;
        this.a.bJ = this.a.br & this.a.bJ;
        this.a.bJ = this.a.aD ^ this.a.bJ;
        this.a.bJ = this.a.J & (this.a.bJ ^ -1);
        this.a.bJ = this.a.ba ^ this.a.bJ;
        this.a.ba = this.a.R | this.a.bo;
        this.a.ba = this.a.br & this.a.ba;
        this.a.ba = this.a.bI ^ this.a.ba;
        this.a.aK = this.a.ba ^ this.a.aK;
        this.a.ba = this.a.f & (this.a.R ^ -1);
        this.a.ba = this.a.bo ^ this.a.ba;
        this.a.ba = this.a.br & (this.a.ba ^ -1);
        this.a.bz = this.a.bz & (this.a.R ^ -1);
        this.a.bz = this.a.bF ^ this.a.bz;
        this.a.bF = this.a.R | this.a.f;
        this.a.bF = this.a.bi ^ this.a.bF;
        this.a.bF = this.a.bF | this.a.br;
        this.a.bF = this.a.bu ^ this.a.bF;
        this.a.bF = this.a.J & this.a.bF;
        this.a.bF = this.a.bK ^ this.a.bF;
        this.a.bF = this.a.B & (this.a.bF ^ -1);
        this.a.cd = this.a.R | this.a.cd;
        this.a.cd = this.a.bi ^ this.a.cd;
        this.a.ap = this.a.cd ^ this.a.ap;
        this.a.cd = this.a.ci ^ this.a.R;
        this.a.bK = this.a.br & this.a.cd;
        this.a.bK = this.a.ae ^ this.a.bK;
        this.a.ae = this.a.cd ^ this.a.br;
        this.a.aw = this.a.ae ^ this.a.aw;
        this.a.bF = this.a.aw ^ this.a.bF;
        this.a.bF = this.a.bF ^ this.a.aI;
        this.a.cd = this.a.br & (this.a.cd ^ -1);
        this.a.cd = this.a.bz ^ this.a.cd;
        this.a.cd = this.a.J & this.a.cd;
        this.a.cd = this.a.ci ^ this.a.cd;
        this.a.cd = this.a.B & (this.a.cd ^ -1);
        this.a.ci = this.a.f & (this.a.R ^ -1);
        // ci = f ^ (f & ~R), which reduces to f & R.
        this.a.ci = this.a.f ^ this.a.ci;
        this.a.ba = this.a.ci ^ this.a.ba;
        this.a.ba = this.a.J & (this.a.ba ^ -1);
        this.a.ba = this.a.ap ^ this.a.ba;
        this.a.cd = this.a.ba ^ this.a.cd;
        // U absorbs the finished cd chain by XOR. cd is then reused at once as scratch for R | Z.
        this.a.U = this.a.cd ^ this.a.U;
        this.a.cd = this.a.R | this.a.Z;
        this.a.cd = this.a.bi ^ this.a.cd;
        this.a.az = this.a.cd ^ this.a.az;
        this.a.az = this.a.J & (this.a.az ^ -1);
        this.a.az = this.a.bK ^ this.a.az;
        this.a.az = this.a.az & this.a.B;
        this.a.az = this.a.bJ ^ this.a.az;
        // g absorbs az by XOR. g was an operand since the early steps, so it changes only after
        // every earlier read of it.
        this.a.g = this.a.az ^ this.a.g;
        this.a.az = this.a.R | this.a.f;
        this.a.bL = this.a.az ^ this.a.bL;
        this.a.bo = this.a.bo & (this.a.R ^ -1);
        this.a.bo = this.a.J & this.a.bo;
        this.a.bo = this.a.bL ^ this.a.bo;
        this.a.bo = this.a.B & this.a.bo;
        this.a.bo = this.a.aK ^ this.a.bo;
        // u absorbs bo by XOR. The remaining steps finish the aZ chain for T.
        this.a.u = this.a.bo ^ this.a.u;
        this.a.aL = this.a.A & this.a.aL;
        this.a.aL = this.a.cb ^ this.a.aL;
        this.a.aZ = this.a.aL ^ this.a.aZ;
        this.a.aZ = this.a.bb | this.a.aZ;
        this.a.aZ = this.a.bj ^ this.a.aZ;
        // T absorbs aZ by XOR. The last steps record T, D and ab combinations in aZ, bj, aL and
        // cb.
        this.a.T = this.a.aZ ^ this.a.T;
        this.a.aZ = this.a.T | this.a.D;
        this.a.bj = this.a.ab | this.a.aZ;
        // bj = D ^ (ab | T | D), which reduces to (ab | T) & ~D. For example, ab=0b0001, T=0b0100
        // and D=0b0110 give ab|T|D = 0b0111, and XOR with D gives 0b0001.
        this.a.bj = this.a.D ^ this.a.bj;
        this.a.aL = this.a.ab | this.a.T;
        // aL = T ^ (ab | T), which reduces to ab & ~T.
        this.a.aL = this.a.T ^ this.a.aL;
        // cb takes T & ~ab. The method returns nothing, so these field writes are its only result.
        this.a.cb = this.a.T & (this.a.ab ^ -1);
    }
}
