package com.pelnevio.krecharge;

/**
 * Empty class that makes the data binding compiler run for this module.
 */
public class DataBindingTriggerClass {
}
