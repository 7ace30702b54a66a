/*
 * Holds, as public static fields, the numbers that view code passes around. The first part is
 * small ints and int arrays set to literal values. The second part copies styleable arrays and
 * attribute indexes from the application's R.styleable class under local names. There are no
 * methods: each field is set once when the class is initialized, in the order written, and the
 * first read of any field triggers that. No field is final, so any code can reassign any field,
 * and each array object is shared, so writing one of its elements changes it for every reader.
 */
package app.ids3;

/**
 * Declaring the class final blocks subclassing only. Java still supplies the implicit public
 * no-argument constructor, so new ResourceIds() compiles, but such an instance carries nothing of
 * its own, since every field is static.
 */
public final class ResourceIds {

	/**
	 * The plain int fields from here to z9 hold values from 0 to 39, with many repeats: more than
	 * thirty of them hold 0. Nothing in this class ties any of them to an array, so each one's
	 * meaning comes only from the code that reads it. Because none is final, javac does not fold
	 * them into callers as constants. Each read fetches the current value, and none of them can
	 * serve as a case label in a switch.
	 */
	public static int	A		= 6;

	/**
	 * A2 through I2 rise by one from 11 to 19 (B2 is 12, C2 13, up to I2 at 19), and K2 restarts
	 * at 0, L2 at 1 and M2 at 2. Every value is written as its own literal, so changing one field
	 * never shifts the others.
	 */
	public static int	A2		= 11;

	/**
	 * A3 equals A (both 6), and the pairing continues: B and B3 are 7, C and C3 are 8, D and D3
	 * are 9, E and E3 are 10, F and F3 are 11. A search by value therefore finds several names.
	 * Reassigning one of them leaves its twin at the old number, so edit the field actually read.
	 */
	public static int	A3		= 6;

	public static int	A5		= 5;

	/**
	 * A6 and G6 both hold 0. From G6 the 6-suffixed ints count up by one (H6 1, I6 2, J6 3,
	 * through R6 at 11), then V6 restarts at 0 and W6, X6, Y6, Z6 follow with 1 to 4. Equal values
	 * under different names carry no meaning by themselves.
	 */
	public static int	A6		= 0;

	public static int	A8		= 3;

	public static int	A9		= 1;

	public static int	B		= 7;

	/**
	 * B0 is an int holding 0, while b0 further down is an int array of 8 entries. Java names are
	 * case-sensitive, so the two never clash, and typing one for the other gives a type error
	 * rather than a silent mix-up. Such int/array pairs that differ only in case run through the
	 * class, for example C0 and c0, M0 and m0, N0 and n0.
	 */
	public static int	B0		= 0;

	public static int	B2		= 12;

	public static int	B3		= 7;

	public static int	B4		= 0;

	public static int	B5		= 6;

	public static int	B6		= 1;

	public static int	B7		= 0;

	public static int	B8		= 4;

	public static int	B9		= 2;

	public static int	C		= 8;

	public static int	C0		= 1;

	public static int	C2		= 13;

	public static int	C3		= 8;

	public static int	C4		= 1;

	public static int	C5		= 7;

	public static int	C6		= 2;

	public static int	C7		= 1;

	public static int	C8		= 5;

	/**
	 * C9 through G9 run 8, 9, 10, 11, 12, then H9 jumps to 15 and the run goes on to O9 at 22. A
	 * value can be skipped inside a run, so neighbouring names do not prove neighbouring numbers;
	 * check each literal.
	 */
	public static int	C9		= 8;

	public static int	D		= 9;

	public static int	D0		= 2;

	public static int	D2		= 14;

	public static int	D3		= 9;

	public static int	D4		= 2;

	public static int	D5		= 8;

	public static int	D6		= 3;

	public static int	D7		= 2;

	public static int	D8		= 6;

	public static int	D9		= 9;

	public static int	E		= 10;

	public static int	E0		= 3;

	public static int	E2		= 15;

	public static int	E3		= 10;

	public static int	E4		= 3;

	public static int	E5		= 9;

	public static int	E6		= 4;

	public static int	E7		= 3;

	public static int	E8		= 7;

	public static int	E9		= 10;

	public static int	F		= 11;

	public static int	F0		= 4;

	public static int	F2		= 16;

	public static int	F3		= 11;

	public static int	F4		= 4;

	public static int	F5		= 10;

	public static int	F7		= 4;

	public static int	F8		= 8;

	public static int	F9		= 11;

	public static int	G0		= 5;

	public static int	G2		= 17;

	public static int	G3		= 12;

	public static int	G4		= 5;

	public static int	G5		= 11;

	public static int	G6		= 0;

	public static int	G7		= 5;

	public static int	G8		= 9;

	public static int	G9		= 12;

	public static int	H0		= 6;

	public static int	H2		= 18;

	public static int	H3		= 13;

	public static int	H4		= 6;

	public static int	H5		= 12;

	public static int	H6		= 1;

	public static int	H7		= 6;

	public static int	H8		= 10;

	public static int	H9		= 15;

	public static int	I0		= 8;

	public static int	I2		= 19;

	public static int	I4		= 7;

	public static int	I6		= 2;

	public static int	I7		= 7;

	public static int	I8		= 11;

	public static int	I9		= 16;

	/**
	 * J, J1 and K2 all hold 0 with no shared pattern in their names. J1 starts a 1-suffixed run
	 * (K1 1, L1 2, M1 3) that restarts at 0 several times, at P1, V1, Y1 and l1.
	 */
	public static int	J		= 0;

	public static int	J0		= 9;

	public static int	J1		= 0;

	public static int	J4		= 10;

	public static int	J6		= 3;

	public static int	J7		= 8;

	public static int	J8		= 12;

	public static int	J9		= 17;

	public static int	K0		= 10;

	public static int	K1		= 1;

	public static int	K2		= 0;

	public static int	K3		= 16;

	public static int	K4		= 11;

	public static int	K6		= 4;

	public static int	K7		= 9;

	public static int	K8		= 13;

	public static int	K9		= 18;

	public static int	L0		= 11;

	public static int	L1		= 2;

	public static int	L2		= 1;

	public static int	L3		= 17;

	public static int	L5		= 0;

	public static int	L6		= 5;

	public static int	L7		= 10;

	public static int	L8		= 14;

	public static int	L9		= 19;

	public static int	M0		= 12;

	public static int	M1		= 3;

	public static int	M2		= 2;

	public static int	M3		= 18;

	public static int	M4		= 0;

	public static int	M5		= 1;

	public static int	M6		= 6;

	public static int	M7		= 11;

	public static int	M8		= 15;

	public static int	M9		= 20;

	public static int	N0		= 13;

	public static int	N2		= 3;

	public static int	N3		= 19;

	public static int	N4		= 3;

	public static int	N5		= 2;

	public static int	N6		= 7;

	public static int	N7		= 12;

	public static int	N8		= 16;

	public static int	N9		= 21;

	public static int	O0		= 14;

	public static int	O2		= 4;

	public static int	O3		= 20;

	public static int	O4		= 5;

	public static int	O5		= 3;

	public static int	O6		= 8;

	public static int	O7		= 13;

	public static int	O8		= 17;

	public static int	O9		= 22;

	public static int	P0		= 15;

	public static int	P1		= 0;

	public static int	P2		= 5;

	public static int	P3		= 21;

	public static int	P4		= 6;

	public static int	P5		= 4;

	public static int	P6		= 9;

	public static int	P7		= 14;

	public static int	P8		= 18;

	/**
	 * Q and Q9 are both 0, and the pairing goes on for R and R9 (1), S and S9 (2), T and T9 (3), U
	 * and U9 (4). It breaks at V, which is 6 while V9 is 5.
	 */
	public static int	Q		= 0;

	public static int	Q0		= 16;

	public static int	Q1		= 1;

	public static int	Q2		= 6;

	public static int	Q3		= 22;

	public static int	Q4		= 7;

	public static int	Q6		= 10;

	public static int	Q7		= 15;

	public static int	Q9		= 0;

	public static int	R		= 1;

	public static int	R0		= 17;

	public static int	R1		= 2;

	public static int	R2		= 7;

	public static int	R3		= 23;

	public static int	R4		= 9;

	public static int	R5		= 0;

	public static int	R6		= 11;

	public static int	R7		= 16;

	public static int	R8		= 2;

	public static int	R9		= 1;

	public static int	S		= 2;

	public static int	S0		= 18;

	public static int	S1		= 3;

	public static int	S2		= 8;

	public static int	S3		= 24;

	public static int	S4		= 12;

	public static int	S5		= 1;

	public static int	S7		= 17;

	public static int	S8		= 4;

	public static int	S9		= 2;

	public static int	T		= 3;

	public static int	T0		= 19;

	public static int	T1		= 4;

	public static int	T2		= 9;

	public static int	T3		= 25;

	public static int	T4		= 13;

	public static int	T5		= 2;

	public static int	T7		= 18;

	public static int	T8		= 5;

	public static int	T9		= 3;

	public static int	U		= 4;

	public static int	U2		= 10;

	/**
	 * T3 is 25 and U3 is 27, so no 3-suffixed int holds 26. The run then continues by one through
	 * V3 28, W3 29, X3 30, Y3 31 and Z3 32, and into a4 33, b4 34, c4 35 and d4 36.
	 */
	public static int	U3		= 27;

	public static int	U4		= 14;

	public static int	U5		= 3;

	public static int	U7		= 19;

	public static int	U8		= 6;

	public static int	U9		= 4;

	public static int	V		= 6;

	public static int	V1		= 0;

	public static int	V2		= 11;

	public static int	V3		= 28;

	public static int	V5		= 4;

	public static int	V6		= 0;

	public static int	V7		= 20;

	public static int	V8		= 7;

	public static int	V9		= 5;

	public static int	W		= 7;

	public static int	W2		= 12;

	public static int	W3		= 29;

	public static int	W5		= 5;

	public static int	W6		= 1;

	public static int	W7		= 21;

	public static int	W8		= 8;

	public static int	W9		= 6;

	public static int	X		= 8;

	public static int	X0		= 0;

	public static int	X3		= 30;

	public static int	X4		= 0;

	public static int	X5		= 6;

	public static int	X6		= 2;

	public static int	X7		= 22;

	public static int	X8		= 9;

	public static int	X9		= 7;

	public static int	Y0		= 1;

	public static int	Y1		= 0;

	public static int	Y2		= 0;

	public static int	Y3		= 31;

	public static int	Y4		= 1;

	public static int	Y5		= 7;

	public static int	Y6		= 3;

	public static int	Y7		= 23;

	public static int	Y8		= 10;

	public static int	Y9		= 8;

	public static int	Z0		= 2;

	public static int	Z1		= 1;

	public static int	Z2		= 1;

	public static int	Z3		= 32;

	public static int	Z4		= 2;

	public static int	Z5		= 9;

	public static int	Z6		= 4;

	public static int	Z7		= 24;

	public static int	Z8		= 12;

	public static int	Z9		= 9;

	public static int	a1		= 3;

	public static int	a2		= 2;

	public static int	a3		= 2;

	public static int	a4		= 33;

	public static int	a6		= 10;

	public static int	a7		= 5;

	public static int	a8		= 25;

	public static int	a9		= 14;

	/**
	 * aa is 10 like a6, and the pattern repeats for ba and b6 (11), ca and c6 (12), da and d6
	 * (13), ea and e6 (14), fa and f6 (15), ga and g6 (16). ha is 17, but h6 is an int array
	 * further down, so the pairing stops there.
	 */
	public static int	aa		= 10;

	/**
	 * The single lowercase letters b through s count up by one from 0 to 17. t is skipped because
	 * it names an int array further down, and u restarts at 0, with v, w, x, y, z running 1 to 5.
	 */
	public static int	b		= 0;

	public static int	b1		= 4;

	public static int	b2		= 3;

	public static int	b3		= 3;

	public static int	b4		= 34;

	public static int	b5		= 1;

	public static int	b6		= 11;

	public static int	b7		= 6;

	public static int	b8		= 26;

	public static int	b9		= 15;

	public static int	ba		= 11;

	public static int	c		= 1;

	public static int	c1		= 5;

	public static int	c2		= 4;

	public static int	c3		= 4;

	public static int	c4		= 35;

	public static int	c5		= 3;

	public static int	c6		= 12;

	public static int	c7		= 7;

	public static int	c8		= 27;

	public static int	c9		= 16;

	public static int	ca		= 12;

	public static int	d		= 2;

	public static int	d0		= 0;

	public static int	d1		= 6;

	public static int	d2		= 5;

	public static int	d3		= 5;

	public static int	d4		= 36;

	public static int	d5		= 4;

	public static int	d6		= 13;

	public static int	d7		= 8;

	public static int	d8		= 28;

	public static int	d9		= 17;

	public static int	da		= 13;

	public static int	e		= 3;

	public static int	e0		= 1;

	public static int	e1		= 7;

	public static int	e2		= 6;

	public static int	e3		= 6;

	public static int	e5		= 5;

	public static int	e6		= 14;

	public static int	e7		= 10;

	public static int	e8		= 29;

	public static int	e9		= 18;

	public static int	ea		= 14;

	public static int	f		= 4;

	public static int	f0		= 2;

	public static int	f1		= 8;

	public static int	f2		= 7;

	public static int	f3		= 7;

	public static int	f4		= 0;

	public static int	f5		= 6;

	public static int	f6		= 15;

	public static int	f7		= 11;

	public static int	f8		= 30;

	public static int	f9		= 19;

	public static int	fa		= 15;

	public static int	g		= 5;

	public static int	g0		= 3;

	public static int	g1		= 9;

	public static int	g2		= 8;

	public static int	g3		= 8;

	public static int	g4		= 1;

	public static int	g5		= 7;

	public static int	g6		= 16;

	public static int	g7		= 12;

	public static int	g9		= 21;

	public static int	ga		= 16;

	public static int	h		= 6;

	public static int	h0		= 4;

	public static int	h1		= 10;

	public static int	h2		= 9;

	public static int	h3		= 9;

	public static int	h4		= 2;

	public static int	h5		= 8;

	public static int	h7		= 13;

	public static int	h8		= 0;

	public static int	h9		= 22;

	public static int	ha		= 17;

	public static int	i		= 7;

	public static int	i0		= 5;

	public static int	i1		= 11;

	public static int	i2		= 10;

	public static int	i3		= 10;

	public static int	i4		= 3;

	public static int	i5		= 9;

	public static int	i6		= 0;

	public static int	i7		= 14;

	public static int	i8		= 1;

	public static int	i9		= 23;

	public static int	j		= 8;

	public static int	j0		= 6;

	public static int	j1		= 12;

	public static int	j2		= 11;

	public static int	j3		= 11;

	public static int	j4		= 4;

	public static int	j5		= 10;

	public static int	j6		= 1;

	public static int	j7		= 15;

	public static int	j8		= 2;

	public static int	j9		= 24;

	public static int	k		= 9;

	public static int	k0		= 7;

	public static int	k2		= 12;

	public static int	k4		= 5;

	public static int	k5		= 11;

	public static int	k6		= 2;

	public static int	k7		= 16;

	public static int	k8		= 3;

	public static int	k9		= 26;

	public static int	l		= 10;

	public static int	l0		= 8;

	public static int	l1		= 0;

	public static int	l2		= 13;

	public static int	l4		= 6;

	public static int	l5		= 12;

	public static int	l6		= 3;

	public static int	l7		= 17;

	public static int	l9		= 27;

	public static int	m		= 11;

	public static int	m1		= 1;

	public static int	m2		= 14;

	public static int	m3		= 0;

	public static int	m4		= 7;

	public static int	m5		= 13;

	public static int	m6		= 4;

	public static int	m9		= 29;

	public static int	n		= 12;

	public static int	n1		= 2;

	public static int	n2		= 15;

	public static int	n3		= 1;

	public static int	n4		= 8;

	public static int	n5		= 14;

	public static int	n6		= 5;

	public static int	n7		= 0;

	public static int	n8		= 1;

	public static int	n9		= 30;

	public static int	o		= 13;

	public static int	o1		= 3;

	public static int	o3		= 2;

	public static int	o4		= 9;

	public static int	o5		= 15;

	public static int	o6		= 6;

	public static int	o7		= 1;

	public static int	o8		= 2;

	public static int	o9		= 31;

	public static int	p		= 14;

	public static int	p0		= 0;

	public static int	p1		= 4;

	public static int	p2		= 0;

	public static int	p3		= 3;

	public static int	p4		= 10;

	public static int	p5		= 16;

	public static int	p6		= 7;

	public static int	p7		= 2;

	public static int	p8		= 3;

	public static int	p9		= 32;

	public static int	q		= 15;

	public static int	q0		= 1;

	public static int	q1		= 5;

	public static int	q2		= 1;

	public static int	q3		= 4;

	public static int	q4		= 11;

	public static int	q5		= 17;

	public static int	q6		= 8;

	public static int	q7		= 3;

	public static int	q8		= 4;

	public static int	q9		= 33;

	public static int	r		= 16;

	public static int	r0		= 3;

	public static int	r1		= 6;

	public static int	r2		= 2;

	public static int	r3		= 5;

	public static int	r4		= 12;

	public static int	r5		= 18;

	public static int	r6		= 9;

	public static int	r7		= 4;

	public static int	r8		= 9;

	public static int	r9		= 34;

	public static int	s		= 17;

	public static int	s0		= 4;

	public static int	s1		= 7;

	public static int	s2		= 3;

	public static int	s3		= 6;

	public static int	s4		= 13;

	public static int	s6		= 10;

	public static int	s7		= 5;

	public static int	s8		= 11;

	public static int	s9		= 35;

	public static int	t0		= 5;

	public static int	t1		= 8;

	public static int	t2		= 4;

	public static int	t4		= 14;

	public static int	t6		= 11;

	public static int	t7		= 6;

	public static int	t8		= 12;

	public static int	t9		= 36;

	public static int	u		= 0;

	public static int	u0		= 6;

	public static int	u1		= 9;

	public static int	u2		= 5;

	public static int	u3		= 0;

	public static int	u4		= 15;

	public static int	u6		= 12;

	public static int	u7		= 7;

	public static int	u8		= 14;

	public static int	u9		= 37;

	public static int	v		= 1;

	public static int	v0		= 7;

	public static int	v1		= 10;

	public static int	v2		= 6;

	public static int	v3		= 1;

	public static int	v4		= 16;

	public static int	v5		= 0;

	public static int	v6		= 13;

	public static int	v7		= 8;

	public static int	v9		= 38;

	public static int	w		= 2;

	public static int	w0		= 8;

	public static int	w2		= 7;

	public static int	w3		= 2;

	public static int	w4		= 17;

	public static int	w5		= 1;

	public static int	w6		= 14;

	public static int	w7		= 9;

	/**
	 * At 39, w9 holds the largest value of any plain int field here. Used as a position, 39 lands
	 * inside only arrays of 40 or more entries, which in this class are Q8 (40) and E1 (43). Any
	 * shorter array would throw ArrayIndexOutOfBoundsException.
	 */
	public static int	w9		= 39;

	public static int	x		= 3;

	public static int	x0		= 9;

	public static int	x2		= 8;

	public static int	x3		= 3;

	/**
	 * x4 is 21 while w4 above is 17, so the 4-suffixed lowercase run jumps by four here before y4
	 * 22 and z4 23 continue by one.
	 */
	public static int	x4		= 21;

	public static int	x5		= 2;

	public static int	x6		= 15;

	public static int	x8		= 0;

	public static int	y		= 4;

	public static int	y2		= 9;

	public static int	y3		= 4;

	public static int	y4		= 22;

	public static int	y5		= 3;

	public static int	y6		= 16;

	public static int	y8		= 1;

	public static int	z		= 5;

	public static int	z2		= 10;

	public static int	z3		= 5;

	public static int	z4		= 23;

	public static int	z5		= 4;

	public static int	z8		= 2;

	/**
	 * z9 is the last plain int and holds 0. The int arrays follow, each given as a literal, so
	 * each field gets its own fresh array at class initialization.
	 */
	public static int	z9		= 0;

	/**
	 * Holds 18 values at positions 0 to 17. The first 17 run consecutively from 2130968620 to
	 * 2130968636, and 2130969964 sits last, at 17. In each array below the values also ascend,
	 * which a search with Arrays.binarySearch depends on; an entry inserted out of order makes
	 * that search unreliable.
	 */
	public static int[]	a		=
			{ 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968626,
					2130968627, 2130968628, 2130968629, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635,
					2130968636, 2130969964 };

	/**
	 * Holds 12 values with two gaps: 2130968820 is followed by 2130968825, and 2130968830 by
	 * 2130968832, so past position 2 no position equals the value minus a base. The last two
	 * values, 2130969964 and 2130969965, sit at 10 and 11.
	 */
	public static int[]	t		=
			{ 2130968818, 2130968819, 2130968820, 2130968825, 2130968826, 2130968827, 2130968828,
					2130968829, 2130968830, 2130968832, 2130969964, 2130969965 };

	/**
	 * Holds 34 consecutive values, so the position of value v is v − 2130968845. For example,
	 * 2130968860 sits at 15, and the last valid index is 33.
	 */
	public static int[]	G		=
			{ 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851,
					2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860,
					2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869,
					2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878 };

	/**
	 * Holds 12 consecutive values from 2130968893 to 2130968904 at positions 0 to 11; an index of
	 * 12 or more throws ArrayIndexOutOfBoundsException.
	 */
	public static int[]	H		=
			{ 2130968893, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899,
					2130968900, 2130968901, 2130968902, 2130968903, 2130968904 };

	/**
	 * A single-element array, so only index 0 is valid. Its 2130968576 is the smallest value in
	 * any array of this class.
	 */
	public static int[]	I		= { 2130968576 };

	/**
	 * Holds 31 values: 27 consecutive from 2130969048 to 2130969074 at positions 0 to 26, then
	 * 2130969964 through 2130969967 at 27 to 30. The value 2130969964 recurs in many arrays at
	 * different positions (17 in a, 10 in t), so an index found for it in one array does not carry
	 * over to another.
	 */
	public static int[]	K		=
			{ 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054,
					2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063,
					2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
					2130969073, 2130969074, 2130969964, 2130969965, 2130969966, 2130969967 };

	/**
	 * Holds 16 values: 2130969043–047 at 0–4, then a jump to 2130969075–083 at 5–13, then
	 * 2130969964 and 2130969965 at 14 and 15. The values skipped between the two runs appear in K
	 * instead.
	 */
	public static int[]	L		=
			{ 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969075, 2130969076,
					2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969964, 2130969965 };

	/**
	 * Holds 5 consecutive values, 2130969133 to 2130969137, so valid indexes are 0 to 4.
	 */
	public static int[]	M		=
			{ 2130969133, 2130969134, 2130969135, 2130969136, 2130969137 };

	/**
	 * Holds 22 values: 2130969154–173 at 0–19, then 2130969186 at 20 and 2130969964 at 21. The
	 * jump after 173 means position 20 does not hold 2130969174.
	 */
	public static int[]	N		=
			{ 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
					2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
					2130969170, 2130969171, 2130969172, 2130969173, 2130969186, 2130969964 };

	/**
	 * Holds 8 consecutive values, 2130969199 to 2130969206, at positions 0 to 7.
	 */
	public static int[]	O		=
			{ 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
					2130969206 };

	/**
	 * Holds 10 values with uneven gaps (224, 227, 229, 235 and so on), so no position can be
	 * computed from a value. A lookup has to search, and 2130969964 is last, at 9.
	 */
	public static int[]	P		=
			{ 2130969224, 2130969227, 2130969229, 2130969235, 2130969236, 2130969239, 2130969245,
					2130969250, 2130969251, 2130969964 };

	/**
	 * Holds 23 entries: 22 consecutive from 2130969452 to 2130969473, then 2130969964 at position
	 * 22.
	 */
	public static int[]	Y		=
			{ 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458,
					2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467,
					2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969964 };

	/**
	 * Holds 5 entries: 2130969499–502 at 0–3 and 2130969964 at 4.
	 */
	public static int[]	Z		=
			{ 2130969499, 2130969500, 2130969501, 2130969502, 2130969964 };

	/**
	 * Holds 9 entries: 2130969538 alone at 0, then 2130969545–552 at 1–8. A0 below is also an int
	 * array, of 20 entries, so a slip in case compiles and silently reads the other array: a0[15]
	 * throws, A0[15] does not.
	 */
	public static int[]	a0		=
			{ 2130969538, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550,
					2130969551, 2130969552 };

	/**
	 * Holds 8 entries: 2130969573–579 at 0–6 and 2130969964 at 7. The int B0 above is a different
	 * field.
	 */
	public static int[]	b0		=
			{ 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579,
					2130969964 };

	/**
	 * Holds 9 consecutive values, 2130969603 to 2130969611, at positions 0 to 8.
	 */
	public static int[]	c0		=
			{ 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609,
					2130969610, 2130969611 };

	/**
	 * Holds 6 consecutive values, 2130969671 to 2130969676; index 6 would throw.
	 */
	public static int[]	m0		= { 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676 };

	/**
	 * Holds 12 consecutive values from 2130968591 to 2130968602. Among the arrays it is out of
	 * value order, since m0 above starts far higher, but field order has no effect; within n0 the
	 * values still ascend.
	 */
	public static int[]	n0		=
			{ 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
					2130968598, 2130968599, 2130968600, 2130968601, 2130968602 };

	/**
	 * Holds 10 consecutive values, 2130969695 to 2130969704, at positions 0 to 9.
	 */
	public static int[]	o0		=
			{ 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701,
					2130969702, 2130969703, 2130969704 };

	/**
	 * Holds 7 consecutive values, 2130969706 to 2130969712. The value just below, 2130969705,
	 * opens a5 instead, and the value just above, 2130969713, opens A0.
	 */
	public static int[]	y0		=
			{ 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711, 2130969712 };

	/**
	 * Holds 8 consecutive values, 2130968984 to 2130968991, at positions 0 to 7.
	 */
	public static int[]	z0		=
			{ 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990,
					2130968991 };

	/**
	 * Holds 20 consecutive values from 2130969713 to 2130969732. From here the values continue
	 * without a gap through U0, V0, W0, w1, A1, B1, D1, F1, G1 and ia, each array taking the next
	 * block, so a block moved between them shifts no value.
	 */
	public static int[]	A0		=
			{ 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719,
					2130969720, 2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728,
					2130969729, 2130969730, 2130969731, 2130969732 };

	/**
	 * Holds 8 entries, 2130969733 to 2130969740, starting one past A0's last value.
	 */
	public static int[]	U0		=
			{ 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739,
					2130969740 };

	/**
	 * Holds 20 entries, 2130969741 to 2130969760, positions 0 to 19.
	 */
	public static int[]	V0		=
			{ 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747,
					2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756,
					2130969757, 2130969758, 2130969759, 2130969760 };

	/**
	 * Holds 13 entries, 2130969761 to 2130969773, positions 0 to 12.
	 */
	public static int[]	W0		=
			{ 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767,
					2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773 };

	/**
	 * Holds 11 widely spread entries: 2130969377 at 0, 2130969596–602 at 1–7, then 2130970014,
	 * 2130970048 and 2130971706 at 8–10. K1 above is an int, so it cannot be used in place of this
	 * array by accident.
	 */
	public static int[]	k1		=
			{ 2130969377, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601,
					2130969602, 2130970014, 2130970048, 2130971706 };

	/**
	 * Holds 18 entries, 2130969774 to 2130969791. W1 below is also an int array, of only 6
	 * entries, so a case slip compiles: index 10 works in w1 and throws in W1.
	 */
	public static int[]	w1		=
			{ 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780,
					2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789,
					2130969790, 2130969791 };

	/**
	 * Holds 28 consecutive entries, 2130970049 to 2130970076, at positions 0 to 27. X1 is another
	 * int array, of 17 entries, so x1[20] works and X1[20] throws.
	 */
	public static int[]	x1		=
			{ 2130970049, 2130970050, 2130970051, 2130970052, 2130970053, 2130970054, 2130970055,
					2130970056, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970063, 2130970064,
					2130970065, 2130970066, 2130970067, 2130970068, 2130970069, 2130970070, 2130970071, 2130970072, 2130970073,
					2130970074, 2130970075, 2130970076 };

	/**
	 * Holds 13 consecutive values, 2130970150 to 2130970162, at positions 0 to 12.
	 */
	public static int[]	y1		=
			{ 2130970150, 2130970151, 2130970152, 2130970153, 2130970154, 2130970155, 2130970156,
					2130970157, 2130970158, 2130970159, 2130970160, 2130970161, 2130970162 };

	/**
	 * Holds 27 entries in two runs: 2130970285–298 at 0–13 and 2130970318–330 at 14–26. The block
	 * skipped between them, 2130970299–317, is exactly the contents of k3, so the two arrays share
	 * no value.
	 */
	public static int[]	z1		=
			{ 2130970285, 2130970286, 2130970287, 2130970288, 2130970289, 2130970290, 2130970291,
					2130970292, 2130970293, 2130970294, 2130970295, 2130970296, 2130970297, 2130970298, 2130970318, 2130970319,
					2130970320, 2130970321, 2130970322, 2130970323, 2130970324, 2130970325, 2130970326, 2130970327, 2130970328,
					2130970329, 2130970330 };

	/**
	 * Holds 15 entries, 2130969792 to 2130969806, at positions 0 to 14.
	 */
	public static int[]	A1		=
			{ 2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798,
					2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806 };

	/**
	 * Holds 8 entries, 2130969807 to 2130969814. C1 below holds values from a different range.
	 */
	public static int[]	B1		=
			{ 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813,
					2130969814 };

	/**
	 * Holds 7 consecutive values, 2130971030 to 2130971036, at positions 0 to 6.
	 */
	public static int[]	C1		=
			{ 2130971030, 2130971031, 2130971032, 2130971033, 2130971034, 2130971035, 2130971036 };

	/**
	 * Holds 22 consecutive values, 2130969815 to 2130969836, at positions 0 to 21.
	 */
	public static int[]	D1		=
			{ 2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821,
					2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969829, 2130969830,
					2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836 };

	/**
	 * Holds 43 entries, the longest array here. 2130969498, 2130969617 and 2130970203 sit at 0–2,
	 * a run from 2130971099 to 2130971136 fills 3–40, and 2130971164 and 2130971606 sit at 41 and
	 * 42. Inside the run, position p holds 2130971096 + p; for example, p = 10 gives 2130971106.
	 */
	public static int[]	E1		=
			{ 2130969498, 2130969617, 2130970203, 2130971099, 2130971100, 2130971101, 2130971102,
					2130971103, 2130971104, 2130971105, 2130971106, 2130971107, 2130971108, 2130971109, 2130971110, 2130971111,
					2130971112, 2130971113, 2130971114, 2130971115, 2130971116, 2130971117, 2130971118, 2130971119, 2130971120,
					2130971121, 2130971122, 2130971123, 2130971124, 2130971125, 2130971126, 2130971127, 2130971128, 2130971129,
					2130971130, 2130971131, 2130971132, 2130971133, 2130971134, 2130971135, 2130971136, 2130971164, 2130971606 };

	/**
	 * Holds 18 entries, 2130969837 to 2130969854, at positions 0 to 17.
	 */
	public static int[]	F1		=
			{ 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843,
					2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852,
					2130969853, 2130969854 };

	/**
	 * Holds 14 entries, 2130969855 to 2130969868. ia continues from the next value, 2130969869.
	 */
	public static int[]	G1		=
			{ 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861,
					2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 2130969868 };

	/**
	 * Holds 28 consecutive values, 2130969903 to 2130969930. I1 continues right after.
	 */
	public static int[]	H1		=
			{ 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909,
					2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918,
					2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927,
					2130969928, 2130969929, 2130969930 };

	/**
	 * Holds 4 entries, 2130969931 to 2130969934, starting one past H1's last value.
	 */
	public static int[]	I1		=
			{ 2130969931, 2130969932, 2130969933, 2130969934 };

	/**
	 * Holds 22 entries, 2130969935 to 2130969956, at positions 0 to 21.
	 */
	public static int[]	N1		=
			{ 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130969940, 2130969941,
					2130969942, 2130969943, 2130969944, 2130969945, 2130969946, 2130969947, 2130969948, 2130969949, 2130969950,
					2130969951, 2130969952, 2130969953, 2130969954, 2130969955, 2130969956 };

	/**
	 * Holds 5 consecutive values, 2130971517 to 2130971521; valid indexes are 0 to 4.
	 */
	public static int[]	O1		=
			{ 2130971517, 2130971518, 2130971519, 2130971520, 2130971521 };

	/**
	 * A single entry, 2130969957, the value just after N1's last one, so only index 0 is valid.
	 */
	public static int[]	U1		= { 2130969957 };

	/**
	 * Holds 6 entries, 2130969958 to 2130969963. The next value up, 2130969964, is the one that
	 * recurs across many arrays.
	 */
	public static int[]	W1		=
			{ 2130969958, 2130969959, 2130969960, 2130969961, 2130969962, 2130969963 };

	/**
	 * Holds 17 consecutive values, 2130971982 to 2130971998, at positions 0 to 16. o2 continues
	 * from 2130971999.
	 */
	public static int[]	X1		=
			{ 2130971982, 2130971983, 2130971984, 2130971985, 2130971986, 2130971987, 2130971988,
					2130971989, 2130971990, 2130971991, 2130971992, 2130971993, 2130971994, 2130971995, 2130971996, 2130971997,
					2130971998 };

	/**
	 * Holds 20 entries, 2130971999 to 2130972018, the largest values in the class. The int O2
	 * above is a different field.
	 */
	public static int[]	o2		=
			{ 2130971999, 2130972000, 2130972001, 2130972002, 2130972003, 2130972004, 2130972005,
					2130972006, 2130972007, 2130972008, 2130972009, 2130972010, 2130972011, 2130972012, 2130972013, 2130972014,
					2130972015, 2130972016, 2130972017, 2130972018 };

	/**
	 * Holds 13 entries: 2130969964 at 0, then 2130970025–036 at 1–12. Here the recurring value
	 * comes first, so J2[0] and a[17] hold the same number.
	 */
	public static int[]	J2		=
			{ 2130969964, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030,
					2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036 };

	/**
	 * Holds 12 consecutive values, 2130970166 to 2130970177, at positions 0 to 11.
	 */
	public static int[]	X2		=
			{ 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171, 2130970172,
					2130970173, 2130970174, 2130970175, 2130970176, 2130970177 };

	/**
	 * Holds 19 entries, 2130970299 to 2130970317, the block that z1 skips.
	 */
	public static int[]	k3		=
			{ 2130970299, 2130970300, 2130970301, 2130970302, 2130970303, 2130970304, 2130970305,
					2130970306, 2130970307, 2130970308, 2130970309, 2130970310, 2130970311, 2130970312, 2130970313, 2130970314,
					2130970315, 2130970316, 2130970317 };

	/**
	 * Holds 7 entries: 2130969965 and 2130969966 at 0 and 1, then 2130970381–385 at 2–6. In K the
	 * same two values sit at 28 and 29.
	 */
	public static int[]	l3		=
			{ 2130969965, 2130969966, 2130970381, 2130970382, 2130970383, 2130970384, 2130970385 };

	/**
	 * Holds 14 entries: 2130969964 at 0, then 2130970392–404 at 1–13.
	 */
	public static int[]	t3		=
			{ 2130969964, 2130970392, 2130970393, 2130970394, 2130970395, 2130970396, 2130970397,
					2130970398, 2130970399, 2130970400, 2130970401, 2130970402, 2130970403, 2130970404 };

	/**
	 * Holds 7 entries with gaps (2130970586, 587, 588, then 590, then 596–598), so position 3
	 * holds 590, not 589.
	 */
	public static int[]	I3		=
			{ 2130970586, 2130970587, 2130970588, 2130970590, 2130970596, 2130970597, 2130970598 };

	/**
	 * Holds 37 entries. The first 16 are scattered, from 2130968662 up to 2130970718 at position
	 * 15, and the rest run consecutively from 2130970796 to 2130970816 at 16–36.
	 */
	public static int[]	J3		=
			{ 2130968662, 2130968928, 2130969565, 2130970341, 2130970342, 2130970353, 2130970354,
					2130970358, 2130970359, 2130970360, 2130970372, 2130970373, 2130970374, 2130970375, 2130970419, 2130970718,
					2130970796, 2130970797, 2130970798, 2130970799, 2130970800, 2130970801, 2130970802, 2130970803, 2130970804,
					2130970805, 2130970806, 2130970807, 2130970808, 2130970809, 2130970810, 2130970811, 2130970812, 2130970813,
					2130970814, 2130970815, 2130970816 };

	/**
	 * Holds 24 entries: 2130969964 at 0, then 2130970831–853 at 1–23.
	 */
	public static int[]	e4		=
			{ 2130969964, 2130970831, 2130970832, 2130970833, 2130970834, 2130970835, 2130970836,
					2130970837, 2130970838, 2130970839, 2130970840, 2130970841, 2130970842, 2130970843, 2130970844, 2130970845,
					2130970846, 2130970847, 2130970848, 2130970849, 2130970850, 2130970851, 2130970852, 2130970853 };

	/**
	 * Holds 13 entries: 2130970559–565 at 0–6 and 2130970913–918 at 7–12. The int a4 above holds
	 * 33.
	 */
	public static int[]	A4		=
			{ 2130970559, 2130970560, 2130970561, 2130970562, 2130970563, 2130970564, 2130970565,
					2130970913, 2130970914, 2130970915, 2130970916, 2130970917, 2130970918 };

	/**
	 * Holds 15 entries: 2130969964 at 0, 2130970410 at 1, then 2130970970–982 at 2–14. V4
	 * continues from 2130970983.
	 */
	public static int[]	L4		=
			{ 2130969964, 2130970410, 2130970970, 2130970971, 2130970972, 2130970973, 2130970974,
					2130970975, 2130970976, 2130970977, 2130970978, 2130970979, 2130970980, 2130970981, 2130970982 };

	/**
	 * Holds 8 consecutive values, 2130970983 to 2130970990, at positions 0 to 7.
	 */
	public static int[]	V4		=
			{ 2130970983, 2130970984, 2130970985, 2130970986, 2130970987, 2130970988, 2130970989,
					2130970990 };

	/**
	 * Holds only 3 entries, 2130971065 to 2130971067, so valid indexes are 0 to 2.
	 */
	public static int[]	W4		= { 2130971065, 2130971066, 2130971067 };

	/**
	 * Holds 19 entries: 2130969705 at 0, 2130969964 at 1, 2130970338 at 2, then 2130971146–161 at
	 * 3–18. The int A5 above holds 5.
	 */
	public static int[]	a5		=
			{ 2130969705, 2130969964, 2130970338, 2130971146, 2130971147, 2130971148, 2130971149,
					2130971150, 2130971151, 2130971152, 2130971153, 2130971154, 2130971155, 2130971156, 2130971157, 2130971158,
					2130971159, 2130971160, 2130971161 };

	/**
	 * Holds 7 consecutive values, 2130971013 to 2130971019, at positions 0 to 6.
	 */
	public static int[]	s5		=
			{ 2130971013, 2130971014, 2130971015, 2130971016, 2130971017, 2130971018, 2130971019 };

	/**
	 * Holds 6 entries. t5, J5, I5 and u5 nest: every value of t5 is in J5, every value of J5 is in
	 * I5, and every value of I5 is in u5. The shared value 2130971210 sits at 2 in t5, 3 in J5, 5
	 * in I5 and 8 in u5, so an index taken from one of them must not be used with another.
	 */
	public static int[]	t5		=
			{ 2130971203, 2130971205, 2130971210, 2130971211, 2130971212, 2130971214 };

	/**
	 * Holds 13 entries: 2130971202–212 at 0–10, then 2130971214 and 2130971215 at 11 and 12. The
	 * run skips 2130971213.
	 */
	public static int[]	u5		=
			{ 2130971202, 2130971203, 2130971204, 2130971205, 2130971206, 2130971207, 2130971208,
					2130971209, 2130971210, 2130971211, 2130971212, 2130971214, 2130971215 };

	/**
	 * Holds 10 entries: u5's values without 2130971206, 207 and 208, so 2130971209 moves from
	 * position 7 in u5 to 4 here.
	 */
	public static int[]	I5		=
			{ 2130971202, 2130971203, 2130971204, 2130971205, 2130971209, 2130971210, 2130971211,
					2130971212, 2130971214, 2130971215 };

	/**
	 * Holds 8 entries: I5's values without 2130971202 and 2130971204, so 2130971203 is at 0 here
	 * but at 1 in I5.
	 */
	public static int[]	J5		=
			{ 2130971203, 2130971205, 2130971209, 2130971210, 2130971211, 2130971212, 2130971214,
					2130971215 };

	/**
	 * Holds 5 consecutive values, 2130971216 to 2130971220, starting right after u5's last value.
	 */
	public static int[]	K5		=
			{ 2130971216, 2130971217, 2130971218, 2130971219, 2130971220 };

	/**
	 * Holds 17 entries with gaps: 2130968949, then 951–961, 963, 964, 966 and 967, and 2130969964
	 * at 16. Position 13 holds 2130968964, which differs from the closing 2130969964 by 1000, so
	 * read the digits carefully when editing.
	 */
	public static int[]	Q5		=
			{ 2130968949, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956,
					2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968963, 2130968964, 2130968966, 2130968967,
					2130969964 };

	/**
	 * Holds 17 entries: 2130969964 at 0, then 2130971283–298 at 1–16. The int H6 above holds 1.
	 */
	public static int[]	h6		=
			{ 2130969964, 2130971283, 2130971284, 2130971285, 2130971286, 2130971287, 2130971288,
					2130971289, 2130971290, 2130971291, 2130971292, 2130971293, 2130971294, 2130971295, 2130971296, 2130971297,
					2130971298 };

	/**
	 * Holds 5 consecutive values, 2130971300 to 2130971304; valid indexes are 0 to 4.
	 */
	public static int[]	z6		=
			{ 2130971300, 2130971301, 2130971302, 2130971303, 2130971304 };

	/**
	 * Holds 12 consecutive values, 2130971321 to 2130971332. The int f6 above holds 15.
	 */
	public static int[]	F6		=
			{ 2130971321, 2130971322, 2130971323, 2130971324, 2130971325, 2130971326, 2130971327,
					2130971328, 2130971329, 2130971330, 2130971331, 2130971332 };

	/**
	 * Holds 6 consecutive values, 2130971334 to 2130971339. T6 continues from 2130971340.
	 */
	public static int[]	S6		=
			{ 2130971334, 2130971335, 2130971336, 2130971337, 2130971338, 2130971339 };

	/**
	 * Holds 7 consecutive values, 2130971340 to 2130971346. U6 continues from 2130971347.
	 */
	public static int[]	T6		=
			{ 2130971340, 2130971341, 2130971342, 2130971343, 2130971344, 2130971345, 2130971346 };

	/**
	 * Holds 18 entries, 2130971347 to 2130971364. m7 continues from 2130971365.
	 */
	public static int[]	U6		=
			{ 2130971347, 2130971348, 2130971349, 2130971350, 2130971351, 2130971352, 2130971353,
					2130971354, 2130971355, 2130971356, 2130971357, 2130971358, 2130971359, 2130971360, 2130971361, 2130971362,
					2130971363, 2130971364 };

	/**
	 * Holds 10 entries, 2130971365 to 2130971374. The int M7 above holds 11.
	 */
	public static int[]	m7		=
			{ 2130971365, 2130971366, 2130971367, 2130971368, 2130971369, 2130971370, 2130971371,
					2130971372, 2130971373, 2130971374 };

	/**
	 * Holds 9 entries with one skip: 2130971376–382 at 0–6, then 2130971384 and 2130971385, so
	 * position 7 holds 384, not 383.
	 */
	public static int[]	x7		=
			{ 2130971376, 2130971377, 2130971378, 2130971379, 2130971380, 2130971381, 2130971382,
					2130971384, 2130971385 };

	/**
	 * Holds 8 consecutive values, 2130971386 to 2130971393. z7 continues from 2130971394.
	 */
	public static int[]	y7		=
			{ 2130971386, 2130971387, 2130971388, 2130971389, 2130971390, 2130971391, 2130971392,
					2130971393 };

	/**
	 * Holds 17 entries, 2130971394 to 2130971410, at positions 0 to 16.
	 */
	public static int[]	z7		=
			{ 2130971394, 2130971395, 2130971396, 2130971397, 2130971398, 2130971399, 2130971400,
					2130971401, 2130971402, 2130971403, 2130971404, 2130971405, 2130971406, 2130971407, 2130971408, 2130971409,
					2130971410 };

	/**
	 * Holds 32 entries: 2130969964 at 0, then 2130971429–459 at 1–31.
	 */
	public static int[]	A7		=
			{ 2130969964, 2130971429, 2130971430, 2130971431, 2130971432, 2130971433, 2130971434,
					2130971435, 2130971436, 2130971437, 2130971438, 2130971439, 2130971440, 2130971441, 2130971442, 2130971443,
					2130971444, 2130971445, 2130971446, 2130971447, 2130971448, 2130971449, 2130971450, 2130971451, 2130971452,
					2130971453, 2130971454, 2130971455, 2130971456, 2130971457, 2130971458, 2130971459 };

	/**
	 * Holds 4 entries, 2130971460 to 2130971463, continuing right after A7's last value.
	 */
	public static int[]	g8		= { 2130971460, 2130971461, 2130971462, 2130971463 };

	/**
	 * Holds 6 consecutive values, 2130971493 to 2130971498. The int L8 above holds 14.
	 */
	public static int[]	l8		=
			{ 2130971493, 2130971494, 2130971495, 2130971496, 2130971497, 2130971498 };

	/**
	 * Holds 16 entries: 2130969964 at 0, 2130971165 and 2130971166 at 1 and 2, then 2130971580–592
	 * at 3–15.
	 */
	public static int[]	m8		=
			{ 2130969964, 2130971165, 2130971166, 2130971580, 2130971581, 2130971582, 2130971583,
					2130971584, 2130971585, 2130971586, 2130971587, 2130971588, 2130971589, 2130971590, 2130971591, 2130971592 };

	/**
	 * A single entry, 2130971630, so only index 0 is valid.
	 */
	public static int[]	v8		= { 2130971630 };

	/**
	 * Holds 19 entries: 2130969892 at 0, 2130969964 at 1, then 2130971667–683 at 2–18. Its first
	 * value follows directly on ia's last.
	 */
	public static int[]	w8		=
			{ 2130969892, 2130969964, 2130971667, 2130971668, 2130971669, 2130971670, 2130971671,
					2130971672, 2130971673, 2130971674, 2130971675, 2130971676, 2130971677, 2130971678, 2130971679, 2130971680,
					2130971681, 2130971682, 2130971683 };

	/**
	 * Holds 40 entries: 2130970004 at 0, then 2130971766–804 at 1–39. Its last index, 39, matches
	 * the largest plain int value here (w9).
	 */
	public static int[]	Q8		=
			{ 2130970004, 2130971766, 2130971767, 2130971768, 2130971769, 2130971770, 2130971771,
					2130971772, 2130971773, 2130971774, 2130971775, 2130971776, 2130971777, 2130971778, 2130971779, 2130971780,
					2130971781, 2130971782, 2130971783, 2130971784, 2130971785, 2130971786, 2130971787, 2130971788, 2130971789,
					2130971790, 2130971791, 2130971792, 2130971793, 2130971794, 2130971795, 2130971796, 2130971797, 2130971798,
					2130971799, 2130971800, 2130971801, 2130971802, 2130971803, 2130971804 };

	/**
	 * Holds 7 entries: 2130969964 and 2130969965 at 0 and 1, then 2130971867–871 at 2–6. In t the
	 * same pair sits at 10 and 11.
	 */
	public static int[]	x9		=
			{ 2130969964, 2130969965, 2130971867, 2130971868, 2130971869, 2130971870, 2130971871 };

	/**
	 * Holds 23 consecutive values, 2130971890 to 2130971912, at positions 0 to 22.
	 */
	public static int[]	y9		=
			{ 2130971890, 2130971891, 2130971892, 2130971893, 2130971894, 2130971895, 2130971896,
					2130971897, 2130971898, 2130971899, 2130971900, 2130971901, 2130971902, 2130971903, 2130971904, 2130971905,
					2130971906, 2130971907, 2130971908, 2130971909, 2130971910, 2130971911, 2130971912 };

	/**
	 * Holds 18 entries, 2130971935 to 2130971952. The int p9 above holds 32.
	 */
	public static int[]	P9		=
			{ 2130971935, 2130971936, 2130971937, 2130971938, 2130971939, 2130971940, 2130971941,
					2130971942, 2130971943, 2130971944, 2130971945, 2130971946, 2130971947, 2130971948, 2130971949, 2130971950,
					2130971951, 2130971952 };

	/**
	 * Holds 23 entries, 2130969869 to 2130969891. They fill exactly the range between G1's last
	 * value and w8's first.
	 */
	public static int[]	ia		=
			{ 2130969869, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875,
					2130969876, 2130969877, 2130969878, 2130969879, 2130969880, 2130969881, 2130969882, 2130969883, 2130969884,
					2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891 };

	// flame View components: styleables and attribute indices, from R

	public static int[]	ScopeBarView	= com.calnono.one.pl.app.R.styleable.ScopeBarView;

	/**
	 * Each ScopeBarView_* int is a position in the ScopeBarView array, copied from R.styleable
	 * when this class initializes. With Android, that array goes to obtainStyledAttributes, and
	 * the returned TypedArray is read at these positions, for example
	 * getString(ScopeBarView_label). The array field refers to the same object as
	 * R.styleable.ScopeBarView, not a copy, so writing an element here also changes R's array.
	 */
	public static int	ScopeBarView_label	= com.calnono.one.pl.app.R.styleable.ScopeBarView_label;

	public static int	ScopeBarView_value	= com.calnono.one.pl.app.R.styleable.ScopeBarView_value;

	public static int	ScopeBarView_customContentDescription	= com.calnono.one.pl.app.R.styleable.ScopeBarView_customContentDescription;

	public static int	ScopeBarView_customImportantForAccessibility	= com.calnono.one.pl.app.R.styleable.ScopeBarView_customImportantForAccessibility;

	/**
	 * A TypedArray getter returns its default argument when the layout does not set that
	 * attribute, so getInt(ScopeBarView_progress, 0) gives 0 for a bar declared without progress.
	 */
	public static int	ScopeBarView_progress	= com.calnono.one.pl.app.R.styleable.ScopeBarView_progress;

	public static int	ScopeBarView_fontScaling	= com.calnono.one.pl.app.R.styleable.ScopeBarView_fontScaling;

	public static int	ScopeBarView_onClickContentDescription	= com.calnono.one.pl.app.R.styleable.ScopeBarView_onClickContentDescription;

	/**
	 * backgroundColor, completeBgColor and incompleteBgColor are three separate positions. Setting
	 * only one in XML leaves getColor at the other two returning their caller-supplied defaults.
	 */
	public static int	ScopeBarView_backgroundColor	= com.calnono.one.pl.app.R.styleable.ScopeBarView_backgroundColor;

	public static int	ScopeBarView_completeBgColor	= com.calnono.one.pl.app.R.styleable.ScopeBarView_completeBgColor;

	public static int	ScopeBarView_incompleteBgColor	= com.calnono.one.pl.app.R.styleable.ScopeBarView_incompleteBgColor;

	public static int	ScopeBarView_textStyle	= com.calnono.one.pl.app.R.styleable.ScopeBarView_textStyle;

	public static int	ScopeBarView_labelTextColor	= com.calnono.one.pl.app.R.styleable.ScopeBarView_labelTextColor;

	public static int	ScopeBarView_valueTextColor	= com.calnono.one.pl.app.R.styleable.ScopeBarView_valueTextColor;

	public static int	ScopeBarView_fontLineHeight	= com.calnono.one.pl.app.R.styleable.ScopeBarView_fontLineHeight;

	/**
	 * The order of these lines is declaration order only. Each index value comes from R, so
	 * reordering or regrouping them changes nothing read from a TypedArray.
	 */
	public static int	ScopeBarView_fontSize	= com.calnono.one.pl.app.R.styleable.ScopeBarView_fontSize;

	public static int	ScopeBarView_testTag	= com.calnono.one.pl.app.R.styleable.ScopeBarView_testTag;

	/**
	 * bottomNavBarView is the array; its single index below is named bottomNavBarViewTestTag,
	 * without the array name and underscore used elsewhere.
	 */
	public static int[]	bottomNavBarView	= com.calnono.one.pl.app.R.styleable.bottomNavBarView;

	/**
	 * This index is valid only against the TypedArray obtained with bottomNavBarView, not against
	 * any other testTag position.
	 */
	public static int	bottomNavBarViewTestTag	= com.calnono.one.pl.app.R.styleable.bottomNavBarView_bottomNavBarViewTestTag;

	/**
	 * ChipView and chipViewAttributes further down are two different arrays with overlapping index
	 * names (ChipView_chipText here, chipText there). Using an index with the other array's
	 * TypedArray reads whatever attribute sits at that position.
	 */
	public static int[]	ChipView	= com.calnono.one.pl.app.R.styleable.ChipView;

	public static int	ChipView_chipText	= com.calnono.one.pl.app.R.styleable.ChipView_chipText;

	public static int	ChipView_chipState	= com.calnono.one.pl.app.R.styleable.ChipView_chipState;

	public static int	ChipView_hasRemoveIcon	= com.calnono.one.pl.app.R.styleable.ChipView_hasRemoveIcon;

	public static int	ChipView_leftIcon	= com.calnono.one.pl.app.R.styleable.ChipView_leftIcon;

	/**
	 * ChipView_fontScaling and chipFontScaling both come from R but index different arrays, so
	 * their values need not match.
	 */
	public static int	ChipView_fontScaling	= com.calnono.one.pl.app.R.styleable.ChipView_fontScaling;

	public static int	ChipView_customContentDescription	= com.calnono.one.pl.app.R.styleable.ChipView_customContentDescription;

	public static int	ChipView_customImportantForAccessibility	= com.calnono.one.pl.app.R.styleable.ChipView_customImportantForAccessibility;

	public static int	ChipView_testTag	= com.calnono.one.pl.app.R.styleable.ChipView_testTag;

	/**
	 * PelmeTorView and FlamePelmeTorView are separate arrays. PelmeTorView_title and
	 * FlamePelmeTorView_title need not be equal, so keep each index paired with its own array.
	 */
	public static int[]	PelmeTorView	= com.calnono.one.pl.app.R.styleable.PelmeTorView;

	public static int	PelmeTorView_fontScaling	= com.calnono.one.pl.app.R.styleable.PelmeTorView_fontScaling;

	public static int	PelmeTorView_title	= com.calnono.one.pl.app.R.styleable.PelmeTorView_title;

	public static int	PelmeTorView_subtitle	= com.calnono.one.pl.app.R.styleable.PelmeTorView_subtitle;

	public static int	PelmeTorView_iconRight	= com.calnono.one.pl.app.R.styleable.PelmeTorView_iconRight;

	public static int	PelmeTorView_iconLeft	= com.calnono.one.pl.app.R.styleable.PelmeTorView_iconLeft;

	public static int	PelmeTorView_testTag	= com.calnono.one.pl.app.R.styleable.PelmeTorView_testTag;

	public static int	PelmeTorView_contentDescription	= com.calnono.one.pl.app.R.styleable.PelmeTorView_contentDescription;

	public static int	PelmeTorView_state	= com.calnono.one.pl.app.R.styleable.PelmeTorView_state;

	/**
	 * Read with getBoolean(PelmeTorView_hasLoader, default), an absent attribute yields the given
	 * default rather than false.
	 */
	public static int	PelmeTorView_hasLoader	= com.calnono.one.pl.app.R.styleable.PelmeTorView_hasLoader;

	/**
	 * ZenredexView is the array. Its first two indexes below drop the ZenredexView_ prefix:
	 * importantForAccessibility and testTag are positions in ZenredexView only, despite their
	 * general names.
	 */
	public static int[]	ZenredexView	= com.calnono.one.pl.app.R.styleable.ZenredexView;

	/**
	 * This bare name differs from LabelHighlightedView_importantForAccessibility,
	 * SegmentedControlView_importantForAccessibility and the others, which index their own arrays.
	 */
	public static int	importantForAccessibility	= com.calnono.one.pl.app.R.styleable.ZenredexView_importantForAccessibility;

	/**
	 * Several index fields carry a test-tag name: this testTag, plus testTagAttr, chipTestTag and
	 * TEST_TAG below. Each indexes a different array, so pick the one matching the array used.
	 */
	public static int	testTag	= com.calnono.one.pl.app.R.styleable.ZenredexView_testTag;

	public static int	ZenredexView_text	= com.calnono.one.pl.app.R.styleable.ZenredexView_text;

	public static int	ZenredexView_customImportantForAccessibility	= com.calnono.one.pl.app.R.styleable.ZenredexView_customImportantForAccessibility;

	public static int	ZenredexView_textStyle	= com.calnono.one.pl.app.R.styleable.ZenredexView_textStyle;

	/**
	 * ZenredexView_fontSize and the other _fontSize indexes are separate values; a dimension read
	 * here uses only this array's TypedArray.
	 */
	public static int	ZenredexView_fontSize	= com.calnono.one.pl.app.R.styleable.ZenredexView_fontSize;

	public static int	ZenredexView_fontScaling	= com.calnono.one.pl.app.R.styleable.ZenredexView_fontScaling;

	public static int	ZenredexView_textColor	= com.calnono.one.pl.app.R.styleable.ZenredexView_textColor;

	public static int	ZenredexView_rightDrawableIcon	= com.calnono.one.pl.app.R.styleable.ZenredexView_rightDrawableIcon;

	public static int	ZenredexView_iconSize	= com.calnono.one.pl.app.R.styleable.ZenredexView_iconSize;

	public static int	ZenredexView_elevation	= com.calnono.one.pl.app.R.styleable.ZenredexView_elevation;

	/**
	 * SeeAllCard has 17 index fields, text through testTag. All of them belong to this one array,
	 * and none of them carries over to FlameTagView or LabelHighlightedView, which use similar
	 * attribute names.
	 */
	public static int[]	SeeAllCard	= com.calnono.one.pl.app.R.styleable.SeeAllCard;

	public static int	SeeAllCard_text	= com.calnono.one.pl.app.R.styleable.SeeAllCard_text;

	public static int	SeeAllCard_fontScaling	= com.calnono.one.pl.app.R.styleable.SeeAllCard_fontScaling;

	public static int	SeeAllCard_textStyle	= com.calnono.one.pl.app.R.styleable.SeeAllCard_textStyle;

	public static int	SeeAllCard_textColor	= com.calnono.one.pl.app.R.styleable.SeeAllCard_textColor;

	public static int	SeeAllCard_fontSize	= com.calnono.one.pl.app.R.styleable.SeeAllCard_fontSize;

	public static int	SeeAllCard_fontLineHeight	= com.calnono.one.pl.app.R.styleable.SeeAllCard_fontLineHeight;

	public static int	SeeAllCard_textMaxLines	= com.calnono.one.pl.app.R.styleable.SeeAllCard_textMaxLines;

	public static int	SeeAllCard_noClickable	= com.calnono.one.pl.app.R.styleable.SeeAllCard_noClickable;

	public static int	SeeAllCard_icon	= com.calnono.one.pl.app.R.styleable.SeeAllCard_icon;

	public static int	SeeAllCard_customIconColor	= com.calnono.one.pl.app.R.styleable.SeeAllCard_customIconColor;

	public static int	SeeAllCard_backgroundColor	= com.calnono.one.pl.app.R.styleable.SeeAllCard_backgroundColor;

	/**
	 * iconWidth and iconHeight are independent positions, so a layout that sets only one leaves
	 * the other at the reader's default.
	 */
	public static int	SeeAllCard_iconWidth	= com.calnono.one.pl.app.R.styleable.SeeAllCard_iconWidth;

	public static int	SeeAllCard_iconHeight	= com.calnono.one.pl.app.R.styleable.SeeAllCard_iconHeight;

	public static int	SeeAllCard_customContentDescription	= com.calnono.one.pl.app.R.styleable.SeeAllCard_customContentDescription;

	public static int	SeeAllCard_clickActionDescription	= com.calnono.one.pl.app.R.styleable.SeeAllCard_clickActionDescription;

	public static int	SeeAllCard_customImportantForAccessibility	= com.calnono.one.pl.app.R.styleable.SeeAllCard_customImportantForAccessibility;

	public static int	SeeAllCard_testTag	= com.calnono.one.pl.app.R.styleable.SeeAllCard_testTag;

	/**
	 * TotalizatorCardView's scopeBar* indexes are positions in TotalizatorCardView, distinct from
	 * ScopeBarView_progress and the other ScopeBarView_ indexes, even where the attribute names
	 * are alike.
	 */
	public static int[]	TotalizatorCardView	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView;

	public static int	TotalizatorCardView_title	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_title;

	public static int	TotalizatorCardView_titleValue	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_titleValue;

	public static int	TotalizatorCardView_titleValueContentDescription	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_titleValueContentDescription;

	public static int	TotalizatorCardView_subtitle	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_subtitle;

	public static int	TotalizatorCardView_subtitleValue	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_subtitleValue;

	public static int	TotalizatorCardView_scopeBarTitle	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_scopeBarTitle;

	public static int	TotalizatorCardView_scopeBarValue	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_scopeBarValue;

	/**
	 * TotalizatorCardView_scopeBarProgress and ScopeBarView_progress come from two arrays, so a
	 * value read for one is not available through the other's index.
	 */
	public static int	TotalizatorCardView_scopeBarProgress	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_scopeBarProgress;

	public static int	TotalizatorCardView_scopeBarBackgroundColor	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_scopeBarBackgroundColor;

	public static int	TotalizatorCardView_scopeBarCompleteBackgroundColor	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_scopeBarCompleteBackgroundColor;

	public static int	TotalizatorCardView_scopeBarIncompleteBackgroundColor	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_scopeBarIncompleteBackgroundColor;

	public static int	TotalizatorCardView_titleIcon	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_titleIcon;

	public static int	TotalizatorCardView_subtitleIcon	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_subtitleIcon;

	public static int	TotalizatorCardView_showFrame	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_showFrame;

	public static int	TotalizatorCardView_fontScaling	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_fontScaling;

	public static int	TotalizatorCardView_testTag	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_testTag;

	public static int	TotalizatorCardView_elevation	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_elevation;

	public static int	TotalizatorCardView_cardContentDescription	= com.calnono.one.pl.app.R.styleable.TotalizatorCardView_cardContentDescription;

	/**
	 * The FooterOperative indexes keep a flame_ prefix from R, and the fields here copy those
	 * names unchanged.
	 */
	public static int[]	FooterOperative	= com.calnono.one.pl.app.R.styleable.FooterOperative;

	public static int	FooterOperative_flame_fontScalable	= com.calnono.one.pl.app.R.styleable.FooterOperative_flame_fontScalable;

	public static int	FooterOperative_flame_enabled	= com.calnono.one.pl.app.R.styleable.FooterOperative_flame_enabled;

	public static int	FooterOperative_flame_backgroundColor	= com.calnono.one.pl.app.R.styleable.FooterOperative_flame_backgroundColor;

	public static int	FooterOperative_flame_dividerColor	= com.calnono.one.pl.app.R.styleable.FooterOperative_flame_dividerColor;

	public static int	FooterOperative_flame_title	= com.calnono.one.pl.app.R.styleable.FooterOperative_flame_title;

	public static int	FooterOperative_flame_titleStyle	= com.calnono.one.pl.app.R.styleable.FooterOperative_flame_titleStyle;

	public static int	FooterOperative_flame_titleTextColor	= com.calnono.one.pl.app.R.styleable.FooterOperative_flame_titleTextColor;

	public static int	FooterOperative_flame_titleFontSize	= com.calnono.one.pl.app.R.styleable.FooterOperative_flame_titleFontSize;

	public static int	FooterOperative_flame_titleFontLineHeight	= com.calnono.one.pl.app.R.styleable.FooterOperative_flame_titleFontLineHeight;

	public static int	FooterOperative_flame_testTag	= com.calnono.one.pl.app.R.styleable.FooterOperative_flame_testTag;

	public static int	FooterOperative_flame_contentDescription	= com.calnono.one.pl.app.R.styleable.FooterOperative_flame_contentDescription;

	public static int	FooterOperative_flame_widthForEachItemIcon	= com.calnono.one.pl.app.R.styleable.FooterOperative_flame_widthForEachItemIcon;

	public static int	FooterOperative_flame_heightForEachItemIcon	= com.calnono.one.pl.app.R.styleable.FooterOperative_flame_heightForEachItemIcon;

	/**
	 * KeypadStyleable is the array. Its seven indexes below drop the array name and end in Attr,
	 * for example fontScalingAttr, so they can only be told apart from other indexes by that
	 * suffix.
	 */
	public static int[]	KeypadStyleable	= com.calnono.one.pl.app.R.styleable.KeypadStyleable;

	public static int	fontScalingAttr	= com.calnono.one.pl.app.R.styleable.KeypadStyleable_fontScalingAttr;

	public static int	titleStyleAttr	= com.calnono.one.pl.app.R.styleable.KeypadStyleable_titleStyleAttr;

	public static int	subtitleStyleAttr	= com.calnono.one.pl.app.R.styleable.KeypadStyleable_subtitleStyleAttr;

	public static int	testTagAttr	= com.calnono.one.pl.app.R.styleable.KeypadStyleable_testTagAttr;

	public static int	contentDescriptionAttr	= com.calnono.one.pl.app.R.styleable.KeypadStyleable_contentDescriptionAttr;

	public static int	iconWidthAttr	= com.calnono.one.pl.app.R.styleable.KeypadStyleable_iconWidthAttr;

	public static int	iconHeightAttr	= com.calnono.one.pl.app.R.styleable.KeypadStyleable_iconHeightAttr;

	/**
	 * This group spells its index font_scaling with an underscore, while others use fontScaling.
	 * The field copies R's name as it is.
	 */
	public static int[]	PeriodSelector	= com.calnono.one.pl.app.R.styleable.PeriodSelector;

	public static int	PeriodSelector_font_scaling	= com.calnono.one.pl.app.R.styleable.PeriodSelector_font_scaling;

	public static int	PeriodSelector_testTag	= com.calnono.one.pl.app.R.styleable.PeriodSelector_testTag;

	public static int	PeriodSelector_title	= com.calnono.one.pl.app.R.styleable.PeriodSelector_title;

	/**
	 * The field is named RadioButton, but it is an int array of attribute ids, not a view. Its
	 * indexes, such as RadioButton_radio_id, are positions in this array only.
	 */
	public static int[]	RadioButton	= com.calnono.one.pl.app.R.styleable.RadioButton;

	public static int	RadioButton_radio_id	= com.calnono.one.pl.app.R.styleable.RadioButton_radio_id;

	public static int	RadioButton_title	= com.calnono.one.pl.app.R.styleable.RadioButton_title;

	public static int	RadioButton_description	= com.calnono.one.pl.app.R.styleable.RadioButton_description;

	public static int	RadioButton_additional_info	= com.calnono.one.pl.app.R.styleable.RadioButton_additional_info;

	public static int	RadioButton_start_end_info	= com.calnono.one.pl.app.R.styleable.RadioButton_start_end_info;

	public static int	RadioButton_end_info_content_description	= com.calnono.one.pl.app.R.styleable.RadioButton_end_info_content_description;

	public static int	RadioButton_end_info	= com.calnono.one.pl.app.R.styleable.RadioButton_end_info;

	public static int	RadioButton_customContentDescriptionAddon	= com.calnono.one.pl.app.R.styleable.RadioButton_customContentDescriptionAddon;

	public static int	RadioButton_contentDescriptionPostFix	= com.calnono.one.pl.app.R.styleable.RadioButton_contentDescriptionPostFix;

	public static int	RadioButton_enabled	= com.calnono.one.pl.app.R.styleable.RadioButton_enabled;

	public static int	RadioButton_selected	= com.calnono.one.pl.app.R.styleable.RadioButton_selected;

	public static int	RadioButton_radio_visible	= com.calnono.one.pl.app.R.styleable.RadioButton_radio_visible;

	public static int	RadioButton_testTag	= com.calnono.one.pl.app.R.styleable.RadioButton_testTag;

	/**
	 * RadioGroupView is separate from RadioButton, so RadioGroupView_testTag and
	 * RadioButton_testTag index different arrays.
	 */
	public static int[]	RadioGroupView	= com.calnono.one.pl.app.R.styleable.RadioGroupView;

	public static int	RadioGroupView_selectedId	= com.calnono.one.pl.app.R.styleable.RadioGroupView_selectedId;

	public static int	RadioGroupView_testTag	= com.calnono.one.pl.app.R.styleable.RadioGroupView_testTag;

	public static int	RadioGroupView_customContentDescription	= com.calnono.one.pl.app.R.styleable.RadioGroupView_customContentDescription;

	public static int	RadioGroupView_radioButtonSeparation	= com.calnono.one.pl.app.R.styleable.RadioGroupView_radioButtonSeparation;

	public static int	RadioGroupView_separatorType	= com.calnono.one.pl.app.R.styleable.RadioGroupView_separatorType;

	/**
	 * SelectorAccountView's indexes all belong to this array. Those named ...ContentDescription
	 * are separate positions from the plain text ones, so each needs its own read.
	 */
	public static int[]	SelectorAccountView	= com.calnono.one.pl.app.R.styleable.SelectorAccountView;

	public static int	SelectorAccountView_customContentDescription	= com.calnono.one.pl.app.R.styleable.SelectorAccountView_customContentDescription;

	public static int	SelectorAccountView_accountName	= com.calnono.one.pl.app.R.styleable.SelectorAccountView_accountName;

	public static int	SelectorAccountView_accountIban	= com.calnono.one.pl.app.R.styleable.SelectorAccountView_accountIban;

	public static int	SelectorAccountView_descriptionLabelText	= com.calnono.one.pl.app.R.styleable.SelectorAccountView_descriptionLabelText;

	public static int	SelectorAccountView_amount	= com.calnono.one.pl.app.R.styleable.SelectorAccountView_amount;

	public static int	SelectorAccountView_badgeIcon	= com.calnono.one.pl.app.R.styleable.SelectorAccountView_badgeIcon;

	public static int	SelectorAccountView_enabledState	= com.calnono.one.pl.app.R.styleable.SelectorAccountView_enabledState;

	public static int	SelectorAccountView_selectedState	= com.calnono.one.pl.app.R.styleable.SelectorAccountView_selectedState;

	public static int	SelectorAccountView_clickActionContentDescription	= com.calnono.one.pl.app.R.styleable.SelectorAccountView_clickActionContentDescription;

	public static int	SelectorAccountView_fontScaling	= com.calnono.one.pl.app.R.styleable.SelectorAccountView_fontScaling;

	public static int	SelectorAccountView_testTag	= com.calnono.one.pl.app.R.styleable.SelectorAccountView_testTag;

	public static int	SelectorAccountView_amountContentDescription	= com.calnono.one.pl.app.R.styleable.SelectorAccountView_amountContentDescription;

	/**
	 * ShortcutRoundedButtonView has 32 index fields, the most of any group here. They include a
	 * tag* set (tagText through tagIconColor) that indexes this same array, not FlameTagView.
	 */
	public static int[]	ShortcutRoundedButtonView	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView;

	public static int	ShortcutRoundedButtonView_type	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_type;

	public static int	ShortcutRoundedButtonView_active	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_active;

	public static int	ShortcutRoundedButtonView_text	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_text;

	public static int	ShortcutRoundedButtonView_textStyle	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_textStyle;

	public static int	ShortcutRoundedButtonView_textColor	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_textColor;

	public static int	ShortcutRoundedButtonView_textFontSize	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_textFontSize;

	public static int	ShortcutRoundedButtonView_textFontLineHeight	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_textFontLineHeight;

	public static int	ShortcutRoundedButtonView_background	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_background;

	public static int	ShortcutRoundedButtonView_overlayImage	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_overlayImage;

	public static int	ShortcutRoundedButtonView_borderColor	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_borderColor;

	public static int	ShortcutRoundedButtonView_hasBorder	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_hasBorder;

	public static int	ShortcutRoundedButtonView_icon	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_icon;

	public static int	ShortcutRoundedButtonView_badgeIcon	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_badgeIcon;

	public static int	ShortcutRoundedButtonView_badgeBackground	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_badgeBackground;

	public static int	ShortcutRoundedButtonView_badgeSize	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_badgeSize;

	public static int	ShortcutRoundedButtonView_iconColor	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_iconColor;

	public static int	ShortcutRoundedButtonView_tagText	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_tagText;

	/**
	 * ShortcutRoundedButtonView_tagType and FlameTagView_type are positions in two arrays; their
	 * values need not match.
	 */
	public static int	ShortcutRoundedButtonView_tagType	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_tagType;

	public static int	ShortcutRoundedButtonView_tagIcon	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_tagIcon;

	public static int	ShortcutRoundedButtonView_tagFontScaling	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_tagFontScaling;

	public static int	ShortcutRoundedButtonView_tagCustomImportantForAccessibility	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_tagCustomImportantForAccessibility;

	public static int	ShortcutRoundedButtonView_tagBackgroundColor	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_tagBackgroundColor;

	public static int	ShortcutRoundedButtonView_tagBorderColor	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_tagBorderColor;

	public static int	ShortcutRoundedButtonView_tagTextStyle	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_tagTextStyle;

	public static int	ShortcutRoundedButtonView_tagTextColor	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_tagTextColor;

	public static int	ShortcutRoundedButtonView_tagFontSize	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_tagFontSize;

	public static int	ShortcutRoundedButtonView_tagFontLineHeight	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_tagFontLineHeight;

	public static int	ShortcutRoundedButtonView_tagIconSize	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_tagIconSize;

	public static int	ShortcutRoundedButtonView_tagIconColor	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_tagIconColor;

	public static int	ShortcutRoundedButtonView_buttonTag	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_buttonTag;

	public static int	ShortcutRoundedButtonView_description	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_description;

	public static int	ShortcutRoundedButtonView_importantForAccessibility	= com.calnono.one.pl.app.R.styleable.ShortcutRoundedButtonView_importantForAccessibility;

	/**
	 * ShortcutsRoundedGroupView and FlameShortcutsRoundedGroupView further down are two arrays
	 * with alike index names. Keep ShortcutsRoundedGroupView_type with this array only.
	 */
	public static int[]	ShortcutsRoundedGroupView	= com.calnono.one.pl.app.R.styleable.ShortcutsRoundedGroupView;

	public static int	ShortcutsRoundedGroupView_type	= com.calnono.one.pl.app.R.styleable.ShortcutsRoundedGroupView_type;

	public static int	ShortcutsRoundedGroupView_testTag	= com.calnono.one.pl.app.R.styleable.ShortcutsRoundedGroupView_testTag;

	public static int	ShortcutsRoundedGroupView_customContentDescription	= com.calnono.one.pl.app.R.styleable.ShortcutsRoundedGroupView_customContentDescription;

	public static int	ShortcutsRoundedGroupView_customImportantForAccessibility	= com.calnono.one.pl.app.R.styleable.ShortcutsRoundedGroupView_customImportantForAccessibility;

	/**
	 * SegmentedControlView_type, FlameTagView_type and the bare type each index a different array.
	 */
	public static int[]	SegmentedControlView	= com.calnono.one.pl.app.R.styleable.SegmentedControlView;

	public static int	SegmentedControlView_type	= com.calnono.one.pl.app.R.styleable.SegmentedControlView_type;

	public static int	SegmentedControlView_customContentDescription	= com.calnono.one.pl.app.R.styleable.SegmentedControlView_customContentDescription;

	public static int	SegmentedControlView_importantForAccessibility	= com.calnono.one.pl.app.R.styleable.SegmentedControlView_importantForAccessibility;

	public static int	SegmentedControlView_testTag	= com.calnono.one.pl.app.R.styleable.SegmentedControlView_testTag;

	public static int	SegmentedControlView_fontScaling	= com.calnono.one.pl.app.R.styleable.SegmentedControlView_fontScaling;

	/**
	 * LabelHighlightedView's six highlight* indexes sit alongside its text indexes in the same
	 * array; each is read at its own position from one TypedArray.
	 */
	public static int[]	LabelHighlightedView	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView;

	public static int	LabelHighlightedView_highlightedColor	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView_highlightedColor;

	public static int	LabelHighlightedView_highlightHeightRatio	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView_highlightHeightRatio;

	public static int	LabelHighlightedView_highlightWidthRatio	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView_highlightWidthRatio;

	public static int	LabelHighlightedView_highlightVerticalSkewer	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView_highlightVerticalSkewer;

	public static int	LabelHighlightedView_highlightHorizontalSkewer	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView_highlightHorizontalSkewer;

	public static int	LabelHighlightedView_highlightCornerRadius	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView_highlightCornerRadius;

	public static int	LabelHighlightedView_text	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView_text;

	public static int	LabelHighlightedView_fontScaling	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView_fontScaling;

	public static int	LabelHighlightedView_importantForAccessibility	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView_importantForAccessibility;

	public static int	LabelHighlightedView_textStyle	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView_textStyle;

	public static int	LabelHighlightedView_textColor	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView_textColor;

	public static int	LabelHighlightedView_fontSize	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView_fontSize;

	public static int	LabelHighlightedView_fontLineHeight	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView_fontLineHeight;

	public static int	LabelHighlightedView_testTag	= com.calnono.one.pl.app.R.styleable.LabelHighlightedView_testTag;

	/**
	 * FlameAlertView is distinct from the AlertView array at the end of this class, so
	 * FlameAlertView_title and TITLE index different arrays.
	 */
	public static int[]	FlameAlertView	= com.calnono.one.pl.app.R.styleable.FlameAlertView;

	public static int	FlameAlertView_testTag	= com.calnono.one.pl.app.R.styleable.FlameAlertView_testTag;

	public static int	FlameAlertView_title	= com.calnono.one.pl.app.R.styleable.FlameAlertView_title;

	public static int	FlameAlertView_text	= com.calnono.one.pl.app.R.styleable.FlameAlertView_text;

	public static int	FlameAlertView_linkIcon	= com.calnono.one.pl.app.R.styleable.FlameAlertView_linkIcon;

	public static int	FlameAlertView_linkIconPosition	= com.calnono.one.pl.app.R.styleable.FlameAlertView_linkIconPosition;

	public static int	FlameAlertView_linkText	= com.calnono.one.pl.app.R.styleable.FlameAlertView_linkText;

	public static int	FlameAlertView_extraInfo	= com.calnono.one.pl.app.R.styleable.FlameAlertView_extraInfo;

	public static int	FlameAlertView_linkFontScaling	= com.calnono.one.pl.app.R.styleable.FlameAlertView_linkFontScaling;

	public static int	FlameAlertView_decoration	= com.calnono.one.pl.app.R.styleable.FlameAlertView_decoration;

	/**
	 * FlameActionLinkStyleable's seven indexes below are bare names: contentDescription,
	 * fontScaling, text, icon, iconPosition, type, enabled. They are positions in this array only.
	 */
	public static int[]	FlameActionLinkStyleable	= com.calnono.one.pl.app.R.styleable.FlameActionLinkStyleable;

	public static int	contentDescription	= com.calnono.one.pl.app.R.styleable.FlameActionLinkStyleable_contentDescription;

	/**
	 * The bare fontScaling belongs to FlameActionLinkStyleable; FONT_SCALING and fontScalingAttr
	 * are other arrays' positions.
	 */
	public static int	fontScaling	= com.calnono.one.pl.app.R.styleable.FlameActionLinkStyleable_fontScaling;

	public static int	text	= com.calnono.one.pl.app.R.styleable.FlameActionLinkStyleable_text;

	public static int	icon	= com.calnono.one.pl.app.R.styleable.FlameActionLinkStyleable_icon;

	public static int	iconPosition	= com.calnono.one.pl.app.R.styleable.FlameActionLinkStyleable_iconPosition;

	public static int	type	= com.calnono.one.pl.app.R.styleable.FlameActionLinkStyleable_type;

	public static int	enabled	= com.calnono.one.pl.app.R.styleable.FlameActionLinkStyleable_enabled;

	/**
	 * FlamePelmeTorView's indexes are separate from PelmeTorView's. FlamePelmeTorView_iconRight
	 * and PelmeTorView_iconRight each index their own array.
	 */
	public static int[]	FlamePelmeTorView	= com.calnono.one.pl.app.R.styleable.FlamePelmeTorView;

	public static int	FlamePelmeTorView_fontScaling	= com.calnono.one.pl.app.R.styleable.FlamePelmeTorView_fontScaling;

	public static int	FlamePelmeTorView_contentDescription	= com.calnono.one.pl.app.R.styleable.FlamePelmeTorView_contentDescription;

	public static int	FlamePelmeTorView_title	= com.calnono.one.pl.app.R.styleable.FlamePelmeTorView_title;

	public static int	FlamePelmeTorView_iconRight	= com.calnono.one.pl.app.R.styleable.FlamePelmeTorView_iconRight;

	public static int	FlamePelmeTorView_loadingText	= com.calnono.one.pl.app.R.styleable.FlamePelmeTorView_loadingText;

	public static int	FlamePelmeTorView_iconSize	= com.calnono.one.pl.app.R.styleable.FlamePelmeTorView_iconSize;

	public static int	FlamePelmeTorView_layout	= com.calnono.one.pl.app.R.styleable.FlamePelmeTorView_layout;

	public static int	FlamePelmeTorView_fullWidth	= com.calnono.one.pl.app.R.styleable.FlamePelmeTorView_fullWidth;

	public static int	FlamePelmeTorView_type	= com.calnono.one.pl.app.R.styleable.FlamePelmeTorView_type;

	public static int	FlamePelmeTorView_state	= com.calnono.one.pl.app.R.styleable.FlamePelmeTorView_state;

	public static int	FlamePelmeTorView_testTag	= com.calnono.one.pl.app.R.styleable.FlamePelmeTorView_testTag;

	/**
	 * chipViewAttributes' eight indexes use a chip prefix instead of the array name; chipText here
	 * is not ChipView_chipText.
	 */
	public static int[]	chipViewAttributes	= com.calnono.one.pl.app.R.styleable.chipViewAttributes;

	public static int	chipText	= com.calnono.one.pl.app.R.styleable.chipViewAttributes_chipText;

	public static int	chipHasRemoveIcon	= com.calnono.one.pl.app.R.styleable.chipViewAttributes_chipHasRemoveIcon;

	public static int	chipLeftIcon	= com.calnono.one.pl.app.R.styleable.chipViewAttributes_chipLeftIcon;

	public static int	chipState	= com.calnono.one.pl.app.R.styleable.chipViewAttributes_chipState;

	public static int	chipFontScaling	= com.calnono.one.pl.app.R.styleable.chipViewAttributes_chipFontScaling;

	public static int	chipContentDescription	= com.calnono.one.pl.app.R.styleable.chipViewAttributes_chipContentDescription;

	public static int	chipImportantForAccessibility	= com.calnono.one.pl.app.R.styleable.chipViewAttributes_chipImportantForAccessibility;

	public static int	chipTestTag	= com.calnono.one.pl.app.R.styleable.chipViewAttributes_chipTestTag;

	/**
	 * FlameTextInputView has 32 index fields. The thirteen from importantForAccessibility to
	 * textRightHiddenForTalkback come first, then text and layout attributes, then validation
	 * ones, all positions in this single array.
	 */
	public static int[]	FlameTextInputView	= com.calnono.one.pl.app.R.styleable.FlameTextInputView;

	public static int	FlameTextInputView_importantForAccessibility	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_importantForAccessibility;

	public static int	FlameTextInputView_fontScaling	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_fontScaling;

	public static int	FlameTextInputView_labelContentDescription	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_labelContentDescription;

	public static int	FlameTextInputView_iconHelpContentDescription	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_iconHelpContentDescription;

	public static int	FlameTextInputView_removeIconContentDescription	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_removeIconContentDescription;

	public static int	FlameTextInputView_iconLeftContentDescription	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_iconLeftContentDescription;

	public static int	FlameTextInputView_iconRightContentDescription	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_iconRightContentDescription;

	public static int	FlameTextInputView_symbolLeftContentDescription	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_symbolLeftContentDescription;

	public static int	FlameTextInputView_symbolRightContentDescription	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_symbolRightContentDescription;

	public static int	FlameTextInputView_textRightContentDescription	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_textRightContentDescription;

	public static int	FlameTextInputView_counterContentDescription	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_counterContentDescription;

	public static int	FlameTextInputView_isoTextContentDescription	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_isoTextContentDescription;

	public static int	FlameTextInputView_textRightHiddenForTalkback	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_textRightHiddenForTalkback;

	public static int	FlameTextInputView_text	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_text;

	public static int	FlameTextInputView_label	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_label;

	public static int	FlameTextInputView_helperText	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_helperText;

	public static int	FlameTextInputView_placeholderText	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_placeholderText;

	public static int	FlameTextInputView_iconLeft	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_iconLeft;

	public static int	FlameTextInputView_iconRight	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_iconRight;

	public static int	FlameTextInputView_symbolLeft	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_symbolLeft;

	public static int	FlameTextInputView_symbolRight	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_symbolRight;

	public static int	FlameTextInputView_textRight	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_textRight;

	public static int	FlameTextInputView_type	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_type;

	public static int	FlameTextInputView_isCounterEnabled	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_isCounterEnabled;

	public static int	FlameTextInputView_isHelpEnabled	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_isHelpEnabled;

	public static int	FlameTextInputView_isCenteredTextEnabled	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_isCenteredTextEnabled;

	public static int	FlameTextInputView_isDeletable	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_isDeletable;

	public static int	FlameTextInputView_testTag	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_testTag;

	/**
	 * Read with getInt(FlameTextInputView_maxLength, default), an absent attribute returns that
	 * default.
	 */
	public static int	FlameTextInputView_maxLength	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_maxLength;

	public static int	FlameTextInputView_lengthExceededErrorMessage	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_lengthExceededErrorMessage;

	public static int	FlameTextInputView_validChars	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_validChars;

	public static int	FlameTextInputView_invalidCharErrorMessage	= com.calnono.one.pl.app.R.styleable.FlameTextInputView_invalidCharErrorMessage;

	/**
	 * The array field is itself named styleable, copied from R.styleable.styleable. Its ten
	 * indexes below end in Attr and index only this array.
	 */
	public static int[]	styleable	= com.calnono.one.pl.app.R.styleable.styleable;

	public static int	labelAttr	= com.calnono.one.pl.app.R.styleable.styleable_labelAttr;

	public static int	descriptionAttr	= com.calnono.one.pl.app.R.styleable.styleable_descriptionAttr;

	public static int	additionalInfoAttr	= com.calnono.one.pl.app.R.styleable.styleable_additionalInfoAttr;

	public static int	linkTextAttr	= com.calnono.one.pl.app.R.styleable.styleable_linkTextAttr;

	public static int	labelHighlightAttr	= com.calnono.one.pl.app.R.styleable.styleable_labelHighlightAttr;

	public static int	showLineDividerAttr	= com.calnono.one.pl.app.R.styleable.styleable_showLineDividerAttr;

	public static int	labelContentDescriptionAttr	= com.calnono.one.pl.app.R.styleable.styleable_labelContentDescriptionAttr;

	public static int	descriptionContentDescriptionAttr	= com.calnono.one.pl.app.R.styleable.styleable_descriptionContentDescriptionAttr;

	public static int	additionalInfoContentDescriptionAttr	= com.calnono.one.pl.app.R.styleable.styleable_additionalInfoContentDescriptionAttr;

	public static int	linkActionTextContentDescriptionAttr	= com.calnono.one.pl.app.R.styleable.styleable_linkActionTextContentDescriptionAttr;

	/**
	 * SummaryListView has a single index, SummaryListView_testTag.
	 */
	public static int[]	SummaryListView	= com.calnono.one.pl.app.R.styleable.SummaryListView;

	public static int	SummaryListView_testTag	= com.calnono.one.pl.app.R.styleable.SummaryListView_testTag;

	/**
	 * navigationBarAttrs' indexes are bare names such as title. This title indexes
	 * navigationBarAttrs, not PelmeTorView_title, RadioButton_title or TITLE.
	 */
	public static int[]	navigationBarAttrs	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs;

	public static int	startIconContentDescription	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_startIconContentDescription;

	public static int	titleContentDescription	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_titleContentDescription;

	public static int	infoIconContentDescription	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_infoIconContentDescription;

	public static int	firstEndIconContentDescription	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_firstEndIconContentDescription;

	public static int	secondEndIconContentDescription	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_secondEndIconContentDescription;

	public static int	thirdEndIconContentDescription	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_thirdEndIconContentDescription;

	public static int	firstEndIconLabel	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_firstEndIconLabel;

	public static int	title	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_title;

	public static int	startIconLabel	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_startIconLabel;

	public static int	secondEndIconLabel	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_secondEndIconLabel;

	public static int	thirdEndIconLabel	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_thirdEndIconLabel;

	/**
	 * The fields ending in Index (navigationBarTypeIndex, topIconIndex and the rest) are still
	 * plain attribute positions in navigationBarAttrs, like their neighbours.
	 */
	public static int	navigationBarTypeIndex	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_navigationBarTypeIndex;

	public static int	topIconIndex	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_topIconIndex;

	public static int	bottomIconIndex	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_bottomIconIndex;

	public static int	leadingIconIndex	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_leadingIconIndex;

	public static int	infoVisible	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_infoVisible;

	public static int	elevationIndex	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_elevationIndex;

	public static int	labelVisible	= com.calnono.one.pl.app.R.styleable.navigationBarAttrs_labelVisible;

	/**
	 * FlameTransactionSectionHeaderView keeps its action1 to action3 titles, icons and
	 * contentDescriptionAction1 to 3 as separate indexes, so each action slot is read on its own.
	 */
	public static int[]	FlameTransactionSectionHeaderView	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView;

	public static int	FlameTransactionSectionHeaderView_contentDescription	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_contentDescription;

	public static int	FlameTransactionSectionHeaderView_contentDescriptionAction1	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_contentDescriptionAction1;

	public static int	FlameTransactionSectionHeaderView_contentDescriptionAction2	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_contentDescriptionAction2;

	public static int	FlameTransactionSectionHeaderView_contentDescriptionAction3	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_contentDescriptionAction3;

	public static int	FlameTransactionSectionHeaderView_importantForAccessibility	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_importantForAccessibility;

	public static int	FlameTransactionSectionHeaderView_labelFontScaling	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_labelFontScaling;

	public static int	FlameTransactionSectionHeaderView_actionLinksFontScaling	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_actionLinksFontScaling;

	public static int	FlameTransactionSectionHeaderView_chipFontScaling	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_chipFontScaling;

	public static int	FlameTransactionSectionHeaderView_actionType	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_actionType;

	public static int	FlameTransactionSectionHeaderView_title	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_title;

	public static int	FlameTransactionSectionHeaderView_textLinkText	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_textLinkText;

	public static int	FlameTransactionSectionHeaderView_textLinkIcon	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_textLinkIcon;

	public static int	FlameTransactionSectionHeaderView_expanded	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_expanded;

	public static int	FlameTransactionSectionHeaderView_testTag	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_testTag;

	public static int	FlameTransactionSectionHeaderView_action1Title	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_action1Title;

	public static int	FlameTransactionSectionHeaderView_action1Icon	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_action1Icon;

	public static int	FlameTransactionSectionHeaderView_action2Title	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_action2Title;

	public static int	FlameTransactionSectionHeaderView_action2Icon	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_action2Icon;

	public static int	FlameTransactionSectionHeaderView_action3Title	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_action3Title;

	public static int	FlameTransactionSectionHeaderView_action3Icon	= com.calnono.one.pl.app.R.styleable.FlameTransactionSectionHeaderView_action3Icon;

	/**
	 * FlameCheckboxView's state indexes (enableChecked through disableUnchecked) sit in the same
	 * array as checked and state, each at its own position.
	 */
	public static int[]	FlameCheckboxView	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView;

	public static int	FlameCheckboxView_contentDescription	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_contentDescription;

	public static int	FlameCheckboxView_fontScaling	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_fontScaling;

	public static int	FlameCheckboxView_text	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_text;

	public static int	FlameCheckboxView_helperText	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_helperText;

	public static int	FlameCheckboxView_errorMessage	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_errorMessage;

	public static int	FlameCheckboxView_indeterminate	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_indeterminate;

	public static int	FlameCheckboxView_size	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_size;

	public static int	FlameCheckboxView_state	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_state;

	public static int	FlameCheckboxView_checked	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_checked;

	public static int	FlameCheckboxView_testTag	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_testTag;

	public static int	FlameCheckboxView_enableChecked	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_enableChecked;

	public static int	FlameCheckboxView_enableIndeterminate	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_enableIndeterminate;

	public static int	FlameCheckboxView_readOnlyUnchecked	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_readOnlyUnchecked;

	public static int	FlameCheckboxView_readOnlyChecked	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_readOnlyChecked;

	public static int	FlameCheckboxView_readOnlyIndeterminate	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_readOnlyIndeterminate;

	public static int	FlameCheckboxView_errorUnchecked	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_errorUnchecked;

	public static int	FlameCheckboxView_disableChecked	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_disableChecked;

	public static int	FlameCheckboxView_disableIndeterminate	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_disableIndeterminate;

	public static int	FlameCheckboxView_disableUnchecked	= com.calnono.one.pl.app.R.styleable.FlameCheckboxView_disableUnchecked;

	/**
	 * FlameShortcutsRoundedGroupView is a separate array from ShortcutsRoundedGroupView, so
	 * FlameShortcutsRoundedGroupView_type does not index ShortcutsRoundedGroupView.
	 */
	public static int[]	FlameShortcutsRoundedGroupView	= com.calnono.one.pl.app.R.styleable.FlameShortcutsRoundedGroupView;

	public static int	FlameShortcutsRoundedGroupView_type	= com.calnono.one.pl.app.R.styleable.FlameShortcutsRoundedGroupView_type;

	public static int	FlameShortcutsRoundedGroupView_testTag	= com.calnono.one.pl.app.R.styleable.FlameShortcutsRoundedGroupView_testTag;

	public static int	FlameShortcutsRoundedGroupView_contentDescription	= com.calnono.one.pl.app.R.styleable.FlameShortcutsRoundedGroupView_contentDescription;

	public static int	FlameShortcutsRoundedGroupView_importantForAccessibility	= com.calnono.one.pl.app.R.styleable.FlameShortcutsRoundedGroupView_importantForAccessibility;

	/**
	 * FlameTagView_type and FlameTagView_icon index FlameTagView only, not the tag* indexes of
	 * ShortcutRoundedButtonView.
	 */
	public static int[]	FlameTagView	= com.calnono.one.pl.app.R.styleable.FlameTagView;

	public static int	FlameTagView_contentDescription	= com.calnono.one.pl.app.R.styleable.FlameTagView_contentDescription;

	public static int	FlameTagView_fontScaling	= com.calnono.one.pl.app.R.styleable.FlameTagView_fontScaling;

	public static int	FlameTagView_importantForAccessibility	= com.calnono.one.pl.app.R.styleable.FlameTagView_importantForAccessibility;

	public static int	FlameTagView_iconContentDescription	= com.calnono.one.pl.app.R.styleable.FlameTagView_iconContentDescription;

	public static int	FlameTagView_onClickDescription	= com.calnono.one.pl.app.R.styleable.FlameTagView_onClickDescription;

	public static int	FlameTagView_text	= com.calnono.one.pl.app.R.styleable.FlameTagView_text;

	public static int	FlameTagView_icon	= com.calnono.one.pl.app.R.styleable.FlameTagView_icon;

	public static int	FlameTagView_iconColor	= com.calnono.one.pl.app.R.styleable.FlameTagView_iconColor;

	public static int	FlameTagView_type	= com.calnono.one.pl.app.R.styleable.FlameTagView_type;

	public static int	FlameTagView_backgroundColor	= com.calnono.one.pl.app.R.styleable.FlameTagView_backgroundColor;

	public static int	FlameTagView_textStyle	= com.calnono.one.pl.app.R.styleable.FlameTagView_textStyle;

	public static int	FlameTagView_textColor	= com.calnono.one.pl.app.R.styleable.FlameTagView_textColor;

	public static int	FlameTagView_fontSize	= com.calnono.one.pl.app.R.styleable.FlameTagView_fontSize;

	public static int	FlameTagView_fontLineHeight	= com.calnono.one.pl.app.R.styleable.FlameTagView_fontLineHeight;

	public static int	FlameTagView_testTag	= com.calnono.one.pl.app.R.styleable.FlameTagView_testTag;

	// AlertView: its styleable and attribute indices, under the names AlertView reads.
	public static int[]	ITEM_SPACING	= com.calnono.one.pl.app.R.styleable.AlertView;
	/**
	 * The uppercase ints here are positions in the AlertView array held by ITEM_SPACING. They do
	 * not index FlameAlertView, even where names like TEXT and TITLE match its attributes.
	 */
	public static int	TEXT	= com.calnono.one.pl.app.R.styleable.AlertView_text;
	public static int	TITLE	= com.calnono.one.pl.app.R.styleable.AlertView_title;
	public static int	ICON	= com.calnono.one.pl.app.R.styleable.AlertView_icon;
	public static int	FONT_SCALING	= com.calnono.one.pl.app.R.styleable.AlertView_fontScaling;
	public static int	ICON_SIZE	= com.calnono.one.pl.app.R.styleable.AlertView_iconSize;
	public static int	ICON_CLOSE_SIZE	= com.calnono.one.pl.app.R.styleable.AlertView_iconCloseSize;
	public static int	TEXT_STYLE	= com.calnono.one.pl.app.R.styleable.AlertView_textStyle;
	public static int	TITLE_STYLE	= com.calnono.one.pl.app.R.styleable.AlertView_titleStyle;
	public static int	COLOR_BACKGROUND	= com.calnono.one.pl.app.R.styleable.AlertView_colorBackground;
	public static int	LINK_TEXT	= com.calnono.one.pl.app.R.styleable.AlertView_linkText;
	/**
	 * TEST_TAG and CONTENT_DESCRIPTION index AlertView only, not the bare testTag or
	 * contentDescription fields above.
	 */
	public static int	TEST_TAG	= com.calnono.one.pl.app.R.styleable.AlertView_testTag;
	public static int	CONTENT_DESCRIPTION	= com.calnono.one.pl.app.R.styleable.AlertView_contentDescription;
}
