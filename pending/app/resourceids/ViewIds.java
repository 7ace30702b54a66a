package app.resourceids;

/**
 * Each field is copied from the matching R.id entry once, when ViewIds is initialized. The fields
 * are not final, so they are not compile-time constants. Callers read the value at run time rather
 * than having it inlined, and these fields cannot serve as switch case labels. Any field
 * reassigned at run time changes what later readers see.
 */
public final class ViewIds {
    public static int resIdA = R.id.resIdA;
    public static int resIdB = R.id.resIdB;
    public static int resIdC = R.id.resIdC;
    public static int resIdD = R.id.resIdD;
    public static int resIdE = R.id.resIdE;
    public static int resIdF = R.id.resIdF;
    public static int resIdG = R.id.resIdG;
    public static int resIdH = R.id.resIdH;
    public static int resIdI = R.id.resIdI;
    public static int resIdJ = R.id.resIdJ;
    public static int resIdK = R.id.resIdK;
    public static int resIdL = R.id.resIdL;
    public static int resIdM = R.id.resIdM;
    public static int resIdN = R.id.resIdN;
    public static int resIdO = R.id.resIdO;
    public static int resIdP = R.id.resIdP;
    public static int resIdQ = R.id.resIdQ;
    public static int resIdR = R.id.resIdR;
    public static int resIdS = R.id.resIdS;
    public static int resIdT = R.id.resIdT;
    public static int resIdU = R.id.resIdU;
    public static int resIdV = R.id.resIdV;
    public static int resIdW = R.id.resIdW;
    public static int resIdX = R.id.resIdX;
    public static int resIdY = R.id.resIdY;
    public static int resIdZ = R.id.resIdZ;

    public static int resIdLowerA = R.id.resIdLowerA;
    public static int resIdLowerB = R.id.resIdLowerB;
    public static int resIdLowerC = R.id.resIdLowerC;
    public static int resIdLowerD = R.id.resIdLowerD;
    public static int resIdLowerE = R.id.resIdLowerE;
    public static int resIdLowerF = R.id.resIdLowerF;
    public static int resIdLowerG = R.id.resIdLowerG;
    public static int resIdLowerH = R.id.resIdLowerH;
    public static int resIdLowerI = R.id.resIdLowerI;
    public static int resIdLowerJ = R.id.resIdLowerJ;
    public static int resIdLowerK = R.id.resIdLowerK;
    public static int resIdLowerL = R.id.resIdLowerL;
    public static int resIdLowerM = R.id.resIdLowerM;
    public static int resIdLowerN = R.id.resIdLowerN;

    public static int resIdLowerO = R.id.resIdLowerO;
    public static int resIdLowerP = R.id.resIdLowerP;
    public static int resIdLowerQ = R.id.resIdLowerQ;
    public static int resIdLowerR = R.id.resIdLowerR;
    public static int resIdLowerS = R.id.resIdLowerS;
    public static int resIdLowerT = R.id.resIdLowerT;
    public static int resIdLowerU = R.id.resIdLowerU;
    public static int resIdLowerV = R.id.resIdLowerV;
    public static int resIdLowerW = R.id.resIdLowerW;
    public static int resIdLowerX = R.id.resIdLowerX;
    public static int resIdLowerY = R.id.resIdLowerY;
    public static int resIdLowerZ = R.id.resIdLowerZ;

    public static int resIdA0 = R.id.resIdA0;
    public static int resIdB0 = R.id.resIdB0;
    public static int resIdC0 = R.id.resIdC0;
    public static int resIdD0 = R.id.resIdD0;
    public static int resIdE0 = R.id.resIdE0;
    public static int resIdF0 = R.id.resIdF0;
    public static int resIdG0 = R.id.resIdG0;
    public static int resIdH0 = R.id.resIdH0;
    public static int resIdI0 = R.id.resIdI0;
    public static int resIdJ0 = R.id.resIdJ0;
    public static int resIdK0 = R.id.resIdK0;
    public static int resIdL0 = R.id.resIdL0;
    public static int resIdM0 = R.id.resIdM0;
    public static int resIdN0 = R.id.resIdN0;
    public static int resIdO0 = R.id.resIdO0;
    public static int resIdP0 = R.id.resIdP0;
    public static int resIdQ0 = R.id.resIdQ0;
    public static int resIdR0 = R.id.resIdR0;

    public static int resIdS0 = R.id.resIdS0;
    public static int resIdT0 = R.id.resIdT0;
    public static int resIdU0 = R.id.resIdU0;
    public static int resIdV0 = R.id.resIdV0;
    public static int resIdW0 = R.id.resIdW0;
    public static int resIdX0 = R.id.resIdX0;
    public static int resIdY0 = R.id.resIdY0;
    public static int resIdZ0 = R.id.resIdZ0;

    public static int resIdLowerA0 = R.id.resIdLowerA0;
    public static int resIdLowerB0 = R.id.resIdLowerB0;
    public static int resIdLowerC0 = R.id.resIdLowerC0;
    public static int resIdLowerD0 = R.id.resIdLowerD0;
    public static int resIdLowerE0 = R.id.resIdLowerE0;
    public static int resIdLowerF0 = R.id.resIdLowerF0;
    public static int resIdLowerG0 = R.id.resIdLowerG0;
    public static int resIdLowerH0 = R.id.resIdLowerH0;

    public static int resIdLowerI0 = R.id.resIdLowerI0;
    public static int resIdLowerJ0 = R.id.resIdLowerJ0;
    public static int resIdLowerK0 = R.id.resIdLowerK0;
    public static int resIdLowerL0 = R.id.resIdLowerL0;
    public static int resIdLowerM0 = R.id.resIdLowerM0;
    public static int resIdLowerN0 = R.id.resIdLowerN0;
    public static int resIdLowerO0 = R.id.resIdLowerO0;
    public static int resIdLowerP0 = R.id.resIdLowerP0;

    public static int resIdLowerQ0 = R.id.resIdLowerQ0;
    public static int resIdLowerR0 = R.id.resIdLowerR0;
    public static int resIdLowerS0 = R.id.resIdLowerS0;
    public static int resIdLowerT0 = R.id.resIdLowerT0;
    public static int resIdLowerU0 = R.id.resIdLowerU0;
    public static int resIdLowerV0 = R.id.resIdLowerV0;
    public static int resIdLowerW0 = R.id.resIdLowerW0;
    public static int resIdLowerX0 = R.id.resIdLowerX0;

    public static int resIdLowerY0 = R.id.resIdLowerY0;
    public static int resIdLowerZ0 = R.id.resIdLowerZ0;

    public static int resIdA1 = R.id.resIdA1;
    public static int resIdB1 = R.id.resIdB1;
    public static int resIdC1 = R.id.resIdC1;
    public static int resIdD1 = R.id.resIdD1;
    public static int resIdE1 = R.id.resIdE1;
    public static int resIdF1 = R.id.resIdF1;
    public static int resIdG1 = R.id.resIdG1;
    public static int resIdH1 = R.id.resIdH1;
    public static int resIdI1 = R.id.resIdI1;
    public static int resIdJ1 = R.id.resIdJ1;
    public static int resIdK1 = R.id.resIdK1;
    public static int resIdL1 = R.id.resIdL1;
    public static int resIdM1 = R.id.resIdM1;
    public static int resIdN1 = R.id.resIdN1;
    public static int resIdO1 = R.id.resIdO1;
    public static int resIdP1 = R.id.resIdP1;
    public static int resIdQ1 = R.id.resIdQ1;
    public static int resIdR1 = R.id.resIdR1;
    public static int resIdS1 = R.id.resIdS1;

    public static int resIdT1 = R.id.resIdT1;
    public static int resIdU1 = R.id.resIdU1;
    public static int resIdV1 = R.id.resIdV1;
    public static int resIdW1 = R.id.resIdW1;
    public static int resIdX1 = R.id.resIdX1;
    public static int resIdY1 = R.id.resIdY1;
    public static int resIdZ1 = R.id.resIdZ1;

    public static int resIdLowerA1 = R.id.resIdLowerA1;
    public static int resIdLowerB1 = R.id.resIdLowerB1;
    public static int resIdLowerC1 = R.id.resIdLowerC1;
    public static int resIdLowerD1 = R.id.resIdLowerD1;
    public static int resIdLowerE1 = R.id.resIdLowerE1;
    public static int resIdLowerF1 = R.id.resIdLowerF1;
    public static int resIdLowerG1 = R.id.resIdLowerG1;
    public static int resIdLowerH1 = R.id.resIdLowerH1;

    public static int resIdLowerI1 = R.id.resIdLowerI1;
    public static int resIdLowerJ1 = R.id.resIdLowerJ1;
    public static int resIdLowerK1 = R.id.resIdLowerK1;
    public static int resIdLowerL1 = R.id.resIdLowerL1;
    public static int resIdLowerM1 = R.id.resIdLowerM1;
    public static int resIdLowerN1 = R.id.resIdLowerN1;
    public static int resIdLowerO1 = R.id.resIdLowerO1;
    public static int resIdLowerP1 = R.id.resIdLowerP1;

    public static int resIdLowerQ1 = R.id.resIdLowerQ1;
    public static int resIdLowerR1 = R.id.resIdLowerR1;
    public static int resIdLowerS1 = R.id.resIdLowerS1;
    public static int resIdLowerT1 = R.id.resIdLowerT1;
    public static int resIdLowerU1 = R.id.resIdLowerU1;
    public static int resIdLowerV1 = R.id.resIdLowerV1;
    public static int resIdLowerW1 = R.id.resIdLowerW1;
    public static int resIdLowerX1 = R.id.resIdLowerX1;

    public static int resIdLowerY1 = R.id.resIdLowerY1;
    public static int resIdLowerZ1 = R.id.resIdLowerZ1;

    public static int resIdA2 = R.id.resIdA2;
    public static int resIdB2 = R.id.resIdB2;
    public static int resIdC2 = R.id.resIdC2;
    public static int resIdD2 = R.id.resIdD2;
    public static int resIdE2 = R.id.resIdE2;
    public static int resIdF2 = R.id.resIdF2;
    public static int resIdG2 = R.id.resIdG2;
    public static int resIdH2 = R.id.resIdH2;
    public static int resIdI2 = R.id.resIdI2;
    public static int resIdJ2 = R.id.resIdJ2;
    public static int resIdK2 = R.id.resIdK2;
    public static int resIdL2 = R.id.resIdL2;
    public static int resIdM2 = R.id.resIdM2;
    public static int resIdN2 = R.id.resIdN2;
    public static int resIdO2 = R.id.resIdO2;
    public static int resIdP2 = R.id.resIdP2;
    public static int resIdQ2 = R.id.resIdQ2;
    public static int resIdR2 = R.id.resIdR2;
    public static int resIdS2 = R.id.resIdS2;

    public static int resIdT2 = R.id.resIdT2;
    public static int resIdU2 = R.id.resIdU2;
    public static int resIdV2 = R.id.resIdV2;
    public static int resIdW2 = R.id.resIdW2;
    public static int resIdX2 = R.id.resIdX2;
    public static int resIdY2 = R.id.resIdY2;
    public static int resIdZ2 = R.id.resIdZ2;

    public static int resIdLowerA2 = R.id.resIdLowerA2;
    public static int resIdLowerB2 = R.id.resIdLowerB2;
    public static int resIdLowerC2 = R.id.resIdLowerC2;
    public static int resIdLowerD2 = R.id.resIdLowerD2;
    public static int resIdLowerE2 = R.id.resIdLowerE2;
    public static int resIdLowerF2 = R.id.resIdLowerF2;
    public static int resIdLowerG2 = R.id.resIdLowerG2;
    public static int resIdLowerH2 = R.id.resIdLowerH2;

    public static int resIdLowerI2 = R.id.resIdLowerI2;
    public static int resIdLowerJ2 = R.id.resIdLowerJ2;
    public static int resIdLowerK2 = R.id.resIdLowerK2;
    public static int resIdLowerL2 = R.id.resIdLowerL2;
    public static int resIdLowerM2 = R.id.resIdLowerM2;
    public static int resIdLowerN2 = R.id.resIdLowerN2;
    public static int resIdLowerO2 = R.id.resIdLowerO2;
    public static int resIdLowerP2 = R.id.resIdLowerP2;

    public static int resIdLowerQ2 = R.id.resIdLowerQ2;
    public static int resIdLowerR2 = R.id.resIdLowerR2;
    public static int resIdLowerS2 = R.id.resIdLowerS2;
    public static int resIdLowerT2 = R.id.resIdLowerT2;
    public static int resIdLowerU2 = R.id.resIdLowerU2;
    public static int resIdLowerV2 = R.id.resIdLowerV2;
    public static int resIdLowerW2 = R.id.resIdLowerW2;
    public static int resIdLowerX2 = R.id.resIdLowerX2;

    public static int resIdLowerY2 = R.id.resIdLowerY2;
    public static int resIdLowerZ2 = R.id.resIdLowerZ2;

    public static int resIdA3 = R.id.resIdA3;
    public static int resIdB3 = R.id.resIdB3;
    public static int resIdC3 = R.id.resIdC3;
    public static int resIdD3 = R.id.resIdD3;
    public static int resIdE3 = R.id.resIdE3;
    public static int resIdF3 = R.id.resIdF3;
    public static int resIdG3 = R.id.resIdG3;
    public static int resIdH3 = R.id.resIdH3;
    public static int resIdI3 = R.id.resIdI3;
    public static int resIdJ3 = R.id.resIdJ3;
    public static int resIdK3 = R.id.resIdK3;
    public static int resIdL3 = R.id.resIdL3;
    public static int resIdM3 = R.id.resIdM3;
    public static int resIdN3 = R.id.resIdN3;
    public static int resIdO3 = R.id.resIdO3;
    public static int resIdP3 = R.id.resIdP3;
    public static int resIdQ3 = R.id.resIdQ3;
    public static int resIdR3 = R.id.resIdR3;
    public static int resIdS3 = R.id.resIdS3;

    public static int resIdT3 = R.id.resIdT3;
    public static int resIdU3 = R.id.resIdU3;
    public static int resIdV3 = R.id.resIdV3;
    public static int resIdW3 = R.id.resIdW3;
    public static int resIdX3 = R.id.resIdX3;
    public static int resIdY3 = R.id.resIdY3;
    public static int resIdZ3 = R.id.resIdZ3;

    public static int resIdLowerA3 = R.id.resIdLowerA3;
    public static int resIdLowerB3 = R.id.resIdLowerB3;
    public static int resIdLowerC3 = R.id.resIdLowerC3;
    public static int resIdLowerD3 = R.id.resIdLowerD3;
    public static int resIdLowerE3 = R.id.resIdLowerE3;
    public static int resIdLowerF3 = R.id.resIdLowerF3;
    public static int resIdLowerG3 = R.id.resIdLowerG3;
    public static int resIdLowerH3 = R.id.resIdLowerH3;

    public static int resIdLowerI3 = R.id.resIdLowerI3;
    public static int resIdLowerJ3 = R.id.resIdLowerJ3;
    public static int resIdLowerK3 = R.id.resIdLowerK3;
    public static int resIdLowerL3 = R.id.resIdLowerL3;
    public static int resIdLowerM3 = R.id.resIdLowerM3;
    public static int resIdLowerN3 = R.id.resIdLowerN3;
    public static int resIdLowerO3 = R.id.resIdLowerO3;
    public static int resIdLowerP3 = R.id.resIdLowerP3;

    public static int resIdLowerQ3 = R.id.resIdLowerQ3;
    public static int resIdLowerR3 = R.id.resIdLowerR3;
    public static int resIdLowerS3 = R.id.resIdLowerS3;
    public static int resIdLowerT3 = R.id.resIdLowerT3;
    public static int resIdLowerU3 = R.id.resIdLowerU3;
    public static int resIdLowerV3 = R.id.resIdLowerV3;
    public static int resIdLowerW3 = R.id.resIdLowerW3;
    public static int resIdLowerX3 = R.id.resIdLowerX3;

    public static int resIdLowerY3 = R.id.resIdLowerY3;
    public static int resIdLowerZ3 = R.id.resIdLowerZ3;

    public static int resIdA4 = R.id.resIdA4;
    public static int resIdB4 = R.id.resIdB4;
    public static int resIdC4 = R.id.resIdC4;
    public static int resIdD4 = R.id.resIdD4;
    public static int resIdE4 = R.id.resIdE4;
    public static int resIdF4 = R.id.resIdF4;
    public static int resIdG4 = R.id.resIdG4;
    public static int resIdH4 = R.id.resIdH4;
    public static int resIdI4 = R.id.resIdI4;
    public static int resIdJ4 = R.id.resIdJ4;
    public static int resIdK4 = R.id.resIdK4;
    public static int resIdL4 = R.id.resIdL4;
    public static int resIdM4 = R.id.resIdM4;
    public static int resIdN4 = R.id.resIdN4;
    public static int resIdO4 = R.id.resIdO4;
    public static int resIdP4 = R.id.resIdP4;
    public static int resIdQ4 = R.id.resIdQ4;
    public static int resIdR4 = R.id.resIdR4;
    public static int resIdS4 = R.id.resIdS4;

    public static int resIdT4 = R.id.resIdT4;
    public static int resIdU4 = R.id.resIdU4;
    public static int resIdV4 = R.id.resIdV4;
    public static int resIdW4 = R.id.resIdW4;
    public static int resIdX4 = R.id.resIdX4;
    public static int resIdY4 = R.id.resIdY4;
    public static int resIdZ4 = R.id.resIdZ4;

    public static int resIdLowerA4 = R.id.resIdLowerA4;
    public static int resIdLowerB4 = R.id.resIdLowerB4;
    public static int resIdLowerC4 = R.id.resIdLowerC4;
    public static int resIdLowerD4 = R.id.resIdLowerD4;
    public static int resIdLowerE4 = R.id.resIdLowerE4;
    public static int resIdLowerF4 = R.id.resIdLowerF4;
    public static int resIdLowerG4 = R.id.resIdLowerG4;
    public static int resIdLowerH4 = R.id.resIdLowerH4;

    public static int resIdLowerI4 = R.id.resIdLowerI4;
    public static int resIdLowerJ4 = R.id.resIdLowerJ4;
    public static int resIdLowerK4 = R.id.resIdLowerK4;
    public static int resIdLowerL4 = R.id.resIdLowerL4;
    public static int resIdLowerM4 = R.id.resIdLowerM4;
    public static int resIdLowerN4 = R.id.resIdLowerN4;
    public static int resIdLowerO4 = R.id.resIdLowerO4;
    public static int resIdLowerP4 = R.id.resIdLowerP4;

    public static int resIdLowerQ4 = R.id.resIdLowerQ4;
    public static int resIdLowerR4 = R.id.resIdLowerR4;
    public static int resIdLowerS4 = R.id.resIdLowerS4;
    public static int resIdLowerT4 = R.id.resIdLowerT4;
    public static int resIdLowerU4 = R.id.resIdLowerU4;
    public static int resIdLowerV4 = R.id.resIdLowerV4;
    public static int resIdLowerW4 = R.id.resIdLowerW4;
    public static int resIdLowerX4 = R.id.resIdLowerX4;

    public static int resIdLowerY4 = R.id.resIdLowerY4;
    public static int resIdLowerZ4 = R.id.resIdLowerZ4;

    public static int resIdA5 = R.id.resIdA5;
    public static int resIdB5 = R.id.resIdB5;
    public static int resIdC5 = R.id.resIdC5;
    public static int resIdD5 = R.id.resIdD5;
    public static int resIdE5 = R.id.resIdE5;
    public static int resIdF5 = R.id.resIdF5;
    public static int resIdG5 = R.id.resIdG5;
    public static int resIdH5 = R.id.resIdH5;
    public static int resIdI5 = R.id.resIdI5;
    public static int resIdJ5 = R.id.resIdJ5;
    public static int resIdK5 = R.id.resIdK5;
    public static int resIdL5 = R.id.resIdL5;
    public static int resIdM5 = R.id.resIdM5;
    public static int resIdN5 = R.id.resIdN5;
    public static int resIdO5 = R.id.resIdO5;
    public static int resIdP5 = R.id.resIdP5;
    public static int resIdQ5 = R.id.resIdQ5;
    public static int resIdR5 = R.id.resIdR5;
    public static int resIdS5 = R.id.resIdS5;

    public static int resIdT5 = R.id.resIdT5;
    public static int resIdU5 = R.id.resIdU5;
    public static int resIdV5 = R.id.resIdV5;
    public static int resIdW5 = R.id.resIdW5;
    public static int resIdX5 = R.id.resIdX5;
    public static int resIdY5 = R.id.resIdY5;
    public static int resIdZ5 = R.id.resIdZ5;

    public static int resIdLowerA5 = R.id.resIdLowerA5;
    public static int resIdLowerB5 = R.id.resIdLowerB5;
    public static int resIdLowerC5 = R.id.resIdLowerC5;
    public static int resIdLowerD5 = R.id.resIdLowerD5;
    public static int resIdLowerE5 = R.id.resIdLowerE5;
    public static int resIdLowerF5 = R.id.resIdLowerF5;
    public static int resIdLowerG5 = R.id.resIdLowerG5;
    public static int resIdLowerH5 = R.id.resIdLowerH5;

    public static int resIdLowerI5 = R.id.resIdLowerI5;
    public static int resIdLowerJ5 = R.id.resIdLowerJ5;
    public static int resIdLowerK5 = R.id.resIdLowerK5;
    public static int resIdLowerL5 = R.id.resIdLowerL5;
    public static int resIdLowerM5 = R.id.resIdLowerM5;
    public static int resIdLowerN5 = R.id.resIdLowerN5;
    public static int resIdLowerO5 = R.id.resIdLowerO5;
    public static int resIdLowerP5 = R.id.resIdLowerP5;

    public static int resIdLowerQ5 = R.id.resIdLowerQ5;
    public static int resIdLowerR5 = R.id.resIdLowerR5;
    public static int resIdLowerS5 = R.id.resIdLowerS5;
    public static int resIdLowerT5 = R.id.resIdLowerT5;
    public static int resIdLowerU5 = R.id.resIdLowerU5;
    public static int resIdLowerV5 = R.id.resIdLowerV5;
    public static int resIdLowerW5 = R.id.resIdLowerW5;
    public static int resIdLowerX5 = R.id.resIdLowerX5;

    public static int resIdLowerY5 = R.id.resIdLowerY5;
    public static int resIdLowerZ5 = R.id.resIdLowerZ5;

    public static int resIdA6 = R.id.resIdA6;
    public static int resIdB6 = R.id.resIdB6;
    public static int resIdC6 = R.id.resIdC6;
    public static int resIdD6 = R.id.resIdD6;
    public static int resIdE6 = R.id.resIdE6;
    public static int resIdF6 = R.id.resIdF6;
    public static int resIdG6 = R.id.resIdG6;
    public static int resIdH6 = R.id.resIdH6;
    public static int resIdI6 = R.id.resIdI6;
    public static int resIdJ6 = R.id.resIdJ6;
    public static int resIdK6 = R.id.resIdK6;
    public static int resIdL6 = R.id.resIdL6;
    public static int resIdM6 = R.id.resIdM6;
    public static int resIdN6 = R.id.resIdN6;
    public static int resIdO6 = R.id.resIdO6;
    public static int resIdP6 = R.id.resIdP6;
    public static int resIdQ6 = R.id.resIdQ6;
    public static int resIdR6 = R.id.resIdR6;
    public static int resIdS6 = R.id.resIdS6;

    public static int resIdT6 = R.id.resIdT6;
    public static int resIdU6 = R.id.resIdU6;
    public static int resIdV6 = R.id.resIdV6;
    public static int resIdW6 = R.id.resIdW6;
    public static int resIdX6 = R.id.resIdX6;
    public static int resIdY6 = R.id.resIdY6;
    public static int resIdZ6 = R.id.resIdZ6;

    public static int resIdLowerA6 = R.id.resIdLowerA6;
    public static int resIdLowerB6 = R.id.resIdLowerB6;
    public static int resIdLowerC6 = R.id.resIdLowerC6;
    public static int resIdLowerD6 = R.id.resIdLowerD6;
    public static int resIdLowerE6 = R.id.resIdLowerE6;
    public static int resIdLowerF6 = R.id.resIdLowerF6;
    public static int resIdLowerG6 = R.id.resIdLowerG6;
    public static int resIdLowerH6 = R.id.resIdLowerH6;

    public static int resIdLowerI6 = R.id.resIdLowerI6;
    public static int resIdLowerJ6 = R.id.resIdLowerJ6;
    public static int resIdLowerK6 = R.id.resIdLowerK6;
    public static int resIdLowerL6 = R.id.resIdLowerL6;
    public static int resIdLowerM6 = R.id.resIdLowerM6;
    public static int resIdLowerN6 = R.id.resIdLowerN6;
    public static int resIdLowerO6 = R.id.resIdLowerO6;
    public static int resIdLowerP6 = R.id.resIdLowerP6;

    public static int resIdLowerQ6 = R.id.resIdLowerQ6;
    public static int resIdLowerR6 = R.id.resIdLowerR6;
    public static int resIdLowerS6 = R.id.resIdLowerS6;
    public static int resIdLowerT6 = R.id.resIdLowerT6;
    public static int resIdLowerU6 = R.id.resIdLowerU6;
    public static int resIdLowerV6 = R.id.resIdLowerV6;
    public static int resIdLowerW6 = R.id.resIdLowerW6;
    public static int resIdLowerX6 = R.id.resIdLowerX6;

    public static int resIdLowerY6 = R.id.resIdLowerY6;
    public static int resIdLowerZ6 = R.id.resIdLowerZ6;

    public static int resIdLowerA7 = R.id.resIdLowerA7;
    public static int resIdLowerB7 = R.id.resIdLowerB7;
    public static int resIdLowerC7 = R.id.resIdLowerC7;
    public static int resIdLowerD7 = R.id.resIdLowerD7;
    public static int resIdLowerE7 = R.id.resIdLowerE7;
    public static int resIdLowerF7 = R.id.resIdLowerF7;
    public static int resIdLowerG7 = R.id.resIdLowerG7;
    public static int resIdLowerH7 = R.id.resIdLowerH7;

    public static int resIdLowerI7 = R.id.resIdLowerI7;
    public static int resIdLowerJ7 = R.id.resIdLowerJ7;
    public static int resIdLowerK7 = R.id.resIdLowerK7;
    public static int resIdLowerL7 = R.id.resIdLowerL7;
    public static int resIdLowerM7 = R.id.resIdLowerM7;
    public static int resIdLowerN7 = R.id.resIdLowerN7;
    public static int resIdLowerO7 = R.id.resIdLowerO7;
    public static int resIdLowerP7 = R.id.resIdLowerP7;
}
