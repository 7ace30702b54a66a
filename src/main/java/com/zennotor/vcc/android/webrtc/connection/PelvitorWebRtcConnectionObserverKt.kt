package com.zennotor.vcc.android.webrtc.connection
