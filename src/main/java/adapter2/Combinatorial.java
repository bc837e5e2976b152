/*
 * Contract for a binomial function that also checks a value type.
 */
package adapter2;

public interface Combinatorial {
    boolean matchesType(int valueType);

    double binomial(double[] args, int index);
}
