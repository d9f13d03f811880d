// Firestore's BasePath under the name ActionDelegate (addCollectionDocument) imports: the path stand-in
// app.model.Path that RowConsumer passes it; popLast is in stubs/app/rewards/ui/ActionDelegateInternals.kt.
@file:Suppress("UNUSED_TYPEALIAS_PARAMETER")

package model

typealias LessonFetchListener<B> = app.model.Path
