package com.callaren.phonelogin.data

/** Marks the phone-login types. */
interface Bean
