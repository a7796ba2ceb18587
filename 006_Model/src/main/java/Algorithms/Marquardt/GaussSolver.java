package Algorithms.Marquardt;

/**
 * Solver for small systems of linear equations
 * (1D arrays, not referenced as A[i][j],
 * but as A[j + i * N]).
 *
 *
 * Solves A*X = DD
 *
 * A - not symmetric matrix. Is modified.
 *
 * X - solution, returned.
 *
 *
 *  Returns
 *      0 - successful termination
 *     -2 - A is singular
 */

public class GaussSolver {

    /**
     * Solves the Marquardt system packed in A as an (nB+1) x (nB+1) matrix with row stride nB+1.
     * Row 0 holds the gradient and rows and columns 1..nB hold the matrix. For nB=2, DD = {-A[1],
     * -A[2]} and Sub = {A[4], A[5], A[7], A[8]}. A itself is only read.
     */
    public static int solveScaled(double[] A, double[] X, int nB, double compareVal) {

        double[] DD = new double[nB + 1];
        double[] Sub = new double[nB * nB];

        for (int j = 0; j < nB; j++) {
            // The right-hand side is row 0 negated, skipping the A[0][0] corner.
            DD[j] = - A[1 + j];
            for (int i = 0; i < nB; i++) {
                Sub[i + j * nB] = A[1 + i + (1 + j) * (nB + 1)];
            }
        }

        int inform = solveGaussian(Sub, DD, X, nB);

        return inform;
    }


    /**
     * Solve A*X = DD
     *
     * @param A Linear Coeffient matrix, NxN, modified
     * @param DD RHS, modified
     * @param X  final solution, indexed starting from 0
     * @param N size of A and X
     * @return 0 - successful termination
     *         -2 - A is singular
     */
    static int solveGaussian(double[] A, double[] DD, double[] X, int N) {
        // Elements are addressed as A[column + row * N]. Rows are never moved; P records the row
        // order instead, so X comes out in column order. N below 1 is reported as singular, since
        // P[N - 1] is read.
        int K, KP, KPI, KP1, M, NP1;
        if (N < 1) {
            return -2;
        }
        int P[] = new int[N];
        double BIG, SIZE, DEN, SUM;

        NP1 = N + 1;

        // scaling coefficients
        for( K = 0; K < N; K++ ) { // LOOP 20
            // Each row is divided by its largest absolute entry, right-hand side included, so
            // pivot choice compares rows on one scale. An all-zero row means singular.
            BIG = 0.;
            for (int I = 0; I < N; I++) {
                if ((SIZE=Math.abs(A[I  + K * N])) > BIG){
                    BIG = SIZE;
                }
            } // LOOP 10

            if (BIG == 0.) {
                return -2;
            }

            for (int I = 0; I < N; I++) {
                A[I + K * N] = A[I + K * N] / BIG;
            } // LOOP 11

            DD[K] = DD[K] / BIG;
            P[K] = K;

        } // LOOP 20

// set up for elimination
        for (K = 0; K < NP1 - 2; K++) { // LOOP 40
            // Partial pivoting: among the rows not yet used, take the one with the largest entry
            // in column K. Only the permutation entries are swapped.
            KP = K;
            KPI = P[K];
            BIG = 0.;
            for (int I = K; I < N; I++) {  // LOOP 30
                if ((SIZE=Math.abs(A[K + P[I] * N])) > BIG){
                    BIG = SIZE;
                    KP=I;
                    KPI = P[I];
                }
            }  // LOOP 30

            if (KP != K) {
                P[KP] = P [K];
                P[K] = KPI;
            }

// check for singular submatrix
            if ((DEN = A[K + KPI * N]) == 0.) {
                return -2;
            }

// no, nontrivial solution exists
            for (int J = K; J < N; J++) {
                // The pivot row is normalized from column K on, so its diagonal becomes 1 and back
                // substitution needs no division.
                A[J + KPI * N] = A[J + KPI * N] / DEN;
            }

            DD[KPI]=DD[KPI] / DEN;

// eliminate variable I from remaining equations.
            for (int I = K + 1; I < N; I++) { //LOOP 35
                // Column K is not zeroed in the lower rows; later steps only read columns after K.
                // Rows whose multiplier is zero are skipped.
                M = P[I];
                if ((DEN = A[K + M * N]) != 0.) {
                    for (int J = K + 1; J < N; J++) { // LOOP 34
                        if (A[J + KPI * N] != 0.) {
                            A[J + M * N] = A[J + M * N] - DEN * A[J + KPI * N];
                        }
                    }
                    DD[M] = DD[M] - DEN * DD[KPI];
                }
            } //LOOP35

        } // LOOP 40

        // The loop stops at N - 2, so the last pivot row is checked and normalized here.
        M = P[N - 1];
        if (A[(N - 1) + M * N] == 0.) {
// singular matrix
            return -2;
        } else {
// backward substitution
            DD[M] = DD[M] / A[(N - 1) + M * N];
            X[N - 1] = DD[M];
            // Back substitution from row N-2 down to 0. Each row has a unit diagonal, so X[K] is
            // its right-hand side minus the known terms.
            for (int I = 2; I < NP1; I++) { // LOOP 70
                K = N - I;
                KP1 = K + 1;
                M = P[K];
                SUM = 0.;
                for (int J = KP1; J < N; J++) { // LOOP 60
                    if (A[J + M * N] != 0.) {
                        SUM = SUM + A[J + M * N] * X[J];
                    }
                 } //60
                X[K] = DD[M] - SUM;
            } // LOOPTAG 70

            return 0;
        }
    }


}
