package network

import com.ixvivia.goldenhour.exception.InvalidRequestException
import com.ixvivia.goldenhour.exception.OverQueryLimitException
import com.ixvivia.goldenhour.exception.RequestDeniedException
import com.ixvivia.goldenhour.exception.UnknownException
import com.ixvivia.goldenhour.exception.ZeroResultsException
import entity.BaseEntity

/**
 * Passes a response whose status is "OK"; any other status (or none) throws the matching
 * ApiException with the service's error message.
 */
fun checkResponse(response: BaseEntity) {
    val message = response.errorMessage ?: ""
    when (response.status) {
        "OK" -> return
        "ZERO_RESULTS" -> throw ZeroResultsException(message)
        "OVER_QUERY_LIMIT" -> throw OverQueryLimitException(message)
        "REQUEST_DENIED" -> throw RequestDeniedException(message)
        "INVALID_REQUEST" -> throw InvalidRequestException(message)
        else -> throw UnknownException(message)
    }
}
