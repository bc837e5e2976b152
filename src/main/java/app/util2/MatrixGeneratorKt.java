/*
 * Produces a BinaryMatrix with one column per field element. The polynomial is evaluated at each
 * element, and the results are combined with coefficients into field rows. Each field value is
 * then split into degree bits and packed 32 columns per int.
 */
package app.util2;

import app.linalg.BinaryMatrix;
import app.linalg.FieldPolynomial;
import app.linalg.FiniteField;
import java.lang.reflect.Array;

public abstract class MatrixGeneratorKt {
    // Builds a binary check matrix from the evaluations of the polynomial over the field.
    public static BinaryMatrix generateMatrix(FiniteField field, FieldPolynomial polynomial) {
        // Degree 4 gives 16 columns, numbered by element value 0 to 15.
        int codeLength = 1 << field.degree;
        // t is the coefficient count minus one. For example, five coefficients give four field
        // rows and later 4 * degree bit rows.
        int checkMatrixRows = polynomial.coefficients.length - 1;
        if (polynomial.coefficients[checkMatrixRows] == 0) {
            checkMatrixRows = -1;
        }
        int[][] matrixPower = (int[][]) Array.newInstance(Integer.TYPE, new int[]{checkMatrixRows, codeLength});
        int[][] powers = (int[][]) Array.newInstance(Integer.TYPE, new int[]{checkMatrixRows, codeLength});
        for (int i = 0; i < codeLength; i++) {
            // Horner's rule, starting from the top coefficient, evaluates the polynomial at
            // element i; row 0 stores the inverse of that value.
            int coefficient = polynomial.coefficients[polynomial.degree];
            for (int j = polynomial.degree - 1; j >= 0; j--) {
                coefficient = FieldArithmetic.modMultiply(coefficient, i, polynomial.field.polynomial) ^ polynomial.coefficients[j];
            }
            powers[0][i] = field.inverse(coefficient);
        }
        for (int row = 1; row < checkMatrixRows; row++) {
            for (int col = 0; col < codeLength; col++) {
                powers[row][col] = FieldArithmetic.modMultiply(powers[row - 1][col], col, field.polynomial);
            }
        }
        for (int row = 0; row < checkMatrixRows; row++) {
            for (int col = 0; col < codeLength; col++) {
                for (int k = 0; k <= row; k++) {
                    int[] iArr = matrixPower[row];
                    // Row r XORs the terms k = 0..r, pairing powers[k] with coefficient t + k - r.
                    // Row 0 uses only coefficient t.
                    iArr[col] = iArr[col] ^ FieldArithmetic.modMultiply(powers[k][col], polynomial.coefficient(checkMatrixRows + k - row), field.polynomial);
                }
            }
        }
        // Ints per packed row, rounded up: 16 columns need 1 int, and 33 columns need 2.
        int rowBits = (codeLength + 31) >>> 5;
        int dataLength = checkMatrixRows * field.degree;
        int dataLength_final = dataLength;
        int[][] dataRows = new int[dataLength_final][rowBits];
        for (int col = 0; col < codeLength; col++) {
            // Column col sits in word col >>> 5 at bit col & 31; for example, column 37 is bit 5
            // of word 1.
            int bucket = col >>> 5;
            int mask = 1 << (col & 31);
            for (int rowIndex = 0; rowIndex < checkMatrixRows; rowIndex++) {
                int entry = matrixPower[rowIndex][col];
                for (int bit = 0; bit < field.degree; bit++) {
                    if (((entry >>> bit) & 1) != 0) {
                        // Each field row becomes degree bit rows with the highest bit first. With
                        // degree 4 and field row 0, bit 0 lands in row 3 and bit 3 in row 0.
                        dataRows[((rowIndex + 1) * field.degree) - bit - 1][bucket] ^= mask;
                    }
                }
            }
        }
        BinaryMatrix result = new BinaryMatrix();
        result.numColumns = codeLength;
        result.numRows = dataRows.length;
        if (dataRows[0].length != (codeLength + 31) >> 5) {
            throw new ArithmeticException("Int array does not match given number of columns.");
        }
        result.length = dataRows[0].length;
        // Keeps only real column bits in the last word: 8 columns give 0xFF, and a multiple of 32
        // keeps every bit via -1.
        int reverseCols = (codeLength & 31) == 0 ? -1 : (1 << (codeLength & 31)) - 1;
        for (int row = 0; row < result.numRows; row++) {
            dataRows[row][result.length - 1] = dataRows[row][result.length - 1] & reverseCols;
        }
        result.matrix = dataRows;
        return result;
    }
}
