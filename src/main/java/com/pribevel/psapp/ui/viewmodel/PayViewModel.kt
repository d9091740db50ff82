package com.pribevel.psapp.ui.viewmodel

/** The pay screen's name for the products / orders view model that Hilt registers. */
typealias PayViewModel = com.sl.app.jj.ui.viewmodel.ProductViewModel
