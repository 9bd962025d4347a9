/*
 * Holds the options for a topics call. The SDK name is fixed, so equality and hashing in effect
 * depend only on the observation flag.
 */
package topics

class TopicsRequest internal constructor(val shouldRecordObservation: Boolean) {
    val adsSdkName: String = "com.google.android.gms.ads"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsRequest) return false
        return adsSdkName == other.adsSdkName &&
                shouldRecordObservation == other.shouldRecordObservation
    }

    override fun hashCode(): Int {
        var result = adsSdkName.hashCode()
        // 1231 and 1237 are the hash values java.lang.Boolean uses for true and false.
        result = result * 31 + if(shouldRecordObservation) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "GetTopicsRequest: " +
                "adsSdkName=$adsSdkName, " +
                "shouldRecordObservation=$shouldRecordObservation"
    }
}
