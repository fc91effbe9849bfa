package com.base.subscribe.base.dialog

import androidx.fragment.app.DialogFragment

/** Dialog a pay page shows to hold the user back when the page is closed. */
abstract class SubBaseRetainDialog : DialogFragment()
