/*
 * Drives TopicsProvider and ExtendedTopicsProvider through a TopicsManager whose private binder is
 * swapped, by reflection, for one returning an in-process ITopicsService. That service records
 * each GetTopicsParam. It answers with either two fixed topics or the given failure status, so the
 * tests check both the converted result and the request the providers sent.
 */
package topics

import android.adservices.common.AdServicesStatusUtils
import android.adservices.common.CallerMetadata
import android.adservices.topics.GetTopicsParam
import android.adservices.topics.GetTopicsResult
import android.adservices.topics.IGetTopicsCallback
import android.adservices.topics.ITopicsService
import android.adservices.topics.TopicsManager
import android.os.LimitExceededException
import com.android.adservices.ServiceBinder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The AdServices host service is absent: a binder of the platform's ITopicsService stands in for it. */
@RunWith(RobolectricTestRunner::class)
class TopicsTest {
    /**
     * Collects requests from every manager a test builds, in call order; JUnit gives each test a
     * new instance, so it starts empty.
     */
    private val params = mutableListOf<GetTopicsParam>()

    private fun manager(failure: Int? = null): TopicsManager {
        val service = object : ITopicsService.Stub() {
            override fun getTopics(param: GetTopicsParam, metadata: CallerMetadata, callback: IGetTopicsCallback) {
                params += param
                if (failure != null) {
                    callback.onFailure(failure)
                } else {
                    // The three lists pair by index, which is why the first test expects
                    // TopicInfo(1, 4, 20) and TopicInfo(2, 5, 10).
                    callback.onResult(
                        GetTopicsResult.Builder().setTaxonomyVersions(listOf(1L, 2L))
                            .setModelVersions(listOf(4L, 5L)).setTopics(listOf(20, 10)).build()
                    )
                }
            }
        }
        val manager = TopicsManager(RuntimeEnvironment.getApplication())
        // Setting the field makes every manager call reach the service above instead of binding to
        // the system.
        TopicsManager::class.java.getDeclaredField("mServiceBinder").apply { isAccessible = true }
            .set(manager, object : ServiceBinder<ITopicsService>() {
                override fun getService() = service

                override fun unbindFromService() {}
            })
        return manager
    }

    @Test
    fun getTopicsGivesTheServiceTopicsInOrder() = runBlocking {
        val topics = object : TopicsProvider(manager()) {}.getTopics(TopicsRequest(false))

        assertEquals(listOf(TopicInfo(1, 4, 20), TopicInfo(2, 5, 10)), topics.topics)
        // single() also fails unless exactly one request reached the service.
        assertEquals("com.google.android.gms.ads", params.single().sdkName)
    }

    @Test
    fun onlyVariantOneForwardsShouldRecordObservation() = runBlocking {
        object : TopicsProvider(manager()) {}.getTopics(TopicsRequest(false))
        ExtendedTopicsProvider(manager(), 0).getTopics(TopicsRequest(false))
        ExtendedTopicsProvider(manager(), 1).getTopics(TopicsRequest(false))

        // In call order: the base provider and variant 0 ask to record the observation, variant 1
        // does not.
        assertEquals(listOf(true, true, false), params.map { it.shouldRecordObservation() })
        assertEquals(setOf("com.google.android.gms.ads"), params.map { it.sdkName }.toSet())
    }

    @Test
    fun aServiceFailureIsThrownFromGetTopics() {
        val provider = ExtendedTopicsProvider(manager(AdServicesStatusUtils.STATUS_RATE_LIMIT_REACHED), 1)

        // runBlocking sits inside the lambda so the exception thrown out of the suspending call
        // reaches assertThrows.
        assertThrows(LimitExceededException::class.java) { runBlocking { provider.getTopics(TopicsRequest(true)) } }
    }

    @Test
    fun topicsAreEqualWhateverTheOrder() {
        val a = TopicInfo(1, 4, 20)
        val b = TopicInfo(2, 5, 10)

        // Equality and hashing ignore order, so the hash sets match too, but counts matter: [a, a]
        // differs from both [a, b] and [a].
        assertEquals(Topics(listOf(a, b)), Topics(listOf(b, a)))
        assertEquals(hashSetOf(Topics(listOf(a, b))), hashSetOf(Topics(listOf(b, a))))
        assertNotEquals(Topics(listOf(a, b)), Topics(listOf(a, a)))
        assertNotEquals(Topics(listOf(a)), Topics(listOf(a, a)))
    }
}
