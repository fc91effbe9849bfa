/*
 * Holds the PayApi passed in at construction and declares no other members.
 */
package com.quarolia.zsxc.team

import androidx.lifecycle.ViewModel
import remote.PayApi

class UploadViewModel(val api: PayApi) : ViewModel() {

}
