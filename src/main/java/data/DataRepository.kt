package data

import api.PayApi
import app.api.NetworkApi
import com.quarolia.zsxc.db.AppDatabase
import dagger.Lazy
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The repositories, reached from code that Hilt does not inject (see service.ServiceFactory). */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DataRepository {
    fun adConfigRepository(): AdConfigRepository

    /** The team server calls, made on first use. */
    fun provide(): Lazy<PayApi>

    val teamRepository: PayApi

    fun api(): NetworkApi

    /** The data kept on the device. */
    fun local(): AppDatabase
}
