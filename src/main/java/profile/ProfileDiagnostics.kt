/*
 * Receives a result code with optional serializable data, and a notice when a profile has been
 * compressed.
 */
package profile

import java.io.Serializable

interface ProfileDiagnostics {
    fun onResult(code: Int, data: Serializable?)

    fun onProfileCompressed()
}
