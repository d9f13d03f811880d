/*
 * Filter condition for non-numeric values. It always reports itself as not numeric and takes both
 * its operator type and its case-sensitivity from the wrapped operator.
 */
package analytics.measurement.internal;

import com.google.android.gms.internal.measurement.zzfo;

public final class ValueFilterCondition extends FilterConditionBase {

    public final zzfo.zzb operator;

    public ValueFilterCondition(
            FilterEvaluator evaluator, String name, int cmdId, zzfo.zzb operator) {
        this.operator = operator;
    }

    @Override
    public final boolean isNumeric() {
        return false;
    }

    @Override
    public final int getOperatorType() {
        return operator.zzb();
    }

    @Override
    public final boolean isCaseSensitive() {
        return operator.zzk();
    }
}
