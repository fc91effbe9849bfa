/*
 * Hilt builds each API once from ApiClientFactory's Retrofit and opens a single Room database
 * file, watermark.db, on its first injection. The two DAO providers are unscoped, so each
 * injection asks that one database for its DAO again.
 */
package app.module

import android.content.Context
import androidx.room.Room
import api.PayApi
import app.api.NetworkApi
import app.network.ApiClientFactory
import app.watermark.dao.LastUsedDao
import app.watermark.dao.TemplateDao
import com.quarolia.zsxc.db.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** App-wide bindings for Hilt: the two server APIs and the watermark database with its DAOs. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun networkApi(): NetworkApi = ApiClientFactory.getRetrofit().create(NetworkApi::class.java)

    @Provides
    @Singleton
    fun payApi(): PayApi = ApiClientFactory.getRetrofit().create(PayApi::class.java)

    @Provides
    @Singleton
    fun appDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "watermark.db").build()

    /**
     * TemplateDao comes from watermarkDao and LastUsedDao from filterDao; the return types, not
     * the method names, decide which binding each one serves.
     */
    @Provides
    fun templateDao(database: AppDatabase): TemplateDao = database.watermarkDao()

    @Provides
    fun lastUsedDao(database: AppDatabase): LastUsedDao = database.filterDao()
}
