/*
 * For variant 1, builds a topics request that also carries the record-observation flag. Every
 * other variant uses the base request, which holds only the SDK name.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint

import apis.TopicsApi

class ExtendedTopicsProvider(manager: TopicsManager, val apiVariant: Int) : TopicsProvider(manager) {
    @SuppressLint("NewApi")
    override fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return when (apiVariant) {
            1 -> {
                val builder = TopicsApi.newRequestBuilder()
                    .setAdsSdkName(request.adsSdkName)
                    .setShouldRecordObservation(request.shouldRecordObservation)

                builder.build()
            }

            else -> super.buildRequest(request)
        }
    }
}
