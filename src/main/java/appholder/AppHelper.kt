package appholder

/** The helper AppGlobals.instance holds. */
class AppHelper
