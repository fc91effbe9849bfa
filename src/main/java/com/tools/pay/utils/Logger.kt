package com.tools.pay.utils

typealias Logger = app.subscribe.ui.Logger2
