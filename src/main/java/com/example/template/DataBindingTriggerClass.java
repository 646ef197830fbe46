/*
 * Empty class with no members or behaviour of its own.
 */
package com.example.template;

public class DataBindingTriggerClass {
}
