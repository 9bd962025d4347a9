/*
 * Returns a new builder for a platform Topics request on each call.
 */
package apis

import android.adservices.topics.GetTopicsRequest

object TopicsApi {
    fun newRequestBuilder(): GetTopicsRequest.Builder = GetTopicsRequest.Builder()
}
