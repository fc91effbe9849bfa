package data

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The repositories, reached from code that Hilt does not inject (see service.ServiceFactory). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DataRepository {
    fun adConfigRepository(): AdConfigRepository
}
