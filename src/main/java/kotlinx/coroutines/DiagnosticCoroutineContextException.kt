package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Attached as suppressed to an unhandled coroutine exception so the report names the coroutine's
 * context; it carries no stack of its own.
 */
internal class DiagnosticCoroutineContextException(private val context: CoroutineContext) : RuntimeException() {
    override fun getLocalizedMessage(): String = context.toString()

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
