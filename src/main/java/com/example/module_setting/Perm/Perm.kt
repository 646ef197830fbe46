package com.example.module_setting.Perm

import android.Manifest

/**
 * 权限列表的一行
 * title 名称，permStr 权限组（特殊权限为权限本身），describe 详细说明，intro 简介，isSwitch 是否已允许
 */
class PermItem(
    val title: String,
    val permStr: String,
    val describe: String,
    val intro: String,
    @get:JvmName("getIsSwitch") val isSwitch: Boolean
)

/** 权限简介（列表中显示），按权限取 */
val permIntro: Map<String, String> = mapOf(
    Manifest.permission.READ_EXTERNAL_STORAGE to "用于读取相册图片，制作签名与背景",
    Manifest.permission.WRITE_EXTERNAL_STORAGE to "用于保存签名图片到相册"
)

/** 权限详细说明（详情页显示），按权限取 */
val permDescribe: Map<String, String> = mapOf(
    Manifest.permission.READ_EXTERNAL_STORAGE to "开启存储权限后，你可以从相册选择图片用于照片签名、抠图和背景，并将生成的签名图片保存到相册。",
    Manifest.permission.WRITE_EXTERNAL_STORAGE to "开启存储权限后，你可以将生成的签名图片保存到相册。"
)
