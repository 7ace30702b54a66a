/*
 * Dagger-style factory for HelloWorldPlaygroundRepositoryImpl. Each get call pulls a
 * WebSocketClient from the provider and passes it to newInstance, which calls the constructor.
 */
package com.calnono.one.helloworld.data

import javax.inject.Provider
import dagger.internal.Factory
import app.network.WebSocketClient

class PlaygroundRepositoryFactory(
  private val webSocketExecutor: Provider<WebSocketClient>
) : Factory<HelloWorldPlaygroundRepositoryImpl> {
  override fun get(): HelloWorldPlaygroundRepositoryImpl =
    newInstance(webSocketExecutor.get())

  companion object {
    @JvmStatic
    fun create(webSocketExecutor: Provider<WebSocketClient>): PlaygroundRepositoryFactory =
      PlaygroundRepositoryFactory(webSocketExecutor)

    @JvmStatic
    fun newInstance(webSocketExecutor: WebSocketClient): HelloWorldPlaygroundRepositoryImpl =
      HelloWorldPlaygroundRepositoryImpl(webSocketExecutor)
  }
}
