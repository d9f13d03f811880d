// Stand-in: Firestore internal (model BasePath: a path of segments) that ActionDelegate (addCollectionDocument) calls; the app creates none of these; members are the called ones only.
package model

abstract class LessonFetchListener<B>(@JvmField val segments: List<String>) {
    fun lastSegment(): String = segments[segments.size - 1]

    fun popLast(): B = createPathWithSegments(segments.subList(0, segments.size - 1))

    abstract fun createPathWithSegments(segments: List<String>): B
}
