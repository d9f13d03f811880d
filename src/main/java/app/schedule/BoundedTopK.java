package app.schedule;

import java.util.Collections;
import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * Keeps at most capacity values. Capacity must be positive, because an empty heap's null head
 * fails to unbox.
 */
public final class BoundedTopK {
    public static final Comparator COMPARATOR = Collections.reverseOrder();
    public int capacity;
    public Object heap;

    public void offer(Long candidate) {
        PriorityQueue heap = (PriorityQueue) this.heap;
        if (heap.size() < capacity) {
            // Heap is not full, so just add the element
            heap.add(candidate);
        } else {
            Long head = (Long) heap.peek();
            // Heap is full: replace its head when the candidate is smaller
            if (candidate < head) {
                heap.poll(); // evict the head
                heap.add(candidate); // admit the new candidate
            }
        }
    }
}
