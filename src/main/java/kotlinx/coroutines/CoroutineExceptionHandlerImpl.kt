/*
 * Sends a coroutine exception to every handler loaded at class initialization, then to the current
 * thread's uncaught exception handler. A handler that throws is reported to that thread handler
 * too, wrapped unless it threw e itself.
 */
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

@JvmField
internal val handlers: List<CoroutineExceptionHandler> = androidx.activity.result.LiveDataFlags.exceptionHandlers().asSequence().toList()

internal fun handleCoroutineExceptionImpl(context: CoroutineContext, e: Throwable) {
    // pass the exception to every registered handler first
    handlers.forEach { handler -> handler.runCatching { handleException(context, e) }
        .onFailure { t ->
            val thread = Thread.currentThread()
            val err = if (e === t) e else RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                addSuppressed(e)
            }
            thread.uncaughtExceptionHandler.uncaughtException(thread, err) } }
    // Actually handling
    val thread = Thread.currentThread()
    // runCatching keeps a failing addSuppressed from skipping the thread handler call.
    runCatching { e.addSuppressed(DiagnosticCoroutineContextException(context)) }
    thread.uncaughtExceptionHandler.uncaughtException(thread, e)
}
