/*
 * Gives a screen that owns a FragmentFullExampleBinding and a FullExampleViewModel its default
 * behaviour. A throttled tap on actionButton asks the view model to load data, and finishing a
 * slide on slideButton only writes a log line. showError and showData both write into textView.
 * Implementers supply binding and viewModel and must call the two setup methods themselves.
 */
package com.calnono.one.helloworld.ui.feature.fullexample

import app.common.view.setDefaultThrottledClickListener
import app.logging4.Logger2
import com.calnono.one.helloworld.ui.databinding.FragmentFullExampleBinding
import greetings.GreetingsState
import greetings.TransferModel
import util.extensions.logTag

interface FullExampleScreen {
    val binding: FragmentFullExampleBinding
    val viewModel: FullExampleViewModel

    fun setupClickListeners() {
        binding.actionButton.setDefaultThrottledClickListener {
            viewModel.getHelloWorldData()
        }
    }

    fun setupSlideListener() {
        binding.slideButton.setOnSlideListener {
            Logger2.log((this).logTag(), "onSlideFinished")
        }
    }

    fun showError(error: GreetingsState) {
        binding.textView.text = error.toString()
    }

    fun showData(data: TransferModel) {
        // Joins the two fields with one space, so "Hi" and "there" show as "Hi there".
        binding.textView.text = "${data.hello} ${data.world}"
    }
}
