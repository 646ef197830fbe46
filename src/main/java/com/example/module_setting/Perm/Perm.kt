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
    Manifest.permission.CAMERA to "用于拍摄照片，制作照片签名",
    Manifest.permission.READ_EXTERNAL_STORAGE to "用于读取相册图片，制作签名与背景",
    Manifest.permission.WRITE_EXTERNAL_STORAGE to "用于保存签名图片到相册",
    Manifest.permission.MANAGE_EXTERNAL_STORAGE to "用于读取和保存签名图片",
    Manifest.permission.WRITE_SETTINGS to "用于修改系统设置",
    Manifest.permission.SYSTEM_ALERT_WINDOW to "用于在其他应用上层显示",
    Manifest.permission.REQUEST_INSTALL_PACKAGES to "用于安装应用更新",
    Manifest.permission.ACCESS_BACKGROUND_LOCATION to "用于在后台获取位置信息"
)

/** 权限详细说明（详情页显示），按权限取 */
val permDescribe: Map<String, String> = mapOf(
    Manifest.permission.CAMERA to "开启相机权限后，你可以直接拍摄照片用于照片签名、签名合成等功能。未开启时不影响其他功能的使用。",
    Manifest.permission.READ_EXTERNAL_STORAGE to "开启存储权限后，你可以从相册选择图片用于照片签名、抠图和背景，并将生成的签名图片保存到相册。",
    Manifest.permission.WRITE_EXTERNAL_STORAGE to "开启存储权限后，你可以将生成的签名图片保存到相册。",
    Manifest.permission.MANAGE_EXTERNAL_STORAGE to "开启后，应用可以读取和保存你设备上的签名图片文件。",
    Manifest.permission.WRITE_SETTINGS to "开启后，应用可以修改系统设置。",
    Manifest.permission.SYSTEM_ALERT_WINDOW to "开启后，应用可以在其他应用上层显示内容。",
    Manifest.permission.REQUEST_INSTALL_PACKAGES to "开启后，应用可以安装下载的更新包。",
    Manifest.permission.ACCESS_BACKGROUND_LOCATION to "开启后，应用可以在后台获取你的位置信息。"
)
