package com.ixdador.centuryedcation.utils

/** 青少年模式防护计划弹窗左按钮的默认回调（空实现） */
val TeenagersPolicyLeftCallback: () -> Unit = {}
