package remote

/** The team server calls, under the name UploadViewModel uses. */
typealias PayApi = api.PayApi
