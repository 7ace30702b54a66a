package app.avatar
