package repository

/** The repositories entry point, under the name HomeViewModel uses. */
typealias DataRepository = data.DataRepository
