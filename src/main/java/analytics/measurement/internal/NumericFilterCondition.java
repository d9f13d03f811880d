/*
 * Filter condition for numeric comparisons. It always reports itself as numeric and
 * case-insensitive, and takes its operator type from the wrapped numeric operator.
 */
package analytics.measurement.internal;

import com.google.android.gms.internal.measurement.zzfo;

public final class NumericFilterCondition extends FilterConditionBase {
    public final zzfo.zze numericOperator;

    public NumericFilterCondition(
            FilterEvaluator evaluator, String name, int cmdId, zzfo.zze numericOperator) {
        this.numericOperator = numericOperator;
    }

    @Override
    public final boolean isCaseSensitive() {
        return false;
    }

    @Override
    public final int getOperatorType() {
        return numericOperator.zza();
    }

    @Override
    public final boolean isNumeric() {
        return true;
    }
}
