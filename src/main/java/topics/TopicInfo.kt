/*
 * A topic id with its taxonomy and model versions, as a value type compared by its fields.
 */
package topics

data class TopicInfo(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int)
