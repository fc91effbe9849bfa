/*
 * Keeps a clock in timeLiveData that starts from the server time when it can be fetched and then
 * advances on minute boundaries. syncServerTime launches a coroutine that fetches the server time,
 * seeds timeLiveData and hands off to tickClock, which loops forever. Any earlier sync job is
 * cancelled, so only one loop advances the clock. The instance comes lazily from an
 * application-scope provider, and constructing it runs AppInitializer.setup.
 */
package com.quarolia.camera.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.AppPrefs
import com.quarolia.zsxc.App
import com.quarolia.zsxc.ApplicationScopeViewModelProvider
import core.AppInitializer
import service.ServiceFactory
import data.DataRepository
import java.text.SimpleDateFormat
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    val TAG = "MainViewModel"
    private val settings by lazy { AppPrefs.getInstance(App.application) }

    private val repository by lazy {
        ServiceFactory.create(App.application, DataRepository::class.java).api()
    }
    private val data by lazy {
        ServiceFactory.create(App.application, DataRepository::class.java).local()
    }
    val timeLiveData = MutableLiveData(System.currentTimeMillis())
    private var syncJob: Job? = null

    init {
        AppInitializer.setup()
    }

    // Advances the clock once per minute; the first wait runs only to the next full minute.
    suspend fun tickClock() {
        var isFirst = true
        while (true) {
            val seconds = if (isFirst) {
                // Example: if the held time reads 12:30:45, the seconds are 45 and the first wait
                // is 15 s, landing on the next full minute; at 00 seconds the first wait is a full
                // 60 s.
                val format = SimpleDateFormat("ss").format(timeLiveData.value)
                60 - format.toLong()
            } else {
                60L
            }
            Log.e(
                TAG,
                " ${SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(timeLiveData.value)} ss ${
                    SimpleDateFormat(
                        "ss"
                    ).format(timeLiveData.value)
                } nextSecond ${seconds}"
            )
            delay(seconds * 1000)

            // The clock advances by the time waited instead of re-reading the system clock, so it
            // keeps its server-based offset. The value is non-null because this class only ever
            // sets it to a time.
            timeLiveData.value = timeLiveData.value!! + seconds * 1000
            Log.e(
                TAG,
                "time ${SimpleDateFormat("yyyy-MM-dd-HH-mm").format(timeLiveData.value)}"
            )
            isFirst = false
        }
    }

    // Starts the clock from the server time, or from the local time if the request fails.
    fun syncServerTime() {
        val job = viewModelScope.launch {
            try {
                val fetchServerTime = repository.fetchServerTime()
                if (fetchServerTime.isSuccess()) {
                    timeLiveData.value = fetchServerTime.serverTime
                    // tickClock never returns, so this coroutine runs until it is cancelled.
                    tickClock()
                } else {
                    // A failed response starts the clock from the local time.
                    timeLiveData.value = System.currentTimeMillis()
                    tickClock()
                }
            } catch (it: Exception) {
                // A cancellation from a newer sync or from viewModelScope ending leaves the clock
                // as it is rather than restarting the loop.
                if (it !is CancellationException) {
                    timeLiveData.value = System.currentTimeMillis()
                    tickClock()
                    it.printStackTrace()
                }
            }
        }
        syncJob?.cancel(null)
        syncJob = job
    }

    companion object {
        val instance by lazy {
            ApplicationScopeViewModelProvider.lazyProvider.value.get(HomeViewModel::class.java)
        }

        @JvmName("instanceOf")
        fun getInstance(): HomeViewModel = instance
    }

}
