package com.dorrilix.module_main.ui

import com.dorrilix.framework.base.BaseViewModel

/**
 * app viewModel
 */
class AppViewModel : BaseViewModel() {

}
