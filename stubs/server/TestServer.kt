package server

/**
 * The replacement server for tests: started on first use and kept for the test JVM; starting it
 * sets the system property "app.server" that the app's HTTP clients read on each call.
 */
object TestServer {
    val server: AppServer by lazy { AppServer().start().also { System.setProperty("app.server", it.url) } }
}
