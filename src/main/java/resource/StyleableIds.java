/*
 * Holds two kinds of static data and no methods. The ARR_ fields point to int arrays built once by
 * the static initializer at the end of the class. The ID_ fields are int constants fixed where
 * they are declared. Nothing in the class links an ID_ constant to an ARR_ array; any such use
 * lives in code that reads both. Many values recur in several arrays at different positions, so an
 * index found in one array does not in general carry over to another.
 */
package resource;

/**
 * Holds only static constants, so nothing here needs an instance; being abstract, it cannot be
 * instantiated with new. The ID_ constants and the ARR_ arrays follow different initialization
 * rules, described at each group.
 */
public abstract class StyleableIds
{
    /**
     * ARR_ fields are final, so each reference is assigned exactly once, in the static block
     * below. The arrays they point to are still mutable: writing an element changes it for every
     * user in the JVM, so callers must treat the contents as read-only. Reading any ARR_ field
     * triggers class initialization, which runs the static block first.
     */
    public static final int[] ARR_a;
    /**
     * Its one value, 16842931, also sits at index 0 of ARR_v1, ARR_p2 and ARR_D4, so these three
     * arrays and ARR_b agree at that position.
     */
    public static final int[] ARR_b;
    /**
     * Its one value, 16843071, recurs at index 0 of ARR_j0, index 3 of ARR_G6 and index 4 of
     * ARR_g8.
     */
    public static final int[] ARR_c;
    public static final int[] ARR_d;
    public static final int[] ARR_e;
    public static final int[] ARR_f;
    public static final int[] ARR_g;
    public static final int[] ARR_h;
    /**
     * A public static final reference cannot be reassigned, so a caller that copies it into its
     * own field still holds the same array later. Only element writes could make the contents
     * differ.
     */
    public static final int[] ARR_i;
    public static final int[] ARR_j;
    public static final int[] ARR_k;
    public static final int[] ARR_u;
    public static final int[] ARR_v;
    public static final int[] ARR_z;
    public static final int[] ARR_A;
    public static final int[] ARR_B;
    /**
     * ARR_C starts with 16842804, which is also index 0 of ARR_D, ARR_o0, ARR_g4, ARR_A5, ARR_B5,
     * ARR_g8 and ARR_b8. Matching on index 0 alone cannot tell these arrays apart.
     */
    public static final int[] ARR_C;
    public static final int[] ARR_D;
    public static final int[] ARR_E;
    public static final int[] ARR_F;
    public static final int[] ARR_G;
    public static final int[] ARR_H;
    public static final int[] ARR_I;
    public static final int[] ARR_J;
    public static final int[] ARR_h0;
    public static final int[] ARR_i0;
    public static final int[] ARR_j0;
    public static final int[] ARR_l0;
    public static final int[] ARR_n0;
    /**
     * ARR_o0 gets 42 values. Seven of them are below 2130903000, so its first larger value,
     * 2130903235, sits at index 7.
     */
    public static final int[] ARR_o0;
    public static final int[] ARR_d1;
    public static final int[] ARR_e1;
    public static final int[] ARR_f1;
    public static final int[] ARR_i1;
    /**
     * ARR_m1 gets 24 values, all of them at or above 2130903000, so, unlike ARR_A or ARR_C, its
     * index 0 does not hold one of the smaller values.
     */
    public static final int[] ARR_m1;
    public static final int[] ARR_n1;
    public static final int[] ARR_o1;
    public static final int[] ARR_p1;
    public static final int[] ARR_q1;
    public static final int[] ARR_r1;
    public static final int[] ARR_s1;
    public static final int[] ARR_t1;
    public static final int[] ARR_u1;
    public static final int[] ARR_v1;
    public static final int[] ARR_w1;
    public static final int[] ARR_x1;
    public static final int[] ARR_y1;
    public static final int[] ARR_z1;
    public static final int[] ARR_A1;
    public static final int[] ARR_D1;
    public static final int[] ARR_T1;
    public static final int[] ARR_V1;
    public static final int[] ARR_W1;
    public static final int[] ARR_X1;
    public static final int[] ARR_Y1;
    public static final int[] ARR_c2;
    public static final int[] ARR_d2;
    public static final int[] ARR_e2;
    public static final int[] ARR_f2;
    public static final int[] ARR_g2;
    public static final int[] ARR_h2;
    public static final int[] ARR_i2;
    public static final int[] ARR_j2;
    public static final int[] ARR_k2;
    public static final int[] ARR_l2;
    public static final int[] ARR_m2;
    public static final int[] ARR_n2;
    public static final int[] ARR_o2;
    public static final int[] ARR_p2;
    public static final int[] ARR_q2;
    public static final int[] ARR_r2;
    public static final int[] ARR_s2;
    public static final int[] ARR_t2;
    public static final int[] ARR_u2;
    public static final int[] ARR_C2;
    public static final int[] ARR_X2;
    public static final int[] ARR_c3;
    public static final int[] ARR_m3;
    public static final int[] ARR_x3;
    public static final int[] ARR_I3;
    public static final int[] ARR_T3;
    public static final int[] ARR_U3;
    public static final int[] ARR_V3;
    public static final int[] ARR_Y3;
    public static final int[] ARR_b4;
    public static final int[] ARR_c4;
    public static final int[] ARR_g4;
    public static final int[] ARR_k4;
    public static final int[] ARR_l4;
    public static final int[] ARR_r4;
    public static final int[] ARR_s4;
    public static final int[] ARR_t4;
    public static final int[] ARR_u4;
    public static final int[] ARR_v4;
    public static final int[] ARR_w4;
    public static final int[] ARR_x4;
    public static final int[] ARR_y4;
    public static final int[] ARR_z4;
    public static final int[] ARR_A4;
    public static final int[] ARR_B4;
    public static final int[] ARR_C4;
    public static final int[] ARR_D4;
    public static final int[] ARR_l5;
    public static final int[] ARR_m5;
    public static final int[] ARR_n5;
    public static final int[] ARR_o5;
    public static final int[] ARR_p5;
    public static final int[] ARR_q5;
    public static final int[] ARR_s5;
    public static final int[] ARR_t5;
    public static final int[] ARR_u5;
    public static final int[] ARR_w5;
    public static final int[] ARR_y5;
    public static final int[] ARR_A5;
    public static final int[] ARR_B5;
    public static final int[] ARR_C5;
    public static final int[] ARR_N5;
    public static final int[] ARR_O5;
    public static final int[] ARR_U5;
    public static final int[] ARR_V5;
    public static final int[] ARR_W5;
    public static final int[] ARR_h6;
    public static final int[] ARR_i6;
    public static final int[] ARR_j6;
    public static final int[] ARR_k6;
    public static final int[] ARR_l6;
    public static final int[] ARR_m6;
    public static final int[] ARR_n6;
    public static final int[] ARR_o6;
    public static final int[] ARR_p6;
    public static final int[] ARR_q6;
    public static final int[] ARR_E6;
    public static final int[] ARR_G6;
    public static final int[] ARR_b8;
    public static final int[] ARR_f8;
    public static final int[] ARR_g8;
    public static final int[] ARR_h8;
    public static final int[] ARR_i8;
    public static final int[] ARR_j8;
    public static final int[] ARR_k8;
    public static final int[] ARR_l8;
    public static final int[] ARR_m8;
    /**
     * ARR_n8 is declared last among the arrays and is also assigned last in the static block. Its
     * first value, 16842960, repeats index 0 of ARR_i, ARR_i6 and ARR_i8.
     */
    public static final int[] ARR_n8;
    /**
     * ID_ fields are compile-time constants (static final int with a constant initializer). javac
     * copies their values into the code that uses them. Changing a value here has no effect on
     * already-compiled callers until they are rebuilt. Reading one does not trigger class
     * initialization, so it never runs the static block.
     */
    public static final int ID_A0 = 12;
    /**
     * Equal values limit how these constants can be combined. case ID_A2 and case ID_I2 in the
     * same switch would not compile, because both are 5.
     */
    public static final int ID_A2 = 5;
    public static final int ID_A3 = 2;
    public static final int ID_A6 = 9;
    public static final int ID_A7 = 45;
    /**
     * Declarations are sorted by name, with upper case before lower case, and not by value. ID_B0,
     * at 13, therefore follows ID_A7, at 45.
     */
    public static final int ID_B0 = 13;
    /**
     * 0 is shared by many constants here, including ID_B1, ID_D2, ID_D5, ID_E1 and ID_K. A value
     * of 0 therefore says nothing about which constant produced it.
     */
    public static final int ID_B1 = 0;
    public static final int ID_B2 = 6;
    public static final int ID_B3 = 3;
    public static final int ID_B6 = 10;
    public static final int ID_B7 = 46;
    public static final int ID_C0 = 14;
    public static final int ID_C1 = 1;
    public static final int ID_C3 = 4;
    /**
     * ID_C6 is 12 even though ID_B6 is 10 and ID_D6 is 14. Values within a letter or digit family
     * are not always consecutive, so code must not derive one constant from another by adding 1.
     */
    public static final int ID_C6 = 12;
    public static final int ID_C7 = 47;
    public static final int ID_D0 = 15;
    public static final int ID_D2 = 0;
    public static final int ID_D3 = 5;
    public static final int ID_D5 = 0;
    public static final int ID_D6 = 14;
    public static final int ID_D7 = 48;
    public static final int ID_E0 = 16;
    /**
     * ID_E1 drops back to 0 after ID_C1 at 1, and then ID_F1 through ID_Q1 climb from 1 to 12.
     * Within one suffix, values rise and restart rather than follow the letters.
     */
    public static final int ID_E1 = 0;
    public static final int ID_E2 = 1;
    public static final int ID_E3 = 6;
    /**
     * ID_E4 through ID_Z4 take 1 to 22 with no gap or repeat: the letter's distance from E, plus
     * 1, matches the value. For example, ID_K4 is 7. No other suffix shown here has such a clean
     * run across upper case.
     */
    public static final int ID_E4 = 1;
    public static final int ID_E5 = 1;
    public static final int ID_E7 = 49;
    public static final int ID_F0 = 17;
    public static final int ID_F1 = 1;
    public static final int ID_F2 = 2;
    public static final int ID_F3 = 7;
    public static final int ID_F4 = 2;
    public static final int ID_F5 = 2;
    /**
     * ID_F6 and ID_H6 are both 0, and ID_I6 is 1, although ID_A6 to ID_D6, declared before them,
     * hold 9 to 14.
     */
    public static final int ID_F6 = 0;
    public static final int ID_F7 = 50;
    public static final int ID_G0 = 18;
    public static final int ID_G1 = 2;
    public static final int ID_G2 = 3;
    /**
     * The 3-suffixed values jump from 7 at ID_F3 to 11 here and 12 at ID_H3, then fall back to 0
     * at ID_J3.
     */
    public static final int ID_G3 = 11;
    public static final int ID_G4 = 3;
    public static final int ID_G5 = 3;
    public static final int ID_G7 = 51;
    public static final int ID_H0 = 19;
    public static final int ID_H1 = 3;
    public static final int ID_H2 = 4;
    public static final int ID_H3 = 12;
    public static final int ID_H4 = 4;
    public static final int ID_H5 = 4;
    public static final int ID_H6 = 0;
    public static final int ID_H7 = 52;
    public static final int ID_I0 = 20;
    public static final int ID_I1 = 4;
    public static final int ID_I2 = 5;
    public static final int ID_I4 = 5;
    public static final int ID_I5 = 5;
    public static final int ID_I6 = 1;
    public static final int ID_I7 = 53;
    public static final int ID_J0 = 21;
    public static final int ID_J1 = 5;
    public static final int ID_J2 = 6;
    public static final int ID_J3 = 0;
    public static final int ID_J4 = 6;
    public static final int ID_J5 = 6;
    public static final int ID_J6 = 2;
    public static final int ID_J7 = 54;
    /**
     * The single-letter upper-case constants run from ID_K at 0 to ID_Z at 15 with no gap, each
     * equal to its letter's distance from K. For example, ID_P is 5.
     */
    public static final int ID_K = 0;
    public static final int ID_K0 = 22;
    public static final int ID_K1 = 6;
    public static final int ID_K2 = 7;
    public static final int ID_K3 = 1;
    public static final int ID_K4 = 7;
    public static final int ID_K5 = 7;
    public static final int ID_K6 = 3;
    public static final int ID_K7 = 55;
    public static final int ID_L = 1;
    public static final int ID_L0 = 23;
    public static final int ID_L1 = 7;
    public static final int ID_L2 = 8;
    public static final int ID_L3 = 2;
    public static final int ID_L4 = 8;
    public static final int ID_L5 = 8;
    public static final int ID_L6 = 4;
    public static final int ID_L7 = 56;
    public static final int ID_M = 2;
    public static final int ID_M0 = 24;
    public static final int ID_M1 = 8;
    public static final int ID_M2 = 9;
    public static final int ID_M3 = 3;
    public static final int ID_M4 = 9;
    public static final int ID_M5 = 9;
    public static final int ID_M6 = 5;
    public static final int ID_M7 = 57;
    public static final int ID_N = 3;
    public static final int ID_N0 = 25;
    public static final int ID_N1 = 9;
    public static final int ID_N2 = 10;
    public static final int ID_N3 = 4;
    public static final int ID_N4 = 10;
    public static final int ID_N6 = 6;
    public static final int ID_N7 = 58;
    public static final int ID_O = 4;
    public static final int ID_O0 = 26;
    public static final int ID_O1 = 10;
    public static final int ID_O2 = 11;
    /**
     * ID_O3 is 6 right after ID_N3 at 4, so no 3-suffixed upper-case constant between them takes
     * 5. ID_D3, declared earlier, holds 5.
     */
    public static final int ID_O3 = 6;
    public static final int ID_O4 = 11;
    public static final int ID_O6 = 7;
    public static final int ID_O7 = 59;
    public static final int ID_P = 5;
    public static final int ID_P0 = 27;
    public static final int ID_P1 = 11;
    public static final int ID_P2 = 12;
    public static final int ID_P3 = 7;
    public static final int ID_P4 = 12;
    /**
     * ID_P5 is 2 right after ID_M5 at 9. No N5 or O5 constant exists, and the count restarts, so
     * ID_P5 equals ID_F5 and ID_Z5.
     */
    public static final int ID_P5 = 2;
    public static final int ID_P6 = 8;
    public static final int ID_P7 = 60;
    public static final int ID_Q = 6;
    public static final int ID_Q0 = 28;
    public static final int ID_Q1 = 12;
    public static final int ID_Q2 = 13;
    public static final int ID_Q3 = 8;
    public static final int ID_Q4 = 13;
    public static final int ID_Q5 = 3;
    public static final int ID_Q6 = 9;
    public static final int ID_Q7 = 61;
    public static final int ID_R = 7;
    public static final int ID_R0 = 29;
    /**
     * ID_R1 is 15 while ID_Q1 is 12. No constant in the 1-suffixed run takes 13 or 14, so the run
     * is not a contiguous range.
     */
    public static final int ID_R1 = 15;
    public static final int ID_R2 = 14;
    public static final int ID_R3 = 9;
    public static final int ID_R4 = 14;
    public static final int ID_R5 = 4;
    public static final int ID_R6 = 10;
    /**
     * ID_Q7 is 61 and ID_R7 is 64. No 7-suffixed constant takes 62 or 63, so the count of
     * constants in this run is not the same as its value span.
     */
    public static final int ID_R7 = 64;
    public static final int ID_S = 8;
    public static final int ID_S0 = 30;
    public static final int ID_S1 = 16;
    public static final int ID_S2 = 15;
    public static final int ID_S3 = 10;
    public static final int ID_S4 = 15;
    public static final int ID_S5 = 5;
    public static final int ID_S6 = 11;
    public static final int ID_S7 = 65;
    public static final int ID_T = 9;
    public static final int ID_T0 = 31;
    public static final int ID_T2 = 16;
    public static final int ID_T4 = 16;
    public static final int ID_T5 = 6;
    public static final int ID_T6 = 12;
    public static final int ID_T7 = 66;
    public static final int ID_U = 10;
    public static final int ID_U0 = 32;
    /**
     * ID_U1 falls back to 0 after ID_S1 at 16. ID_Z1 is 0 as well, so two constants far apart in
     * the run share a value.
     */
    public static final int ID_U1 = 0;
    /**
     * ID_U2 is 19 after ID_T2 at 16. This is another gap in a run, so a loop from the first to the
     * last value of a family visits values no constant names.
     */
    public static final int ID_U2 = 19;
    /**
     * ID_U4 is 17, while ID_U2 is 19 and ID_U6 is 13. Constants that share a letter have no fixed
     * relation between their values.
     */
    public static final int ID_U4 = 17;
    public static final int ID_U6 = 13;
    public static final int ID_U7 = 67;
    public static final int ID_V = 11;
    public static final int ID_V0 = 33;
    public static final int ID_V2 = 20;
    public static final int ID_V4 = 18;
    public static final int ID_V6 = 14;
    public static final int ID_V7 = 68;
    /**
     * ID_W shares the value 12 with ID_A0, ID_C6, ID_H3, ID_P4, ID_Q1, ID_P2 and ID_T6, so a
     * stored 12 cannot be traced back to one of them.
     */
    public static final int ID_W = 12;
    public static final int ID_W0 = 34;
    public static final int ID_W2 = 21;
    public static final int ID_W3 = 0;
    public static final int ID_W4 = 19;
    public static final int ID_W6 = 15;
    public static final int ID_W7 = 69;
    public static final int ID_X = 13;
    public static final int ID_X0 = 35;
    public static final int ID_X3 = 1;
    public static final int ID_X4 = 20;
    public static final int ID_X5 = 0;
    public static final int ID_X6 = 16;
    public static final int ID_X7 = 70;
    public static final int ID_Y = 14;
    public static final int ID_Y0 = 36;
    public static final int ID_Y2 = 0;
    public static final int ID_Y4 = 21;
    public static final int ID_Y5 = 1;
    public static final int ID_Y6 = 17;
    public static final int ID_Y7 = 71;
    public static final int ID_Z = 15;
    public static final int ID_Z0 = 37;
    public static final int ID_Z1 = 0;
    public static final int ID_Z2 = 1;
    public static final int ID_Z3 = 0;
    public static final int ID_Z4 = 22;
    public static final int ID_Z5 = 2;
    public static final int ID_Z6 = 18;
    public static final int ID_Z7 = 72;
    /**
     * ID_a0 is 16 while ID_A0 is 12, yet ID_a3 and ID_A3 are both 2. Case alone says nothing about
     * how two values relate.
     */
    public static final int ID_a0 = 16;
    /**
     * ID_a1, ID_b1 and ID_c1 hold 39, 40 and 41. Every other 1-suffixed constant stays at 16 or
     * below.
     */
    public static final int ID_a1 = 39;
    public static final int ID_a2 = 1;
    public static final int ID_a3 = 2;
    public static final int ID_a4 = 1;
    public static final int ID_a5 = 23;
    public static final int ID_a6 = 3;
    /**
     * ID_a7 through ID_z7 take 19 to 44, one per letter with no gap, and ID_A7 continues the run
     * at 45. The gap at 62 and 63 noted at ID_R7 is the only break from 19 up to ID_a8 at 73.
     */
    public static final int ID_a7 = 19;
    /**
     * At 73, ID_a8 is the largest ID_ value. ID_c8, ID_d8 and ID_e8 hold 0, 1 and 2, so the 8
     * suffix does not mark a range of values.
     */
    public static final int ID_a8 = 73;
    public static final int ID_b0 = 17;
    public static final int ID_b1 = 40;
    public static final int ID_b2 = 2;
    public static final int ID_b3 = 3;
    public static final int ID_b5 = 24;
    public static final int ID_b6 = 4;
    public static final int ID_b7 = 20;
    public static final int ID_c0 = 18;
    public static final int ID_c1 = 41;
    public static final int ID_c5 = 25;
    public static final int ID_c6 = 5;
    public static final int ID_c7 = 21;
    public static final int ID_c8 = 0;
    public static final int ID_d0 = 19;
    public static final int ID_d3 = 1;
    public static final int ID_d4 = 0;
    public static final int ID_d5 = 26;
    public static final int ID_d6 = 6;
    public static final int ID_d7 = 22;
    public static final int ID_d8 = 1;
    public static final int ID_e0 = 20;
    public static final int ID_e3 = 2;
    public static final int ID_e4 = 1;
    public static final int ID_e5 = 27;
    public static final int ID_e6 = 7;
    public static final int ID_e7 = 23;
    public static final int ID_e8 = 2;
    public static final int ID_f0 = 21;
    public static final int ID_f3 = 3;
    public static final int ID_f4 = 2;
    public static final int ID_f5 = 28;
    public static final int ID_f6 = 8;
    public static final int ID_f7 = 24;
    /**
     * ID_g0 is 23 after ID_f0 at 21, and ID_g5 is 31 after ID_f5 at 28. Lower-case runs have gaps
     * too.
     */
    public static final int ID_g0 = 23;
    public static final int ID_g1 = 0;
    public static final int ID_g3 = 4;
    public static final int ID_g5 = 31;
    public static final int ID_g6 = 9;
    public static final int ID_g7 = 25;
    public static final int ID_h1 = 1;
    public static final int ID_h3 = 5;
    public static final int ID_h4 = 0;
    public static final int ID_h5 = 32;
    public static final int ID_h7 = 26;
    public static final int ID_i3 = 7;
    public static final int ID_i4 = 1;
    public static final int ID_i5 = 33;
    public static final int ID_i7 = 27;
    public static final int ID_j1 = 0;
    public static final int ID_j3 = 8;
    public static final int ID_j4 = 2;
    public static final int ID_j5 = 34;
    public static final int ID_j7 = 28;
    /**
     * ID_k0 is 3, the same as ID_r0. ID_q0 is 1 and ID_r0 is 3, and no 0-suffixed constant in the
     * class holds 2.
     */
    public static final int ID_k0 = 3;
    public static final int ID_k1 = 1;
    public static final int ID_k3 = 9;
    public static final int ID_k5 = 35;
    public static final int ID_k7 = 29;
    /**
     * ID_l through ID_t take 0 to 8, then ID_w restarts at 0, with ID_x at 1 and ID_y at 2. No
     * ID_u or ID_v constant exists.
     */
    public static final int ID_l = 0;
    public static final int ID_l1 = 2;
    public static final int ID_l3 = 10;
    public static final int ID_l7 = 30;
    public static final int ID_m = 1;
    public static final int ID_m0 = 0;
    /**
     * ID_m4 through ID_q4 run from 0 to 4, just as ID_d4 to ID_f4 and ID_h4 to ID_j4 each run from
     * 0 to 2, so each short run restarts at 0.
     */
    public static final int ID_m4 = 0;
    public static final int ID_m7 = 31;
    public static final int ID_n = 2;
    public static final int ID_n3 = 0;
    public static final int ID_n4 = 1;
    public static final int ID_n7 = 32;
    public static final int ID_o = 3;
    public static final int ID_o3 = 1;
    public static final int ID_o4 = 2;
    public static final int ID_o7 = 33;
    public static final int ID_p = 4;
    public static final int ID_p0 = 0;
    public static final int ID_p3 = 2;
    public static final int ID_p4 = 3;
    public static final int ID_p7 = 34;
    public static final int ID_q = 5;
    public static final int ID_q0 = 1;
    public static final int ID_q3 = 3;
    public static final int ID_q4 = 4;
    public static final int ID_q7 = 35;
    public static final int ID_r = 6;
    public static final int ID_r0 = 3;
    public static final int ID_r3 = 4;
    public static final int ID_r5 = 0;
    /**
     * ID_r6 through ID_z6 take 0 to 8, so ID_u6 and ID_a6 are both 3.
     */
    public static final int ID_r6 = 0;
    public static final int ID_r7 = 36;
    public static final int ID_s = 7;
    public static final int ID_s0 = 4;
    public static final int ID_s3 = 5;
    public static final int ID_s6 = 1;
    public static final int ID_s7 = 37;
    public static final int ID_t = 8;
    public static final int ID_t0 = 5;
    public static final int ID_t3 = 6;
    public static final int ID_t6 = 2;
    public static final int ID_t7 = 38;
    public static final int ID_u0 = 6;
    public static final int ID_u3 = 7;
    public static final int ID_u6 = 3;
    public static final int ID_u7 = 39;
    public static final int ID_v0 = 7;
    /**
     * ID_v2 through ID_z2 take 0 to 4, so ID_w2 and ID_a2 are both 1.
     */
    public static final int ID_v2 = 0;
    public static final int ID_v3 = 8;
    public static final int ID_v5 = 0;
    public static final int ID_v6 = 4;
    public static final int ID_v7 = 40;
    public static final int ID_w = 0;
    public static final int ID_w0 = 8;
    public static final int ID_w2 = 1;
    public static final int ID_w3 = 9;
    public static final int ID_w6 = 5;
    public static final int ID_w7 = 41;
    public static final int ID_x = 1;
    public static final int ID_x0 = 9;
    public static final int ID_x2 = 2;
    /**
     * ID_r5, ID_v5, ID_x5 and ID_z5 are all 0, and so are ID_D5 and ID_X5.
     */
    public static final int ID_x5 = 0;
    public static final int ID_x6 = 6;
    public static final int ID_x7 = 42;
    public static final int ID_y = 2;
    public static final int ID_y0 = 10;
    public static final int ID_y2 = 3;
    public static final int ID_y3 = 0;
    public static final int ID_y6 = 7;
    public static final int ID_y7 = 43;
    public static final int ID_z0 = 11;
    public static final int ID_z2 = 4;
    public static final int ID_z3 = 1;
    public static final int ID_z5 = 0;
    public static final int ID_z6 = 8;
    /**
     * ID_z7 is declared last, yet its 44 sits below ID_a8's 73 and ID_A7's 45, because declaration
     * order follows names only.
     */
    public static final int ID_z7 = 44;
    
    static {
        // Runs once, when the class is first initialized. The JVM serializes class initialization,
        // so every thread that reads an ARR_ field sees the fully built array. No assignment here
        // reads another ARR_ field, so the assignments can be reordered without changing any
        // result.
        ARR_a = new int[] { 2130903123, 2130903130, 2130903131, 2130903371, 2130903372, 2130903373, 2130903374, 2130903375, 2130903376, 2130903417, 2130903448, 2130903449, 2130903483, 2130903611, 2130903619, 2130903625, 2130903626, 2130903630, 2130903650, 2130903674, 2130903801, 2130903935, 2130904024, 2130904043, 2130904044, 2130904178, 2130904182, 2130904323, 2130904337 };
        // Single-element array, so 0 is the only valid index. ARR_c, ARR_k6, ARR_y1, ARR_T1,
        // ARR_n6, ARR_E6 and the other one-value arrays follow the same rule.
        ARR_b = new int[] { 16842931 };
        // Its value, 16843071, is the first entry of ARR_j0 as well, so both arrays hold it at
        // index 0.
        ARR_c = new int[] { 16843071 };
        // Empty array, length 0. A loop over it runs no iterations, and any index throws
        // ArrayIndexOutOfBoundsException. It is a real object, never null.
        ARR_d = new int[0];
        // ARR_e shares five values with ARR_a at different positions. 2130903130 is at index 1 in
        // both, but 2130903611 is at index 3 here and at index 13 in ARR_a. Index 2 here holds
        // 2130903286, which ARR_a lacks.
        ARR_e = new int[] { 2130903123, 2130903130, 2130903286, 2130903611, 2130904182, 2130904337 };
        ARR_f = new int[] { 2130903516, 2130903656 };
        ARR_g = new int[] { 16842994, 2130903198, 2130903201, 2130903790, 2130903791, 2130903930, 2130904116, 2130904124 };
        // Holds the same six values as ARR_j6, but the two are separate array objects. == between
        // them is false, and a write to one is not seen through the other.
        ARR_h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        // 16843161 is at index 1 here but at index 0 of ARR_j and of ARR_k6, so the same value
        // needs a different index in each array.
        ARR_i = new int[] { 16842960, 16843161 };
        ARR_j = new int[] { 16843161, 16843849, 16843850, 16843851 };
        ARR_k = new int[] { 16842964, 16843919, 16844096, 2130903483, 2130903517, 2130903779, 2130903780, 2130903781, 2130904168 };
        ARR_u = new int[] { 2130904159, 2130904160, 2130904164, 2130904165 };
        ARR_v = new int[] { 2130903775, 2130903776, 2130903777 };
        // Empty like ARR_d, yet a separate object. ARR_d == ARR_z is false even though both have
        // length 0.
        ARR_z = new int[0];
        // ARR_A and ARR_B each start with one value below 2130903000 followed by larger ones.
        // Because of the ascending order, all of the smaller values in any array come before all
        // of the larger ones.
        ARR_A = new int[] { 16843033, 2130904147, 2130904320, 2130904321 };
        ARR_B = new int[] { 16843074, 2130904314, 2130904315, 2130904316 };
        ARR_C = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
        // ARR_D has 22 entries. Its stretch from 2130903461 to 2130903469 skips 2130903465, which
        // sits in ARR_x1, so 2130903466 is at index 10 and not 11.
        ARR_D = new int[] { 16842804, 2130903116, 2130903117, 2130903118, 2130903119, 2130903120, 2130903461, 2130903462, 2130903463, 2130903464, 2130903466, 2130903467, 2130903468, 2130903469, 2130903487, 2130903551, 2130903587, 2130903596, 2130903703, 2130903783, 2130904232, 2130904287 };
        // Largest array in the class, with its two smallest values first. Entry positions depend
        // on every value before them, so inserting or removing one value shifts the index of each
        // later entry.
        ARR_E = new int[] { 16842839, 16842926, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903075, 2130903081, 2130903088, 2130903089, 2130903090, 2130903091, 2130903114, 2130903171, 2130903190, 2130903191, 2130903192, 2130903193, 2130903194, 2130903203, 2130903204, 2130903232, 2130903243, 2130903299, 2130903300, 2130903301, 2130903303, 2130903304, 2130903305, 2130903306, 2130903331, 2130903333, 2130903355, 2130903386, 2130903439, 2130903444, 2130903445, 2130903451, 2130903456, 2130903474, 2130903475, 2130903479, 2130903480, 2130903482, 2130903625, 2130903644, 2130903786, 2130903787, 2130903788, 2130903789, 2130903792, 2130903793, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903800, 2130903994, 2130903995, 2130903996, 2130904023, 2130904025, 2130904051, 2130904053, 2130904054, 2130904055, 2130904082, 2130904087, 2130904089, 2130904090, 2130904135, 2130904136, 2130904194, 2130904255, 2130904257, 2130904258, 2130904259, 2130904261, 2130904262, 2130904263, 2130904264, 2130904275, 2130904276, 2130904340, 2130904341, 2130904343, 2130904344, 2130904383, 2130904398, 2130904399, 2130904400, 2130904401, 2130904402, 2130904403, 2130904404, 2130904405, 2130904406, 2130904407 };
        // Of its 27 entries, 2130903134 to 2130903150 take indices 2 to 17 with 2130903139 absent,
        // so 2130903140 sits at index 7, not 8.
        ARR_F = new int[] { 2130903112, 2130903124, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903627, 2130903628, 2130903702, 2130903859, 2130903863, 2130903971, 2130903973, 2130904381, 2130904382 };
        ARR_G = new int[] { 16843065, 2130903616, 2130903651, 2130903874, 2130904108, 2130904110, 2130904352, 2130904355, 2130904360 };
        // ARR_H has 17 entries. 2130903986, 2130903988 and 2130903989 sit at indices 13 to 15 here
        // and at indices 3 to 5 of ARR_h2.
        ARR_H = new int[] { 2130903086, 2130903132, 2130903483, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540, 2130903541, 2130903620, 2130903868, 2130903934, 2130903986, 2130903988, 2130903989, 2130904065 };
        ARR_I = new int[] { 16843072, 2130903361, 2130903668, 2130904094, 2130904102 };
        // Of its 24 entries, the first three are below 2130903000, so 2130903132 sits at index 3,
        // the same index it has in ARR_O5.
        ARR_J = new int[] { 16843039, 16843040, 16843840, 2130903132, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903163, 2130903164, 2130903165, 2130903166, 2130903604, 2130903806, 2130903807, 2130903808, 2130903986, 2130903988, 2130903989, 2130903993, 2130904094, 2130904102, 2130904107 };
        ARR_h0 = new int[] { 2130903095 };
        ARR_i0 = new int[] { 2130904050, 2130904105 };
        ARR_j0 = new int[] { 16843071, 16843072, 2130903207, 2130903208, 2130903209, 2130903211, 2130903212, 2130903213, 2130903377, 2130903378, 2130903380, 2130903381, 2130903383 };
        // ARR_l0 holds 2130903215 to 2130903225 with no gap, so index i holds 2130903215 plus i;
        // for example, 2130903220 is at index 5. This holds for this array only.
        ARR_l0 = new int[] { 2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903224, 2130903225 };
        ARR_n0 = new int[] { 16843016, 2130903229, 2130903230, 2130903231 };
        ARR_o0 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903235, 2130903236, 2130903240, 2130903241, 2130903244, 2130903245, 2130903246, 2130903248, 2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903254, 2130903259, 2130903260, 2130903261, 2130903263, 2130903279, 2130903280, 2130903281, 2130903282, 2130903283, 2130903284, 2130903285, 2130903501, 2130903617, 2130903631, 2130903636, 2130904068, 2130904094, 2130904102, 2130904112, 2130904277, 2130904292 };
        ARR_d1 = new int[] { 2130903234, 2130903255, 2130903256, 2130903257, 2130904091, 2130904125, 2130904127 };
        ARR_e1 = new int[] { 2130903652, 2130903654, 2130903655 };
        ARR_f1 = new int[] { 2130903275, 2130903278 };
        // ARR_i1's first value, 2130903276, lies between ARR_f1's two values, and 2130903277 sits
        // in ARR_k4. ARR_i1's 2130903837 is also the single value of ARR_q5.
        ARR_i1 = new int[] { 2130903276, 2130903837, 2130904092 };
        ARR_m1 = new int[] { 2130903290, 2130903291, 2130903292, 2130903384, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903525, 2130903526, 2130903534, 2130903598, 2130903862, 2130904076, 2130904078, 2130904169, 2130904323, 2130904325, 2130904326, 2130904333, 2130904336, 2130904339 };
        // ARR_n1 holds 2130903713 and 2130903714, just above ARR_v1's 2130903710 to 2130903712.
        // Neither array holds the other's values.
        ARR_n1 = new int[] { 2130903713, 2130903714 };
        ARR_o1 = new int[] { 16843173, 16843551, 16844359, 2130903096, 2130903698 };
        ARR_p1 = new int[] { 16843015, 2130903195, 2130903205, 2130903206 };
        // ARR_q1, ARR_r1 and ARR_t1 share most of their values but are not equal. Each has entries
        // the others lack; for example, only ARR_t1 holds 16843189 and 16843190. Any change must
        // be made to each list separately.
        ARR_q1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903100, 2130903103, 2130903152, 2130903153, 2130903154, 2130903227, 2130903366, 2130903367, 2130903460, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903607, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903773, 2130903778, 2130903924, 2130903925, 2130904002, 2130904010, 2130904016, 2130904045, 2130904046, 2130904047, 2130904363, 2130904365, 2130904367, 2130904388 };
        // ARR_r1 holds nothing from 16843551 to 16843560, a stretch that ARR_q1 and ARR_t1 both
        // hold. It adds 16842965 to 16842969 at indices 1 to 5.
        ARR_r1 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903152, 2130903153, 2130903154, 2130903227, 2130903267, 2130903268, 2130903269, 2130903270, 2130903271, 2130903363, 2130903366, 2130903367, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903607, 2130903707, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903773, 2130903774, 2130903778 };
        ARR_s1 = new int[] { 2130903369, 2130904015 };
        // ARR_t1 lacks 2130903733 and 2130903756, which ARR_q1 holds, so from each of those points
        // on, positions in the long run drift between the two arrays.
        ARR_t1 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903100, 2130903103, 2130903152, 2130903153, 2130903154, 2130903227, 2130903362, 2130903366, 2130903367, 2130903437, 2130903460, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903607, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903757, 2130903758, 2130903759, 2130903760, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903773, 2130903778, 2130903924, 2130903925, 2130904002, 2130904010, 2130904016, 2130904047, 2130904365, 2130904367 };
        ARR_u1 = new int[] { 2130903697, 2130904167 };
        // ARR_v1 holds 2130903761, 2130903771 and 2130903772. These fall inside ARR_q1's long run
        // but are not in it: ARR_q1 goes from 2130903760 to 2130903762, and from 2130903770 to
        // 2130903773.
        ARR_v1 = new int[] { 16842931, 2130903710, 2130903711, 2130903712, 2130903761, 2130903771, 2130903772 };
        ARR_w1 = new int[] { 2130903111, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903418, 2130903419, 2130903420, 2130903870 };
        ARR_x1 = new int[] { 2130903109, 2130903110, 2130903151, 2130903298, 2130903465, 2130903603, 2130904134, 2130904298 };
        // Its one value, 2130903483, recurs at index 12 of ARR_a, index 3 of ARR_k, index 2 of
        // ARR_H, index 1 of ARR_z1 and index 4 of ARR_D1, so each array needs its own index for
        // it.
        ARR_y1 = new int[] { 2130903483 };
        ARR_z1 = new int[] { 2130903289, 2130903483, 2130903527, 2130903528, 2130903617, 2130904112, 2130904117 };
        ARR_A1 = new int[] { 2130903155, 2130903156 };
        // ARR_D1 has 17 entries, and 2130904094 and 2130904102 sit at indices 13 and 14.
        ARR_D1 = new int[] { 16842766, 2130903132, 2130903133, 2130903170, 2130903483, 2130903501, 2130903542, 2130903543, 2130903617, 2130903629, 2130903861, 2130904041, 2130904068, 2130904094, 2130904102, 2130904112, 2130904376 };
        // Holds only the first value of ARR_A1. A position found in ARR_A1 matches ARR_T1 only at
        // index 0.
        ARR_T1 = new int[] { 2130903155 };
        ARR_V1 = new int[] { 2130903685, 2130903784 };
        ARR_W1 = new int[] { 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903593, 2130903594 };
        ARR_X1 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903586, 2130903595, 2130903596, 2130903597, 2130904372 };
        ARR_Y1 = new int[] { 16843017, 16843264, 2130903600 };
        // ARR_d2 is ARR_c2 without its middle value, so 16842961 is at index 2 here but at index 1
        // in ARR_d2.
        ARR_c2 = new int[] { 16842755, 16842960, 16842961 };
        ARR_d2 = new int[] { 16842755, 16842961 };
        // All 12 values of ARR_e2 are below 16844052, and none is at or above 2130903000.
        ARR_e2 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        ARR_f2 = new int[] { 16843173, 16844052 };
        ARR_g2 = new int[] { 2130903098, 2130903167, 2130903189, 2130903385, 2130903406, 2130903645, 2130903646, 2130903647, 2130903648, 2130903984, 2130904070, 2130904071, 2130904073, 2130904390 };
        // ARR_h2 shares 2130903806 to 2130903808 and 2130903986, 2130903988, 2130903989 and
        // 2130903993 with ARR_J. Only ARR_h2 holds 2130903991.
        ARR_h2 = new int[] { 2130903806, 2130903807, 2130903808, 2130903986, 2130903988, 2130903989, 2130903991, 2130903993 };
        // ARR_i2 has 19 entries. It shares index 0, 16843551, with ARR_j2, but index 1 holds
        // 16843552 here and 16843554 there.
        ARR_i2 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903410, 2130903602, 2130903924, 2130903926, 2130904363, 2130904365, 2130904367 };
        // ARR_j2 and ARR_l2 differ only near the end. ARR_j2 ends with 2130904392 to 2130904396,
        // while ARR_l2 has 2130904391 to 2130904395. Their lengths match (21), but they are not
        // interchangeable.
        ARR_j2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903410, 2130903602, 2130903924, 2130903926, 2130904365, 2130904367, 2130904392, 2130904393, 2130904394, 2130904395, 2130904396 };
        ARR_k2 = new int[] { 2130903410, 2130903460, 2130903602, 2130903695, 2130903926, 2130904002, 2130904004, 2130904005, 2130904006, 2130904007, 2130904128, 2130904365 };
        // Same length as ARR_j2, so a length check alone cannot tell the two apart.
        ARR_l2 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903410, 2130903602, 2130903924, 2130903926, 2130904365, 2130904367, 2130904391, 2130904392, 2130904393, 2130904394, 2130904395 };
        ARR_m2 = new int[] { 2130903602, 2130903926, 2130903927, 2130903928, 2130903974, 2130903976, 2130903977, 2130904369, 2130904370, 2130904371, 2130904385, 2130904386, 2130904387 };
        // Its run from 2130903715 to 2130903778 skips 2130903749, which ARR_q1 and ARR_p5 hold, so
        // an index here cannot be taken from ARR_q1.
        ARR_n2 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903152, 2130903153, 2130903154, 2130903227, 2130903366, 2130903367, 2130903607, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903770, 2130903773, 2130903778, 2130903860, 2130903865, 2130903873, 2130903877 };
        ARR_o2 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903449, 2130903454, 2130903866, 2130904111 };
        ARR_p2 = new int[] { 16842931, 16842996, 16842997, 16843137 };
        // ARR_q2 and ARR_e1 interleave: ARR_q2 holds 2130903649 and 2130903653, and ARR_e1 holds
        // 2130903652, 2130903654 and 2130903655.
        ARR_q2 = new int[] { 2130903649, 2130903653 };
        ARR_r2 = new int[] { 16843436, 16843437 };
        // ARR_s2 ends with 2130903132. That value is index 0 of ARR_k4, and index 1 of ARR_H,
        // ARR_D1, ARR_c3, ARR_B4 and ARR_l8.
        ARR_s2 = new int[] { 2130903125, 2130903126, 2130903127, 2130903128, 2130903132 };
        ARR_t2 = new int[] { 2130903809, 2130903810, 2130903811, 2130903812, 2130903813, 2130903814 };
        // Its first value, 16843296, also sits at index 5 of ARR_B5.
        ARR_u2 = new int[] { 16843296, 16843916, 2130903473, 2130904120, 2130904121, 2130904122, 2130904123 };
        ARR_C2 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903132, 2130903133, 2130903394, 2130903483, 2130903630, 2130903632, 2130903633, 2130903634, 2130903637, 2130903638, 2130904068, 2130904094, 2130904102, 2130904170, 2130904171, 2130904338 };
        // ARR_X2 shares 2130904091 and 2130904127 with ARR_d1. They sit at indices 2 and 3 here,
        // and at indices 4 and 6 in ARR_d1.
        ARR_X2 = new int[] { 16842766, 2130903233, 2130904091, 2130904127 };
        ARR_c3 = new int[] { 16843277, 2130903132, 2130903423, 2130903424, 2130903425, 2130903426, 2130903941, 2130904052, 2130904408, 2130904409, 2130904410 };
        // Its first four values, 16843191 to 16843194, are the same as indices 1 to 4 of ARR_C2,
        // shifted down by one position.
        ARR_m3 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130903666, 2130903678, 2130903679, 2130903686, 2130903687, 2130903692 };
        // ARR_x3 holds 2130903237 to 2130903239, which ARR_o0 lacks, while ARR_o0 holds
        // 2130903236, which ARR_x3 lacks. Both hold 2130903235 and 2130903240.
        ARR_x3 = new int[] { 16843237, 2130903210, 2130903235, 2130903237, 2130903238, 2130903239, 2130903240, 2130904068, 2130904094, 2130904102, 2130904161, 2130904170, 2130904171 };
        ARR_I3 = new int[] { 16843015, 2130903195, 2130903197, 2130903199, 2130903200, 2130903205, 2130903226, 2130903242, 2130903505, 2130903512, 2130904378 };
        // ARR_u jumps from 2130904160 to 2130904164. ARR_T3 holds 2130904162 and 2130904163 from
        // that gap, and 2130904161 sits in ARR_x3 instead.
        ARR_T3 = new int[] { 2130904162, 2130904163 };
        ARR_U3 = new int[] { 2130903450, 2130903452, 2130903453, 2130903455, 2130903704 };
        // Both values also sit in ARR_I3, at indices 5 and 10, and 2130903205 sits at index 2 of
        // ARR_p1.
        ARR_V3 = new int[] { 2130903205, 2130904378 };
        // These two values also appear together, next to each other, in many larger arrays such as
        // ARR_D1, ARR_C2, ARR_N5 and ARR_G6. Their positions differ in each array because of the
        // values before them.
        ARR_Y3 = new int[] { 2130904094, 2130904102 };
        ARR_b4 = new int[] { 2130904301, 2130904302, 2130904303, 2130904304, 2130904356, 2130904357, 2130904358 };
        ARR_c4 = new int[] { 16843958, 16844159, 2130903783 };
        // Differs from ARR_c4 only in its first entry. Both have three entries, and the other two
        // are the same values at the same indices.
        ARR_g4 = new int[] { 16842804, 16844159, 2130903783 };
        ARR_k4 = new int[] { 2130903132, 2130903277, 2130903696 };
        ARR_l4 = new int[] { 2130903802, 2130903804, 2130903934, 2130904179, 2130904324 };
        ARR_r4 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        ARR_s4 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903056, 2130903076, 2130903078, 2130903097, 2130903370, 2130903637, 2130903638, 2130903972, 2130904109, 2130904346 };
        // 16842926 is at index 0 here and at index 1 of ARR_E.
        ARR_t4 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904040, 2130904172 };
        ARR_u4 = new int[] { 2130903878, 2130903879, 2130903880, 2130903881, 2130903882, 2130903883 };
        ARR_v4 = new int[] { 2130903100, 2130903103, 2130903460, 2130903923, 2130903925, 2130904002, 2130904045, 2130904046, 2130904047, 2130904365 };
        // ARR_w4's two values, 2130903975 and 2130903978, lie among ARR_m2's 2130903974,
        // 2130903976 and 2130903977, yet ARR_m2 holds neither of them.
        ARR_w4 = new int[] { 2130903975, 2130903978 };
        ARR_x4 = new int[] { 2130903106, 2130903407, 2130903707, 2130903884, 2130903924, 2130904113 };
        ARR_y4 = new int[] { 2130903427, 2130903708 };
        ARR_z4 = new int[] { 2130904229, 2130904230, 2130904231 };
        // ARR_A4 holds 2130904094 but not 2130904102, unlike the many arrays in which the two
        // appear together.
        ARR_A4 = new int[] { 16843093, 16843097, 16843173, 2130903805, 2130904094 };
        ARR_B4 = new int[] { 2130903079, 2130903132, 2130903483, 2130903664, 2130903665, 2130903670, 2130903671, 2130903675, 2130903676, 2130903677, 2130903689, 2130903690, 2130903691, 2130903692, 2130903701, 2130903867 };
        ARR_C4 = new int[] { 2130903610, 2130903673, 2130903869, 2130903986, 2130903991, 2130903993, 2130904094, 2130904102 };
        ARR_D4 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130903173, 2130903452, 2130903453, 2130903471, 2130903483, 2130903610, 2130903665, 2130903667, 2130903669, 2130903670, 2130903671, 2130903672, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903688, 2130903690, 2130903692, 2130903693, 2130903867, 2130904094, 2130904102, 2130904173, 2130904174, 2130904175, 2130904176, 2130904347 };
        ARR_l5 = new int[] { 2130903274, 2130904227 };
        ARR_m5 = new int[] { 2130903113, 2130903457, 2130903458, 2130903459, 2130903782, 2130903856, 2130903864, 2130903929, 2130903939, 2130903980, 2130904069, 2130904142, 2130904143, 2130904144, 2130904145, 2130904146, 2130904348, 2130904349, 2130904350 };
        ARR_n5 = new int[] { 16843126, 16843465, 2130903983 };
        ARR_o5 = new int[] { 2130904158 };
        ARR_p5 = new int[] { 16842972, 16843551, 2130903749, 2130903924, 2130904388 };
        ARR_q5 = new int[] { 2130903837 };
        ARR_s5 = new int[] { 2130903875, 2130904380 };
        // ARR_t5, ARR_k8 and ARR_h2 share no value from 2130903985 to 2130903993, yet together
        // they hold every value in that span.
        ARR_t5 = new int[] { 2130903985, 2130903992 };
        ARR_u5 = new int[] { 16842948, 16842987, 16842993, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903709, 2130904067, 2130904133, 2130904148 };
        ARR_w5 = new int[] { 2130903658 };
        // Its one value, 2130903162, is the only value that ARR_J's run from 2130903157 to
        // 2130903166 lacks.
        ARR_y5 = new int[] { 2130903162 };
        ARR_A5 = new int[] { 16842804, 16843087, 16843088, 2130903132, 2130903428, 2130903431, 2130903483, 2130903599, 2130903618, 2130903934, 2130904170, 2130904171, 2130904322 };
        // ARR_B5 shares 16842804, 16843087 and 16843088 with ARR_A5. They sit at indices 0, 1 and
        // 2 in ARR_A5 but at indices 0, 3 and 4 here.
        ARR_B5 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903101, 2130903102, 2130903115, 2130903122, 2130903132, 2130903279, 2130903360, 2130903430, 2130903605, 2130903610, 2130903618, 2130903639, 2130903706, 2130904048, 2130904049, 2130904079, 2130904080, 2130904081, 2130904177, 2130904186, 2130904377, 2130904389 };
        // ARR_C5 skips 2130903394, which sits in ARR_C2, so 2130903395 is at index 5 here.
        ARR_C5 = new int[] { 2130903389, 2130903390, 2130903391, 2130903392, 2130903393, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399 };
        // ARR_N5 holds 2130903377 to 2130903383 in full, while ARR_j0 lacks 2130903379 and
        // 2130903382. 2130903380 is at index 3 here and at index 10 of ARR_j0.
        ARR_N5 = new int[] { 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903382, 2130903383, 2130904094, 2130904102, 2130904170, 2130904171 };
        // Its first five values match the first five of ARR_J, but index 5 holds 2130903388 here
        // and 2130903158 in ARR_J.
        ARR_O5 = new int[] { 16843039, 16843040, 16843840, 2130903132, 2130903157, 2130903388, 2130904094, 2130904102 };
        // Its run from 2130904299 to 2130904319 skips 2130904301 to 2130904304, 2130904308 to
        // 2130904310, and 2130904314 to 2130904316. Those values sit in ARR_b4, ARR_m6 and ARR_B
        // instead.
        ARR_U5 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130903608, 2130903609, 2130903699, 2130903700, 2130903876, 2130904299, 2130904300, 2130904305, 2130904306, 2130904307, 2130904311, 2130904312, 2130904313, 2130904317, 2130904318, 2130904319, 2130904352, 2130904353, 2130904354, 2130904359 };
        ARR_V5 = new int[] { 2130904130, 2130904131, 2130904132 };
        ARR_W5 = new int[] { 16843039, 2130903077, 2130903104, 2130903129, 2130903132, 2130903133, 2130903483, 2130903857, 2130904094, 2130904102 };
        // 16843126 is at index 1 here and at index 0 of ARR_n5. 2130904024 is the last entry here,
        // index 22 of ARR_a, and index 17 of ARR_f8.
        ARR_h6 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130904024 };
        ARR_i6 = new int[] { 16842960, 2130903368 };
        // Same contents as ARR_h; see the note there about separate objects.
        ARR_j6 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        ARR_k6 = new int[] { 16843161 };
        ARR_l6 = new int[] { 2130903432 };
        ARR_m6 = new int[] { 16843044, 16843045, 16843074, 2130904115, 2130904141, 2130904190, 2130904191, 2130904195, 2130904308, 2130904309, 2130904310, 2130904351, 2130904361, 2130904362 };
        // Holds the last value of ARR_V3, and the same value also appears in ARR_I3. In ARR_V3 it
        // sits at index 1, but here it sits at index 0.
        ARR_n6 = new int[] { 2130904378 };
        ARR_o6 = new int[] { 16842754, 16842994, 16843087 };
        // ARR_p6 runs from 2130904198 to 2130904226 but skips 2130904220 and 2130904223, so it has
        // 27 entries for a span of 29 values, and 2130904221 sits at index 22.
        ARR_p6 = new int[] { 2130904198, 2130904199, 2130904200, 2130904201, 2130904202, 2130904203, 2130904204, 2130904205, 2130904206, 2130904207, 2130904208, 2130904209, 2130904210, 2130904211, 2130904212, 2130904213, 2130904214, 2130904215, 2130904216, 2130904217, 2130904218, 2130904219, 2130904221, 2130904222, 2130904224, 2130904225, 2130904226 };
        // Its last four values, at indices 12 to 15, are also in ARR_D at indices 16, 17, 20 and
        // 21, where 2130903703 and 2130903783 come between them.
        ARR_q6 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903587, 2130903596, 2130904232, 2130904287 };
        ARR_E6 = new int[] { 2130904282 };
        ARR_G6 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 2130903185, 2130903186, 2130903187, 2130903188, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903408, 2130903409, 2130903491, 2130903492, 2130903493, 2130903494, 2130903495, 2130903496, 2130903497, 2130903498, 2130903506, 2130903507, 2130903508, 2130903509, 2130903510, 2130903511, 2130903513, 2130903514, 2130903518, 2130903612, 2130903613, 2130903614, 2130903615, 2130903621, 2130903622, 2130903623, 2130903624, 2130903997, 2130903998, 2130903999, 2130904000, 2130904001, 2130904012, 2130904013, 2130904014, 2130904037, 2130904038, 2130904039, 2130904094, 2130904102, 2130904151, 2130904152, 2130904153, 2130904154, 2130904155, 2130904156, 2130904157, 2130904183, 2130904184, 2130904185 };
        ARR_b8 = new int[] { 16842804, 2130903499, 2130903500 };
        // 2130903371 to 2130903376 sit at indices 5 to 10 here and at indices 3 to 8 of ARR_a.
        ARR_f8 = new int[] { 16842927, 16843072, 2130903196, 2130903287, 2130903288, 2130903371, 2130903372, 2130903373, 2130903374, 2130903375, 2130903376, 2130903801, 2130903803, 2130903858, 2130903867, 2130903932, 2130903933, 2130904024, 2130904178, 2130904180, 2130904181, 2130904323, 2130904327, 2130904328, 2130904329, 2130904330, 2130904331, 2130904332, 2130904334, 2130904335 };
        ARR_g8 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903132 };
        // ARR_h8 has 12 entries and starts at 16843552, which is index 1 of ARR_i2, because it
        // lacks ARR_i2's first value.
        ARR_h8 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904363 };
        ARR_i8 = new int[] { 16842960, 2130903121, 2130903364, 2130903365, 2130903477, 2130903708, 2130903921, 2130904002, 2130904149, 2130904364, 2130904366 };
        // 2130903368 is at index 0 here and at index 1 of ARR_i6.
        ARR_j8 = new int[] { 2130903368, 2130904061, 2130904062, 2130904063, 2130904064 };
        // Starts with 16842752, the smallest value written in this class. Because of the ascending
        // order, the smallest value of any array is always at index 0.
        ARR_k8 = new int[] { 16842752, 16842970, 2130903987, 2130903990, 2130904297 };
        // ARR_l8 holds index 0, 6 and 7 of ARR_C2, and its last two values also sit at indices 1
        // and 2 of ARR_D1.
        ARR_l8 = new int[] { 16842964, 2130903132, 2130903133 };
        // 16842948 is index 0 of ARR_q1, ARR_r1, ARR_t1, ARR_n2 and ARR_u5, but index 1 of ARR_o2.
        ARR_m8 = new int[] { 16842948 };
        // 16842994 sits at index 1 here, at index 0 of ARR_g and at index 1 of ARR_o6.
        ARR_n8 = new int[] { 16842960, 16842994, 16842995 };
    }
}
