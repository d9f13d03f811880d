// Stand-in: Glide internal (ArrayPool) that ActionDelegate (stream encoder) borrows its buffer from; the app creates none of these; members are the called ones only.
package pool

open class LessonViewModel {
    open fun acquire(type: Class<*>, size: Int): Any = java.lang.reflect.Array.newInstance(type.componentType, size)

    open fun release(array: Any?) {
    }
}
