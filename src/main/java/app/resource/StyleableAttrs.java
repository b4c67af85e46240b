/*
 * Pairs integer arrays with named index constants: each array attrsGroupX lists integer values,
 * and each constant attrsGroupX_n holds n, its position within that same array, so a caller reads
 * attrsGroupX[attrsGroupX_n]. The index constants are listed in no group order and reuse small
 * values freely, because each one only has meaning against its own array. Some positions in some
 * arrays have no named index at all. Every array's values run in ascending order. The int fields
 * are compile-time constants, so code that reads them keeps the value it was compiled with until
 * it is rebuilt.
 */
package app.resource;

public final class StyleableAttrs {

    /**
     * Worked example: attrsGroupU[attrsGroupU_5] reads position 5 of attrsGroupU, which is
     * 2130969054, so reordering that array silently changes what this constant selects.
     */
    public static final int attrsGroupU_5 = 5;

    public static final int attrsGroupW_29 = 29;

    /**
     * First of three indexes into attrsGroupZ1; the value 0 is also held by every other group's
     * first-position constant, which is harmless because each indexes a different array.
     */
    public static final int attrsGroupZ1_0 = 0;

    public static final int attrsGroupX2_2 = 2;

    /**
     * attrsGroupM4 indexes are scattered through the file rather than grouped; this one selects
     * position 13 of attrsGroupM4, which holds 2130968698.
     */
    public static final int attrsGroupM4_13 = 13;

    public static final int attrsGroupU_6 = 6;

    public static final int attrsGroupW_30 = 30;

    public static final int attrsGroupZ1_1 = 1;

    public static final int attrsGroupX2_3 = 3;

    public static final int attrsGroupA3b_0 = 0;

    public static final int attrsGroupM4_14 = 14;

    public static final int attrsGroupU_7 = 7;

    public static final int attrsGroupW_31 = 31;

    public static final int attrsGroupZ1_2 = 2;

    public static final int attrsGroupX2_4 = 4;

    public static final int attrsGroupM4_15 = 15;

    public static final int attrsGroupU_8 = 8;

    public static final int attrsGroupW_32 = 32;

    public static final int attrsGroupX2_5 = 5;

    public static final int attrsGroupC3_0 = 0;

    public static final int attrsGroupM4_16 = 16;

    public static final int attrsGroupU_9 = 9;

    public static final int attrsGroupW_33 = 33;

    public static final int attrsGroupD1_0 = 0;

    public static final int attrsGroupX2_6 = 6;

    public static final int attrsGroupC3_1 = 1;

    public static final int attrsGroupM4_17 = 17;

    public static final int attrsGroupU_10 = 10;

    public static final int attrsGroupW_34 = 34;

    /**
     * The attrsGroupX2 indexes jump from 6 to 10, so positions 7 to 9 have no name; this constant
     * still has to equal the real array position, and attrsGroupX2[10] is 2130969437.
     */
    public static final int attrsGroupX2_10 = 10;

    public static final int attrsGroupC3_2 = 2;

    public static final int attrsGroupM4_18 = 18;

    public static final int attrsGroupU_11 = 11;

    public static final int attrsGroupW_35 = 35;

    public static final int attrsGroupF1_0 = 0;

    public static final int attrsGroupX2_11 = 11;

    public static final int attrsGroupC3_3 = 3;

    public static final int attrsGroupM4_19 = 19;

    public static final int attrsGroupW_36 = 36;

    public static final int attrsGroupF1_1 = 1;

    public static final int attrsGroupC3_4 = 4;

    public static final int attrsGroupM4_20 = 20;

    public static final int attrsGroupH_0 = 0;

    public static final int attrsGroupW_37 = 37;

    public static final int attrsGroupF1_2 = 2;

    public static final int attrsGroupH2_0 = 0;

    public static final int attrsGroupC3_5 = 5;

    public static final int attrsGroupM4_21 = 21;

    public static final int attrsGroupH_1 = 1;

    /**
     * No attrsGroupW_38 exists, so position 38 of attrsGroupW has no named index; this constant
     * selects position 39, which is 2130969387.
     */
    public static final int attrsGroupW_39 = 39;

    public static final int attrsGroupF1_3 = 3;

    public static final int attrsGroupH2_1 = 1;

    public static final int attrsGroupC3_6 = 6;

    public static final int attrsGroupM4_22 = 22;

    public static final int attrsGroupH_2 = 2;

    public static final int attrsGroupW_40 = 40;

    public static final int attrsGroupF1_4 = 4;

    public static final int attrsGroupC3_7 = 7;

    public static final int attrsGroupM4_23 = 23;

    public static final int attrsGroupH_3 = 3;

    public static final int attrsGroupW_41 = 41;

    public static final int attrsGroupF1_5 = 5;

    public static final int attrsGroupK2_0 = 0;

    public static final int attrsGroupC3_8 = 8;

    public static final int attrsGroupM4_24 = 24;

    public static final int attrsGroupH_4 = 4;

    public static final int attrsGroupF1_6 = 6;

    public static final int attrsGroupK2_1 = 1;

    public static final int attrsGroupC3_9 = 9;

    public static final int attrsGroupM4_25 = 25;

    public static final int attrsGroupH_5 = 5;

    public static final int attrsGroupM0_0 = 0;

    public static final int attrsGroupF1_7 = 7;

    public static final int attrsGroupM4_26 = 26;

    public static final int attrsGroupH_6 = 6;

    public static final int attrsGroupM0_1 = 1;

    public static final int attrsGroupF1_8 = 8;

    public static final int attrsGroupN2_0 = 0;

    public static final int attrsGroupN3_0 = 0;

    public static final int attrsGroupM4_27 = 27;

    public static final int attrsGroupH_7 = 7;

    public static final int attrsGroupM0_2 = 2;

    public static final int attrsGroupF1_9 = 9;

    public static final int attrsGroupN2_1 = 1;

    public static final int attrsGroupN3_1 = 1;

    public static final int attrsGroupM4_28 = 28;

    public static final int attrsGroupH_8 = 8;

    public static final int attrsGroupM0_3 = 3;

    public static final int attrsGroupF1_10 = 10;

    public static final int attrsGroupN3_2 = 2;

    public static final int attrsGroupM4_29 = 29;

    public static final int attrsGroupH_9 = 9;

    public static final int attrsGroupM0_4 = 4;

    public static final int attrsGroupF1_11 = 11;

    public static final int attrsGroupQ2_0 = 0;

    public static final int attrsGroupN3_3 = 3;

    public static final int attrsGroupM4_30 = 30;

    public static final int attrsGroupH_10 = 10;

    public static final int attrsGroupM0_5 = 5;

    public static final int attrsGroupF1_12 = 12;

    public static final int attrsGroupQ2_1 = 1;

    public static final int attrsGroupN3_4 = 4;

    public static final int attrsGroupM4_31 = 31;

    public static final int attrsGroupH_11 = 11;

    public static final int attrsGroupM0_6 = 6;

    public static final int attrsGroupF1_13 = 13;

    public static final int attrsGroupQ2_2 = 2;

    public static final int attrsGroupN3_5 = 5;

    public static final int attrsGroupM4_32 = 32;

    public static final int attrsGroupF1_14 = 14;

    public static final int attrsGroupN3_6 = 6;

    public static final int attrsGroupM4_33 = 33;

    /**
     * The only named index into attrsGroupUpper; it selects the fourth value, 2130968716, and the
     * other twelve positions of that array have no constant.
     */
    public static final int attrsGroupUpper_3 = 3;

    public static final int attrsGroupU0_0 = 0;

    public static final int attrsGroupF1_15 = 15;

    public static final int attrsGroupU2_0 = 0;

    public static final int attrsGroupN3_7 = 7;

    public static final int attrsGroupM4_34 = 34;

    public static final int attrsGroupU0_1 = 1;

    public static final int attrsGroupF1_16 = 16;

    public static final int attrsGroupU2_1 = 1;

    public static final int attrsGroupM4_35 = 35;

    public static final int attrsGroupW_0 = 0;

    /**
     * attrsGroupF1 indexes skip 17 and 18, so the named positions are 0 to 16 followed by 19 and
     * 20; attrsGroupF1[19] is 2130969437.
     */
    public static final int attrsGroupF1_19 = 19;

    public static final int attrsGroupU2_2 = 2;

    public static final int attrsGroupW3b_0 = 0;

    public static final int attrsGroupM4_36 = 36;

    public static final int attrsGroupW_1 = 1;

    public static final int attrsGroupX0_0 = 0;

    public static final int attrsGroupF1_20 = 20;

    public static final int attrsGroupW3b_1 = 1;

    public static final int attrsGroupM4_37 = 37;

    public static final int attrsGroupW_2 = 2;

    public static final int attrsGroupX0_1 = 1;

    public static final int attrsGroupY2_0 = 0;

    public static final int attrsGroupW3b_2 = 2;

    public static final int attrsGroupM4_38 = 38;

    public static final int attrsGroupW_3 = 3;

    public static final int attrsGroupX0_2 = 2;

    public static final int attrsGroupZ1b_0 = 0;

    public static final int attrsGroupW3b_3 = 3;

    public static final int attrsGroupM4_39 = 39;

    public static final int attrsGroupA_0 = 0;

    public static final int attrsGroupW_4 = 4;

    public static final int attrsGroupZ1b_1 = 1;

    public static final int attrsGroupA3_0 = 0;

    public static final int attrsGroupW3b_4 = 4;

    public static final int attrsGroupM4_40 = 40;

    public static final int attrsGroupA_1 = 1;

    public static final int attrsGroupW_5 = 5;

    public static final int attrsGroupB1_0 = 0;

    public static final int attrsGroupZ1b_2 = 2;

    public static final int attrsGroupA3_1 = 1;

    public static final int attrsGroupW3b_5 = 5;

    public static final int attrsGroupM4_41 = 41;

    public static final int attrsGroupA_2 = 2;

    public static final int attrsGroupW_6 = 6;

    public static final int attrsGroupB1_1 = 1;

    public static final int attrsGroupA3_2 = 2;

    public static final int attrsGroupW3b_6 = 6;

    public static final int attrsGroupM4_42 = 42;

    public static final int attrsGroupA_3 = 3;

    public static final int attrsGroupW_7 = 7;

    /**
     * attrsGroupD2 has no index constant for position 0 or position 5; this one selects position
     * 1, 2130968858.
     */
    public static final int attrsGroupD2_1 = 1;

    public static final int attrsGroupA3_3 = 3;

    public static final int attrsGroupW3b_7 = 7;

    public static final int attrsGroupM4_43 = 43;

    public static final int attrsGroupA_4 = 4;

    public static final int attrsGroupW_8 = 8;

    public static final int attrsGroupE1_0 = 0;

    public static final int attrsGroupD2_2 = 2;

    public static final int attrsGroupA3_4 = 4;

    public static final int attrsGroupW3b_8 = 8;

    public static final int attrsGroupM4_44 = 44;

    public static final int attrsGroupA_5 = 5;

    public static final int attrsGroupW_9 = 9;

    public static final int attrsGroupE1_1 = 1;

    public static final int attrsGroupD2_3 = 3;

    public static final int attrsGroupA3_5 = 5;

    public static final int attrsGroupW3b_9 = 9;

    public static final int attrsGroupM4_45 = 45;

    public static final int attrsGroupA_6 = 6;

    public static final int attrsGroupW_10 = 10;

    public static final int attrsGroupE1_2 = 2;

    public static final int attrsGroupD2_4 = 4;

    public static final int attrsGroupA3_6 = 6;

    public static final int attrsGroupW3b_10 = 10;

    public static final int attrsGroupM4_46 = 46;

    public static final int attrsGroupA_7 = 7;

    public static final int attrsGroupW_11 = 11;

    public static final int attrsGroupE1_3 = 3;

    public static final int attrsGroupD2_6 = 6;

    public static final int attrsGroupA3_7 = 7;

    /**
     * attrsGroupW3b indexes skip 11, 13 and 15; position 12 holds 2130968982.
     */
    public static final int attrsGroupW3b_12 = 12;

    public static final int attrsGroupM4_47 = 47;

    public static final int attrsGroupW_12 = 12;

    public static final int attrsGroupE1_4 = 4;

    public static final int attrsGroupD2_7 = 7;

    public static final int attrsGroupA3_8 = 8;

    public static final int attrsGroupW3b_14 = 14;

    public static final int attrsGroupM4_48 = 48;

    public static final int attrsGroupJ_0 = 0;

    public static final int attrsGroupW_13 = 13;

    public static final int attrsGroupE1_5 = 5;

    public static final int attrsGroupD2_8 = 8;

    public static final int attrsGroupA3_9 = 9;

    public static final int attrsGroupM4_49 = 49;

    public static final int attrsGroupJ_1 = 1;

    public static final int attrsGroupW_14 = 14;

    public static final int attrsGroupE1_6 = 6;

    public static final int attrsGroupD2_9 = 9;

    public static final int attrsGroupA3_10 = 10;

    public static final int attrsGroupK4_0 = 0;

    public static final int attrsGroupM4_50 = 50;

    public static final int attrsGroupW_15 = 15;

    public static final int attrsGroupE1_7 = 7;

    public static final int attrsGroupA3_11 = 11;

    public static final int attrsGroupM4_51 = 51;

    public static final int attrsGroupM_0 = 0;

    public static final int attrsGroupW_16 = 16;

    public static final int attrsGroupE1_8 = 8;

    public static final int attrsGroupM2_0 = 0;

    public static final int attrsGroupA3_12 = 12;

    /**
     * Start of the low attrsGroupM4 indexes 0 to 12; the higher ones appear earlier and later in
     * the file.
     */
    public static final int attrsGroupM4_0 = 0;

    public static final int attrsGroupM4_52 = 52;

    public static final int attrsGroupM_1 = 1;

    public static final int attrsGroupW_17 = 17;

    public static final int attrsGroupE1_9 = 9;

    public static final int attrsGroupM2_1 = 1;

    public static final int attrsGroupA3_13 = 13;

    public static final int attrsGroupM4_1 = 1;

    /**
     * attrsGroupM4 indexes skip 53 and 54, so this constant selects position 55, which holds
     * 2130969423.
     */
    public static final int attrsGroupM4_55 = 55;

    public static final int attrsGroupM_2 = 2;

    public static final int attrsGroupW_18 = 18;

    public static final int attrsGroupE1_10 = 10;

    public static final int attrsGroupM2_2 = 2;

    public static final int attrsGroupA3_14 = 14;

    public static final int attrsGroupM4_2 = 2;

    public static final int attrsGroupM4_56 = 56;

    public static final int attrsGroupM_3 = 3;

    public static final int attrsGroupW_19 = 19;

    public static final int attrsGroupE1_11 = 11;

    public static final int attrsGroupM2_3 = 3;

    public static final int attrsGroupA3_15 = 15;

    public static final int attrsGroupM4_3 = 3;

    public static final int attrsGroupM4_57 = 57;

    public static final int attrsGroupM_4 = 4;

    public static final int attrsGroupW_20 = 20;

    public static final int attrsGroupE1_12 = 12;

    public static final int attrsGroupM2_4 = 4;

    public static final int attrsGroupA3_16 = 16;

    public static final int attrsGroupM4_4 = 4;

    public static final int attrsGroupM4_58 = 58;

    public static final int attrsGroupM_5 = 5;

    public static final int attrsGroupW_21 = 21;

    /**
     * attrsGroupE1 indexes skip 13 and 14; position 15 holds 2130969387.
     */
    public static final int attrsGroupE1_15 = 15;

    public static final int attrsGroupM2_5 = 5;

    public static final int attrsGroupA3_17 = 17;

    public static final int attrsGroupM4_5 = 5;

    public static final int attrsGroupM4_59 = 59;

    public static final int attrsGroupM_6 = 6;

    public static final int attrsGroupW_22 = 22;

    public static final int attrsGroupE1_16 = 16;

    public static final int attrsGroupM2_6 = 6;

    public static final int attrsGroupA3_18 = 18;

    public static final int attrsGroupM4_6 = 6;

    public static final int attrsGroupM4_60 = 60;

    public static final int attrsGroupW_23 = 23;

    public static final int attrsGroupM2_7 = 7;

    public static final int attrsGroupA3_19 = 19;

    public static final int attrsGroupM4_7 = 7;

    public static final int attrsGroupM4_61 = 61;

    public static final int attrsGroupU_0 = 0;

    public static final int attrsGroupW_24 = 24;

    public static final int attrsGroupU1_0 = 0;

    public static final int attrsGroupM2_8 = 8;

    public static final int attrsGroupA3_20 = 20;

    public static final int attrsGroupM4_8 = 8;

    public static final int attrsGroupM4_62 = 62;

    public static final int attrsGroupU_1 = 1;

    public static final int attrsGroupW_25 = 25;

    public static final int attrsGroupM2_9 = 9;

    public static final int attrsGroupM4_9 = 9;

    public static final int attrsGroupU_2 = 2;

    public static final int attrsGroupW_26 = 26;

    public static final int attrsGroupW1_0 = 0;

    public static final int attrsGroupW3_0 = 0;

    public static final int attrsGroupM4_10 = 10;

    public static final int attrsGroupW5_0 = 0;

    public static final int attrsGroupU_3 = 3;

    public static final int attrsGroupW_27 = 27;

    public static final int attrsGroupW1_1 = 1;

    public static final int attrsGroupX2_0 = 0;

    public static final int attrsGroupM4_11 = 11;

    public static final int attrsGroupW5_1 = 1;

    public static final int attrsGroupU_4 = 4;

    public static final int attrsGroupW_28 = 28;

    public static final int attrsGroupX2_1 = 1;

    public static final int attrsGroupY3_0 = 0;

    public static final int attrsGroupM4_12 = 12;

    public static final int attrsGroupW5_2 = 2;

    /**
     * Eight values, and every position is named by attrsGroupA_0 to attrsGroupA_7.
     */
    public static final int[] attrsGroupA = new int[]{
            16842964, 16843919, 16844096, 2130968910, 2130968936, 2130969147, 2130969148, 2130969435
    };

    /**
     * Two values, read through attrsGroupJ_0 and attrsGroupJ_1.
     */
    public static final int[] attrsGroupJ = new int[]{
            2130969145, 2130969146
    };

    /**
     * Seven values, and every position is named by attrsGroupM_0 to attrsGroupM_6.
     */
    public static final int[] attrsGroupM = new int[]{
            2130968653, 2130968663, 2130968665, 2130969020, 2130969201, 2130969243, 2130969594
    };

    /**
     * Twelve values, and every position is named by attrsGroupU_0 to attrsGroupU_11; 2130968910
     * here also appears in attrsGroupA, attrsGroupE1, attrsGroupF1, attrsGroupA3 and attrsGroupN3.
     */
    public static final int[] attrsGroupU = new int[]{
            2130968661, 2130968910, 2130969048, 2130969051, 2130969053, 2130969054, 2130969057, 2130969069,
            2130969070, 2130969071, 2130969079, 2130969208
    };

    /**
     * Thirteen values, but the indexes only run from 0 to 11, so the last entry, 2130969359, has
     * no named constant.
     */
    public static final int[] attrsGroupH = new int[]{
            16843840, 2130968661, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968679,
            2130968680, 2130968681, 2130968997, 2130969356, 2130969359
    };

    /**
     * Thirteen values; only position 3 has a named index.
     */
    public static final int[] attrsGroupUpper = new int[]{
            16843071, 16843072, 2130968715, 2130968716, 2130968717, 2130968719, 2130968720, 2130968721,
            2130968815, 2130968816, 2130968818, 2130968819, 2130968821
    };

    /**
     * Forty-two values; indexes 0 to 37 and 39 to 41 are named, which leaves position 38 without a
     * constant.
     */
    public static final int[] attrsGroupW = new int[]{
            16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968728, 2130968729,
            2130968732, 2130968733, 2130968735, 2130968736, 2130968737, 2130968739, 2130968740, 2130968741,
            2130968742, 2130968743, 2130968744, 2130968745, 2130968750, 2130968751, 2130968752, 2130968754,
            2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968923,
            2130969009, 2130969023, 2130969028, 2130969328, 2130969356, 2130969359, 2130969387, 2130969518,
            2130969522
    };

    /**
     * Seven values, and every position is named by attrsGroupM0_0 to attrsGroupM0_6.
     */
    public static final int[] attrsGroupM0 = new int[]{
            2130968727, 2130968746, 2130968747, 2130968748, 2130969354, 2130969398, 2130969400
    };

    /**
     * Two values, and both positions are named.
     */
    public static final int[] attrsGroupU0 = new int[]{
            2130968759, 2130968762
    };

    /**
     * Three values, and all three are named; the second, 2130969193, is also the single entry of
     * attrsGroupW3.
     */
    public static final int[] attrsGroupX0 = new int[]{
            2130968760, 2130969193, 2130969355
    };

    /**
     * Two values, and both are named; the first is also the only entry of attrsGroupU1.
     */
    public static final int[] attrsGroupB1 = new int[]{
            2130968671, 2130968672
    };

    /**
     * Seventeen values; positions 13 and 14 have no index constant, while 0 to 12, 15 and 16 do.
     */
    public static final int[] attrsGroupE1 = new int[]{
            16842766, 2130968661, 2130968662, 2130968682, 2130968910, 2130968923, 2130968952, 2130968953,
            2130969009, 2130969021, 2130969203, 2130969308, 2130969328, 2130969356, 2130969359, 2130969387,
            2130969587
    };

    /**
     * A single value, the same as position 0 of attrsGroupB1, read through attrsGroupU1_0.
     */
    public static final int[] attrsGroupU1 = new int[]{
            2130968671
    };

    /**
     * Two values, and both positions are named.
     */
    public static final int[] attrsGroupW1 = new int[]{
            2130969065, 2130969151
    };

    /**
     * Three values, and all three are named by attrsGroupZ1_0 to attrsGroupZ1_2.
     */
    public static final int[] attrsGroupZ1 = new int[]{
            16843017, 16843264, 2130968993
    };

    /**
     * A single value, read through attrsGroupD1_0.
     */
    public static final int[] attrsGroupD1 = new int[]{
            16843296
    };

    /**
     * Twenty-one values; the named positions are 0 to 16, 19 and 20.
     */
    public static final int[] attrsGroupF1 = new int[]{
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968832,
            2130968910, 2130969022, 2130969024, 2130969025, 2130969026, 2130969029, 2130969030, 2130969328,
            2130969356, 2130969359, 2130969437, 2130969438
    };

    /**
     * Three values, and all are named; the last two equal the last two entries of attrsGroupM0.
     */
    public static final int[] attrsGroupZ1b = new int[]{
            2130968726, 2130969354, 2130969400
    };

    /**
     * Ten values; indexes exist for positions 1 to 4 and 6 to 9 only.
     */
    public static final int[] attrsGroupD2 = new int[]{
            16843277, 2130968858, 2130968859, 2130968860, 2130968861, 2130969241, 2130969315, 2130969615,
            2130969616, 2130969617
    };

    /**
     * Ten values, and every position is named; the first four equal positions 1 to 4 of
     * attrsGroupF1.
     */
    public static final int[] attrsGroupM2 = new int[]{
            16843191, 16843192, 16843193, 16843194, 2130969049, 2130969058, 2130969059, 2130969066,
            2130969067, 2130969071
    };

    /**
     * Twelve values; positions 7, 8 and 9 have no index constant.
     */
    public static final int[] attrsGroupX2 = new int[]{
            16843237, 2130968718, 2130968728, 2130968730, 2130968731, 2130968732, 2130969328, 2130969356,
            2130969359, 2130969431, 2130969437, 2130969438
    };

    /**
     * Two values, and both are named; the contents are identical to attrsGroupK2, but the two are
     * separate arrays with their own index constants.
     */
    public static final int[] attrsGroupH2 = new int[]{
            2130968713, 2130969588
    };

    /**
     * Same two values as attrsGroupH2, indexed by attrsGroupK2_0 and attrsGroupK2_1.
     */
    public static final int[] attrsGroupK2 = new int[]{
            2130968713, 2130969588
    };

    /**
     * Two values, and both are named; the same pair appears in attrsGroupH, attrsGroupW,
     * attrsGroupE1, attrsGroupF1, attrsGroupX2, attrsGroupA3 and attrsGroupM4.
     */
    public static final int[] attrsGroupN2 = new int[]{
            2130969356, 2130969359
    };

    /**
     * Three values, and all are named; the last two match the last two of attrsGroupU2.
     */
    public static final int[] attrsGroupQ2 = new int[]{
            16843958, 16844159, 2130969150
    };

    /**
     * Three values, and all are named; the first equals the first entry of attrsGroupW and of
     * attrsGroupW5.
     */
    public static final int[] attrsGroupU2 = new int[]{
            16842804, 16844159, 2130969150
    };

    /**
     * A single value, read through attrsGroupY2_0.
     */
    public static final int[] attrsGroupY2 = new int[]{
            2130969235
    };

    /**
     * Twenty-three values, but only positions 0 to 20 are named, so the last two, 2130969356 and
     * 2130969359, have no constant.
     */
    public static final int[] attrsGroupA3 = new int[]{
            16842964, 16842973, 16843039, 2130968910, 2130969002, 2130969048, 2130969050, 2130969052,
            2130969053, 2130969054, 2130969055, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062,
            2130969063, 2130969064, 2130969068, 2130969071, 2130969208, 2130969356, 2130969359
    };

    /**
     * A single value, read through attrsGroupW3_0.
     */
    public static final int[] attrsGroupW3 = new int[]{
            2130969193
    };

    /**
     * A single value, read through attrsGroupY3_0.
     */
    public static final int[] attrsGroupY3 = new int[]{
            2130969044
    };

    /**
     * A single value, indexed by attrsGroupA3b_0; it is a separate array from attrsGroupA3 and
     * uses its own index.
     */
    public static final int[] attrsGroupA3b = new int[]{
            2130968678
    };

    /**
     * Ten values, and every position is named by attrsGroupC3_0 to attrsGroupC3_9.
     */
    public static final int[] attrsGroupC3 = new int[]{
            2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968833, 2130968834, 2130968835,
            2130968836, 2130968837
    };

    /**
     * Eight values, and every position is named by attrsGroupN3_0 to attrsGroupN3_7.
     */
    public static final int[] attrsGroupN3 = new int[]{
            16843039, 2130968618, 2130968636, 2130968658, 2130968661, 2130968662, 2130968910, 2130969199
    };

    /**
     * Sixteen values; positions 11, 13 and 15 have no index constant.
     */
    public static final int[] attrsGroupW3b = new int[]{
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968982, 2130968991, 2130969493, 2130969521
    };

    /**
     * A single value, read through attrsGroupK4_0.
     */
    public static final int[] attrsGroupK4 = new int[]{
            2130969519
    };

    /**
     * Sixty-three values, the largest group; every position except 53 and 54 has an index
     * constant.
     */
    public static final int[] attrsGroupM4 = new int[]{
            16842766, 16842906, 16843088, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692,
            2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968838, 2130968839,
            2130968840, 2130968841, 2130968842, 2130968843, 2130968915, 2130968916, 2130968917, 2130968918,
            2130968919, 2130968920, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932,
            2130968933, 2130968937, 2130969004, 2130969005, 2130969006, 2130969007, 2130969014, 2130969015,
            2130969016, 2130969017, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969279,
            2130969280, 2130969281, 2130969304, 2130969305, 2130969306, 2130969356, 2130969359, 2130969423,
            2130969424, 2130969425, 2130969426, 2130969427, 2130969445, 2130969446, 2130969447
    };

    /**
     * Three values, and every position is named by attrsGroupW5_0 to attrsGroupW5_2.
     */
    public static final int[] attrsGroupW5 = new int[]{
            16842804, 2130968921, 2130968922
    };
}
