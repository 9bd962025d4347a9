/*
 * Fetches topics from the platform TopicsManager as a suspend call. buildRequest converts the
 * request, the callback-based getTopics is bridged into a cancellable coroutine, and the response
 * is mapped to Topics. Subclasses override buildRequest to add fields.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint

import apis.TaskExecutor
import apis.TopicsApi
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver

abstract class TopicsProvider(@SuppressLint("NewApi") val mTopicsManager: TopicsManager) {

    open suspend fun getTopics(request: TopicsRequest): Topics =
        fetchTopics(this, request)

    companion object {
        suspend fun fetchTopics(provider: TopicsProvider, request: TopicsRequest): Topics {
            val actualRequest = provider.buildRequest(request)
            // Suspends until the ContinuationReceiver passed to getTopics resumes the continuation
            // with the platform response.
            val response: GetTopicsResponse = suspendCancellableCoroutine { continuation ->
                provider.mTopicsManager.getTopics(
                    actualRequest,
                    TaskExecutor(0),
                    ContinuationReceiver(continuation)
                )
            }

            return provider.buildTopics(response)
        }
    }

    @SuppressLint("NewApi")
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        val builder = TopicsApi.newRequestBuilder().setAdsSdkName(request.adsSdkName)
        return builder.build()
    }

    @SuppressLint("NewApi")
    private fun buildTopics(response: GetTopicsResponse): Topics {
        // Each platform topic keeps its taxonomy version, model version and id, in response order.
        val topicsList = response.topics.map { topic ->
            TopicInfo(
                topic.taxonomyVersion,
                topic.modelVersion,
                topic.topicId
            )
        }
        return Topics(topicsList)
    }
}
