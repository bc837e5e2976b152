/*
 * Returns the qTESLA parameter-set name for security category 5 or 6; every other category throws
 * IllegalArgumentException.
 */
package app.util2;

public abstract class QTeslaNames {
    public static String securityCategoryName(int category) {
        if (category == 5) {
            return "qTESLA-p-I";
        }
        if (category == 6) {
            return "qTESLA-p-III";
        }
        throw new IllegalArgumentException(androidx.appcompat.widget.y_2.d(category, "unknown security category: "));
    }
}
