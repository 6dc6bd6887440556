/*
 * File-private notification values; the ID is fixed per process at 0 to 2999.
 */
package com.lanlemex.spotlightontheword.utils

import java.util.Random

private val NOTIFICATION_ID = Random().nextInt(3000)
private const val REQUEST_CODE = 0
private const val FLAGS = 0
