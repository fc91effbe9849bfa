package oaid

/** Told the device's OAID once the lookup ends; null when none could be had. */
interface OaidCallback {
    fun onGetOaid(oaid: String?)
}
