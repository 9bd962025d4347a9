package topics

import java.util.HashSet
import java.util.Objects

class Topics(val topics: List<TopicInfo>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topics) return false
        // We don't care about the order of the topics
        // so equal sets are considered equals.
        if (topics.size != other.topics.size) {
            return false
        }
        return HashSet(topics) == HashSet(other.topics)
    }

    override fun hashCode(): Int {
        return Objects.hash(HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}
