/*
 * Builds the app-wide dependency graph by hand. Each Provider field wraps a SwitchingProvider
 * whose id picks what get() creates: a network API from NetworkService, the Room database, or a
 * DAO read from that database. The DAO ids reach the database through component.appDatabase when
 * their get() runs, so they depend on that field being set. networkApi and payApi forward to their
 * providers on every read. getSubcomponent passes the component itself to a new ActivityComponent
 * on each call.
 */
package app.dialog2

import androidx.room.Room
import app.api.NetworkApi
import app.api.PayApi
import app.di.ProviderFactory
import app.inject.Provider
import app.module.AppModule
import app.network.NetworkService
import app.watermark.dao.LastUsedDao
import app.watermark.dao.TemplateDao
import com.quarolia.zsxc.db.AppDatabase

class AppComponent(val appModule: AppModule) : BaseComponent() {
    val self: AppComponent = this
    val networkApiProvider: Provider<NetworkApi> = ProviderFactory.provider(SwitchingProvider(self, 0))
    val payApiProvider: Provider<PayApi> = ProviderFactory.provider(SwitchingProvider(self, 1))
    /**
     * Id 3 builds the database; ids 2 and 4 below read it through this field each time their get()
     * runs.
     */
    val appDatabase: Provider<AppDatabase> = ProviderFactory.provider(SwitchingProvider(self, 3))
    val userDao: Provider<TemplateDao> = ProviderFactory.provider(SwitchingProvider(self, 2))
    val skuDao: Provider<LastUsedDao> = ProviderFactory.provider(SwitchingProvider(self, 4))

    override val flags: Set<Boolean> = emptySet()

    override val networkApi: NetworkApi get() = networkApiProvider.get()

    override val payApi: PayApi get() = payApiProvider.get()

    override fun getSubcomponent(): ActivityComponent = ActivityComponent(self)

    override fun prepare() {}

    class SwitchingProvider<T>(
        val component: AppComponent,
        val id: Int
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (id) {
            0 -> (NetworkService.instance().create(NetworkApi::class.java)!!) as T

            1 -> (NetworkService.instance().create(PayApi::class.java)!!) as T

            2 -> (component.appDatabase.get().watermarkDao()!!) as T

            // Opens the "watermark.db" Room database with the module's context; a null context
            // throws NullPointerException here.
            3 -> (Room.databaseBuilder(component.appModule.context!!, AppDatabase::class.java, "watermark.db").build()!!) as T

            4 -> (component.appDatabase.get().filterDao()!!) as T

            else -> throw AssertionError(id)
        }
    }
}
