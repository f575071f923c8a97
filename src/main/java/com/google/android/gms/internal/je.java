/*
 * Transforms the fields of a shared ir object in place using one long, fixed sequence of AND, OR,
 * XOR and NOT operations, with no branches, loops or arithmetic. je keeps the ir instance it is
 * constructed with, and each call of a runs straight through, overwriting fields one after
 * another. Many fields serve both as lasting state and as scratch space, so each statement reads
 * values left by the statements above it, and the sequence is only correct in exactly this order.
 * The work proceeds in stretches: one field is XOR-updated, then the following statements derive
 * many temporaries from it before the next such update.
 */
package com.google.android.gms.internal;

// Applies one fixed round of bitwise boolean operations to the fields of the shared state.
final class je implements it_2 {
    /**
     * Shared state object: every read and write in a goes through it, so changes are visible to
     * any other holder of the same ir reference. je keeps no state of its own beyond this
     * reference.
     */
    final ir a;

    /**
     * Keeps the given reference as is, without copying, so later calls of a mutate the caller's
     * own object. A null argument is accepted here, but a then throws NullPointerException at its
     * first field access.
     */
    je(ir state) {
        this.a = state;
    }

    /**
     * Performs the whole round in one pass with no branches, so every call executes the same
     * statements whatever the values are, and results exist only as new field values in the ir
     * object. Because ~ is applied to the fields, they are integral, and AND, OR, XOR and NOT act
     * on each bit position on its own: bit k of every result depends only on bit k of the inputs.
     * Nothing here locks the state, so callers must not run a concurrently on one ir instance.
     * Each call starts from whatever values the fields hold at that moment.
     */
    @Override
    public void a(byte[] input, byte[] output) {
        // These three steps build aF = bK ^ (ci & ~(aD ^ aF)), using aF as its own scratch
        // register. For example, with 4-bit values aD=1010, aF=0110, ci=1111 and bK=0001:
        // aD^aF=1100, ci & ~1100 = 0011, and the XOR with bK gives 0010.
        this.a.aF = this.a.aD ^ this.a.aF;
        this.a.aF = this.a.ci & (~this.a.aF);
        this.a.aF = this.a.bK ^ this.a.aF;
        // F is XOR-updated with the value just built, and from here on F holds the new value. The
        // statements that follow derive many temporaries from F together with N, al and p, so any
        // read that needs the old F must stay above this statement.
        this.a.F = this.a.aF ^ this.a.F;
        // aF can be overwritten at once because its previous content was consumed in the XOR just
        // above; it now carries p | F until it is folded with cw in the block that follows the
        // update of x.
        this.a.aF = this.a.p | this.a.F;
        this.a.bK = this.a.al | this.a.F;
        // aD's earlier value was used up in the first aF step, so aD can now hold F & al. It is
        // read by s and bK, and only afterwards replaced with F & p. Moving either write would
        // hand the wrong value to one of those readers.
        this.a.aD = this.a.F & this.a.al;
        this.a.s = this.a.N & this.a.aD;
        this.a.bZ = this.a.al ^ this.a.F;
        // The form a & ~b clears from a every bit set in b: for N=1100 and bZ=1010 it gives 0100.
        // bX then becomes bK ^ that, where bK still holds al | F.
        this.a.bX = this.a.N & (~this.a.bZ);
        this.a.bX = this.a.bK ^ this.a.bX;
        // Two steps compute bZ ^ (N & bZ), which equals bZ & ~N. With bZ=1010 and N=1100, N & bZ
        // is 1000, and the XOR leaves 0010.
        this.a.W = this.a.N & this.a.bZ;
        this.a.W = this.a.bZ ^ this.a.W;
        this.a.ce = this.a.N & (~this.a.bZ);
        this.a.aR = this.a.bZ ^ this.a.N;
        this.a.ag = this.a.N & (~this.a.F);
        this.a.cw = this.a.N & this.a.F;
        this.a.cw = this.a.bK ^ this.a.cw;
        // bK is overwritten only after its al | F value has fed bX and cw. It now becomes aD ^ (N
        // & F), with aD still holding F & al.
        this.a.bK = this.a.N & this.a.F;
        this.a.bK = this.a.aD ^ this.a.bK;
        this.a.aD = this.a.F & this.a.p;
        this.a.cx = this.a.al & (~this.a.F);
        this.a.cy = this.a.N & (~this.a.cx);
        // cz is used three ways in a set order: first in cA, then folded into bR, and only after
        // that narrowed to N & cz. Moving the narrowing earlier would change both cA and bR.
        this.a.cz = this.a.cx | this.a.F;
        this.a.cA = this.a.N & this.a.cz;
        this.a.cA = this.a.cx ^ this.a.cA;
        this.a.bR = this.a.cz ^ this.a.bR;
        this.a.cz = this.a.N & this.a.cz;
        this.a.cz = this.a.bZ ^ this.a.cz;
        this.a.cx = this.a.N & (~this.a.cx);
        // bZ is overwritten only after its al ^ F value has fed bX, W, ce, aR and cz; it now holds
        // al ^ (N & F).
        this.a.bZ = this.a.N & this.a.F;
        this.a.bZ = this.a.al ^ this.a.bZ;
        this.a.cB = this.a.N & (~this.a.F);
        this.a.cC = this.a.F & (~this.a.al);
        // cD = F & ~cC with cC = F & ~al reduces to F & al. For F=1100 and al=1010, cC is 0100 and
        // cD is 1000.
        this.a.cD = this.a.F & (~this.a.cC);
        this.a.cy = this.a.cD ^ this.a.cy;
        this.a.aH = this.a.cD ^ this.a.aH;
        this.a.cD = this.a.N & (~this.a.cC);
        this.a.cD = this.a.cC ^ this.a.cD;
        this.a.cB = this.a.cC ^ this.a.cB;
        this.a.cE = this.a.N & (~this.a.cC);
        this.a.cE = this.a.F ^ this.a.cE;
        this.a.cF = this.a.cC ^ this.a.N;
        // A second stretch starts here: bP is XOR-updated with y and then drives cG, bq and z, and
        // those results are folded into bd, L and aL.
        this.a.bP = this.a.y ^ this.a.bP;
        this.a.cG = this.a.bP & this.a.bT;
        this.a.cG = this.a.ak ^ this.a.cG;
        this.a.cG = this.a.O & (~this.a.cG);
        this.a.cG = this.a.co ^ this.a.cG;
        // bd is updated with cG first and L with the new bd second, so cG reaches L only through
        // bd; swapping these two statements would change L.
        this.a.bd = this.a.cG ^ this.a.bd;
        this.a.L = this.a.bd ^ this.a.L;
        this.a.bq = this.a.bP ^ this.a.bq;
        this.a.bq = this.a.O & (~this.a.bq);
        this.a.bq = this.a.az ^ this.a.bq;
        this.a.bq = this.a.bq & (~this.a.G);
        this.a.z = this.a.bP ^ this.a.z;
        this.a.aZ = this.a.z ^ this.a.aZ;
        this.a.bq = this.a.aZ ^ this.a.bq;
        this.a.aL = this.a.bq ^ this.a.aL;
        // This statement works on the field named a inside the ir object, not on je's own field a;
        // it clears from it every bit set in bz. The new value is read by t and at further on
        // before the field is reassigned.
        this.a.a = this.a.a & (~this.a.bz);
        this.a.cn = this.a.a ^ this.a.cn;
        this.a.bf = this.a.cn ^ this.a.bf;
        this.a.bf = this.a.ax & (~this.a.bf);
        this.a.bf = this.a.q ^ this.a.bf;
        // Q is XOR-updated with bf. The block after it derives bL, bV, n, bO, aA, B, cj, aa, aB,
        // bg, ck, bM and av from the new Q, mostly filtered through A and often ORed with bu.
        this.a.Q = this.a.bf ^ this.a.Q;
        // bf is overwritten only after its value has been folded into Q; it now holds bW ^ Q,
        // which ck reads further on.
        this.a.bf = this.a.bW ^ this.a.Q;
        this.a.aC = this.a.Q & (~this.a.aC);
        this.a.bL = this.a.Q & this.a.bL;
        this.a.bL = this.a.bV ^ this.a.bL;
        this.a.bL = this.a.A & (~this.a.bL);
        this.a.bV = this.a.Q & (~this.a.I);
        this.a.bV = this.a.n ^ this.a.bV;
        this.a.bV = this.a.A & this.a.bV;
        this.a.n = this.a.Q & this.a.Y;
        this.a.n = this.a.ah ^ this.a.n;
        this.a.bO = this.a.Q & this.a.bO;
        this.a.bO = this.a.A & this.a.bO;
        this.a.bO = this.a.aC ^ this.a.bO;
        this.a.bO = this.a.bu | this.a.bO;
        this.a.aA = this.a.Q & this.a.aA;
        this.a.aA = this.a.bI ^ this.a.aA;
        this.a.B = this.a.Q & this.a.B;
        this.a.B = this.a.A & (~this.a.B);
        this.a.cj = this.a.Q & (~this.a.cj);
        this.a.cj = this.a.bW ^ this.a.cj;
        this.a.cj = this.a.A & (~this.a.cj);
        this.a.cj = this.a.aA ^ this.a.cj;
        this.a.cj = this.a.bu | this.a.cj;
        this.a.aa = this.a.Q & (~this.a.aa);
        this.a.aa = this.a.bH ^ this.a.aa;
        this.a.bL = this.a.aa ^ this.a.bL;
        this.a.cj = this.a.bL ^ this.a.cj;
        // h is XOR-updated with cj, and then aD, cj, bL, aa, bH and aA are derived from h and L;
        // they are read much later, once aj and D have been updated.
        this.a.h = this.a.cj ^ this.a.h;
        this.a.aD = this.a.h & (~this.a.aD);
        this.a.cj = this.a.h & (~this.a.L);
        this.a.bL = this.a.L | this.a.h;
        // bL & ~L with bL = L | h equals h & ~L. For L=1100 and h=1010, bL is 1110 and the result
        // is 0010.
        this.a.aa = this.a.bL & (~this.a.L);
        this.a.bH = this.a.h & this.a.L;
        this.a.aA = this.a.L & (~this.a.h);
        this.a.aB = this.a.Q & this.a.aB;
        this.a.aB = this.a.bc ^ this.a.aB;
        this.a.bV = this.a.aB ^ this.a.bV;
        this.a.bV = this.a.bu | this.a.bV;
        this.a.bg = this.a.Q & (~this.a.bg);
        this.a.bg = this.a.bm ^ this.a.bg;
        this.a.bg = this.a.A & this.a.bg;
        this.a.bg = this.a.n ^ this.a.bg;
        this.a.bV = this.a.bg ^ this.a.bV;
        // V is XOR-updated with bV. It masks aH here and is used again as a mask for several
        // values once ad is known.
        this.a.V = this.a.bV ^ this.a.V;
        this.a.aH = this.a.V & (~this.a.aH);
        this.a.ck = this.a.Q & this.a.ck;
        this.a.ck = this.a.J ^ this.a.ck;
        this.a.ck = this.a.A & this.a.ck;
        this.a.ck = this.a.bf ^ this.a.ck;
        this.a.bM = this.a.Q & (~this.a.bM);
        this.a.bM = this.a.bo ^ this.a.bM;
        this.a.av = this.a.Q & (~this.a.av);
        this.a.av = this.a.ar ^ this.a.av;
        this.a.av = this.a.A & (~this.a.av);
        this.a.av = this.a.bM ^ this.a.av;
        this.a.av = this.a.av & (~this.a.bu);
        this.a.av = this.a.ck ^ this.a.av;
        // cf is updated with av, and av is reused immediately to hold cf | bE; that value is
        // consumed much later, when av is rebuilt from bR.
        this.a.cf = this.a.av ^ this.a.cf;
        this.a.av = this.a.cf | this.a.bE;
        this.a.d = this.a.d & (~this.a.Q);
        this.a.d = this.a.bI ^ this.a.d;
        this.a.B = this.a.d ^ this.a.B;
        this.a.bO = this.a.B ^ this.a.bO;
        this.a.v = this.a.bO ^ this.a.v;
        this.a.t = this.a.t & (~this.a.a);
        this.a.t = this.a.bn & (~this.a.t);
        this.a.t = this.a.bB ^ this.a.t;
        this.a.by = this.a.t ^ this.a.by;
        // M is XOR-updated with by. The long block that follows combines M with E, R, ci, ao, ac,
        // ay, bC and ae, and its results are folded into bi, Z, j, ad, bz and others.
        this.a.M = this.a.by ^ this.a.M;
        this.a.by = this.a.M & (~this.a.ao);
        this.a.by = this.a.R ^ this.a.by;
        this.a.t = this.a.by & (~this.a.ac);
        // t reads by just above, before by is widened to ac | by. As a result, t gets by & ~ac
        // while by keeps the widened value.
        this.a.by = this.a.ac | this.a.by;
        this.a.bB = this.a.cb ^ this.a.M;
        this.a.bO = this.a.bB & (~this.a.ac);
        this.a.bh = this.a.bB ^ this.a.bh;
        this.a.B = this.a.bv ^ this.a.M;
        this.a.B = this.a.B & (~this.a.ac);
        this.a.d = this.a.M & this.a.ci;
        this.a.d = this.a.R ^ this.a.d;
        // aK | M keeps aK's old bits and adds M's, then the XOR mixes in r. r is reassigned a few
        // statements later, so this read has to come first.
        this.a.aK = this.a.aK | this.a.M;
        this.a.aK = this.a.r ^ this.a.aK;
        this.a.bN = this.a.M | this.a.bN;
        this.a.bN = this.a.ba ^ this.a.bN;
        this.a.bN = this.a.bC | this.a.bN;
        this.a.ba = this.a.af ^ this.a.M;
        this.a.aW = this.a.ba ^ this.a.aW;
        this.a.ba = this.a.M & (~this.a.ci);
        this.a.ba = this.a.cb ^ this.a.ba;
        this.a.aM = this.a.aM | this.a.M;
        this.a.aM = this.a.aS ^ this.a.aM;
        this.a.r = this.a.aq | this.a.M;
        this.a.r = this.a.bC | this.a.r;
        this.a.bI = this.a.M & this.a.R;
        this.a.ck = this.a.bI & (~this.a.ac);
        this.a.bM = this.a.M & this.a.E;
        this.a.bM = this.a.E ^ this.a.bM;
        this.a.bO = this.a.bM ^ this.a.bO;
        this.a.bM = this.a.M & (~this.a.aN);
        this.a.bM = this.a.R ^ this.a.bM;
        this.a.t = this.a.bM ^ this.a.t;
        this.a.t = this.a.ay | this.a.t;
        this.a.bQ = this.a.M & this.a.bQ;
        this.a.bQ = this.a.bw ^ this.a.bQ;
        this.a.bM = this.a.bD & (~this.a.M);
        this.a.bM = this.a.aO ^ this.a.bM;
        this.a.bM = this.a.bM & (~this.a.bC);
        this.a.bM = this.a.bj ^ this.a.bM;
        this.a.bM = this.a.ae & (~this.a.bM);
        this.a.bM = this.a.aW ^ this.a.bM;
        this.a.bi = this.a.bM ^ this.a.bi;
        // bM has just been folded into bi, so it can be rebuilt as M & E with the ac bits cleared.
        this.a.bM = this.a.M & this.a.E;
        this.a.bM = this.a.bM & (~this.a.ac);
        this.a.aW = this.a.M & (~this.a.E);
        this.a.aW = this.a.R ^ this.a.aW;
        this.a.aW = this.a.aW & (~this.a.ac);
        this.a.aW = this.a.ba ^ this.a.aW;
        this.a.aW = this.a.aW & (~this.a.ay);
        this.a.aW = this.a.d ^ this.a.aW;
        // After this OR, every bit set in U is also set in aW, whatever the other terms were; aW
        // keeps that value until it is XORed with t.
        this.a.aW = this.a.U | this.a.aW;
        this.a.d = this.a.M & this.a.bw;
        this.a.r = this.a.d ^ this.a.r;
        this.a.r = this.a.ae & this.a.r;
        this.a.d = this.a.M & (~this.a.ci);
        this.a.d = this.a.bJ ^ this.a.d;
        this.a.ba = this.a.ac | this.a.d;
        this.a.bM = this.a.d ^ this.a.bM;
        this.a.bU = this.a.bU | this.a.M;
        this.a.bU = this.a.aJ ^ this.a.bU;
        this.a.bU = this.a.bU & (~this.a.bC);
        this.a.bU = this.a.aK ^ this.a.bU;
        this.a.aK = this.a.M & this.a.ci;
        this.a.aK = this.a.bJ ^ this.a.aK;
        this.a.B = this.a.aK ^ this.a.B;
        this.a.B = this.a.ay | this.a.B;
        this.a.B = this.a.bO ^ this.a.B;
        // B = B | U likewise forces U's bits on before B is XORed with by further down.
        this.a.B = this.a.B | this.a.U;
        this.a.bO = this.a.M & this.a.cb;
        this.a.bO = this.a.bJ ^ this.a.bO;
        this.a.an = this.a.M & this.a.an;
        this.a.an = this.a.as ^ this.a.an;
        this.a.bN = this.a.an ^ this.a.bN;
        this.a.an = this.a.M & (~this.a.bJ);
        this.a.an = this.a.cb ^ this.a.an;
        this.a.bS = this.a.an ^ this.a.bS;
        this.a.ck = this.a.an ^ this.a.ck;
        this.a.ck = this.a.ck & (~this.a.ay);
        this.a.af = this.a.af | this.a.M;
        this.a.af = this.a.as ^ this.a.af;
        this.a.af = this.a.bC | this.a.af;
        this.a.af = this.a.aM ^ this.a.af;
        this.a.af = this.a.ae & this.a.af;
        this.a.af = this.a.bN ^ this.a.af;
        // Z is XOR-updated with af, and af is then rebuilt from scratch as M & E for use in aN.
        this.a.Z = this.a.af ^ this.a.Z;
        this.a.af = this.a.M & this.a.E;
        this.a.af = this.a.aN ^ this.a.af;
        this.a.aN = this.a.ac & (~this.a.af);
        this.a.aN = this.a.an ^ this.a.aN;
        this.a.aN = this.a.aN & (~this.a.ay);
        this.a.aN = this.a.bM ^ this.a.aN;
        this.a.aN = this.a.U | this.a.aN;
        this.a.af = this.a.ac | this.a.af;
        this.a.af = this.a.bI ^ this.a.af;
        this.a.af = this.a.ay | this.a.af;
        this.a.af = this.a.bS ^ this.a.af;
        this.a.af = this.a.af & (~this.a.U);
        this.a.bS = this.a.M & (~this.a.ao);
        this.a.bS = this.a.ac | this.a.bS;
        this.a.bS = this.a.bO ^ this.a.bS;
        this.a.t = this.a.bS ^ this.a.t;
        this.a.aW = this.a.t ^ this.a.aW;
        // j is XOR-updated with aW. Together with bE, j then drives t, bS, bO, bI and bM, and t is
        // masked by aL.
        this.a.j = this.a.aW ^ this.a.j;
        this.a.aW = this.a.j ^ this.a.bE;
        this.a.t = this.a.aW & (~this.a.al);
        this.a.bS = this.a.bE & (~this.a.j);
        this.a.bO = this.a.bS & this.a.al;
        this.a.bI = this.a.bE & (~this.a.j);
        // Two steps give j ^ (bE & j), which equals j & ~bE. For j=1100 and bE=1010, the result is
        // 0100.
        this.a.bM = this.a.bE & this.a.j;
        this.a.bM = this.a.j ^ this.a.bM;
        this.a.t = this.a.bM ^ this.a.t;
        this.a.t = this.a.aL & (~this.a.t);
        this.a.bD = this.a.M & (~this.a.bD);
        this.a.bD = this.a.bw ^ this.a.bD;
        this.a.bD = this.a.bC | this.a.bD;
        this.a.bD = this.a.bQ ^ this.a.bD;
        this.a.bD = this.a.ae & (~this.a.bD);
        this.a.bD = this.a.bU ^ this.a.bD;
        // ad is XOR-updated with bD. The block after it reads ad against the temporaries prepared
        // right after F changed, such as bK, cx, cy, cw, s, cC, cB, cD, cA and cE, and combines
        // them through V and aL.
        this.a.ad = this.a.bD ^ this.a.ad;
        this.a.bK = this.a.bK & this.a.ad;
        this.a.bK = this.a.bX ^ this.a.bK;
        this.a.bK = this.a.V & (~this.a.bK);
        this.a.cx = this.a.ad | this.a.cx;
        this.a.cx = this.a.bX ^ this.a.cx;
        this.a.aH = this.a.cx ^ this.a.aH;
        this.a.ag = this.a.ag & (~this.a.ad);
        this.a.ag = this.a.bR ^ this.a.ag;
        this.a.ag = this.a.V & this.a.ag;
        this.a.cx = this.a.cy & this.a.ad;
        this.a.cx = this.a.ce ^ this.a.cx;
        this.a.bK = this.a.cx ^ this.a.bK;
        this.a.bK = this.a.aL & (~this.a.bK);
        this.a.bK = this.a.aH ^ this.a.bK;
        // aI is XOR-updated with bK here; it is read next as a mask once y has been updated.
        this.a.aI = this.a.bK ^ this.a.aI;
        this.a.bK = this.a.ad & this.a.bR;
        this.a.bK = this.a.al ^ this.a.bK;
        this.a.cF = this.a.ad & (~this.a.cF);
        this.a.cF = this.a.i ^ this.a.cF;
        this.a.cF = this.a.V & (~this.a.cF);
        this.a.cC = this.a.cC & this.a.ad;
        this.a.cC = this.a.cA ^ this.a.cC;
        this.a.cC = this.a.V & (~this.a.cC);
        this.a.cC = this.a.bK ^ this.a.cC;
        this.a.bK = this.a.cB & this.a.ad;
        this.a.bK = this.a.cD ^ this.a.bK;
        this.a.bK = this.a.V & this.a.bK;
        this.a.cD = this.a.ad | this.a.al;
        this.a.cD = this.a.aR ^ this.a.cD;
        this.a.cA = this.a.ad & (~this.a.aR);
        this.a.cA = this.a.bZ ^ this.a.cA;
        this.a.cA = this.a.V & this.a.cA;
        this.a.cA = this.a.cD ^ this.a.cA;
        this.a.cE = this.a.cE & (~this.a.ad);
        this.a.cE = this.a.bR ^ this.a.cE;
        this.a.cy = this.a.ad & (~this.a.cy);
        this.a.cy = this.a.al ^ this.a.cy;
        this.a.cF = this.a.cy ^ this.a.cF;
        this.a.cF = this.a.aL & (~this.a.cF);
        this.a.cF = this.a.cA ^ this.a.cF;
        // The XOR with ae completes cF. cF is read again when w and o are formed later in the
        // method.
        this.a.cF = this.a.cF ^ this.a.ae;
        this.a.cw = this.a.ad & (~this.a.cw);
        this.a.cw = this.a.aR ^ this.a.cw;
        this.a.ag = this.a.cw ^ this.a.ag;
        this.a.s = this.a.s & this.a.ad;
        this.a.s = this.a.W ^ this.a.s;
        this.a.bK = this.a.s ^ this.a.bK;
        this.a.bK = this.a.aL & (~this.a.bK);
        this.a.bK = this.a.cC ^ this.a.bK;
        // k is XOR-updated with bK, and bu with cB shortly after; bu is then used as a mask for aw
        // and for several values in the closing statements.
        this.a.k = this.a.bK ^ this.a.k;
        this.a.cB = this.a.cB & this.a.ad;
        this.a.cB = this.a.cz ^ this.a.cB;
        this.a.cB = this.a.V & (~this.a.cB);
        this.a.cB = this.a.cE ^ this.a.cB;
        this.a.cB = this.a.aL & this.a.cB;
        this.a.cB = this.a.ag ^ this.a.cB;
        this.a.bu = this.a.cB ^ this.a.bu;
        this.a.aS = this.a.M & (~this.a.aS);
        this.a.aS = this.a.aq ^ this.a.aS;
        this.a.aS = this.a.aS & (~this.a.bC);
        this.a.aq = this.a.M & (~this.a.E);
        this.a.aq = this.a.bJ ^ this.a.aq;
        this.a.aq = this.a.aq & this.a.ac;
        this.a.aq = this.a.bB ^ this.a.aq;
        this.a.bB = this.a.M & (~this.a.ci);
        this.a.bB = this.a.bv ^ this.a.bB;
        this.a.ba = this.a.bB ^ this.a.ba;
        this.a.ck = this.a.ba ^ this.a.ck;
        this.a.af = this.a.ck ^ this.a.af;
        // bz is XOR-updated with af. The new bz masks cc, au, cm, aw, aP, bp, cr and cp once bn
        // has been recomputed.
        this.a.bz = this.a.af ^ this.a.bz;
        this.a.bv = this.a.M & this.a.bv;
        this.a.bv = this.a.E ^ this.a.bv;
        this.a.bv = this.a.ac | this.a.bv;
        this.a.bv = this.a.d ^ this.a.bv;
        this.a.bv = this.a.bv & (~this.a.ay);
        this.a.bv = this.a.aq ^ this.a.bv;
        this.a.aN = this.a.bv ^ this.a.aN;
        // br is XOR-updated with aN. After that, aN is reused for br | H and bv for bY & ~br.
        this.a.br = this.a.aN ^ this.a.br;
        this.a.aN = this.a.br | this.a.H;
        this.a.bv = this.a.bY & (~this.a.br);
        this.a.ao = this.a.M & (~this.a.ao);
        this.a.ao = this.a.bx ^ this.a.ao;
        this.a.by = this.a.ao ^ this.a.by;
        this.a.by = this.a.ay | this.a.by;
        this.a.by = this.a.bh ^ this.a.by;
        this.a.B = this.a.by ^ this.a.B;
        // aj is XOR-updated with B. The statements after it derive a large set of temporaries from
        // aj together with h, L, F and p, and many of them are consumed only after D and x are
        // updated.
        this.a.aj = this.a.B ^ this.a.aj;
        this.a.B = this.a.aj & (~this.a.h);
        this.a.by = this.a.aj & this.a.h;
        this.a.by = this.a.L ^ this.a.by;
        this.a.bh = this.a.aj & this.a.bH;
        this.a.ao = this.a.aj & this.a.h;
        this.a.ao = this.a.bL ^ this.a.ao;
        this.a.bx = this.a.F & (~this.a.aj);
        this.a.aq = this.a.aj & (~this.a.p);
        this.a.d = this.a.aj & this.a.aA;
        this.a.d = this.a.bH ^ this.a.d;
        this.a.af = this.a.aj & (~this.a.h);
        this.a.af = this.a.bH ^ this.a.af;
        this.a.ck = this.a.aj & (~this.a.L);
        this.a.ck = this.a.bL ^ this.a.ck;
        this.a.ba = this.a.aa ^ this.a.aj;
        this.a.bB = this.a.aj | this.a.F;
        // bJ = bB & ~F with bB = aj | F equals aj & ~F. For aj=1100 and F=1010, bB is 1110 and bJ
        // is 0100.
        this.a.bJ = this.a.bB & (~this.a.F);
        this.a.cB = this.a.p | this.a.bB;
        this.a.ag = this.a.bB & (~this.a.p);
        this.a.cE = this.a.aj & this.a.F;
        // cz = F & ~(aj & F) equals F & ~aj. For F=1010 and aj=1100, cE is 1000 and cz is 0010.
        this.a.cz = this.a.F & (~this.a.cE);
        this.a.bK = this.a.cz & (~this.a.p);
        this.a.cC = this.a.p | this.a.cz;
        this.a.s = this.a.bL ^ this.a.aj;
        this.a.W = this.a.aj & this.a.h;
        this.a.cw = this.a.aj ^ this.a.F;
        this.a.aR = this.a.aj & (~this.a.bH);
        this.a.aR = this.a.h ^ this.a.aR;
        this.a.aa = this.a.aj & (~this.a.aa);
        this.a.aa = this.a.L ^ this.a.aa;
        this.a.cA = this.a.aj & this.a.aA;
        this.a.cA = this.a.h ^ this.a.cA;
        this.a.cy = this.a.aj & (~this.a.F);
        this.a.cy = this.a.cy & (~this.a.p);
        this.a.bR = this.a.aj & this.a.cj;
        this.a.bR = this.a.bH ^ this.a.bR;
        this.a.cD = this.a.aj & this.a.h;
        this.a.cD = this.a.bH ^ this.a.cD;
        this.a.bH = this.a.M & (~this.a.E);
        this.a.bH = this.a.bj ^ this.a.bH;
        this.a.aS = this.a.bH ^ this.a.aS;
        this.a.r = this.a.aS ^ this.a.r;
        // D is XOR-updated with r. Below, D masks the aj-derived values, and ab and T filter the
        // results before they reach c, cd, e and w.
        this.a.D = this.a.r ^ this.a.D;
        this.a.r = this.a.D & (~this.a.h);
        this.a.r = this.a.by ^ this.a.r;
        this.a.cA = this.a.cA & (~this.a.D);
        this.a.cA = this.a.s ^ this.a.cA;
        this.a.s = this.a.bh & (~this.a.D);
        this.a.s = this.a.L ^ this.a.s;
        this.a.s = this.a.s & (~this.a.ab);
        this.a.bR = this.a.bR & (~this.a.D);
        this.a.bR = this.a.W ^ this.a.bR;
        this.a.bL = this.a.bL | this.a.D;
        this.a.bL = this.a.ao ^ this.a.bL;
        this.a.bL = this.a.bL & (~this.a.ab);
        this.a.ao = this.a.cD & (~this.a.D);
        this.a.ao = this.a.aA ^ this.a.ao;
        this.a.ao = this.a.ao & (~this.a.ab);
        this.a.aA = this.a.cj & (~this.a.D);
        this.a.aA = this.a.cD ^ this.a.aA;
        this.a.aA = this.a.aA & (~this.a.ab);
        this.a.aA = this.a.bR ^ this.a.aA;
        this.a.aA = this.a.T & (~this.a.aA);
        this.a.bR = this.a.D & (~this.a.h);
        this.a.bR = this.a.cj ^ this.a.bR;
        this.a.cj = this.a.d & (~this.a.D);
        this.a.cj = this.a.aa ^ this.a.cj;
        this.a.ao = this.a.cj ^ this.a.ao;
        this.a.ao = this.a.T & (~this.a.ao);
        this.a.cj = this.a.v & (~this.a.D);
        this.a.aa = this.a.D | this.a.ba;
        this.a.aa = this.a.aa & (~this.a.ab);
        this.a.ck = this.a.ck | this.a.D;
        this.a.ck = this.a.af ^ this.a.ck;
        this.a.ck = this.a.ab | this.a.ck;
        this.a.ck = this.a.r ^ this.a.ck;
        this.a.aA = this.a.ck ^ this.a.aA;
        // c is XOR-updated with aA, and aA is then reused as D & B to start the next chain, which
        // ends in w.
        this.a.c = this.a.aA ^ this.a.c;
        this.a.aA = this.a.D & this.a.B;
        this.a.aA = this.a.aA & (~this.a.ab);
        this.a.aA = this.a.bR ^ this.a.aA;
        this.a.aA = this.a.T & (~this.a.aA);
        this.a.bR = this.a.aR & (~this.a.D);
        this.a.bR = this.a.by ^ this.a.bR;
        this.a.aa = this.a.bR ^ this.a.aa;
        this.a.ao = this.a.aa ^ this.a.ao;
        this.a.cd = this.a.ao ^ this.a.cd;
        this.a.bh = this.a.D & (~this.a.bh);
        this.a.bh = this.a.aR ^ this.a.bh;
        this.a.s = this.a.bh ^ this.a.s;
        this.a.ba = this.a.D & (~this.a.ba);
        this.a.ba = this.a.by ^ this.a.ba;
        this.a.bL = this.a.ba ^ this.a.bL;
        this.a.bL = this.a.T & (~this.a.bL);
        this.a.bL = this.a.s ^ this.a.bL;
        this.a.e = this.a.bL ^ this.a.e;
        this.a.B = this.a.D & this.a.B;
        this.a.B = this.a.d ^ this.a.B;
        this.a.B = this.a.ab | this.a.B;
        this.a.B = this.a.cA ^ this.a.B;
        this.a.aA = this.a.B ^ this.a.aA;
        // w is XOR-updated with aA. Then w and cF are combined into the pairs that are read after
        // o is updated.
        this.a.w = this.a.aA ^ this.a.w;
        this.a.aA = this.a.cF | this.a.w;
        this.a.B = this.a.cF ^ this.a.w;
        this.a.cA = this.a.cF & (~this.a.w);
        // d = (cF & ~w) | w equals cF | w, so it starts out equal to aA. Each is then changed in
        // its own way.
        this.a.d = this.a.cA | this.a.w;
        this.a.bL = this.a.w & (~this.a.cF);
        // s = w & ~(w & ~cF) equals w & cF, the same value that ba receives two statements later.
        this.a.s = this.a.w & (~this.a.bL);
        this.a.ba = this.a.w & this.a.cF;
        // at is XOR-updated with the ir field a, which was cleared earlier. This chain produces S,
        // whose update drives a block that mixes S, bC, bs, ae, K and be.
        this.a.at = this.a.a ^ this.a.at;
        this.a.bk = this.a.at ^ this.a.bk;
        this.a.bk = this.a.bn & (~this.a.bk);
        this.a.bk = this.a.aQ ^ this.a.bk;
        this.a.aY = this.a.bk ^ this.a.aY;
        this.a.S = this.a.aY ^ this.a.S;
        this.a.aY = this.a.S & (~this.a.bC);
        this.a.bk = this.a.aY & (~this.a.bs);
        this.a.aY = this.a.aY & (~this.a.bs);
        this.a.aQ = this.a.bC | this.a.S;
        this.a.at = this.a.bs | this.a.aQ;
        this.a.at = this.a.aQ ^ this.a.at;
        this.a.aE = this.a.at ^ this.a.aE;
        this.a.aE = this.a.K | this.a.aE;
        this.a.at = this.a.aQ & (~this.a.bC);
        this.a.at = this.a.bs | this.a.at;
        this.a.aY = this.a.aQ ^ this.a.aY;
        this.a.aY = this.a.ae & (~this.a.aY);
        this.a.aY = this.a.bC ^ this.a.aY;
        this.a.cg = this.a.aY ^ this.a.cg;
        this.a.cg = this.a.be | this.a.cg;
        this.a.aY = this.a.bC & (~this.a.S);
        this.a.aV = this.a.aY ^ this.a.aV;
        this.a.aV = this.a.ae & this.a.aV;
        this.a.aE = this.a.aV ^ this.a.aE;
        this.a.aE = this.a.aE & (~this.a.be);
        this.a.aV = this.a.aY & (~this.a.bs);
        this.a.aV = this.a.aV & (~this.a.ae);
        this.a.aV = this.a.K | this.a.aV;
        this.a.aY = this.a.aY & (~this.a.bs);
        this.a.aY = this.a.aQ ^ this.a.aY;
        this.a.aX = this.a.aY ^ this.a.aX;
        this.a.aX = this.a.K | this.a.aX;
        this.a.aY = this.a.S ^ this.a.bC;
        // The ir field a is overwritten here with aQ ^ (bs | aY). Its earlier value was last read
        // when at was formed above.
        this.a.a = this.a.bs | this.a.aY;
        this.a.a = this.a.aQ ^ this.a.a;
        this.a.by = this.a.ae & (~this.a.a);
        this.a.bk = this.a.aY ^ this.a.bk;
        this.a.bk = this.a.ae | this.a.bk;
        this.a.bh = this.a.S & this.a.bC;
        this.a.au = this.a.bh ^ this.a.au;
        this.a.au = this.a.K | this.a.au;
        this.a.aR = this.a.bh & (~this.a.bs);
        this.a.aR = this.a.aQ ^ this.a.aR;
        this.a.aR = this.a.K | this.a.aR;
        this.a.ao = this.a.bs | this.a.bh;
        this.a.ao = this.a.bh ^ this.a.ao;
        this.a.ch = this.a.ao ^ this.a.ch;
        this.a.ch = this.a.K | this.a.ch;
        this.a.ao = this.a.bh & this.a.ae;
        this.a.aa = this.a.bs | this.a.bh;
        this.a.aa = this.a.aY ^ this.a.aa;
        this.a.ao = this.a.aa ^ this.a.ao;
        this.a.aV = this.a.ao ^ this.a.aV;
        this.a.ao = this.a.bC & (~this.a.bh);
        this.a.aa = this.a.bs | this.a.ao;
        this.a.aa = this.a.ae & (~this.a.aa);
        this.a.bR = this.a.bs | this.a.ao;
        this.a.bR = this.a.aQ ^ this.a.bR;
        this.a.aa = this.a.bR ^ this.a.aa;
        this.a.aR = this.a.aa ^ this.a.aR;
        this.a.aR = this.a.aR & (~this.a.be);
        this.a.at = this.a.ao ^ this.a.at;
        this.a.ca = this.a.at ^ this.a.ca;
        this.a.au = this.a.ca ^ this.a.au;
        this.a.cg = this.a.au ^ this.a.cg;
        // x is XOR-updated with cg. The next block combines x with aj, bB, cE, cw, bx, bJ, p and
        // h, masked by N, and ends by updating G, Y and ac.
        this.a.x = this.a.cg ^ this.a.x;
        this.a.cg = this.a.bJ ^ this.a.x;
        this.a.au = this.a.p | this.a.cg;
        this.a.ca = this.a.cg & this.a.p;
        this.a.ca = this.a.cg ^ this.a.ca;
        this.a.ca = this.a.h & (~this.a.ca);
        this.a.cg = this.a.x & (~this.a.cE);
        this.a.cg = this.a.bB ^ this.a.cg;
        this.a.aq = this.a.cg ^ this.a.aq;
        this.a.aq = this.a.h & (~this.a.aq);
        this.a.ao = this.a.x & this.a.cw;
        this.a.ao = this.a.bB ^ this.a.ao;
        this.a.ao = this.a.p | this.a.ao;
        this.a.aa = this.a.x & (~this.a.bB);
        this.a.aa = this.a.bx ^ this.a.aa;
        this.a.au = this.a.aa ^ this.a.au;
        this.a.au = this.a.h & (~this.a.au);
        this.a.aa = this.a.x & this.a.aj;
        this.a.ao = this.a.aa ^ this.a.ao;
        this.a.au = this.a.ao ^ this.a.au;
        this.a.au = this.a.N & this.a.au;
        this.a.ao = this.a.x & (~this.a.cE);
        this.a.ao = this.a.bx ^ this.a.ao;
        this.a.cy = this.a.ao ^ this.a.cy;
        this.a.aq = this.a.cy ^ this.a.aq;
        this.a.aq = this.a.N & this.a.aq;
        this.a.cy = this.a.x & this.a.aj;
        this.a.cy = this.a.F ^ this.a.cy;
        this.a.bK = this.a.cy ^ this.a.bK;
        this.a.bK = this.a.h & this.a.bK;
        this.a.cy = this.a.x & (~this.a.bB);
        this.a.cy = this.a.bJ ^ this.a.cy;
        this.a.bK = this.a.cy ^ this.a.bK;
        this.a.bK = this.a.N & (~this.a.bK);
        this.a.cw = this.a.x & (~this.a.cw);
        this.a.cw = this.a.cE ^ this.a.cw;
        this.a.ag = this.a.cw ^ this.a.ag;
        this.a.cw = this.a.x & this.a.bB;
        this.a.cw = this.a.cz ^ this.a.cw;
        this.a.cC = this.a.cw ^ this.a.cC;
        this.a.cC = this.a.h & this.a.cC;
        this.a.aF = this.a.cw ^ this.a.aF;
        this.a.aD = this.a.aF ^ this.a.aD;
        this.a.bK = this.a.aD ^ this.a.bK;
        this.a.bK = this.a.bK ^ this.a.bs;
        this.a.aD = this.a.x & this.a.aj;
        this.a.aD = this.a.aj ^ this.a.aD;
        this.a.aD = this.a.aD & this.a.p;
        this.a.aD = this.a.h & (~this.a.aD);
        this.a.aD = this.a.ag ^ this.a.aD;
        this.a.ag = this.a.x & (~this.a.bB);
        this.a.ag = this.a.bB ^ this.a.ag;
        this.a.cB = this.a.ag ^ this.a.cB;
        this.a.cB = this.a.h & this.a.cB;
        this.a.cB = this.a.N & (~this.a.cB);
        this.a.cB = this.a.aD ^ this.a.cB;
        // G is XOR-updated with cB. Then cB, aD and ag all receive the same G & ~cd; each copy is
        // changed in a different way later, so they have to be separate fields here.
        this.a.G = this.a.cB ^ this.a.G;
        this.a.cB = this.a.G & (~this.a.cd);
        this.a.aD = this.a.G & (~this.a.cd);
        this.a.ag = this.a.G & (~this.a.cd);
        this.a.bB = this.a.cd | this.a.G;
        // G ^ (cd | G) equals cd & ~G. For cd=1100 and G=1010, cd | G is 1110, and the XOR leaves
        // 0100.
        this.a.bB = this.a.G ^ this.a.bB;
        this.a.aF = this.a.cd | this.a.G;
        this.a.cw = this.a.x & (~this.a.aj);
        this.a.cw = this.a.bJ ^ this.a.cw;
        this.a.bJ = this.a.cw ^ this.a.p;
        this.a.cC = this.a.bJ ^ this.a.cC;
        this.a.aq = this.a.cC ^ this.a.aq;
        // Y is XOR-updated with aq. The pairs of Y and e built right after it (OR, AND, XOR and
        // both one-sided differences) are read again once A has been updated near the end.
        this.a.Y = this.a.aq ^ this.a.Y;
        this.a.aq = this.a.e | this.a.Y;
        this.a.cC = this.a.Y & this.a.e;
        this.a.bJ = this.a.Y ^ this.a.e;
        this.a.cz = this.a.e & (~this.a.Y);
        // cE = e & ~(e & ~Y) equals e & Y, so it starts equal to cC.
        this.a.cE = this.a.e & (~this.a.cz);
        this.a.cy = this.a.Y & (~this.a.e);
        this.a.ao = this.a.e | this.a.cy;
        this.a.cw = this.a.p | this.a.cw;
        this.a.cw = this.a.cg ^ this.a.cw;
        this.a.ca = this.a.cw ^ this.a.ca;
        this.a.au = this.a.ca ^ this.a.au;
        this.a.ac = this.a.au ^ this.a.ac;
        this.a.at = this.a.ae | this.a.at;
        this.a.at = this.a.a ^ this.a.at;
        this.a.at = this.a.at & (~this.a.K);
        this.a.bh = this.a.ae | this.a.bh;
        this.a.ch = this.a.bh ^ this.a.ch;
        this.a.ch = this.a.be | this.a.ch;
        this.a.ch = this.a.aV ^ this.a.ch;
        // bn is XOR-updated with ch. The long block that follows builds ch, aV, bh, cc, bA, aa,
        // cD, aS and others from bn, bE, l, cf and P, and uses them to update Q a second time,
        // then o, bb, K, M and ay.
        this.a.bn = this.a.ch ^ this.a.bn;
        this.a.ch = this.a.bn & (~this.a.bE);
        this.a.aV = this.a.ch & (~this.a.l);
        this.a.aV = this.a.bn ^ this.a.aV;
        this.a.bh = this.a.cf | this.a.aV;
        this.a.bh = this.a.bn ^ this.a.bh;
        this.a.bh = this.a.P | this.a.bh;
        // ae and the ir field a both receive ch & ~cf. They are then combined into different
        // chains.
        this.a.ae = this.a.ch & (~this.a.cf);
        this.a.a = this.a.ch & (~this.a.cf);
        this.a.cc = this.a.bn & (~this.a.cc);
        this.a.cc = this.a.b ^ this.a.cc;
        this.a.b = this.a.bz & this.a.cc;
        this.a.au = this.a.bn | this.a.ap;
        this.a.au = this.a.au & (~this.a.bz);
        this.a.au = this.a.cc ^ this.a.au;
        this.a.cc = this.a.bE & (~this.a.bn);
        this.a.ca = this.a.cc & (~this.a.l);
        this.a.cw = this.a.ca & (~this.a.cf);
        this.a.ca = this.a.cf | this.a.ca;
        this.a.bA = this.a.bn | this.a.bA;
        this.a.bA = this.a.am ^ this.a.bA;
        this.a.b = this.a.bA ^ this.a.b;
        this.a.bA = this.a.bE | this.a.bn;
        this.a.cg = this.a.l | this.a.bA;
        this.a.bx = this.a.cf | this.a.bA;
        this.a.bx = this.a.bA ^ this.a.bx;
        this.a.aa = this.a.bA & (~this.a.l);
        this.a.aa = this.a.bE ^ this.a.aa;
        this.a.a = this.a.aa ^ this.a.a;
        this.a.a = this.a.P | this.a.a;
        this.a.aa = this.a.bA & (~this.a.l);
        this.a.bR = this.a.bA & (~this.a.l);
        this.a.aQ = this.a.bA & (~this.a.bn);
        this.a.ck = this.a.l | this.a.aQ;
        this.a.ck = this.a.ch ^ this.a.ck;
        this.a.r = this.a.bA & (~this.a.l);
        this.a.r = this.a.cf | this.a.r;
        this.a.cm = this.a.bn & this.a.cm;
        this.a.cm = this.a.bz & (~this.a.cm);
        this.a.af = this.a.bE & this.a.bn;
        this.a.cD = this.a.af & (~this.a.l);
        this.a.cD = this.a.bn ^ this.a.cD;
        this.a.W = this.a.cf | this.a.cD;
        this.a.cD = this.a.cD & this.a.cf;
        this.a.cD = this.a.bn ^ this.a.cD;
        this.a.cD = this.a.P | this.a.cD;
        this.a.aS = this.a.bn & (~this.a.af);
        this.a.bH = this.a.l | this.a.aS;
        this.a.bH = this.a.bA ^ this.a.bH;
        this.a.ca = this.a.bH ^ this.a.ca;
        this.a.bh = this.a.ca ^ this.a.bh;
        this.a.bR = this.a.aS ^ this.a.bR;
        this.a.av = this.a.bR ^ this.a.av;
        this.a.av = this.a.av & (~this.a.P);
        this.a.av = this.a.bx ^ this.a.av;
        this.a.av = this.a.bi & (~this.a.av);
        this.a.cw = this.a.af ^ this.a.cw;
        this.a.bx = this.a.af & (~this.a.l);
        this.a.bx = this.a.cc ^ this.a.bx;
        this.a.cc = this.a.l | this.a.bn;
        this.a.cc = this.a.bA ^ this.a.cc;
        this.a.cc = this.a.cf & (~this.a.cc);
        this.a.cc = this.a.bn ^ this.a.cc;
        this.a.cc = this.a.cc & (~this.a.P);
        this.a.g = this.a.g & (~this.a.bn);
        this.a.aw = this.a.bn & this.a.aw;
        this.a.aw = this.a.aU ^ this.a.aw;
        this.a.aw = this.a.bz & this.a.aw;
        this.a.aw = this.a.cu ^ this.a.aw;
        this.a.aw = this.a.cf | this.a.aw;
        this.a.aw = this.a.b ^ this.a.aw;
        // Q is XOR-updated a second time, now with aw. Values derived from Q near the top of the
        // method are not recomputed, so only statements below see this new Q.
        this.a.Q = this.a.aw ^ this.a.Q;
        this.a.aw = this.a.Q & (~this.a.cE);
        this.a.aw = this.a.Y ^ this.a.aw;
        this.a.aw = this.a.bu | this.a.aw;
        this.a.b = this.a.Q & (~this.a.cy);
        this.a.cu = this.a.bE ^ this.a.bn;
        this.a.aU = this.a.cu & (~this.a.l);
        this.a.aU = this.a.af ^ this.a.aU;
        this.a.W = this.a.aU ^ this.a.W;
        this.a.cD = this.a.W ^ this.a.cD;
        this.a.cg = this.a.cu ^ this.a.cg;
        this.a.r = this.a.cg ^ this.a.r;
        this.a.a = this.a.r ^ this.a.a;
        this.a.av = this.a.a ^ this.a.av;
        // o is XOR-updated with av. o is then combined with cF, w, bL, B, aA and cA, the values
        // prepared when w was updated.
        this.a.o = this.a.av ^ this.a.o;
        this.a.av = this.a.o & this.a.cF;
        this.a.av = this.a.cF ^ this.a.av;
        this.a.a = this.a.aA ^ this.a.o;
        this.a.r = this.a.o & this.a.cF;
        this.a.r = this.a.w ^ this.a.r;
        this.a.cg = this.a.o & this.a.bL;
        this.a.W = this.a.o & (~this.a.cF);
        this.a.W = this.a.cF ^ this.a.W;
        this.a.aU = this.a.o & this.a.w;
        this.a.aU = this.a.bL ^ this.a.aU;
        this.a.af = this.a.o & this.a.cA;
        this.a.af = this.a.d ^ this.a.af;
        this.a.d = this.a.o & this.a.d;
        this.a.d = this.a.ba ^ this.a.d;
        this.a.bA = this.a.o & (~this.a.B);
        this.a.bA = this.a.bL ^ this.a.bA;
        this.a.bR = this.a.o & (~this.a.cF);
        this.a.bR = this.a.w ^ this.a.bR;
        this.a.aS = this.a.o & (~this.a.cF);
        this.a.aS = this.a.cA ^ this.a.aS;
        this.a.ca = this.a.o & this.a.B;
        this.a.ca = this.a.B ^ this.a.ca;
        this.a.bH = this.a.o & (~this.a.aA);
        this.a.bH = this.a.ba ^ this.a.bH;
        this.a.ba = this.a.o & this.a.cF;
        this.a.ba = this.a.cA ^ this.a.ba;
        this.a.cA = this.a.cu & (~this.a.l);
        this.a.cA = this.a.ch ^ this.a.cA;
        this.a.ae = this.a.cA ^ this.a.ae;
        this.a.ae = this.a.ae & (~this.a.P);
        this.a.ae = this.a.bi & (~this.a.ae);
        this.a.cA = this.a.cf | this.a.cu;
        this.a.cA = this.a.aV ^ this.a.cA;
        this.a.cA = this.a.cA & (~this.a.P);
        this.a.cA = this.a.cw ^ this.a.cA;
        this.a.cA = this.a.bi & this.a.cA;
        this.a.cA = this.a.bh ^ this.a.cA;
        this.a.bb = this.a.cA ^ this.a.bb;
        this.a.aa = this.a.cu ^ this.a.aa;
        this.a.aa = this.a.cf | this.a.aa;
        this.a.aa = this.a.ck ^ this.a.aa;
        this.a.cc = this.a.aa ^ this.a.cc;
        this.a.ae = this.a.cc ^ this.a.ae;
        // K is XOR-updated with ae, where ae has just been filtered through P and bi.
        this.a.K = this.a.ae ^ this.a.K;
        this.a.cq = this.a.cq & (~this.a.bn);
        this.a.aP = this.a.bn & this.a.aP;
        this.a.aP = this.a.bz & this.a.aP;
        this.a.bp = this.a.bn & (~this.a.bp);
        this.a.bp = this.a.cv ^ this.a.bp;
        this.a.bp = this.a.bz & this.a.bp;
        this.a.bp = this.a.g ^ this.a.bp;
        this.a.bp = this.a.cf | this.a.bp;
        this.a.cr = this.a.bn & this.a.cr;
        this.a.cr = this.a.aT ^ this.a.cr;
        this.a.cr = this.a.bz & this.a.cr;
        this.a.cr = this.a.cq ^ this.a.cr;
        this.a.cr = this.a.cf | this.a.cr;
        this.a.cr = this.a.au ^ this.a.cr;
        // M is XOR-updated a second time, with cr. As with Q, only code below sees the new M, and
        // the block that used M earlier is not repeated.
        this.a.M = this.a.cr ^ this.a.M;
        this.a.cr = this.a.cf | this.a.bn;
        this.a.cr = this.a.bx ^ this.a.cr;
        this.a.cr = this.a.P | this.a.cr;
        this.a.cs = this.a.bn & (~this.a.cs);
        this.a.cs = this.a.ai ^ this.a.cs;
        this.a.ai = this.a.l | this.a.bn;
        this.a.ai = this.a.cf | this.a.ai;
        this.a.ai = this.a.aQ ^ this.a.ai;
        this.a.cr = this.a.ai ^ this.a.cr;
        this.a.cr = this.a.bi & (~this.a.cr);
        this.a.cr = this.a.cD ^ this.a.cr;
        // ay is XOR-updated with cr. cr and many other fields are then rebuilt from ay, G and cd
        // to give the masks used after y is updated.
        this.a.ay = this.a.cr ^ this.a.ay;
        this.a.cr = this.a.G | this.a.ay;
        this.a.cD = this.a.cd | this.a.cr;
        this.a.cr = this.a.cd | this.a.cr;
        // cr = ay ^ (cd | G | ay) equals (cd | G) & ~ay. For ay=1000, G=0100 and cd=0010, the
        // result is 0110.
        this.a.cr = this.a.ay ^ this.a.cr;
        this.a.ai = this.a.ay ^ this.a.G;
        this.a.aQ = this.a.cd | this.a.ai;
        this.a.bx = this.a.ai & (~this.a.cd);
        this.a.au = this.a.ai ^ this.a.cd;
        this.a.cq = this.a.G & (~this.a.ay);
        this.a.aT = this.a.G & (~this.a.cq);
        this.a.aT = this.a.cd | this.a.aT;
        this.a.aT = this.a.cq ^ this.a.aT;
        this.a.cB = this.a.cq ^ this.a.cB;
        this.a.bx = this.a.cq ^ this.a.bx;
        this.a.g = this.a.ay & this.a.G;
        this.a.g = this.a.g ^ this.a.cd;
        this.a.cv = this.a.ay & (~this.a.G);
        this.a.ae = this.a.G | this.a.cv;
        this.a.aQ = this.a.ae ^ this.a.aQ;
        this.a.ae = this.a.ae & (~this.a.cd);
        this.a.ae = this.a.ay ^ this.a.ae;
        this.a.cc = this.a.cd | this.a.cv;
        this.a.cc = this.a.ai ^ this.a.cc;
        this.a.ai = this.a.cv & (~this.a.cd);
        this.a.ag = this.a.cv ^ this.a.ag;
        this.a.cp = this.a.bn & (~this.a.cp);
        this.a.cp = this.a.bY ^ this.a.cp;
        this.a.cp = this.a.bz & (~this.a.cp);
        this.a.cp = this.a.cs ^ this.a.cp;
        this.a.bp = this.a.cp ^ this.a.bp;
        // y is XOR-updated with bp. The values built from ay, G and cd are then combined with y
        // and masked by aI.
        this.a.y = this.a.bp ^ this.a.y;
        this.a.cr = this.a.cr & (~this.a.y);
        this.a.cr = this.a.au ^ this.a.cr;
        this.a.bp = this.a.bB & this.a.y;
        this.a.bp = this.a.aF ^ this.a.bp;
        this.a.bp = this.a.aI & (~this.a.bp);
        this.a.ae = this.a.y | this.a.ae;
        this.a.aD = this.a.y & (~this.a.aD);
        this.a.aD = this.a.aQ ^ this.a.aD;
        this.a.bB = this.a.bB & this.a.y;
        this.a.bB = this.a.cD ^ this.a.bB;
        this.a.bp = this.a.bB ^ this.a.bp;
        this.a.bB = this.a.cq & (~this.a.y);
        this.a.bB = this.a.cq ^ this.a.bB;
        this.a.bB = this.a.aI & (~this.a.bB);
        this.a.bB = this.a.aD ^ this.a.bB;
        this.a.cc = this.a.y & (~this.a.cc);
        this.a.cc = this.a.au ^ this.a.cc;
        this.a.aF = this.a.y & (~this.a.aF);
        this.a.aF = this.a.bx ^ this.a.aF;
        this.a.aF = this.a.aI & (~this.a.aF);
        this.a.aF = this.a.ae ^ this.a.aF;
        this.a.cq = this.a.y & (~this.a.cq);
        this.a.cq = this.a.ay ^ this.a.cq;
        this.a.cq = this.a.aI & (~this.a.cq);
        this.a.cq = this.a.cr ^ this.a.cq;
        // aT is XORed with y in place. It is read right away in cr and is replaced with O | y only
        // after O has been updated.
        this.a.aT = this.a.aT ^ this.a.y;
        this.a.cr = this.a.y & (~this.a.g);
        this.a.cr = this.a.ay ^ this.a.cr;
        this.a.cr = this.a.cr & this.a.aI;
        this.a.cr = this.a.aT ^ this.a.cr;
        this.a.g = this.a.y | this.a.g;
        this.a.g = this.a.au ^ this.a.g;
        this.a.g = this.a.aI & (~this.a.g);
        this.a.au = this.a.G | this.a.y;
        this.a.ag = this.a.ag & this.a.y;
        this.a.ag = this.a.cB ^ this.a.ag;
        this.a.ag = this.a.aI & (~this.a.ag);
        this.a.ag = this.a.cc ^ this.a.ag;
        this.a.cc = this.a.y & (~this.a.G);
        this.a.ai = this.a.ai & this.a.y;
        this.a.ai = this.a.G ^ this.a.ai;
        this.a.g = this.a.ai ^ this.a.g;
        this.a.ai = this.a.y & (~this.a.G);
        this.a.ct = this.a.bn & this.a.ct;
        this.a.ct = this.a.bG ^ this.a.ct;
        this.a.aP = this.a.ct ^ this.a.aP;
        this.a.aP = this.a.aP & (~this.a.cf);
        this.a.am = this.a.bn & (~this.a.am);
        this.a.am = this.a.cl ^ this.a.am;
        this.a.cm = this.a.am ^ this.a.cm;
        this.a.aP = this.a.cm ^ this.a.aP;
        // This statement reads S as set when at was updated, before S is reused below as a
        // temporary.
        this.a.aP = this.a.aP ^ this.a.S;
        // bs is overwritten only here, after its many uses as a mask in the S block. The new value
        // feeds the chain that ends in bl.
        this.a.bs = this.a.S & (~this.a.bs);
        this.a.bs = this.a.aY ^ this.a.bs;
        this.a.bk = this.a.bs ^ this.a.bk;
        this.a.at = this.a.bk ^ this.a.at;
        this.a.aR = this.a.at ^ this.a.aR;
        // bl is XOR-updated with aR. Then bl and j build temporaries, masked by bE, al and aL,
        // that end in E, O and m.
        this.a.bl = this.a.aR ^ this.a.bl;
        this.a.aR = this.a.j & (~this.a.bl);
        this.a.at = this.a.bE & this.a.aR;
        this.a.bk = this.a.bl & this.a.j;
        this.a.aY = this.a.bE & this.a.bk;
        this.a.aY = this.a.aR ^ this.a.aY;
        this.a.aY = this.a.al | this.a.aY;
        this.a.aR = this.a.j | this.a.bl;
        this.a.aR = this.a.bE & (~this.a.aR);
        this.a.aR = this.a.aR & this.a.al;
        this.a.aR = this.a.aW ^ this.a.aR;
        this.a.aW = this.a.bl & (~this.a.j);
        this.a.S = this.a.bE & this.a.aW;
        this.a.S = this.a.aW ^ this.a.S;
        this.a.S = this.a.S & this.a.al;
        this.a.at = this.a.aW ^ this.a.at;
        this.a.cm = this.a.al | this.a.at;
        this.a.at = this.a.at & this.a.al;
        this.a.aW = this.a.j | this.a.aW;
        this.a.am = this.a.bE & this.a.aW;
        this.a.am = this.a.bk ^ this.a.am;
        this.a.at = this.a.am ^ this.a.at;
        this.a.aW = this.a.aW ^ this.a.bE;
        this.a.aW = this.a.al & this.a.aW;
        this.a.aW = this.a.bM ^ this.a.aW;
        this.a.aW = this.a.aL & (~this.a.aW);
        this.a.bM = this.a.bl & (~this.a.al);
        this.a.bM = this.a.bS ^ this.a.bM;
        this.a.bM = this.a.aL & (~this.a.bM);
        this.a.bM = this.a.at ^ this.a.bM;
        this.a.bM = this.a.bM & (~this.a.bi);
        this.a.at = this.a.bl ^ this.a.j;
        this.a.bO = this.a.at ^ this.a.bO;
        this.a.bO = this.a.aL & this.a.bO;
        this.a.bO = this.a.aR ^ this.a.bO;
        this.a.aR = this.a.bE & (~this.a.at);
        this.a.aR = this.a.j ^ this.a.aR;
        this.a.bS = this.a.al | this.a.aR;
        this.a.aR = this.a.al | this.a.aR;
        this.a.am = this.a.bE & (~this.a.at);
        this.a.am = this.a.bl ^ this.a.am;
        this.a.aR = this.a.am ^ this.a.aR;
        this.a.aR = this.a.aL & (~this.a.aR);
        this.a.aR = this.a.cm ^ this.a.aR;
        this.a.aR = this.a.aR & (~this.a.bi);
        this.a.cm = this.a.bE & (~this.a.at);
        this.a.cm = this.a.al | this.a.cm;
        this.a.bk = this.a.bE & (~this.a.bl);
        this.a.bk = this.a.at ^ this.a.bk;
        this.a.bk = this.a.bk ^ this.a.al;
        this.a.bI = this.a.bl ^ this.a.bI;
        this.a.aY = this.a.bI ^ this.a.aY;
        this.a.t = this.a.aY ^ this.a.t;
        this.a.aR = this.a.t ^ this.a.aR;
        // E is XOR-updated with aR, and r is then cleared of E's bits.
        this.a.E = this.a.aR ^ this.a.E;
        this.a.r = this.a.r & (~this.a.E);
        this.a.aR = this.a.aL & this.a.bI;
        this.a.aR = this.a.bk ^ this.a.aR;
        this.a.bM = this.a.aR ^ this.a.bM;
        // O is XOR-updated with bM. The statements after it form many combinations of O, y and G,
        // such as O ^ y, O & ~y and y | O & ~y, each with G's bits cleared.
        this.a.O = this.a.bM ^ this.a.O;
        this.a.bM = this.a.O ^ this.a.y;
        this.a.aR = this.a.G | this.a.O;
        this.a.aR = this.a.bM ^ this.a.aR;
        this.a.bk = this.a.O & (~this.a.y);
        this.a.t = this.a.bk & (~this.a.G);
        this.a.aY = this.a.bk & (~this.a.G);
        this.a.cl = this.a.y | this.a.bk;
        this.a.ct = this.a.cl & (~this.a.G);
        this.a.bG = this.a.cl & (~this.a.G);
        this.a.bG = this.a.y ^ this.a.bG;
        this.a.ai = this.a.bk ^ this.a.ai;
        this.a.cB = this.a.bk & (~this.a.G);
        this.a.cB = this.a.y ^ this.a.cB;
        this.a.aT = this.a.O | this.a.y;
        this.a.au = this.a.aT ^ this.a.au;
        this.a.aT = this.a.O & (~this.a.G);
        this.a.ae = this.a.y & (~this.a.O);
        this.a.aY = this.a.ae ^ this.a.aY;
        // bx = y & ~ae with ae = y & ~O equals y & O. For y=1100 and O=1010, ae is 0100 and bx is
        // 1000.
        this.a.bx = this.a.y & (~this.a.ae);
        this.a.ct = this.a.bx ^ this.a.ct;
        this.a.aD = this.a.G | this.a.bx;
        this.a.aD = this.a.ae ^ this.a.aD;
        this.a.cD = this.a.ae & (~this.a.G);
        this.a.cD = this.a.cl ^ this.a.cD;
        this.a.cl = this.a.ae ^ this.a.G;
        this.a.aQ = this.a.O & (~this.a.G);
        this.a.aQ = this.a.O ^ this.a.aQ;
        this.a.cp = this.a.O & this.a.y;
        this.a.cp = this.a.cp & (~this.a.G);
        this.a.cp = this.a.bx ^ this.a.cp;
        this.a.bS = this.a.bI ^ this.a.bS;
        this.a.bS = this.a.aL & this.a.bS;
        this.a.cm = this.a.bI ^ this.a.cm;
        this.a.bS = this.a.cm ^ this.a.bS;
        this.a.bS = this.a.bS | this.a.bi;
        this.a.bS = this.a.bO ^ this.a.bS;
        // m is XOR-updated with bS, and bS is then rebuilt from bE and bl.
        this.a.m = this.a.bS ^ this.a.m;
        this.a.bS = this.a.bE & this.a.bl;
        this.a.bS = this.a.at ^ this.a.bS;
        this.a.at = this.a.al & this.a.bS;
        this.a.at = this.a.bI ^ this.a.at;
        this.a.aW = this.a.at ^ this.a.aW;
        this.a.bS = this.a.al & (~this.a.bS);
        this.a.bS = this.a.am ^ this.a.bS;
        this.a.bS = this.a.aL & this.a.bS;
        this.a.bS = this.a.S ^ this.a.bS;
        this.a.bS = this.a.bi | this.a.bS;
        this.a.bS = this.a.aW ^ this.a.bS;
        // A is XOR-updated with bS. The closing block combines A with e, Y, cy, cz, cE and bJ,
        // masked by Q and bu, and ends by updating aw.
        this.a.A = this.a.bS ^ this.a.A;
        this.a.bS = this.a.A & this.a.e;
        this.a.bS = this.a.e ^ this.a.bS;
        this.a.bS = this.a.Q & (~this.a.bS);
        // S and aW both receive Q & ~aW from the same intermediate value.
        this.a.aW = this.a.A & this.a.cy;
        this.a.aW = this.a.e ^ this.a.aW;
        this.a.S = this.a.Q & (~this.a.aW);
        this.a.aW = this.a.Q & (~this.a.aW);
        this.a.am = this.a.e ^ this.a.A;
        this.a.am = this.a.Q & (~this.a.am);
        this.a.at = this.a.A & this.a.bJ;
        this.a.at = this.a.bJ ^ this.a.at;
        this.a.bI = this.a.Q & (~this.a.A);
        this.a.bO = this.a.A & this.a.e;
        this.a.bO = this.a.cE ^ this.a.bO;
        this.a.bO = this.a.Q & (~this.a.bO);
        this.a.cm = this.a.A & (~this.a.cy);
        this.a.cm = this.a.cz ^ this.a.cm;
        this.a.bI = this.a.cm ^ this.a.bI;
        this.a.bS = this.a.cm ^ this.a.bS;
        this.a.bS = this.a.bS & (~this.a.bu);
        this.a.cm = this.a.A & (~this.a.e);
        this.a.cm = this.a.cz ^ this.a.cm;
        this.a.cm = this.a.Q & this.a.cm;
        this.a.bx = this.a.A & this.a.cz;
        // cz ^ (A & cz) equals cz & ~A. For cz=1100 and A=1010, the result is 0100.
        this.a.bx = this.a.cz ^ this.a.bx;
        this.a.cs = this.a.A & (~this.a.cz);
        this.a.cs = this.a.Y ^ this.a.cs;
        this.a.am = this.a.cs ^ this.a.am;
        this.a.am = this.a.am & (~this.a.bu);
        this.a.aq = this.a.A & (~this.a.aq);
        this.a.aq = this.a.aq & (~this.a.Q);
        this.a.aq = this.a.bu | this.a.aq;
        this.a.aq = this.a.bI ^ this.a.aq;
        this.a.bI = this.a.A & this.a.Y;
        this.a.bI = this.a.cE ^ this.a.bI;
        this.a.bI = this.a.Q & (~this.a.bI);
        this.a.cs = this.a.A & this.a.e;
        this.a.cs = this.a.Q & (~this.a.cs);
        this.a.cs = this.a.at ^ this.a.cs;
        this.a.cs = this.a.cs & (~this.a.bu);
        this.a.cv = this.a.A & (~this.a.cz);
        this.a.cv = this.a.e ^ this.a.cv;
        // b, which was set to Q & ~cy after Q's second update, is XOR-updated with cv and then
        // folded into aw. aw held bu | (Y ^ (Q & ~cE)) until this point.
        this.a.b = this.a.cv ^ this.a.b;
        this.a.aw = this.a.b ^ this.a.aw;
    }
}
