package unnamed

/** The name the view models and observers use for ApiException2, the one failure class. */
typealias ApiException = ApiException2
