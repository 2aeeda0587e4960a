package com.ixdador.centuryedcation.utils

/** 青少年模式防护计划弹窗右按钮的默认回调（空实现） */
val TeenagersPolicyRightCallback: () -> Unit = {}
