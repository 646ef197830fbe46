/*
 * Declares an empty class with no fields, methods or constructors beyond the default.
 */
package com.example.module_setting.util;

public class PermissionMap {

}
