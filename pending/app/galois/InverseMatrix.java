package app.galois;

/**
 * Builds the square matrix whose row i is x^(2i) reduced modulo basis, then its inverse by
 * Gauss-Jordan elimination. Both matrices have basis.getDegree() rows, and the constructor throws
 * if the matrix is singular.
 */
public class InverseMatrix {

    protected GaloisPolynomial[] powers;
    protected GaloisPolynomial[] inverse;

    private GaloisField field;
    private GaloisPolynomial basis;

    public InverseMatrix(GaloisField field, GaloisPolynomial basis) {
        this.field = field;
        this.basis = basis;

        // Initialize the systems for finding inverses.
        buildPowers();
        // This must follow buildPowers(), because invert() reads powers and would otherwise hit a
        // null array.
        invert();
    }

	/*
	 * 
	 * This inverts the square matrix whose rows are the
	 * polynomials in powers, storing the result in inverse.
	 * 
	 */

    private void invert() {
        // Relies on buildPowers() having been run already.

        int dim = basis.getDegree();

        // The elimination works on C so that powers still holds the untouched input afterwards.
        GaloisPolynomial[] C = new GaloisPolynomial[dim];
        // Deep copy of the powers array.
        // powers contains the input matrix.
        // A copy is needed because the sequence of inversion will
        // destroy the matrix.

        for (int i = dim - 1; i >= 0; i--)
            C[i] = new GaloisPolynomial(powers[i]);

        // Now, the content of powers and C should be the same.
        inverse = new GaloisPolynomial[dim];
        // Every row operation applied to C below is repeated here, so this ends as the inverse
        // once C reaches the identity.
        for (int i = dim - 1; i >= 0; i--)
            inverse[i] = new GaloisPolynomial(field, i);
        // Initialize inverse to the identity matrix.

		/*
		 * 
		 * At this point, the matrix M is stored in C, and the
		 * matrix I is stored in inverse. What is needed is for
		 * M * X = I to be solved.
		 * 
		 * Gaussian elimination proceeds here: Zero out column j
		 * in every other row, applying the same row operations
		 * to inverse.
		 * 
		 */

        for (int j = 0; j < dim; j++) {
            // Only rows below j are searched, because swapping with an earlier row would undo a
            // pivot column that is already finished.
            if (C[j].getCoefficient(j) == 0) {
                // If there's a zero on the diagonal, perform a
                // swap.
                boolean swapped = false;
                // Keep track of whether this is going to need
                // to throw an exception
                for (int i = j + 1; i < dim; i++) {
                    // Both arrays must be swapped together, or the rows of inverse stop matching
                    // the rows of C.
                    if (C[i].getCoefficient(j) != 0) {
                        swapRows(C, j, i);
                        swapRows(inverse, j, i);
                        // Setting i to dim stops the search at the first usable row.
                        i = dim;
                        swapped = true;
                    }
                }
                // A column with zeros on and below the diagonal means the matrix is singular, so
                // the constructor fails.
                if (!swapped)
                    throw new ArithmeticException(
                            "Squaring matrix is not invertible.");
            }

            // At this point, the diagonal of C is guaranteed to
            // be nonzero.
            int c = C[j].getCoefficient(j);
            // Multiplying the row by the inverse of its pivot makes C[j][j] exactly one, e.g. a
            // pivot c becomes c * c^-1 = 1.
            c = field.inverse(c);
            C[j].scaleThis(c);
            inverse[j].scaleThis(c);
            // Scale the diagonal to 1.

            for (int i = 0; i < dim; i++) {
                // The pivot row itself is skipped, so its leading one is kept.
                if (i != j) {
                    int v = C[i].getCoefficient(j);
                    if (v != 0) {
                        GaloisPolynomial a = C[j].multiplyWithElement(v);
                        GaloisPolynomial b = inverse[j].multiplyWithElement(v);
                        // a points to the polynomial that
                        // contains the j-th row, but
                        // prescaled by C[i][j]. This works
                        // because [j][j] is invariably one,
                        // having been set that way in the
                        // previous step. b points to the
                        // same prescaled inverse row element.

                        C[i].addToThis(a);
                        // Clearing C[i][j] by addition relies on v + v being zero in this field's
                        // arithmetic.
                        inverse[i].addToThis(b);
                        // C[i] now has its [i][j] term
                        // forced to zero.
                    }
                }
            }
        }
    }

    /**
     * Fills powers with dim rows, where row i is x^(2i) written with degree below dim.
     */
    private void buildPowers() {
        int dim = basis.getDegree();

        powers = new GaloisPolynomial[dim];
        // Row i holds x^(2i), reduced modulo basis.

        for (int i = 0; i < (dim >> 1); i++) {
            // A length of 2i+1 makes index 2i the top coefficient; for i = 3 the array has 7 slots
            // and holds x^6.
            int[] terms = new int[(i << 1) + 1];
            terms[(i << 1)] = 1;
            powers[i] = new GaloisPolynomial(field, terms);
        }
        // Fill the first half without reduction.

        for (int i = (dim >> 1); i < dim; i++) {
            // From i = dim/2 on, 2i can reach dim or more, so these rows are reduced; for dim 8
            // and i = 4, x^8 is taken mod basis.
            int[] terms = new int[(i << 1) + 1];
            terms[(i << 1)] = 1;
            GaloisPolynomial b = new GaloisPolynomial(field, terms);
            GaloisPolynomial r = b.mod(basis);
            powers[i] = r;
        }
        // Perform all remaining reductions.
    }

    // Swaps two elements of an array.
    private static void swapRows(GaloisPolynomial[] A, int i, int j) {
        // Only references are exchanged; no polynomial is copied.
        GaloisPolynomial t = A[i];
        A[i] = A[j];
        A[j] = t;
    }

    /**
     * This returns the internal array, so changes a caller makes to it change this object as well.
     */
    public GaloisPolynomial[] getInverse() {
        return inverse;
    }

}
