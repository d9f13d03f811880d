// Stand-in: Guava / androidx.work concurrency internal that analytics.measurement.internal.MultiActionTask (kinds 7, 20, 21, 28, default) calls; the app creates none of these; members are the called ones only.
package consumers;

public interface ValueConsumer {
    void accept(Object value);
}
