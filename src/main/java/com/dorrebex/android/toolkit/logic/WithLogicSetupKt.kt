package com.dorrebex.android.toolkit.logic
