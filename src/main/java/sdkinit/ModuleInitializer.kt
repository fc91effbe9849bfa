package sdkinit

object ModuleInitializer {
    /** Told when the ad modules are set up and when the ad loader is ready. */
    interface InitListener {
        fun onModulesInitialized()

        fun onInitialized()
    }
}
