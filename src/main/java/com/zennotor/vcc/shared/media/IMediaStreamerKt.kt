package com.zennotor.vcc.shared.media
