/*
 * Bundles four untyped captured values and a mode number behind four callback interfaces, and each
 * entry point casts owner, key, payload and extra to the types it needs, so what a field holds
 * depends on which interface method is called. accept hands a session user to a pending completion
 * source or to a client queue, and create builds an AppService from component lookups. get turns a
 * list of edits into a stored write batch with per-document overlays, and then() chains a cloud
 * function request after a context task.
 */
package app.billing

import app.async.AsyncQueue as TaskRunner
import app.async.ValueConsumer
import app.async.ValueSupplier
import app.change.Edit
import app.change.FieldEdit
import app.change.MergeEdit
import app.change.WriteCondition
import app.components.CallContext
import app.components.CloudFunctions
import app.components.TimeoutConfig
import app.di.ComponentSource
import app.inject.ComponentFactory
import app.inject.QualifiedKey
import app.model.DocumentRecord
import app.model.RecordKey
import app.model.RecordVersion
import app.model.ValueTree
import app.platform.AppInstance
import app.platform.WriteTime
import app.provider.ProvidedService
import app.service.AppService
import app.session.SessionUser
import app.state.States
import app.store.DocumentEntry
import app.store.WriteResult
import app.store.WriteStore
import app.tasks.ClientTask
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean

// Holds the captured values of several callbacks; [mode] selects the branch used by then().
class ConfigFetcher(
    @JvmField val owner: Any?,
    @JvmField val key: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val mode: Int
) : ValueConsumer, ValueSupplier, Continuation<Any, Task<Any>>, ComponentFactory {

    /**
     * Stores functions as owner, data as payload and options as extra, leaves key null and fixes
     * mode at 3.
     */
    constructor(
        functions: CloudFunctions,
        data: HashMap<*, *>,
        options: TimeoutConfig
    ) : this(functions, null, data, options, 3)

    /**
     * Expects owner to be the SyncClient, key an AtomicBoolean that starts false, payload the
     * first-user completion source and extra the task queue; a null value is passed on as a null
     * user.
     */
    override fun accept(value: Any?) {
        val user = value as SessionUser?
        val client = owner as SyncClient
        // Only the first value completes the pending task; later ones are queued on the client
        if ((key as AtomicBoolean).compareAndSet(false, true)) {
            val firstUser = payload as TaskCompletionSource<Any?>
            com.bumptech.glide.c_2.w(!firstUser.task.isComplete, "Already fulfilled first user task")
            // The compareAndSet above lets only one caller reach this, even across threads,
            // because a completion source accepts a single result.
            firstUser.setResult(user)
        } else {
            val clientTask = ClientTask(2, client, user)
            (extra as TaskRunner).enqueue(clientTask)
        }
    }

    /**
     * Reads owner, key and payload as qualifiers for plain executors and extra as the qualifier
     * for the scheduled executor; the provided service is passed as a provider, not resolved here.
     */
    override fun create(container: ComponentSource): Any? {
        return AppService(
            container.get(AppInstance::class.java) as AppInstance?,
            container.getProvider(ProvidedService::class.java),
            container.getQualified(owner as QualifiedKey?) as Executor?,
            container.getQualified(key as QualifiedKey?) as Executor?,
            container.getQualified(payload as QualifiedKey?) as Executor?,
            container.getQualified(extra as QualifiedKey?) as ScheduledExecutorService?
        )
    }

    /**
     * Expects owner to be the store, key the set of record keys, payload the caller's edits and
     * extra the write time.
     */
    override fun get(): Any? {
        val store = owner as WriteStore
        val documents = store.documentCache.getAll(key as Set<*>?)
        // Records whose state matches 1 are remembered here, because after the batch is applied
        // their field mask is dropped and their version reset.
        val flaggedKeys = HashSet<RecordKey>()
        for ((recordKey, record) in documents) {
            if (States.matches((record as DocumentRecord).state, 1)) {
                flaggedKeys.add(recordKey as RecordKey)
            }
        }
        val view = store.documentView
        val overlays = HashMap<Any?, Any?>()
        view.collectOverlays(overlays, documents.keys)
        val entries = view.computeViews(documents, overlays, HashSet<Any?>())
        val edits = ArrayList<MergeEdit>()
        val baseEdits = payload as List<Edit>
        for (edit in baseEdits) {
            // Assumes every edit's key has a computed entry; a missing key makes this cast fail.
            val record = (entries[edit.key] as DocumentEntry).document
            var baseValues: ValueTree? = null
            // Only fields whose operation yields a non-null base value are collected, so an edit
            // with two fields where one yields a base value becomes a merge edit of one field, and
            // an edit with none adds nothing.
            for (fieldEdit in edit.fieldEdits as List<FieldEdit>) {
                val current = record.data.valueAt(fieldEdit.path)
                val baseValue = fieldEdit.operation.baseValue(current)
                if (baseValue != null) {
                    if (baseValues == null) {
                        baseValues = ValueTree()
                    }
                    baseValues.put(fieldEdit.path, baseValue)
                }
            }
            if (baseValues != null) {
                val fields = ValueTree.fieldsOf(baseValues.build().asMap())
                val condition = WriteCondition(null, true)
                edits.add(MergeEdit(edit.key, baseValues, fields, condition))
            }
        }
        // The derived merge edits go in as base edits next to the caller's edits, and the batch
        // assigns the id that keys the overlays.
        val batch = store.batchQueue.add(extra as WriteTime?, edits, baseEdits)
        val savedEdits = HashMap<Any?, Any?>()
        for (recordKey in batch.keys() as Set<RecordKey>) {
            val record = (entries[recordKey] as DocumentEntry).document
            var fields = batch.applyTo(record, (entries[recordKey] as DocumentEntry).changedFields)
            if (flaggedKeys.contains(recordKey)) {
                // A null field set makes the saved edit cover the whole document instead of only
                // the changed fields.
                fields = null
            }
            val saved = Edit.fromDocument(record, fields)
            // fromDocument can return null, and then no overlay is saved for that key.
            if (saved != null) {
                savedEdits[recordKey] = saved
            }
            if (States.matches(record.state, 1)) {
                record.setVersion(RecordVersion.NONE)
            }
        }
        val overlayCache = store.overlayCache
        val batchId = batch.batchId
        overlayCache.save(batchId, savedEdits)
        return WriteResult.of(batchId, entries)
    }

    /**
     * On either branch a failed upstream task is passed on as a failed task with the same
     * exception, and no request is sent.
     */
    override fun then(task: Task<Any>): Task<Any> {
        when (mode) {
            2 -> {
                val functions = owner as CloudFunctions
                val name = key as String
                val options = extra as TimeoutConfig
                val next: Task<Any>
                if (!task.isSuccessful) {
                    next = Tasks.forException(task.exception!!)
                } else {
                    val callContext = task.result as CallContext?
                    val defaultUrl = String.format(functions.urlFormat, functions.region, functions.projectId, name)
                    val baseUrl = functions.baseUrl
                    // A configured base URL replaces the formatted default, so base B and name f
                    // give B/f; otherwise the format receives region, project id and name in that
                    // order.
                    val address = if (baseUrl != null) "$baseUrl/$name" else defaultUrl
                    val url: URL
                    try {
                        url = URL(address)
                    } catch (e: MalformedURLException) {
                        // Throwing from the continuation fails the task it returns, so a bad
                        // address shows up as a task failure.
                        throw IllegalStateException(e)
                    }
                    next = functions.sendRequest(url, payload as HashMap<*, *>?, callContext, options)
                }
                return next
            }
            else -> {
                val functions = owner as CloudFunctions
                val url = key as URL
                val options = extra as TimeoutConfig
                val next: Task<Any>
                if (!task.isSuccessful) {
                    next = Tasks.forException(task.exception!!)
                } else {
                    val callContext = task.result as CallContext?
                    next = functions.sendRequest(url, payload as HashMap<*, *>?, callContext, options)
                }
                return next
            }
        }
    }
}
