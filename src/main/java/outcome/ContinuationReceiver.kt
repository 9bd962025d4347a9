/*
 * Adapts a platform OutcomeReceiver to a suspended coroutine: a result resumes it normally and an
 * error resumes it by throwing. A continuation can be resumed only once, so each receiver must get
 * exactly one callback.
 */
package outcome

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationReceiver<R, E : Throwable>(private val continuation: Continuation<R>) : OutcomeReceiver<R, E> {
    override fun onResult(result: R) {
        continuation.resume(result)
    }

    override fun onError(error: E) {
        continuation.resumeWithException(error)
    }
}
